package org.welletra.weightanalyzer.ui.fragments;

import com.app.di.g;
import com.app.di.j;
import com.a.a.a.a_2;
import com.a.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.BodyFatPresenter;

/**
 * Binds one BodyFatPresenter to CalculatorsFatFragment; a() returns a one-element list.
 */
public class FatPresenterProvider extends j<CalculatorsFatFragment> {
	public class FatPresenterBinding extends a_2 {
		@Override
		public void a(Object target, g presenter) {
			setPresenter((CalculatorsFatFragment) target, presenter);
		}
		
		public FatPresenterBinding() {
			// The field name and presenter class given here must match the assignment in
			// setPresenter.
			super("presenter", b_2.LOCAL, null, BodyFatPresenter.class);
		}
		
		public void setPresenter(CalculatorsFatFragment target, g presenter) {
			// Any presenter type other than BodyFatPresenter fails this cast at runtime.
			target.presenter = (BodyFatPresenter) presenter;
		}
		
		public g<?> createPresenter(CalculatorsFatFragment target) {
			// Builds a fresh presenter per call and does not read the target.
			return new BodyFatPresenter();
		}
		
		@Override
		public g b(Object target) {
			return createPresenter((CalculatorsFatFragment) target);
		}
	}
	
	
	@Override
	public List<a_2<CalculatorsFatFragment>> a() {
		List<a_2<CalculatorsFatFragment>> list = new ArrayList<>();
		list.add(new FatPresenterBinding());
		return list;
	}
}
