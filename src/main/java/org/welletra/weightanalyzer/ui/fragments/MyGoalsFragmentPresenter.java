/*
 * Binder that lets the Moxy MVP library create a GoalsPresenter and put it into the presenter
 * field of MyGoalsFragment. getPresenterFields returns one descriptor, which handles both creation
 * and assignment.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.GoalsPresenter;

public class MyGoalsFragmentPresenter extends PresenterBinder<MyGoalsFragment> {

    @Override
    public List<PresenterField<MyGoalsFragment>> getPresenterFields() {
        List<PresenterField<MyGoalsFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<MyGoalsFragment>
    {
        public PresenterFactory() {
            // Uses tag "presenter", LOCAL type, a null presenter id and the GoalsPresenter class.
            super( "presenter", PresenterType.LOCAL, null, GoalsPresenter.class );
        }

        @Override
        public void bind( MyGoalsFragment instance, MvpPresenter presenter ) {
            instance.presenter = (GoalsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( MyGoalsFragment instance ) {
            // Builds a new presenter on each call, independent of the fragment.
            return new GoalsPresenter();
        }
    }
}
