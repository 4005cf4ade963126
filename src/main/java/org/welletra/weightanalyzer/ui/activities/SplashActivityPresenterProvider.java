/*
 * Moxy binder for SplashActivity. Its only field creates a SplashPresenter and stores it in the
 * activity's "presenter" field.
 */
package org.welletra.weightanalyzer.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter.analysis.SplashPresenter;

public class SplashActivityPresenterProvider extends PresenterBinder<SplashActivity> {

  @Override
  public List<PresenterField<SplashActivity>> getPresenterFields() {
    List<PresenterField<SplashActivity>> presenters = new ArrayList<>();
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<SplashActivity> {
    public PresenterBinding() {
      // Registers "presenter" with LOCAL scope, a null tag and SplashPresenter as its class,
      // matching providePresenter.
      super("presenter", PresenterType.LOCAL, null, SplashPresenter.class);
    }

    @Override
    public void bind(SplashActivity object, MvpPresenter newPresenter) {
      // The cast relies on providePresenter returning a SplashPresenter; a mismatch would throw
      // ClassCastException at bind time.
      object.presenter = ((SplashPresenter) newPresenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(SplashActivity activity) {
      return new SplashPresenter();
    }
  }
}
