package org.welletra.weightanalyzer.ui.items.sleep;

/**
 * Marker object for conveying data
 */

public class EmptySleepItem extends SleepItemBase {
}
