/*
 * Moxy presenter binder for GoalAchievedDialog. It exposes one field description, creates a
 * GoalSuccessPresenter when the library needs one, and assigns the presenter it is given to the
 * dialog's presenter field.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.progress.GoalSuccessPresenter;

import java.util.ArrayList;
import java.util.List;

public class GoalAchievedDialogPresenterProvider extends PresenterBinder<GoalAchievedDialog> {
    @Override
    public List<PresenterField<GoalAchievedDialog>> getPresenterFields() {
        // A new list holding only the one binder is returned on each call.
        ArrayList<PresenterField<GoalAchievedDialog>> binders = new ArrayList<>();
        binders.add(new GoalAchievedPresenterBinder());
        return binders;
    }
    public class GoalAchievedPresenterBinder extends PresenterField<GoalAchievedDialog> {
        public GoalAchievedPresenterBinder() {
            // The class given here must match the cast in bind and the type created in providePresenter.
            super("presenter", PresenterType.LOCAL, null, GoalSuccessPresenter.class);
        }
        @Override public void bind(GoalAchievedDialog fragment, MvpPresenter presenter) {
            // The cast matches the class named in the constructor, so a presenter of that class
            // passes through unchanged.
            fragment.presenter = (GoalSuccessPresenter) presenter;
        }
        @Override public MvpPresenter<?> providePresenter(GoalAchievedDialog fragment) {
            // The fragment argument is not used; every call gives a fresh instance.
            return new GoalSuccessPresenter();
        }
    }
}
