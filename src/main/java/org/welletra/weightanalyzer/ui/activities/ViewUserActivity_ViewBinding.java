/*
 * Connects ViewUserActivity's view fields to views inside a layout and later disconnects them. The
 * constructor finds each field's view by resource id in the given root view, and checks the widget
 * class where the field has a specific type. unbind sets every field back to null so the activity
 * stops holding the views. One binding object serves one bind and unbind cycle: after unbind its
 * target is null, and a second unbind throws.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ViewUserActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private ViewUserActivity target;

    public ViewUserActivity_ViewBinding(ViewUserActivity viewUserActivity, View view) {
        this.target = viewUserActivity;
        // findRequiredView throws with the quoted field name when the id is absent from the
        // layout. A missing view therefore shows up at bind time rather than as a later null
        // field.
        viewUserActivity.btn_remove = Utils.findRequiredView(view, R.id.btn_remove, "field 'btn_remove'");
        viewUserActivity.layout_user_remove = Utils.findRequiredView(view, R.id.layout_user_remove, "field 'layout_user_remove'");
        viewUserActivity.boy_avatar = Utils.findRequiredView(view, R.id.boy_avatar, "field 'boy_avatar'");
        viewUserActivity.girl_avatar = Utils.findRequiredView(view, R.id.girl_avatar, "field 'girl_avatar'");
        viewUserActivity.hr_profile_sex = Utils.findRequiredView(view, R.id.hr_profile_sex, "field 'hr_profile_sex'");
        viewUserActivity.layout_profile_sex = Utils.findRequiredView(view, R.id.layout_profile_sex, "field 'layout_profile_sex'");
        // The AsType lookups also cast to the given class. A view of a different class under this
        // id fails here, and the message carries the field name.
        viewUserActivity.ed_username = Utils.findRequiredViewAsType(view, R.id.ed_username, "field 'ed_username'", EditText.class);
        viewUserActivity.txt_profile_sex = Utils.findRequiredViewAsType(view, R.id.txt_profile_sex, "field 'txt_profile_sex'", TextView.class);
        // The two profile images and the four colour swatches are all required to be
        // AppCompatImageView.
        viewUserActivity.img_profile_female = Utils.findRequiredViewAsType(view, R.id.img_profile_female, "field 'img_profile_female'", AppCompatImageView.class);
        viewUserActivity.img_profile_male = Utils.findRequiredViewAsType(view, R.id.img_profile_male, "field 'img_profile_male'", AppCompatImageView.class);
        viewUserActivity.avatar_set_color_1 = Utils.findRequiredViewAsType(view, R.id.avatar_set_color_1, "field 'avatar_set_color_1'", AppCompatImageView.class);
        viewUserActivity.avatar_set_color_2 = Utils.findRequiredViewAsType(view, R.id.avatar_set_color_2, "field 'avatar_set_color_2'", AppCompatImageView.class);
        viewUserActivity.avatar_set_color_3 = Utils.findRequiredViewAsType(view, R.id.avatar_set_color_3, "field 'avatar_set_color_3'", AppCompatImageView.class);
        viewUserActivity.avatar_set_color_4 = Utils.findRequiredViewAsType(view, R.id.avatar_set_color_4, "field 'avatar_set_color_4'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is cleared before the fields are nulled.
        // A second call then hits the null check and throws instead of nulling fields again.
        ViewUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_remove = null;
        target.layout_user_remove = null;
        target.boy_avatar = null;
        target.girl_avatar = null;
        target.hr_profile_sex = null;
        target.layout_profile_sex = null;
        target.ed_username = null;
        target.txt_profile_sex = null;
        target.img_profile_female = null;
        target.img_profile_male = null;
        target.avatar_set_color_1 = null;
        target.avatar_set_color_2 = null;
        target.avatar_set_color_3 = null;
        target.avatar_set_color_4 = null;
    }
}
