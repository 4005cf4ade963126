/*
 * Wires a NotePresenter into MyHealthFragment's presenter field through the Moxy MVP binder. The
 * single descriptor returned builds the presenter and assigns it to the fragment.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.NotePresenter;

public class MyHealthFragmentPresenter extends PresenterBinder<MyHealthFragment>
{
    @Override
    public List<PresenterField<MyHealthFragment>> getPresenterFields() {
        List<PresenterField<MyHealthFragment>> list = new ArrayList();
        list.add( new PresenterFactory() );
        return list;
    }


    public class PresenterFactory extends PresenterField<MyHealthFragment>
    {
    	public PresenterFactory() {
    		// Registers tag "presenter", LOCAL type, null presenter id and the NotePresenter
    		// class.
    		super( "presenter", PresenterType.LOCAL, null, NotePresenter.class );
    	}
    	
        @Override
        public void bind( MyHealthFragment instance, MvpPresenter presenter ) {
            instance.presenter = (NotePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter( MyHealthFragment instance ) {
        	// Creates a new presenter per call; the fragment is not used.
        	return new NotePresenter();
        }
    }
}
