// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting, not served by Maven Central):
// an axis with its limit lines and range.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
