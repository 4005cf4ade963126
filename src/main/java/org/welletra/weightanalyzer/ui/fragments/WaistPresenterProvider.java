package org.welletra.weightanalyzer.ui.fragments;

import com.app.di.g;
import com.app.di.j;
import com.a.a.a.a_2;
import com.a.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.WaistPresenter;

/**
 * Provides CalculatorsWaistFragment with one WaistPresenter binding; the returned list never has
 * more than one element.
 */
public class WaistPresenterProvider extends j<CalculatorsWaistFragment> {
	public class WaistPresenterBinding extends a_2 {
		@Override
		public void a(Object target, g presenter) {
			setPresenter((CalculatorsWaistFragment) target, presenter);
		}

		public WaistPresenterBinding() {
			// "presenter" and WaistPresenter must agree with the field and the cast in
			// setPresenter.
			super("presenter", b_2.LOCAL, null, WaistPresenter.class);
		}

		public void setPresenter(CalculatorsWaistFragment target, g presenter) {
			// A presenter of another type makes this cast throw at runtime.
			target.presenter = (WaistPresenter) presenter;
		}

		public g<?> createPresenter(CalculatorsWaistFragment target) {
			// Each call yields a new instance; the target is not read.
			return new WaistPresenter();
		}

		@Override
		public g b(Object target) {
			return createPresenter((CalculatorsWaistFragment) target);
		}
	}


	@Override
	public List<a_2<CalculatorsWaistFragment>> a() {
		List<a_2<CalculatorsWaistFragment>> list = new ArrayList<>();
		list.add(new WaistPresenterBinding());
		return list;
	}
}
