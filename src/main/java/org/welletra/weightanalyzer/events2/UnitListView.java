package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.ScreenView;

/**
 * Each text setter has a plain form and a form that takes String[] arguments.
 */
public interface UnitListView extends ScreenView {

    void setTitle(String s);

    void setTitle(String s, String[] args);

    void setSubtitle(String s);

    void setSubtitle(String s, String[] args);

    void setHint(String s);

    void setHint(String s, String[] args);
}
