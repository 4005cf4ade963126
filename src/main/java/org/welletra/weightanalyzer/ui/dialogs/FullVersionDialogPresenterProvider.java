package org.welletra.weightanalyzer.ui.dialogs;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.progress.DaysSinceWeighingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binder, which puts a DaysSinceWeighingPresenter into
 * FullVersionDialog.presenter.
 */
public class FullVersionDialogPresenterProvider extends j<FullVersionDialog> {
    @Override
    public List<a_2<FullVersionDialog>> a() {
        ArrayList<a_2<FullVersionDialog>> binders = new ArrayList<>();
        binders.add(new FullVersionPresenterBinder());
        return binders;
    }
    public class FullVersionPresenterBinder extends a_2<FullVersionDialog> {
        public FullVersionPresenterBinder() {
            // The class given here must match the cast in a and the type created in b.
            super("presenter", b_2.LOCAL, null, DaysSinceWeighingPresenter.class);
        }
        @Override public void a(FullVersionDialog fragment, g presenter) {
            // Throws ClassCastException if presenter is not a DaysSinceWeighingPresenter.
            fragment.presenter = (DaysSinceWeighingPresenter) presenter;
        }
        @Override public g<?> b(FullVersionDialog fragment) {
            // A new instance is made on every call, and fragment is not used.
            return new DaysSinceWeighingPresenter();
        }
    }
}
