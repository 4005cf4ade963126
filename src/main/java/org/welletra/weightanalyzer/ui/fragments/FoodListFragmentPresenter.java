/*
 * Wires a DailyListPresenter into the presenter field of FoodListFragment through the Moxy MVP
 * binder. The single descriptor in the list creates the presenter in providePresenter and assigns
 * it in bind.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.DailyListPresenter;

public class FoodListFragmentPresenter extends PresenterBinder<FoodListFragment>
{
    @Override
    public List<PresenterField<FoodListFragment>> getPresenterFields() {
        List<PresenterField<FoodListFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<FoodListFragment>
    {
    	public PresenterFactory() {
    		// Descriptor values: tag "presenter", LOCAL type, null presenter id,
    		// DailyListPresenter class.
    		super( "presenter", PresenterType.LOCAL, null, DailyListPresenter.class );
    	}
    	
        @Override
        public void bind( FoodListFragment instance, MvpPresenter presenter ) {
            // The cast matches the class declared in the constructor above.
            instance.presenter = (DailyListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( FoodListFragment instance ) {
        	return new DailyListPresenter();
        }
    }
}
