/*
 * Assigns MyMarkerView's three text fields from views found by id in the inflated layout and
 * clears them again on unbind. The lookup throws if an id is missing or is not a TextView, and a
 * second unbind throws IllegalStateException because target is nulled on the first call.
 */
package org.welletra.weightanalyzer.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class MyMarkerView_ViewBinding implements Unbinder {
  private MyMarkerView target;

  public MyMarkerView_ViewBinding(MyMarkerView target, View source) {
    this.target = target;

    target.txt_marker_date = Utils.findRequiredViewAsType(source, R.id.txt_marker_date, "field 'txt_marker_date'", TextView.class);
    target.txt_marker_value = Utils.findRequiredViewAsType(source, R.id.txt_marker_value, "field 'txt_marker_value'", TextView.class);
    target.txt_marker_diff = Utils.findRequiredViewAsType(source, R.id.txt_marker_diff, "field 'txt_marker_diff'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMarkerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_marker_date = null;
    target.txt_marker_value = null;
    target.txt_marker_diff = null;
  }
}
