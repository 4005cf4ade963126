package org.welletra.weightanalyzer.ui.fragments;

import com.app.di.g;
import com.app.di.j;
import com.a.a.a.a_2;
import com.a.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.FoodListPresenter;

/**
 * CalculatorsFragment receives a FoodListPresenter through the single binding listed in a().
 */
public class MainPresenterProvider extends j<CalculatorsFragment> {
	public class MainPresenterBinding extends a_2 {
		@Override
		public void a(Object target, g presenter) {
			setPresenter((CalculatorsFragment) target, presenter);
		}
		
		public MainPresenterBinding() {
			// "presenter" matches the fragment field assigned below, and FoodListPresenter is the
			// type that cast expects.
			super("presenter", b_2.LOCAL, null, FoodListPresenter.class);
		}
		
		public void setPresenter(CalculatorsFragment target, g presenter) {
			// Passing any other presenter type throws ClassCastException.
			target.presenter = (FoodListPresenter) presenter;
		}
		
		public g<?> createPresenter(CalculatorsFragment target) {
			// Returns a new instance each time; the target is unused.
			return new FoodListPresenter();
		}
		
		@Override
		public g b(Object target) {
			return createPresenter((CalculatorsFragment) target);
		}
	}
	
	
	@Override
	public List<a_2<CalculatorsFragment>> a() {
		List<a_2<CalculatorsFragment>> list = new ArrayList<>();
		list.add(new MainPresenterBinding());
		return list;
	}
}
