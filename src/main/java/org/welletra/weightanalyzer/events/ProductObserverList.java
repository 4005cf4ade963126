/*
 * View state for ProductObserver that defines no commands of its own.
 */
package org.welletra.weightanalyzer.events;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProductObserverList extends MvpViewState<ProductObserver>
		implements ProductObserver {
}
