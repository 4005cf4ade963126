/*
 * Pairs a measure with the one before it, so a row can show the change between them, and keeps a
 * checked flag for the row. previous may be null, which the view holder shows as no change and the
 * equal icon.
 */
package org.welletra.weightanalyzer.ui.items.measure;

import org.welletra.weightanalyzer.model.Measure;

public class MeasureEntry {

  private boolean checked;
  private Measure current;
  private Measure previous;

  public MeasureEntry(Measure current, Measure previous){
    this.current = current;
    this.previous = previous;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public Measure getCurrent() {
    return current;
  }

  public Measure getPrevious() {
    return previous;
  }
}
