/*
 * Moxy presenter for a SettingsListener view that adds nothing to MvpPresenter.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import com.arellomobile.mvp.MvpPresenter;
import org.welletra.weightanalyzer.events.settings.SettingsListener;

public class WeightGoalPicker extends MvpPresenter<SettingsListener>
{
}
