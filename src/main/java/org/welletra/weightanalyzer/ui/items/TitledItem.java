/*
 * Holds a title; the setter stores the raw value and the getter passes it through
 * Item.trimOrEmpty.
 */
package org.welletra.weightanalyzer.ui.items;

import org.welletra.weightanalyzer.model.Item;

/**
 * UI item with title
 */

public class TitledItem {
    private String title;

    public String getTitle() {
        return Item.trimOrEmpty(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
