/*
 * Wraps one Meal as a history item; the Meal is stored as given and returned by getEntity.
 */
package org.welletra.weightanalyzer.ui.items.history;

import org.welletra.weightanalyzer.entries.Meal;

/**
 * Data structure for displaying measure history
 */

public class EntityHistoryItem extends HistoryItemBase {
    private Meal entity;

    public EntityHistoryItem(Meal entity) {
        this.entity = entity;
    }

    public Meal getEntity() {
        return entity;
    }
}
