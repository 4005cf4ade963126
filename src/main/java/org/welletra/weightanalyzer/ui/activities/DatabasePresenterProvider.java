package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.DatabaseBackupPresenter;

/**
 * Binds a DatabaseBackupPresenter into DatabaseActivity; a() returns a new list holding just this
 * binding.
 */
public class DatabasePresenterProvider extends j< DatabaseActivity > {

    public DatabasePresenterProvider() {
    }

    @Override
    public List< a_2 < DatabaseActivity > > a() {
        List< a_2 < DatabaseActivity > > binds = new ArrayList < a_2 <  DatabaseActivity > >( );
        binds.add( new DatabasePresenterBinding(  ) );

        return binds;
    }

    public class DatabasePresenterBinding extends a_2 {

        public DatabasePresenterBinding() {
            // "presenter" is the field name that setPresenter writes on DatabaseActivity.
            super("presenter", b_2.LOCAL, null, DatabaseBackupPresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            setPresenter((DatabaseActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((DatabaseActivity) injectable);
        }

        public void setPresenter( DatabaseActivity target, g presenter ) {
            // Presenters of another type make this cast throw ClassCastException.
            target.presenter = (DatabaseBackupPresenter) presenter;
        }

        public g< ? > newPresenter(DatabaseActivity translationHolder) {
            // Creates a new instance each time.
            return new DatabaseBackupPresenter( );
        }

    }


}
