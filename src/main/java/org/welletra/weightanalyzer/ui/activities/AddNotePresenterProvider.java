/*
 * Connects AddNoteActivity to a NotesPresenter for Moxy. The framework takes the single binding
 * from getPresenterFields. It asks that binding to create a presenter with providePresenter and to
 * hand one to the activity with bind.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.NotesPresenter;

/**
 * Holds no fields, so each instance behaves the same.
 */
public class AddNotePresenterProvider extends PresenterBinder< AddNoteActivity > {

    public AddNotePresenterProvider() {
    }

    @Override
    public List< PresenterField < AddNoteActivity > > getPresenterFields() {
        // A fresh list per call holding exactly one binding.
        List< PresenterField < AddNoteActivity > > binds = new ArrayList < PresenterField <  AddNoteActivity > >( );
        binds.add( new AddNotePresenterBinding(  ) );

        return binds;
    }

    public class AddNotePresenterBinding extends PresenterField {

        public AddNotePresenterBinding() {
            // The presenter class here must match the cast in setPresenter, or binding fails with
            // ClassCastException.
            super("presenter", PresenterType.LOCAL, null, NotesPresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            setPresenter((AddNoteActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((AddNoteActivity) injectable);
        }

        public void setPresenter( AddNoteActivity target, MvpPresenter presenter ) {
            // The activity's presenter field needs package or wider access, since it is written
            // from this separate class.
            target.presenter = (NotesPresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(AddNoteActivity translationHolder) {
            return new NotesPresenter( );
        }

    }


}
