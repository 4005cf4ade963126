/*
 * Tells the Moxy MVP library how to supply the NutrientChartPresenter held in the presenter field
 * of FoodChartFragment. One field descriptor is returned; providePresenter builds the presenter
 * and bind casts it and stores it in the fragment.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.NutrientChartPresenter;

public class FoodChartFragmentPresenter extends PresenterBinder<FoodChartFragment>
{
    @Override
    public List<PresenterField<FoodChartFragment>> getPresenterFields() {
        List<PresenterField<FoodChartFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<FoodChartFragment>
    {
    	public PresenterFactory() {
    		// Uses the tag "presenter", LOCAL type and a null presenter id, with
    		// NutrientChartPresenter as the declared class.
    		super( "presenter", PresenterType.LOCAL, null, NutrientChartPresenter.class );
    	}
    	
        @Override
        public void bind( FoodChartFragment instance, MvpPresenter presenter ) {
            instance.presenter = (NutrientChartPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( FoodChartFragment instance ) {
        	// Returns a fresh instance each time, without reading the fragment.
        	return new NutrientChartPresenter();
        }
    }
}
