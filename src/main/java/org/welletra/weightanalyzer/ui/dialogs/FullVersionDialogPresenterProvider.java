/*
 * Moxy presenter binder for FullVersionDialog. It describes one presenter field, builds a new
 * DaysSinceWeighingPresenter whenever the library asks for one, and writes the presenter it is
 * handed into the dialog's presenter field.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.progress.DaysSinceWeighingPresenter;

import java.util.ArrayList;
import java.util.List;

public class FullVersionDialogPresenterProvider extends PresenterBinder<FullVersionDialog> {
    @Override
    public List<PresenterField<FullVersionDialog>> getPresenterFields() {
        ArrayList<PresenterField<FullVersionDialog>> binders = new ArrayList<>();
        binders.add(new FullVersionPresenterBinder());
        return binders;
    }
    public class FullVersionPresenterBinder extends PresenterField<FullVersionDialog> {
        public FullVersionPresenterBinder() {
            // The class given here must match the cast in bind and the type created in providePresenter.
            super("presenter", PresenterType.LOCAL, null, DaysSinceWeighingPresenter.class);
        }
        /**
         * Only the cast and field assignment happen here; the library decides when to call this,
         * with the instance it got from providePresenter or kept from before.
         */
        @Override public void bind(FullVersionDialog fragment, MvpPresenter presenter) {
            fragment.presenter = (DaysSinceWeighingPresenter) presenter;
        }
        /**
         * Each call constructs a new presenter with no arguments and ignores the dialog passed in.
         */
        @Override public MvpPresenter<?> providePresenter(FullVersionDialog fragment) {
            return new DaysSinceWeighingPresenter();
        }
    }
}
