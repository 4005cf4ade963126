/*
 * Presenter for a SummaryListener view that adds no behaviour of its own to BasePresenter.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.SummaryListener;

public class FoodListPresenter extends BasePresenter<SummaryListener>{
}
