/*
 * Wraps a Meal as a parent row of the expandable intake list and exposes the meal's foods as its
 * children; every row starts collapsed.
 */
package org.welletra.weightanalyzer.ui.items.intake;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Meal;

public abstract class ExpandableIntakeItem implements com.bignerdranch.expandablerecyclerview.model.Parent<FoodEntry> {

    private Meal intake;

    ExpandableIntakeItem(Meal intake) {
        this.intake = intake;
    }

    /**
     * Leaves the meal null, as PlaceholderItem does. getChildList() then returns a new empty list rather than
     * null.
     */
    ExpandableIntakeItem() {
    }

    public Meal getIntake() {
        return intake;
    }

    @Override
    public List<FoodEntry> getChildList() {
        // Returns the meal's own list when both are present, otherwise a new empty list, so a null
        // meal or a null food list yields zero children instead of null.
        if (intake != null && intake.getFoods() != null) {
            return intake.getFoods();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
