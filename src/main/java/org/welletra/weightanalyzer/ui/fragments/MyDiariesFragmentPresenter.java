/*
 * Supplies MyDiariesFragment with a SimplePresenter through the Moxy MVP binder mechanism.
 * getPresenterFields returns a single descriptor; its providePresenter creates the presenter and
 * its bind stores it in the fragment's presenter field.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.SimplePresenter;

public class MyDiariesFragmentPresenter extends PresenterBinder<MyDiariesFragment> {

    @Override
    public List<PresenterField<MyDiariesFragment>> getPresenterFields() {
        List<PresenterField<MyDiariesFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<MyDiariesFragment>
    {
        public PresenterFactory() {
            // Registers the tag "presenter", LOCAL type, null presenter id and SimplePresenter
            // class.
            super( "presenter", PresenterType.LOCAL, null, SimplePresenter.class );
        }

        @Override
        public void bind( MyDiariesFragment instance, MvpPresenter presenter ) {
            instance.presenter = (SimplePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( MyDiariesFragment instance ) {
            // Creates a fresh presenter; the fragment is not consulted.
            return new SimplePresenter();
        }
    }
}
