/*
 * List row carrying a Note, which ParentItemViewHolder shows as a section header with no children.
 */
package org.welletra.weightanalyzer.ui.items.measure;

import org.welletra.weightanalyzer.model.Note;

public class HeaderItem extends MeasureListItem {

  public HeaderItem(Note header){
    this.header = header;
  }

  private Note header;

  public Note getHeader() {
    return header;
  }

}
