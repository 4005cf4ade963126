/*
 * Binds FoodListPresenter to CalculatorsFragment for Moxy MVP. providePresenter creates the
 * instance and bind stores it in the fragment's presenter field, and both cast the untyped target
 * first.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.FoodListPresenter;

/**
 * CalculatorsFragment receives a FoodListPresenter through the single binding listed in getPresenterFields().
 */
public class MainPresenterProvider extends PresenterBinder<CalculatorsFragment> {
	public class MainPresenterBinding extends PresenterField {
		@Override
		public void bind(Object target, MvpPresenter presenter) {
			setPresenter((CalculatorsFragment) target, presenter);
		}
		
		public MainPresenterBinding() {
			// Uses the tag "presenter", LOCAL type and a null presenter id; the declared class is
			// FoodListPresenter.
			super("presenter", PresenterType.LOCAL, null, FoodListPresenter.class);
		}
		
		public void setPresenter(CalculatorsFragment target, MvpPresenter presenter) {
			target.presenter = (FoodListPresenter) presenter;
		}
		
		public MvpPresenter<?> createPresenter(CalculatorsFragment target) {
			// Nothing is cached here: each call constructs a separate FoodListPresenter.
			return new FoodListPresenter();
		}
		
		@Override
		public MvpPresenter providePresenter(Object target) {
			return createPresenter((CalculatorsFragment) target);
		}
	}
	
	
	@Override
	public List<PresenterField<CalculatorsFragment>> getPresenterFields() {
		// Builds a fresh list holding a new binding on every call.
		List<PresenterField<CalculatorsFragment>> list = new ArrayList<>();
		list.add(new MainPresenterBinding());
		return list;
	}
}
