/*
 * An MvpViewState for HomeView that overrides nothing and defines no commands.
 */
package org.welletra.weightanalyzer.events2;

public class HomeViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<HomeView> implements HomeView {



}
