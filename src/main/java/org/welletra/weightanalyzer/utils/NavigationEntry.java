/*
 * Immutable pair of a Stage and a FragmentNavigator.NavigationMode; only content is public.
 */
package org.welletra.weightanalyzer.utils;

import org.welletra.weightanalyzer.data.FragmentNavigator;

public class NavigationEntry {
    private final Stage stage;
    public final FragmentNavigator.NavigationMode content;

    public NavigationEntry(Stage stage, FragmentNavigator.NavigationMode content) {
        this.stage = stage;
        this.content = content;
    }
}
