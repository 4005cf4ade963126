/*
 * Moxy binder for PinSettingsActivity. Its one registered field creates a
 * NotificationSwitchPresenter and assigns it to the activity's "presenter" field.
 */
package org.welletra.weightanalyzer.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter.analysis.NotificationSwitchPresenter;

public class PinSettingsActivityPresenterProvider extends PresenterBinder<PinSettingsActivity> {

  @Override
  public List<PresenterField<PinSettingsActivity>> getPresenterFields() {
    List<PresenterField<PinSettingsActivity>> presenters = new ArrayList<>();
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<PinSettingsActivity> {
    public PresenterBinding() {
      // Declares the field name, LOCAL scope, a null tag and NotificationSwitchPresenter as the
      // presenter class.
      super("presenter", PresenterType.LOCAL, null, NotificationSwitchPresenter.class);
    }

    @Override
    public void bind(PinSettingsActivity object, MvpPresenter newPresenter) {
      // The cast holds only while providePresenter returns a NotificationSwitchPresenter; changing
      // one without the other causes a ClassCastException here.
      object.presenter = ((NotificationSwitchPresenter) newPresenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(PinSettingsActivity activity) {
      return new NotificationSwitchPresenter();
    }
  }
}
