/*
 * Adds a subtitle and an optional styled text to a titled item; the two-argument constructor
 * leaves the Spannable null.
 */
package org.welletra.weightanalyzer.ui.items;

import android.text.Spannable;

import org.welletra.weightanalyzer.model.Item;

/**
 * UI item with title and subtitle
 */

public class LabeledItem extends TitledItem {

    private String subtitle;
    private Spannable spannable;

    public LabeledItem(String title, String subtitle) {
        setTitle(title);
        this.subtitle = subtitle;
    }

    public LabeledItem(String title, String subtitle, Spannable styledString) {
        setTitle(title);
        this.subtitle = subtitle;
        this.spannable = styledString;
    }

    public Spannable getSpannable() {
        return spannable;
    }

    public String getSubtitle() {
        // The subtitle goes through Item.trimOrEmpty, as the title does, while getSpannable
        // returns its field unchanged.
        return Item.trimOrEmpty(subtitle);
    }
}
