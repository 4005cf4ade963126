package org.welletra.weightanalyzer.ui.items.day;

/**
 * Marker object for conveying data
 */

public class EmptyDrinkItem extends DrinkItemBase {
}
