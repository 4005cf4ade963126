/*
 * Collects pie chart entries and a list of colors under a title, and creates both lists lazily on
 * first use.
 */
package org.welletra.weightanalyzer.ui.items;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Data structure for pie chart
 */

public class PieChartItem extends TitledItem {

    private List<PieEntry> entries;
    private List<Integer> colors;

    public PieChartItem(String title) {
        setTitle(title);
    }

    public List<PieEntry> getEntries() {
        if (entries == null) {
            entries = new ArrayList<>();
        }
        // The live list is returned, so callers may add to it directly.
        return entries;
    }

    public Integer[] getColors() {
        if (colors == null) {
            colors = new ArrayList<>();
        }
        // A new array is built on every call, and it is empty when no color was added.
        Integer[] array = new Integer[colors.size()];
        return colors.toArray(array);
    }

    public void addEntry(PieEntry entry) {
        getEntries().add(entry);
    }

    public void addColor(Integer color) {
        if (colors == null) {
            colors = new ArrayList<>();
        }
        // Duplicate colors are skipped, so adding red, blue, red keeps two colors and the color
        // count can be smaller than the entry count.
        if (!colors.contains(color)) {
            colors.add(color);
        }
    }
}
