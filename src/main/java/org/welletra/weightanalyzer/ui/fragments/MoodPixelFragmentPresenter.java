/*
 * Lets the Moxy MVP library create a PeriodPresenter and assign it to the presenter field of
 * MoodPixelFragment. The only descriptor returned builds the instance in providePresenter and
 * injects it in bind.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.PeriodPresenter;

public class MoodPixelFragmentPresenter extends PresenterBinder<MoodPixelFragment>
{
    @Override
    public List<PresenterField<MoodPixelFragment>> getPresenterFields() {
        List<PresenterField<MoodPixelFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<MoodPixelFragment>
    {
    	public PresenterFactory() {
    		// Tag "presenter", LOCAL type, null presenter id and the PeriodPresenter class
    		// identify this field to the library.
    		super( "presenter", PresenterType.LOCAL, null, PeriodPresenter.class );
    	}
    	
        @Override
        public void bind( MoodPixelFragment instance, MvpPresenter presenter ) {
            instance.presenter = (PeriodPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( MoodPixelFragment instance ) {
        	// Returns a new presenter each time, independent of the fragment.
        	return new PeriodPresenter();
        }
    }
}
