/*
 * Tells the Moxy MVP library how to create a FoodAnalysisPresenter and inject it into the
 * presenter field of FoodAnalizeFragment. getPresenterFields returns a single field descriptor;
 * the library calls providePresenter to build the instance and bind to assign it.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.FoodAnalysisPresenter;

public class FoodAnalizeFragmentPresenter extends PresenterBinder<FoodAnalizeFragment>
{
    @Override
    public List<PresenterField<FoodAnalizeFragment>> getPresenterFields() {
        List<PresenterField<FoodAnalizeFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<FoodAnalizeFragment>
    {
    	public PresenterFactory() {
    		// Passes the tag "presenter", the LOCAL type, a null presenter id and the presenter
    		// class to the base field descriptor.
    		super( "presenter", PresenterType.LOCAL, null, FoodAnalysisPresenter.class );
    	}
    	
        @Override
        public void bind( FoodAnalizeFragment instance, MvpPresenter presenter ) {
            instance.presenter = (FoodAnalysisPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( FoodAnalizeFragment instance ) {
        	// Builds a new presenter on each call and ignores the fragment argument.
        	return new FoodAnalysisPresenter();
        }
    }
}
