package org.welletra.weightanalyzer.ui.dialogs;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.progress.GoalFailurePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binder, which puts a GoalFailurePresenter into
 * GoalNotAchievedDialog.presenter.
 */
public class GoalNotAchievedDialogPresenterProvider extends j<GoalNotAchievedDialog> {
    @Override
    public List<a_2<GoalNotAchievedDialog>> a() {
        ArrayList<a_2<GoalNotAchievedDialog>> binders = new ArrayList<>();
        binders.add(new GoalNotAchievedPresenterBinder());
        return binders;
    }
    public class GoalNotAchievedPresenterBinder extends a_2<GoalNotAchievedDialog> {
        public GoalNotAchievedPresenterBinder() {
            // The class given here must match the cast in a and the type created in b.
            super("presenter", b_2.LOCAL, null, GoalFailurePresenter.class);
        }
        @Override public void a(GoalNotAchievedDialog fragment, g presenter) {
            // Throws ClassCastException if presenter is not a GoalFailurePresenter.
            fragment.presenter = (GoalFailurePresenter) presenter;
        }
        @Override public g<?> b(GoalNotAchievedDialog fragment) {
            // A new instance is made on every call, and fragment is not used.
            return new GoalFailurePresenter();
        }
    }
}
