/*
 * Connects DatabaseActivity's bound view fields to views in its layout and releases them again.
 * The constructor looks up each id in the source view and stores the result on the target. A
 * required lookup fails with a message naming the field if its id is missing. unbind nulls the
 * same four fields and may run only once.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class DatabaseActivity_ViewBinding implements Unbinder {
  private DatabaseActivity target;

  public DatabaseActivity_ViewBinding(DatabaseActivity target, View source) {
    this.target = target;

    target.btn_save_database = Utils.findRequiredView(source, R.id.btn_save_database, "field 'btn_save_database'");
    target.btn_load_database = Utils.findRequiredView(source, R.id.btn_load_database, "field 'btn_load_database'");
    target.btn_share = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share'");
    target.txt_path = Utils.findRequiredViewAsType(source, R.id.txt_path, "field 'txt_path'", TextView.class);
  }

  @Override
  public void unbind() {
    DatabaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_save_database = null;
    target.btn_load_database = null;
    target.btn_share = null;
    target.txt_path = null;
  }
}
