/*
 * Fills and clears the view fields of a MenuHeaderView by resource id. The constructor looks up
 * all six views in the source layout. unbind later sets the same fields to null, so the header
 * stops referencing them.
 */
package org.welletra.weightanalyzer.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class MenuHeaderView_ViewBinding implements Unbinder {
    private MenuHeaderView target;

    public MenuHeaderView_ViewBinding(MenuHeaderView target, View source) {
        this.target = target;

        // Each lookup requires the view to exist; when one is missing, the quoted field name
        // identifies it in the failure.
        target.btn_add_user = Utils.findRequiredView(source, R.id.btn_add_user, "field 'btn_add_user'");
        target.layout_user_name = Utils.findRequiredView(source, R.id.layout_user_name, "field 'layout_user_name'");
        target.img_arrow_down = Utils.findRequiredView(source, R.id.img_arrow_down, "field 'img_arrow_down'");
        target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
        target.boy_avatar = Utils.findRequiredView(source, R.id.boy_avatar, "field 'boy_avatar'");
        target.girl_avatar = Utils.findRequiredView(source, R.id.girl_avatar, "field 'girl_avatar'");
    }

    public void unbind() {
        MenuHeaderView target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_add_user = null;
        target.layout_user_name = null;
        target.img_arrow_down = null;
        target.txt_user_name = null;
        target.boy_avatar = null;
        target.girl_avatar = null;
    }
}
