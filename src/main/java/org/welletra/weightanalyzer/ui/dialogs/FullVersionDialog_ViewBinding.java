/*
 * Connects FullVersionDialog to its layout with Butterknife. The constructor finds the two
 * buttons, the trial-days text and the trial layout in the source view and stores them in the
 * dialog's fields, and unbind nulls them again. Only one unbind per binding is allowed, because
 * the second call finds no target and throws IllegalStateException.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FullVersionDialog_ViewBinding implements Unbinder {
  private FullVersionDialog target;

  public FullVersionDialog_ViewBinding(FullVersionDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if source lacks the id or the view is
    // not a TextView; the quoted name only feeds that message.
    target.btn_try = Utils.findRequiredViewAsType(source, R.id.btn_try, "field 'btn_try'", TextView.class);
    target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", TextView.class);
    target.txt_full_dialog_trial_days = Utils.findRequiredViewAsType(source, R.id.txt_full_dialog_trial_days, "field 'txt_full_dialog_trial_days'", TextView.class);
    target.layout_full_dialog_trial = Utils.findRequiredView(source, R.id.layout_full_dialog_trial, "field 'layout_full_dialog_trial'");
  }

  @Override
  public void unbind() {
    FullVersionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_try = null;
    target.btn_buy = null;
    target.txt_full_dialog_trial_days = null;
    target.layout_full_dialog_trial = null;
  }
}
