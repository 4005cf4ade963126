/*
 * Gives MyNotesFragment its DatePresenter through Moxy's binder contract: one PresenterBinding is
 * listed, and it both creates the presenter and writes it into the fragment.
 */
package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import org.welletra.weightanalyzer.presenter2.DatePresenter;

public class MyNotesPresenterProvider extends PresenterBinder<MyNotesFragment> {

    @Override
    public List<PresenterField<MyNotesFragment>> getPresenterFields() {
        List<PresenterField<MyNotesFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // The field name, the declared class, the cast in bindPresenter and the constructor in
            // createPresenter all have to name DatePresenter and the same field.
            super("presenter", PresenterType.LOCAL, null, DatePresenter.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void bind(Object viewHolder, MvpPresenter presenter) {
            bindPresenter((MyNotesFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public MvpPresenter providePresenter(Object viewHolder) {
            return createPresenter((MyNotesFragment) viewHolder);
        }

        public void bindPresenter(final MyNotesFragment viewHolder, final MvpPresenter presenter) {
            // Assigning the field directly requires the fragment's presenter field to be
            // non-private and visible in this package.
            viewHolder.presenter = (DatePresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(final MyNotesFragment viewHolder) {
            // The fragment argument is ignored, so every call yields a new DatePresenter built
            // with its no-argument constructor.
            return new DatePresenter();
        }
    }
}
