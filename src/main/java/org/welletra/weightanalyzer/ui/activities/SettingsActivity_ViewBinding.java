/*
 * Binds SettingsActivity's seven clickable rows as plain views and its three text fields as
 * TextViews from the source view, and clears them in unbind. Every lookup is required, so a layout
 * missing any of these ids fails during construction with an error naming the field. The binding
 * holds the activity until unbind, which clears all ten fields. unbind works once and throws
 * IllegalStateException on later calls.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // The rows are looked up without a class check, so any view type under these ids is accepted.
    target.btn_settings_db = Utils.findRequiredView(source, R.id.btn_settings_db, "field 'btn_settings_db'");
    target.btn_settings_export = Utils.findRequiredView(source, R.id.btn_settings_export, "field 'btn_settings_export'");
    target.btn_settings_remove_all = Utils.findRequiredView(source, R.id.btn_settings_remove_all, "field 'btn_settings_remove_all'");
    target.btn_settings_start = Utils.findRequiredView(source, R.id.btn_settings_start, "field 'btn_settings_start'");
    target.btn_settings_graph = Utils.findRequiredView(source, R.id.btn_settings_graph, "field 'btn_settings_graph'");
    target.btn_settings_start_fragment = Utils.findRequiredView(source, R.id.btn_settings_start_fragment, "field 'btn_settings_start_fragment'");
    target.btn_settings_create_pin = Utils.findRequiredView(source, R.id.btn_settings_create_pin, "field 'btn_settings_create_pin'");
    // The text fields are class-checked; a view under these ids that is not a TextView makes
    // construction fail.
    target.txt_settings_start = Utils.findRequiredViewAsType(source, R.id.txt_settings_start, "field 'txt_settings_start'", TextView.class);
    target.txt_settings_graph = Utils.findRequiredViewAsType(source, R.id.txt_settings_graph, "field 'txt_settings_graph'", TextView.class);
    target.txt_settings_start_fragment = Utils.findRequiredViewAsType(source, R.id.txt_settings_start_fragment, "field 'txt_settings_start_fragment'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the null check.
    this.target = null;

    target.btn_settings_db = null;
    target.btn_settings_export = null;
    target.btn_settings_remove_all = null;
    target.btn_settings_start = null;
    target.btn_settings_graph = null;
    target.btn_settings_start_fragment = null;
    target.btn_settings_create_pin = null;
    target.txt_settings_start = null;
    target.txt_settings_graph = null;
    target.txt_settings_start_fragment = null;
  }
}
