/*
 * Moxy binder for ViewGoalActivity. Its one registered field creates a WeightGoalPresenter and
 * assigns it to the activity's "presenter" field.
 */
package org.welletra.weightanalyzer.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter.analysis.WeightGoalPresenter;

public class ViewGoalActivityPresenterProvider extends PresenterBinder<ViewGoalActivity> {

  @Override
  public List<PresenterField<ViewGoalActivity>> getPresenterFields() {
    List<PresenterField<ViewGoalActivity>> presenters = new ArrayList<>();
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<ViewGoalActivity> {
    public PresenterBinding() {
      // Declares the "presenter" field with LOCAL scope, a null tag and WeightGoalPresenter as its
      // presenter class.
      super("presenter", PresenterType.LOCAL, null, WeightGoalPresenter.class);
    }

    @Override
    public void bind(ViewGoalActivity object, MvpPresenter newPresenter) {
      // The cast holds only while providePresenter returns a WeightGoalPresenter; changing either
      // side alone makes this line throw ClassCastException.
      object.presenter = ((WeightGoalPresenter) newPresenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(ViewGoalActivity activity) {
      return new WeightGoalPresenter();
    }
  }
}
