/*
 * Moxy binder for SleepAddActivity. Its one registered field produces a SleepTimePresenter and
 * stores it in the activity's "presenter" field.
 */
package org.welletra.weightanalyzer.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter.analysis.SleepTimePresenter;

public class SleepAddActivityPresenterProvider extends PresenterBinder<SleepAddActivity> {

  @Override
  public List<PresenterField<SleepAddActivity>> getPresenterFields() {
    List<PresenterField<SleepAddActivity>> presenters = new ArrayList<>();
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<SleepAddActivity> {
    public PresenterBinding() {
      // Registers the field as "presenter" with LOCAL scope, no tag and SleepTimePresenter as its
      // class.
      super("presenter", PresenterType.LOCAL, null, SleepTimePresenter.class);
    }

    @Override
    public void bind(SleepAddActivity object, MvpPresenter newPresenter) {
      // This cast depends on providePresenter returning a SleepTimePresenter; if the two disagree,
      // binding throws ClassCastException.
      object.presenter = ((SleepTimePresenter) newPresenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(SleepAddActivity activity) {
      return new SleepTimePresenter();
    }
  }
}
