package org.welletra.weightanalyzer.ui.fragments;

import com.app.di.g;
import com.app.di.j;
import com.a.a.a.a_2;
import com.a.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.IdealWeightPresenter;

/**
 * Supplies the only binding for CalculatorsIdealWeightFragment, so the list from a() always holds
 * one item.
 */
public class IdealWeightPresenterProvider extends j<CalculatorsIdealWeightFragment> {
	public class IdealWeightPresenterBinding extends a_2 {
		@Override
		public void a(Object target, g presenter) {
			setPresenter((CalculatorsIdealWeightFragment) target, presenter);
		}
		
		public IdealWeightPresenterBinding() {
			// The field name here must remain "presenter" and agree with the field written in
			// setPresenter.
			super("presenter", b_2.LOCAL, null, IdealWeightPresenter.class);
		}
		
		public void setPresenter(CalculatorsIdealWeightFragment target, g presenter) {
			// Any presenter that is not an IdealWeightPresenter makes this cast throw.
			target.presenter = (IdealWeightPresenter) presenter;
		}
		
		public g<?> createPresenter(CalculatorsIdealWeightFragment target) {
			// A new presenter on every call; the target argument plays no part.
			return new IdealWeightPresenter();
		}
		
		@Override
		public g b(Object target) {
			return createPresenter((CalculatorsIdealWeightFragment) target);
		}
	}
	
	
	@Override
	public List<a_2<CalculatorsIdealWeightFragment>> a() {
		List<a_2<CalculatorsIdealWeightFragment>> list = new ArrayList<>();
		list.add(new IdealWeightPresenterBinding());
		return list;
	}
}
