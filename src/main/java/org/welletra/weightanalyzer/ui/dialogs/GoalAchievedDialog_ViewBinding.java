/*
 * Binds the twelve view fields of GoalAchievedDialog from its inflated layout with Butterknife and
 * clears them on unbind. Each lookup uses the id named like the field, and the typed lookups also
 * check for AppCompatImageView, TextView or ShareButton. The dialog's fields are assigned
 * directly, so they have to stay non-private. After unbind the binding holds no target, and a
 * second unbind throws IllegalStateException.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.share.widget.ShareButton;

import org.welletra.weightanalyzer.R;

public class GoalAchievedDialog_ViewBinding implements Unbinder {
  private GoalAchievedDialog target;

  public GoalAchievedDialog_ViewBinding(GoalAchievedDialog target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException if source lacks the id, so the layout must
    // contain every id below; the quoted field name only goes into that message.
    target.btn_close = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close'");
    target.img_goal_achieved_icon = Utils.findRequiredViewAsType(source, R.id.img_goal_achieved_icon, "field 'img_goal_achieved_icon'", AppCompatImageView.class);
    target.txt_goal_achieved_goal = Utils.findRequiredViewAsType(source, R.id.txt_goal_achieved_goal, "field 'txt_goal_achieved_goal'", TextView.class);
    target.txt_goal_achieved_goal_value = Utils.findRequiredViewAsType(source, R.id.txt_goal_achieved_goal_value, "field 'txt_goal_achieved_goal_value'", TextView.class);
    target.layout_btn_fb = Utils.findRequiredView(source, R.id.layout_btn_fb, "field 'layout_btn_fb'");
    target.layout_btn_vk = Utils.findRequiredView(source, R.id.layout_btn_vk, "field 'layout_btn_vk'");
    target.layout_social_share = Utils.findRequiredView(source, R.id.layout_social_share, "field 'layout_social_share'");
    target.layout_other_share = Utils.findRequiredView(source, R.id.layout_other_share, "field 'layout_other_share'");
    target.btn_vk = Utils.findRequiredView(source, R.id.btn_vk, "field 'btn_vk'");
    target.btn_fb = Utils.findRequiredView(source, R.id.btn_fb, "field 'btn_fb'");
    target.btn_share = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share'");
    // Must be a ShareButton because the dialog calls setShareContent on it.
    target.btn_share_fb = Utils.findRequiredViewAsType(source, R.id.btn_share_fb, "field 'btn_share_fb'", ShareButton.class);
  }

  @Override
  public void unbind() {
    GoalAchievedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding cannot be unbound twice;
    // the local copy keeps the dialog reachable for the nulling below.
    this.target = null;

    target.btn_close = null;
    target.img_goal_achieved_icon = null;
    target.txt_goal_achieved_goal = null;
    target.txt_goal_achieved_goal_value = null;
    target.layout_btn_fb = null;
    target.layout_btn_vk = null;
    target.layout_social_share = null;
    target.layout_other_share = null;
    target.btn_vk = null;
    target.btn_fb = null;
    target.btn_share = null;
    target.btn_share_fb = null;
  }
}
