/*
 * Moxy binder for UsersActivity. Its single registered field supplies a UsersPresenter and writes
 * it into the activity's "presenter" field.
 */
package org.welletra.weightanalyzer.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.UsersPresenter;

public class UsersActivityPresenterProvider extends PresenterBinder<UsersActivity> {

  @Override
  public List<PresenterField<UsersActivity>> getPresenterFields() {
    List<PresenterField<UsersActivity>> presenters = new ArrayList<>();
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<UsersActivity> {
    public PresenterBinding() {
      // LOCAL scope with a null tag; UsersPresenter here must match the cast in bind and the type
      // providePresenter creates.
      super("presenter", PresenterType.LOCAL, null, UsersPresenter.class);
    }

    @Override
    public void bind(UsersActivity object, MvpPresenter newPresenter) {
      object.presenter = ((UsersPresenter) newPresenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(UsersActivity activity) {
      return new UsersPresenter();
    }
  }
}
