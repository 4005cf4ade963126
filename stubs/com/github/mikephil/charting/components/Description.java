// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting, not served by Maven Central):
// the chart's description, which can only be switched on or off here.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
