/*
 * Tells Moxy how MyNotificatgionsFragment obtains a NotificationsPresenter: getPresenterFields
 * lists a single PresenterBinding, which creates the presenter in providePresenter and hands it to
 * the fragment in bind.
 */
package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import org.welletra.weightanalyzer.presenter2.NotificationsPresenter;

public class MyNotificationsPresenterProvider extends PresenterBinder<MyNotificatgionsFragment> {

    @Override
    public List<PresenterField<MyNotificatgionsFragment>> getPresenterFields() {
        List<PresenterField<MyNotificatgionsFragment>> bindings = new ArrayList<>();
        // There is exactly one entry, so this binder describes a single presenter field for the
        // fragment.
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // "presenter" matches the fragment field set in bindPresenter. NotificationsPresenter must
            // stay in step with that cast and with createPresenter.
            super("presenter", PresenterType.LOCAL, null, NotificationsPresenter.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void bind(Object viewHolder, MvpPresenter presenter) {
            // The cast assumes the holder is the fragment type this binder is declared for, and
            // any other holder throws ClassCastException.
            bindPresenter((MyNotificatgionsFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public MvpPresenter providePresenter(Object viewHolder) {
            return createPresenter((MyNotificatgionsFragment) viewHolder);
        }

        public void bindPresenter(final MyNotificatgionsFragment viewHolder, final MvpPresenter presenter) {
            // Writes straight into the fragment's field, which must be reachable from this
            // package, and a presenter of another class fails the cast.
            viewHolder.presenter = (NotificationsPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(final MyNotificatgionsFragment viewHolder) {
            // viewHolder is unused, and each call makes a new instance.
            return new NotificationsPresenter();
        }
    }
}
