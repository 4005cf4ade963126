/*
 * A Moxy view-state provider whose getViewState creates and returns a new CheckBoxViewDispatcher
 * each time.
 */
package org.welletra.weightanalyzer.presenter2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import org.welletra.weightanalyzer.events2.CheckBoxViewDispatcher;

public class NotePresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CheckBoxViewDispatcher();
    }
}
