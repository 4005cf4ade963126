/*
 * Tells the Moxy MVP library how to give MyHealthChartFragment its ChartPresenter. The only field
 * descriptor creates the presenter in providePresenter and, in bind, casts it and stores it in the
 * fragment's presenter field.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.ChartPresenter;

public class MyHealthChartFragmentPresenter extends PresenterBinder<MyHealthChartFragment>
{
    @Override
    public List<PresenterField<MyHealthChartFragment>> getPresenterFields() {
        List<PresenterField<MyHealthChartFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<MyHealthChartFragment>
    {
    	public PresenterFactory() {
    		// Describes the field with tag "presenter", LOCAL type, a null presenter id and the
    		// ChartPresenter class.
    		super( "presenter", PresenterType.LOCAL, null, ChartPresenter.class );
    	}
    	
        @Override
        public void bind( MyHealthChartFragment instance, MvpPresenter presenter ) {
            instance.presenter = (ChartPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( MyHealthChartFragment instance ) {
        	// Returns a fresh ChartPresenter each time and ignores the fragment argument.
        	return new ChartPresenter();
        }
    }
}
