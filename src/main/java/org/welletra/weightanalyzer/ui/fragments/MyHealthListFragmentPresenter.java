/*
 * Lets the Moxy MVP library supply a HistoryPresenter to the presenter field of
 * MyHealthListFragment. getPresenterFields lists one descriptor, which creates the presenter in
 * providePresenter and stores it in bind.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.HistoryPresenter;

public class MyHealthListFragmentPresenter extends PresenterBinder<MyHealthListFragment> {

    @Override
    public List<PresenterField<MyHealthListFragment>> getPresenterFields() {
        List<PresenterField<MyHealthListFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<MyHealthListFragment>
    {
        public PresenterFactory() {
            // Passes the tag "presenter", LOCAL type, a null presenter id and HistoryPresenter as
            // the class.
            super( "presenter", PresenterType.LOCAL, null, HistoryPresenter.class );
        }

        @Override
        public void bind( MyHealthListFragment instance, MvpPresenter presenter ) {
            instance.presenter = (HistoryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( MyHealthListFragment instance ) {
            // Returns a new HistoryPresenter on every call and ignores the fragment argument.
            return new HistoryPresenter();
        }
    }
}
