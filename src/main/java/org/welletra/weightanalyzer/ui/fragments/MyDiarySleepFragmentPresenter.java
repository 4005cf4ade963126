/*
 * Lets the Moxy MVP library provide MyDiarySleepFragment with a SleepPresenter. One field
 * descriptor is listed; it builds the presenter in providePresenter and stores it in the
 * fragment's presenter field in bind.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.SleepPresenter;

public class MyDiarySleepFragmentPresenter extends PresenterBinder<MyDiarySleepFragment> {

    @Override
    public List<PresenterField<MyDiarySleepFragment>> getPresenterFields() {
        List<PresenterField<MyDiarySleepFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<MyDiarySleepFragment>
    {
        public PresenterFactory() {
            // Field is described by tag "presenter", LOCAL type, null presenter id and the
            // SleepPresenter class.
            super( "presenter", PresenterType.LOCAL, null, SleepPresenter.class );
        }

        @Override
        public void bind( MyDiarySleepFragment instance, MvpPresenter presenter ) {
            instance.presenter = (SleepPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( MyDiarySleepFragment instance ) {
            // Returns a new SleepPresenter on every call and ignores the fragment argument.
            return new SleepPresenter();
        }
    }
}
