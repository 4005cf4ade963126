/*
 * Presenter for a FullVersionView that relies entirely on BasePresenter behaviour.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.FullVersionView;

public class HistoryPresenter4 extends BasePresenter<FullVersionView>{
}
