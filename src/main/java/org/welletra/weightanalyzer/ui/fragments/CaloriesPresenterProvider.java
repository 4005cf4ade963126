/*
 * Lets the Moxy MVP library give CalculatorsCalloriesFragment its presenter. The library reads the
 * binding list, gets a presenter from providePresenter, and passes it back to bind, which writes
 * it into the fragment's presenter field.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.CalculatorPresenter;

/**
 * Registers exactly one presenter binding for CalculatorsCalloriesFragment; the list built in getPresenterFields()
 * always has a single entry.
 */
public class CaloriesPresenterProvider extends PresenterBinder<CalculatorsCalloriesFragment> {
	public class CaloriesPresenterBinding extends PresenterField {
		@Override
		public void bind(Object target, MvpPresenter presenter) {
			setPresenter((CalculatorsCalloriesFragment) target, presenter);
		}
		
		public CaloriesPresenterBinding() {
			// Registers the field under the tag "presenter" as a LOCAL presenter with a null
			// presenter id and CalculatorPresenter as its declared class.
			super("presenter", PresenterType.LOCAL, null, CalculatorPresenter.class);
		}
		
		public void setPresenter(CalculatorsCalloriesFragment target, MvpPresenter presenter) {
			target.presenter = (CalculatorPresenter) presenter;
		}
		
		public MvpPresenter<?> createPresenter(CalculatorsCalloriesFragment target) {
			// Returns a new presenter on each call and never reads the target.
			return new CalculatorPresenter();
		}
		
		@Override
		public MvpPresenter providePresenter(Object target) {
			return createPresenter((CalculatorsCalloriesFragment) target);
		}
	}
	
	
	@Override
	public List<PresenterField<CalculatorsCalloriesFragment>> getPresenterFields() {
		List<PresenterField<CalculatorsCalloriesFragment>> list = new ArrayList<>();
		list.add(new CaloriesPresenterBinding());
		return list;
	}
}
