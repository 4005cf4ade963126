package org.welletra.weightanalyzer.ui.items.intake;

/**
 * Placeholder item shown as an empty offset row
 */
public class PlaceholderItem extends ExpandableIntakeItem {
    // Nothing to implement
}
