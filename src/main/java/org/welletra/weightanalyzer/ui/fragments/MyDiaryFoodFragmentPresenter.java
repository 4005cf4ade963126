/*
 * Binder the Moxy MVP library uses to inject a DiaryDayPresenter into the presenter field of
 * MyDiaryFoodFragment. Its single field descriptor creates the presenter in providePresenter and
 * assigns it in bind.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.DiaryDayPresenter;

public class MyDiaryFoodFragmentPresenter extends PresenterBinder<MyDiaryFoodFragment> {

    @Override
    public List<PresenterField<MyDiaryFoodFragment>> getPresenterFields() {
        List<PresenterField<MyDiaryFoodFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<MyDiaryFoodFragment>
    {
        public PresenterFactory() {
            // Declares tag "presenter", LOCAL type, a null presenter id and DiaryDayPresenter as
            // the class to provide.
            super( "presenter", PresenterType.LOCAL, null, DiaryDayPresenter.class );
        }

        @Override
        public void bind( MyDiaryFoodFragment instance, MvpPresenter presenter ) {
            // The cast matches the DiaryDayPresenter class declared in the constructor.
            instance.presenter = (DiaryDayPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( MyDiaryFoodFragment instance ) {
            return new DiaryDayPresenter();
        }
    }
}
