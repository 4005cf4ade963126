/*
 * Measure row that passes its entry up, where it becomes the row's only child.
 */
package org.welletra.weightanalyzer.ui.items.measure;

public class MeasureItem extends MeasureListItem{

  public MeasureItem(MeasureEntry entry){
    super(entry);
  }
}
