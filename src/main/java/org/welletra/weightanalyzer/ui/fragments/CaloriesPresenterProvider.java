package org.welletra.weightanalyzer.ui.fragments;

import com.app.di.g;
import com.app.di.j;
import com.a.a.a.a_2;
import com.a.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.CalculatorPresenter;

/**
 * Registers exactly one presenter binding for CalculatorsCalloriesFragment; the list built in a()
 * always has a single entry.
 */
public class CaloriesPresenterProvider extends j<CalculatorsCalloriesFragment> {
	public class CaloriesPresenterBinding extends a_2 {
		@Override
		public void a(Object target, g presenter) {
			setPresenter((CalculatorsCalloriesFragment) target, presenter);
		}
		
		public CaloriesPresenterBinding() {
			// "presenter" must stay the name of the fragment field written in setPresenter.
			super("presenter", b_2.LOCAL, null, CalculatorPresenter.class);
		}
		
		public void setPresenter(CalculatorsCalloriesFragment target, g presenter) {
			// Throws ClassCastException if given anything other than a CalculatorPresenter.
			target.presenter = (CalculatorPresenter) presenter;
		}
		
		public g<?> createPresenter(CalculatorsCalloriesFragment target) {
			// The target is ignored; every call returns a new instance.
			return new CalculatorPresenter();
		}
		
		@Override
		public g b(Object target) {
			return createPresenter((CalculatorsCalloriesFragment) target);
		}
	}
	
	
	@Override
	public List<a_2<CalculatorsCalloriesFragment>> a() {
		List<a_2<CalculatorsCalloriesFragment>> list = new ArrayList<>();
		list.add(new CaloriesPresenterBinding());
		return list;
	}
}
