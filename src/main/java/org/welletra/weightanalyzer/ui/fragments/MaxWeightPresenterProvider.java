/*
 * Provides Moxy MVP with the presenter binding for CalculatorsMaxWeightFragment. providePresenter
 * creates a MaxWeightPresenter, and bind casts the target and stores that presenter in its
 * presenter field.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.MaxWeightPresenter;

/**
 * CalculatorsMaxWeightFragment is bound to MaxWeightPresenter, and getPresenterFields() lists only this one binding.
 */
public class MaxWeightPresenterProvider extends PresenterBinder<CalculatorsMaxWeightFragment> {
	public class MaxWeightPresenterBinding extends PresenterField {
		@Override
		public void bind(Object target, MvpPresenter presenter) {
			setPresenter((CalculatorsMaxWeightFragment) target, presenter);
		}

		public MaxWeightPresenterBinding() {
			// The binding uses the tag "presenter", LOCAL type, a null presenter id and
			// MaxWeightPresenter as its declared class.
			super("presenter", PresenterType.LOCAL, null, MaxWeightPresenter.class);
		}

		public void setPresenter(CalculatorsMaxWeightFragment target, MvpPresenter presenter) {
			// Throws ClassCastException for any presenter type other than MaxWeightPresenter.
			target.presenter = (MaxWeightPresenter) presenter;
		}

		public MvpPresenter<?> createPresenter(CalculatorsMaxWeightFragment target) {
			// Always returns a new instance; the target argument is ignored.
			return new MaxWeightPresenter();
		}

		@Override
		public MvpPresenter providePresenter(Object target) {
			// Because the untyped target is cast, any argument that is not a
			// CalculatorsMaxWeightFragment throws ClassCastException.
			return createPresenter((CalculatorsMaxWeightFragment) target);
		}
	}


	@Override
	public List<PresenterField<CalculatorsMaxWeightFragment>> getPresenterFields() {
		List<PresenterField<CalculatorsMaxWeightFragment>> list = new ArrayList<>();
		// Each call returns a new list with a new binding.
		list.add(new MaxWeightPresenterBinding());
		return list;
	}
}
