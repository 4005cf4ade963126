/*
 * Hooks CalculatorsIdealWeightFragment into Moxy MVP. The library asks providePresenter for an
 * IdealWeightPresenter and later hands it to bind, which casts the target and assigns the
 * fragment's presenter field.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.IdealWeightPresenter;

/**
 * Supplies the only binding for CalculatorsIdealWeightFragment, so the list from getPresenterFields() always holds
 * one item.
 */
public class IdealWeightPresenterProvider extends PresenterBinder<CalculatorsIdealWeightFragment> {
	public class IdealWeightPresenterBinding extends PresenterField {
		@Override
		public void bind(Object target, MvpPresenter presenter) {
			setPresenter((CalculatorsIdealWeightFragment) target, presenter);
		}
		
		public IdealWeightPresenterBinding() {
			// Declares the tag "presenter", LOCAL type, a null presenter id and
			// IdealWeightPresenter as the expected class.
			super("presenter", PresenterType.LOCAL, null, IdealWeightPresenter.class);
		}
		
		public void setPresenter(CalculatorsIdealWeightFragment target, MvpPresenter presenter) {
			// A presenter of any other class makes this cast throw ClassCastException.
			target.presenter = (IdealWeightPresenter) presenter;
		}
		
		public MvpPresenter<?> createPresenter(CalculatorsIdealWeightFragment target) {
			return new IdealWeightPresenter();
		}
		
		@Override
		public MvpPresenter providePresenter(Object target) {
			// The target is cast to the fragment type, so passing any other object throws
			// ClassCastException.
			return createPresenter((CalculatorsIdealWeightFragment) target);
		}
	}
	
	
	@Override
	public List<PresenterField<CalculatorsIdealWeightFragment>> getPresenterFields() {
		List<PresenterField<CalculatorsIdealWeightFragment>> list = new ArrayList<>();
		list.add(new IdealWeightPresenterBinding());
		return list;
	}
}
