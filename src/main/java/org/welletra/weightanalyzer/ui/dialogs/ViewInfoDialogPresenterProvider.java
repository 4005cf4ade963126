package org.welletra.weightanalyzer.ui.dialogs;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.WeightGoalPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binder, which puts a WeightGoalPicker into ViewInfoDialog.presenter.
 */
public class ViewInfoDialogPresenterProvider extends j<ViewInfoDialog> {
    @Override
    public List<a_2<ViewInfoDialog>> a() {
        ArrayList<a_2<ViewInfoDialog>> binders = new ArrayList<>();
        binders.add(new ViewInfoPresenterBinder());
        return binders;
    }
    public class ViewInfoPresenterBinder extends a_2<ViewInfoDialog> {
        public ViewInfoPresenterBinder() {
            // The class given here must match the cast in a and the type created in b.
            super("presenter", b_2.LOCAL, null, WeightGoalPicker.class);
        }
        @Override public void a(ViewInfoDialog fragment, g presenter) {
            // Throws ClassCastException if presenter is not a WeightGoalPicker.
            fragment.presenter = (WeightGoalPicker) presenter;
        }
        @Override public g<?> b(ViewInfoDialog fragment) {
            // A new instance is made on every call, and fragment is not used.
            return new WeightGoalPicker();
        }
    }
}
