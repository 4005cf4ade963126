/*
 * Binder used by the Moxy MVP library to give MoodChartFragment its MoodChartPresenter.
 * getPresenterFields returns a single descriptor, which creates the presenter and writes it into
 * the fragment's presenter field.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.MoodChartPresenter;

public class MoodChartFragmentPresenter extends PresenterBinder<MoodChartFragment>
{
    @Override
    public List<PresenterField<MoodChartFragment>> getPresenterFields() {
        List<PresenterField<MoodChartFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<MoodChartFragment>
    {
    	public PresenterFactory() {
    		// Declares the tag "presenter", LOCAL type, a null presenter id and MoodChartPresenter
    		// as the class.
    		super( "presenter", PresenterType.LOCAL, null, MoodChartPresenter.class );
    	}
    	
        @Override
        public void bind( MoodChartFragment instance, MvpPresenter presenter ) {
            instance.presenter = (MoodChartPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( MoodChartFragment instance ) {
        	// A new presenter is made on each call; the fragment argument is not used.
        	return new MoodChartPresenter();
        }
    }
}
