/*
 * Empty base view type that the events interfaces extend; adds nothing to MvpView.
 */
package org.welletra.weightanalyzer.view;

import com.arellomobile.mvp.MvpView;

public interface ScreenView extends MvpView {
}
