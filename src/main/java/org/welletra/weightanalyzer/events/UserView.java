/*
 * View calls that pass one UserProfile with an int position, and show a message selected by
 * PromptPresenter.PromptType.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.analysis.PromptPresenter;
import org.welletra.weightanalyzer.view.ScreenView;

public interface UserView extends ScreenView {
    void updateUser(UserProfile user, int position);

    void showMessage(PromptPresenter.PromptType type);
}
