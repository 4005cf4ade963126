/*
 * Moxy binder for SettingsActivity. Its single field supplies a SettingsPresenter and writes it
 * into the activity's "presenter" field.
 */
package org.welletra.weightanalyzer.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.SettingsPresenter;

public class SettingsActivityPresenterProvider extends PresenterBinder<SettingsActivity> {

  @Override
  public List<PresenterField<SettingsActivity>> getPresenterFields() {
    List<PresenterField<SettingsActivity>> presenters = new ArrayList<>();
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<SettingsActivity> {
    public PresenterBinding() {
      // LOCAL scope with a null tag; the class given here must match the instance created in
      // providePresenter.
      super("presenter", PresenterType.LOCAL, null, SettingsPresenter.class);
    }

    @Override
    public void bind(SettingsActivity object, MvpPresenter newPresenter) {
      object.presenter = ((SettingsPresenter) newPresenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(SettingsActivity activity) {
      return new SettingsPresenter();
    }
  }
}
