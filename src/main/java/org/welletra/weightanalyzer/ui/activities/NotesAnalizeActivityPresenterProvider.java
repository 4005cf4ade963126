package org.welletra.weightanalyzer.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter.analysis.SettingsPresenter;

/**
 * Moxy binder for NotesAnalizeActivity. Its single registered field supplies a
 * SettingsPresenter and stores it in the activity's "presenter" field.
 */
public class NotesAnalizeActivityPresenterProvider extends PresenterBinder<NotesAnalizeActivity> {

  @Override
  public List<PresenterField<NotesAnalizeActivity>> getPresenterFields() {
    List<PresenterField<NotesAnalizeActivity>> presenters = new ArrayList<>();
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<NotesAnalizeActivity> {
    public PresenterBinding() {
      // LOCAL scope with a null tag keeps this presenter tied to one activity rather than shared.
      super("presenter", PresenterType.LOCAL, null, SettingsPresenter.class);
    }

    @Override
    public void bind(NotesAnalizeActivity object, MvpPresenter newPresenter) {
      // Safe cast only because providePresenter returns SettingsPresenter and nothing else.
      object.presenter = ((SettingsPresenter) newPresenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(NotesAnalizeActivity activity) {
      return new SettingsPresenter();
    }
  }
}
