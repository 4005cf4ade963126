package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.NotesPresenter;

/**
 * Binds a NotesPresenter into AddNoteActivity; only one binding is listed.
 */
public class AddNotePresenterProvider extends j< AddNoteActivity > {

    public AddNotePresenterProvider() {
    }

    @Override
    public List< a_2 < AddNoteActivity > > a() {
        List< a_2 < AddNoteActivity > > binds = new ArrayList < a_2 <  AddNoteActivity > >( );
        binds.add( new AddNotePresenterBinding(  ) );

        return binds;
    }

    /**
     * Inner, not static: instances exist only through an AddNotePresenterProvider.
     */
    public class AddNotePresenterBinding extends a_2 {

        public AddNotePresenterBinding() {
            super("presenter", b_2.LOCAL, null, NotesPresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            setPresenter((AddNoteActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((AddNoteActivity) injectable);
        }

        public void setPresenter( AddNoteActivity target, g presenter ) {
            // A presenter of any type other than NotesPresenter makes this cast throw
            // ClassCastException.
            target.presenter = (NotesPresenter) presenter;
        }

        public g< ? > newPresenter(AddNoteActivity translationHolder) {
            // Each call returns a new NotesPresenter.
            return new NotesPresenter( );
        }

    }


}
