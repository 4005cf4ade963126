/*
 * Binds ViewInfoDialog's positive button and analysis text from the inflated layout with
 * Butterknife and nulls both on unbind. Each lookup throws IllegalStateException if the id is
 * missing or the view is not a TextView, and a second unbind throws too.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ViewInfoDialog_ViewBinding implements Unbinder {
  private ViewInfoDialog target;

  public ViewInfoDialog_ViewBinding(ViewInfoDialog target, View source) {
    this.target = target;

    target.btn_dialog_positive = Utils.findRequiredViewAsType(source, R.id.btn_dialog_positive, "field 'btn_dialog_positive'", TextView.class);
    target.txt_analysis_title = Utils.findRequiredViewAsType(source, R.id.txt_analysis_title, "field 'txt_analysis_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_dialog_positive = null;
    target.txt_analysis_title = null;
  }
}
