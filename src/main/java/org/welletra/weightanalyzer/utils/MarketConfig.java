/*
 * Holds a global, mutable choice of app store, GooglePlay unless changed, and an enum of device
 * size classes.
 */
package org.welletra.weightanalyzer.utils;

public final class MarketConfig {

    public static Store current = Store.GooglePlay;

    public enum Store {
        GooglePlay,
        Samsung,
        Slide,
        Apit,
        Other,
    }

    public enum DeviceType {
        Small,
        Smartphone,
        Tablet
    }

}
