/*
 * Supplies Moxy MVP with exactly one presenter binding for CalculatorsWaistFragment.
 * getPresenterFields returns a new one-element list, providePresenter builds a WaistPresenter, and
 * bind casts the target and presenter before storing the presenter in the fragment's presenter
 * field.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.WaistPresenter;

public class WaistPresenterProvider extends PresenterBinder<CalculatorsWaistFragment> {
	public class WaistPresenterBinding extends PresenterField {
		@Override
		public void bind(Object target, MvpPresenter presenter) {
			setPresenter((CalculatorsWaistFragment) target, presenter);
		}

		public WaistPresenterBinding() {
			// Uses the tag "presenter", LOCAL type, a null presenter id and WaistPresenter as the
			// declared class.
			super("presenter", PresenterType.LOCAL, null, WaistPresenter.class);
		}

		public void setPresenter(CalculatorsWaistFragment target, MvpPresenter presenter) {
			// Throws ClassCastException if the presenter passed in is not a WaistPresenter.
			target.presenter = (WaistPresenter) presenter;
		}

		public MvpPresenter<?> createPresenter(CalculatorsWaistFragment target) {
			// Each call builds a fresh presenter.
			return new WaistPresenter();
		}

		@Override
		public MvpPresenter providePresenter(Object target) {
			return createPresenter((CalculatorsWaistFragment) target);
		}
	}


	@Override
	public List<PresenterField<CalculatorsWaistFragment>> getPresenterFields() {
		List<PresenterField<CalculatorsWaistFragment>> list = new ArrayList<>();
		list.add(new WaistPresenterBinding());
		return list;
	}
}
