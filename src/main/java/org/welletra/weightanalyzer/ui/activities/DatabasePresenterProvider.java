/*
 * Hooks DatabaseActivity up to a DatabaseBackupPresenter under the Moxy framework.
 * getPresenterFields returns one binding. Moxy asks it for a new presenter through
 * providePresenter and then injects a presenter into the activity through bind. No state is shared
 * between calls.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.DatabaseBackupPresenter;

/**
 * Binds a DatabaseBackupPresenter into DatabaseActivity; getPresenterFields() returns a new list holding just this
 * binding.
 */
public class DatabasePresenterProvider extends PresenterBinder< DatabaseActivity > {

    public DatabasePresenterProvider() {
    }

    @Override
    public List< PresenterField < DatabaseActivity > > getPresenterFields() {
        List< PresenterField < DatabaseActivity > > binds = new ArrayList < PresenterField <  DatabaseActivity > >( );
        // Only one binding exists, because the activity receives a single injected presenter.
        binds.add( new DatabasePresenterBinding(  ) );

        return binds;
    }

    public class DatabasePresenterBinding extends PresenterField {

        public DatabasePresenterBinding() {
            // The LOCAL type and the class argument must stay consistent with newPresenter and the
            // cast in setPresenter.
            super("presenter", PresenterType.LOCAL, null, DatabaseBackupPresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            // Casting the raw injectable fails with ClassCastException for anything other than a
            // DatabaseActivity.
            setPresenter((DatabaseActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((DatabaseActivity) injectable);
        }

        public void setPresenter( DatabaseActivity target, MvpPresenter presenter ) {
            // Replaces whatever the activity's presenter field held before. The field must be
            // reachable from this package.
            target.presenter = (DatabaseBackupPresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(DatabaseActivity translationHolder) {
            return new DatabaseBackupPresenter( );
        }

    }


}
