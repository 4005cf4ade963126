package org.welletra.weightanalyzer.ui.fragments;

import com.app.di.g;
import com.app.di.j;
import com.a.a.a.a_2;
import com.a.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.BmiPresenter2;

/**
 * CalculatorsMaxWeightFragment is bound to BmiPresenter2, and a() lists only this one binding.
 */
public class MaxWeightPresenterProvider extends j<CalculatorsMaxWeightFragment> {
	public class MaxWeightPresenterBinding extends a_2 {
		@Override
		public void a(Object target, g presenter) {
			setPresenter((CalculatorsMaxWeightFragment) target, presenter);
		}

		public MaxWeightPresenterBinding() {
			// The class passed here must match the cast in setPresenter, and "presenter" names
			// that field.
			super("presenter", b_2.LOCAL, null, BmiPresenter2.class);
		}

		public void setPresenter(CalculatorsMaxWeightFragment target, g presenter) {
			// Throws ClassCastException for any presenter type other than BmiPresenter2.
			target.presenter = (BmiPresenter2) presenter;
		}

		public g<?> createPresenter(CalculatorsMaxWeightFragment target) {
			// Ignores the target and creates a new presenter per call.
			return new BmiPresenter2();
		}

		@Override
		public g b(Object target) {
			return createPresenter((CalculatorsMaxWeightFragment) target);
		}
	}


	@Override
	public List<a_2<CalculatorsMaxWeightFragment>> a() {
		List<a_2<CalculatorsMaxWeightFragment>> list = new ArrayList<>();
		list.add(new MaxWeightPresenterBinding());
		return list;
	}
}
