/*
 * Connects a WaterPresenter to the presenter field of MyDiaryWaterFragment for the Moxy MVP
 * library. The single descriptor returned creates the presenter in providePresenter and assigns it
 * to the fragment in bind.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.WaterPresenter;

public class MyDiaryWaterFragmentPresenter extends PresenterBinder<MyDiaryWaterFragment> {

    @Override
    public List<PresenterField<MyDiaryWaterFragment>> getPresenterFields() {
        List<PresenterField<MyDiaryWaterFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<MyDiaryWaterFragment>
    {
        public PresenterFactory() {
            // Passes tag "presenter", LOCAL type, a null presenter id and WaterPresenter as the
            // class.
            super( "presenter", PresenterType.LOCAL, null, WaterPresenter.class );
        }

        @Override
        public void bind( MyDiaryWaterFragment instance, MvpPresenter presenter ) {
            instance.presenter = (WaterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( MyDiaryWaterFragment instance ) {
            // Each call creates a new presenter; nothing from the fragment is read.
            return new WaterPresenter();
        }
    }
}
