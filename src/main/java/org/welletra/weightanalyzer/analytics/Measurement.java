/*
 * Plain holder of three public fields, whole, fraction and scale, with no methods or checks.
 */
package org.welletra.weightanalyzer.analytics;

public class Measurement {
    public int whole;
    public int fraction;
    public float scale;
}
