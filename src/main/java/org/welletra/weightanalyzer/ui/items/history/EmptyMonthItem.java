package org.welletra.weightanalyzer.ui.items.history;

/**
 * Marker object for conveying data
 */

public class EmptyMonthItem extends HistoryItemBase {
}
