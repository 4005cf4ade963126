/*
 * Pairs a color int with text; SpanUtils.colorSpans colors the first occurrence of that text.
 */
package org.welletra.weightanalyzer.utils;

public class ColoredText {
    public int color;
    public String text;

    public ColoredText(int color, String text) {
        this.color = color;
        this.text = text;
    }
}
