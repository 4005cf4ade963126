/*
 * Moxy binder for MainActivity. Its only registered field supplies a PromptPresenter and stores it
 * in the activity's "presenter" field.
 */
package org.welletra.weightanalyzer.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter.analysis.PromptPresenter;

public class MainActivityPresenterProvider extends PresenterBinder<MainActivity> {

  @Override
  public List<PresenterField<MainActivity>> getPresenterFields() {
    List<PresenterField<MainActivity>> presenters = new ArrayList<>();
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<MainActivity> {
    public PresenterBinding() {
      // Registers the field as "presenter" with LOCAL scope, a null tag and PromptPresenter as its
      // class. This class must match what providePresenter returns and what bind casts to.
      super("presenter", PresenterType.LOCAL, null, PromptPresenter.class);
    }

    @Override
    public void bind(MainActivity object, MvpPresenter newPresenter) {
      object.presenter = ((PromptPresenter) newPresenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(MainActivity activity) {
      return new PromptPresenter();
    }
  }
}
