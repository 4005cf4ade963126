/*
 * Fills ExportActivity's bound fields from its layout: the seven clickable option rows, the seven
 * value and example labels, the two divider lines and the share icon. Lookups by id in the source
 * view are required, so binding fails with a message naming the field if the layout lacks any of
 * these ids or a text id is not a TextView. The plain View lookups accept any view type, which is
 * enough because the activity only sets listeners and visibility on them. unbind nulls the same
 * seventeen fields and refuses a second call.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ExportActivity_ViewBinding implements Unbinder {
  private ExportActivity target;

  /**
   * The target is kept only so unbind can clear it; source is the root view in which every id is
   * looked up.
   */
  public ExportActivity_ViewBinding(ExportActivity target, View source) {
    this.target = target;

    target.btn_export_type = Utils.findRequiredView(source, R.id.btn_export_type, "field 'btn_export_type'");
    target.btn_export_separator = Utils.findRequiredView(source, R.id.btn_export_separator, "field 'btn_export_separator'");
    target.btn_export_group = Utils.findRequiredView(source, R.id.btn_export_group, "field 'btn_export_group'");
    target.btn_export_only_weight = Utils.findRequiredView(source, R.id.btn_export_only_weight, "field 'btn_export_only_weight'");
    target.btn_export_profile = Utils.findRequiredView(source, R.id.btn_export_profile, "field 'btn_export_profile'");
    target.btn_export_file = Utils.findRequiredView(source, R.id.btn_export_file, "field 'btn_export_file'");
    target.btn_save = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    // Typed lookups also check the view's class, because the activity calls setText on these
    // fields.
    target.txt_export_type = Utils.findRequiredViewAsType(source, R.id.txt_export_type, "field 'txt_export_type'", TextView.class);
    target.txt_export_separator = Utils.findRequiredViewAsType(source, R.id.txt_export_separator, "field 'txt_export_separator'", TextView.class);
    target.txt_export_group = Utils.findRequiredViewAsType(source, R.id.txt_export_group, "field 'txt_export_group'", TextView.class);
    target.txt_export_only_weight = Utils.findRequiredViewAsType(source, R.id.txt_export_only_weight, "field 'txt_export_only_weight'", TextView.class);
    target.txt_export_profile = Utils.findRequiredViewAsType(source, R.id.txt_export_profile, "field 'txt_export_profile'", TextView.class);
    target.txt_export_file = Utils.findRequiredViewAsType(source, R.id.txt_export_file, "field 'txt_export_file'", TextView.class);
    target.txt_export_example = Utils.findRequiredViewAsType(source, R.id.txt_export_example, "field 'txt_export_example'", TextView.class);
    target.hr_export_separator = Utils.findRequiredView(source, R.id.hr_export_separator, "field 'hr_export_separator'");
    target.hr_export_profile = Utils.findRequiredView(source, R.id.hr_export_profile, "field 'hr_export_profile'");
    target.img_export_path_share = Utils.findRequiredView(source, R.id.img_export_path_share, "field 'img_export_path_share'");
  }

  @Override
  public void unbind() {
    ExportActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every reference so the activity no longer holds the views.
    target.btn_export_type = null;
    target.btn_export_separator = null;
    target.btn_export_group = null;
    target.btn_export_only_weight = null;
    target.btn_export_profile = null;
    target.btn_export_file = null;
    target.btn_save = null;
    target.txt_export_type = null;
    target.txt_export_separator = null;
    target.txt_export_group = null;
    target.txt_export_only_weight = null;
    target.txt_export_profile = null;
    target.txt_export_file = null;
    target.txt_export_example = null;
    target.hr_export_separator = null;
    target.hr_export_profile = null;
    target.img_export_path_share = null;
  }
}
