package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.PinPresenter;

/**
 * Binds a PinPresenter into EnterPinActivity; the list from a() has exactly one entry.
 */
public class EnterPinPresenterProvider extends j< EnterPinActivity > {

    public EnterPinPresenterProvider() {
    }

    @Override
    public List< a_2 < EnterPinActivity > > a() {
        List< a_2 < EnterPinActivity > > binds = new ArrayList < a_2 <  EnterPinActivity > >( );
        binds.add( new EnterPinPresenterBinding(  ) );

        return binds;
    }

    /**
     * Non-static inner class, so it can only be built with an enclosing provider.
     */
    public class EnterPinPresenterBinding extends a_2 {

        public EnterPinPresenterBinding() {
            super("presenter", b_2.LOCAL, null, PinPresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            setPresenter((EnterPinActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((EnterPinActivity) injectable);
        }

        public void setPresenter( EnterPinActivity target, g presenter ) {
            // Throws ClassCastException for any presenter that is not a PinPresenter.
            target.presenter = (PinPresenter) presenter;
        }

        public g< ? > newPresenter(EnterPinActivity translationHolder) {
            return new PinPresenter( );
        }

    }


}
