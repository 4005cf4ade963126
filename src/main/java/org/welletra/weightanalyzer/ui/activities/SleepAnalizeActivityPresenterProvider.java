/*
 * Moxy binder for SleepAnalizeActivity. Its single registered field supplies a HelpPresenter and
 * assigns it to the activity's "presenter" field.
 */
package org.welletra.weightanalyzer.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter.analysis.HelpPresenter;

public class SleepAnalizeActivityPresenterProvider extends PresenterBinder<SleepAnalizeActivity> {

  @Override
  public List<PresenterField<SleepAnalizeActivity>> getPresenterFields() {
    List<PresenterField<SleepAnalizeActivity>> presenters = new ArrayList<>();
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<SleepAnalizeActivity> {
    public PresenterBinding() {
      // Declares the "presenter" field with LOCAL scope, a null tag and HelpPresenter as its
      // class, which must match the type returned below.
      super("presenter", PresenterType.LOCAL, null, HelpPresenter.class);
    }

    @Override
    public void bind(SleepAnalizeActivity object, MvpPresenter newPresenter) {
      // The cast holds because providePresenter only ever returns a HelpPresenter; keep the two in
      // step when changing the presenter type.
      object.presenter = ((HelpPresenter) newPresenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(SleepAnalizeActivity activity) {
      return new HelpPresenter();
    }
  }
}
