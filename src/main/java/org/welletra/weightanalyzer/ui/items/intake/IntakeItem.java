package org.welletra.weightanalyzer.ui.items.intake;

import org.welletra.weightanalyzer.entries.Meal;

/**
 * Intake item that holds a meal (parent for list)
 */
public class IntakeItem extends ExpandableIntakeItem {
    /**
     * Wraps a Meal; its foods become the child rows.
     */
    public IntakeItem(Meal intake) {
        super(intake);
    }
}
