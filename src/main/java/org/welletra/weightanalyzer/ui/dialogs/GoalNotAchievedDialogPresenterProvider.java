/*
 * Moxy presenter binder for GoalNotAchievedDialog. It declares one field named "presenter",
 * supplies a new GoalFailurePresenter on request, and stores whatever presenter the library binds
 * into the dialog's presenter field.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.progress.GoalFailurePresenter;

import java.util.ArrayList;
import java.util.List;

public class GoalNotAchievedDialogPresenterProvider extends PresenterBinder<GoalNotAchievedDialog> {
    @Override
    public List<PresenterField<GoalNotAchievedDialog>> getPresenterFields() {
        // A new one-element list is created each time this is called.
        ArrayList<PresenterField<GoalNotAchievedDialog>> binders = new ArrayList<>();
        binders.add(new GoalNotAchievedPresenterBinder());
        return binders;
    }
    public class GoalNotAchievedPresenterBinder extends PresenterField<GoalNotAchievedDialog> {
        public GoalNotAchievedPresenterBinder() {
            // The class given here must match the cast in bind and the type created in providePresenter.
            super("presenter", PresenterType.LOCAL, null, GoalFailurePresenter.class);
        }
        @Override public void bind(GoalNotAchievedDialog fragment, MvpPresenter presenter) {
            // The cast relies on the presenter having the class given in the constructor, which
            // providePresenter below guarantees for instances it creates.
            fragment.presenter = (GoalFailurePresenter) presenter;
        }
        @Override public MvpPresenter<?> providePresenter(GoalNotAchievedDialog fragment) {
            // A new presenter is built on every call, without using the dialog passed in.
            return new GoalFailurePresenter();
        }
    }
}
