package org.welletra.weightanalyzer.ui.dialogs;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.progress.GoalSuccessPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binder, which puts a GoalSuccessPresenter into
 * GoalAchievedDialog.presenter.
 */
public class GoalAchievedDialogPresenterProvider extends j<GoalAchievedDialog> {
    @Override
    public List<a_2<GoalAchievedDialog>> a() {
        ArrayList<a_2<GoalAchievedDialog>> binders = new ArrayList<>();
        binders.add(new GoalAchievedPresenterBinder());
        return binders;
    }
    public class GoalAchievedPresenterBinder extends a_2<GoalAchievedDialog> {
        public GoalAchievedPresenterBinder() {
            // The class given here must match the cast in a and the type created in b.
            super("presenter", b_2.LOCAL, null, GoalSuccessPresenter.class);
        }
        @Override public void a(GoalAchievedDialog fragment, g presenter) {
            // Throws ClassCastException if presenter is not a GoalSuccessPresenter.
            fragment.presenter = (GoalSuccessPresenter) presenter;
        }
        @Override public g<?> b(GoalAchievedDialog fragment) {
            // A new instance is made on every call, and fragment is not used.
            return new GoalSuccessPresenter();
        }
    }
}
