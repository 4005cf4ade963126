/*
 * Moxy presenter binder for ViewInfoDialog. It registers one field, creates a WeightGoalPicker
 * when the library requests a presenter, and assigns the bound presenter to the dialog's presenter
 * field.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.WeightGoalPicker;

import java.util.ArrayList;
import java.util.List;

public class ViewInfoDialogPresenterProvider extends PresenterBinder<ViewInfoDialog> {
    @Override
    public List<PresenterField<ViewInfoDialog>> getPresenterFields() {
        // A fresh list with just this binder is returned on every call.
        ArrayList<PresenterField<ViewInfoDialog>> binders = new ArrayList<>();
        binders.add(new ViewInfoPresenterBinder());
        return binders;
    }
    public class ViewInfoPresenterBinder extends PresenterField<ViewInfoDialog> {
        public ViewInfoPresenterBinder() {
            // The class given here must match the cast in bind and the type created in providePresenter.
            super("presenter", PresenterType.LOCAL, null, WeightGoalPicker.class);
        }
        @Override public void bind(ViewInfoDialog fragment, MvpPresenter presenter) {
            // The cast holds for instances made by providePresenter below, whose class is the one
            // named in the constructor.
            fragment.presenter = (WeightGoalPicker) presenter;
        }
        @Override public MvpPresenter<?> providePresenter(ViewInfoDialog fragment) {
            // Each call builds a new instance and ignores the fragment argument.
            return new WeightGoalPicker();
        }
    }
}
