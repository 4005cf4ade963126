package org.welletra.weightanalyzer.events2;

public class HomeViewDispatcher extends com.a.a.b.a_2<HomeView> implements HomeView {



}
