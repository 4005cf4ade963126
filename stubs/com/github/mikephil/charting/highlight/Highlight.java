// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting, not served by Maven Central):
// a highlighted value (only its type is used).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
