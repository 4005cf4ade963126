/*
 * Wires a BodyFatPresenter into CalculatorsFatFragment for the Moxy MVP library. The library
 * creates the presenter through providePresenter and injects it through bind, which casts the
 * target and assigns its presenter field.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.BodyFatPresenter;

/**
 * Binds one BodyFatPresenter to CalculatorsFatFragment; getPresenterFields() returns a one-element list.
 */
public class FatPresenterProvider extends PresenterBinder<CalculatorsFatFragment> {
	public class FatPresenterBinding extends PresenterField {
		@Override
		public void bind(Object target, MvpPresenter presenter) {
			setPresenter((CalculatorsFatFragment) target, presenter);
		}
		
		public FatPresenterBinding() {
			// Uses the tag "presenter", LOCAL scope and a null presenter id, with BodyFatPresenter
			// as the declared class.
			super("presenter", PresenterType.LOCAL, null, BodyFatPresenter.class);
		}
		
		public void setPresenter(CalculatorsFatFragment target, MvpPresenter presenter) {
			// The cast throws ClassCastException if the library passes a presenter of any other
			// type.
			target.presenter = (BodyFatPresenter) presenter;
		}
		
		public MvpPresenter<?> createPresenter(CalculatorsFatFragment target) {
			return new BodyFatPresenter();
		}
		
		@Override
		public MvpPresenter providePresenter(Object target) {
			return createPresenter((CalculatorsFatFragment) target);
		}
	}
	
	
	@Override
	public List<PresenterField<CalculatorsFatFragment>> getPresenterFields() {
		List<PresenterField<CalculatorsFatFragment>> list = new ArrayList<>();
		list.add(new FatPresenterBinding());
		// Builds a new list and a new binding object on every call.
		return list;
	}
}
