/*
 * Gives the Moxy library the single presenter field of ChangeGraphDatesDialog, a local
 * DateRangePresenter kept in the dialog's presenter field. getPresenterFields hands out one
 * PresenterFieldBinding. That binding's providePresenter builds a fresh presenter and its bind
 * writes a given presenter into the dialog.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.progress.DateRangePresenter;

public class ChangeGraphDatesPresenterBinder
  extends PresenterBinder<ChangeGraphDatesDialog>
{
  @Override
  public List<PresenterField<ChangeGraphDatesDialog>> getPresenterFields() {
    // A new list on each call, holding only the one binding.
    List<PresenterField<ChangeGraphDatesDialog>> result = new ArrayList<>();
    result.add(new ChangeGraphDatesPresenterBinder.PresenterFieldBinding());
    return result;
  }

  // Creates the dialog's local presenter and injects it into its "presenter" field.
  public class PresenterFieldBinding
    extends PresenterField {
    public PresenterFieldBinding() {
      super("presenter", PresenterType.LOCAL, null, DateRangePresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter value) {
      injectPresenter((ChangeGraphDatesDialog) target, value);
    }

    public void injectPresenter(ChangeGraphDatesDialog target, MvpPresenter presenter) {
      // The cast throws ClassCastException for a presenter of any other class, and the direct
      // assignment needs the dialog's presenter field to be visible from this package.
      target.presenter = (DateRangePresenter) presenter;
    }

    @Override
    public MvpPresenter providePresenter(Object target) {
      return createPresenter((ChangeGraphDatesDialog) target);
    }

    public MvpPresenter<?> createPresenter(ChangeGraphDatesDialog container) {
      // The container is ignored, so each call returns a new DateRangePresenter.
      return new DateRangePresenter();
    }
  }
}
