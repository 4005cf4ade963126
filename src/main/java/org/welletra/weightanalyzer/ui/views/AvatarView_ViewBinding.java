/*
 * Fills AvatarView's five image fields from a source view and clears them again on unbind. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws when a view is
 * missing or has another type.
 */
package org.welletra.weightanalyzer.ui.views;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class AvatarView_ViewBinding implements Unbinder {

  private AvatarView target;

  public AvatarView_ViewBinding(AvatarView target, View source){
    this.target = target;

    // The quoted field name appears in the error message when that lookup fails.
    target.avatar_background = Utils.findRequiredViewAsType(source, R.id.avatar_background, "field 'avatar_background'", AppCompatImageView.class);
    target.avatar_color_1 = Utils.findRequiredViewAsType(source, R.id.avatar_color_1, "field 'avatar_color_1'", AppCompatImageView.class);
    target.avatar_color_2 = Utils.findRequiredViewAsType(source, R.id.avatar_color_2, "field 'avatar_color_2'", AppCompatImageView.class);
    target.avatar_color_3 = Utils.findRequiredViewAsType(source, R.id.avatar_color_3, "field 'avatar_color_3'", AppCompatImageView.class);
    target.avatar_color_4 = Utils.findRequiredViewAsType(source, R.id.avatar_color_4, "field 'avatar_color_4'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // unbind clears the target reference at its end, so this guard makes any later call do
    // nothing.
    if (target == null) {
      return;
    }

    target.avatar_background = null;
    target.avatar_color_1 = null;
    target.avatar_color_2 = null;
    target.avatar_color_3 = null;
    target.avatar_color_4 = null;
    // Dropping the target reference stops this binding from keeping the AvatarView reachable.
    target = null;
  }

}
