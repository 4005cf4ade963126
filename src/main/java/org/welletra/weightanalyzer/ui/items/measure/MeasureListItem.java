/*
 * Base of all rows in the expandable measure list: it holds an optional MeasureEntry and reports
 * it to the expandable RecyclerView library as the row's child list.
 */
package org.welletra.weightanalyzer.ui.items.measure;

import java.util.ArrayList;
import java.util.List;

public abstract class MeasureListItem implements com.bignerdranch.expandablerecyclerview.model.Parent<MeasureEntry> {

  private MeasureEntry data;

  MeasureListItem(MeasureEntry data){
    this.data = data;
  }

  /**
   * Leaves data null, so getData() returns null and the row has no children.
   */
  MeasureListItem(){
  }

  public MeasureEntry getData() {
    return data;
  }

  // the entry itself is the only child, shown when its current measure has any value
  @Override
  public List<MeasureEntry> getChildList() {
    if(data!=null && data.getCurrent()!= null && data.getCurrent().hasAnyValue()) {
      List<MeasureEntry> res = new ArrayList<>();
      res.add(data);
      return res;
    }
    return new ArrayList<>();
  }
  /**
   * Every row starts collapsed.
   */
  @Override
  public boolean isInitiallyExpanded() {
    return false;
  }
}
