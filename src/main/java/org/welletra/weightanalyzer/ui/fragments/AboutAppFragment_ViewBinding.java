/*
 * Binds AboutAppFragment's annotated view fields by id from a root view and clears them again on
 * unbind. Each lookup uses Butter Knife's required-view helpers, which throw if the id is missing
 * from the layout.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class AboutAppFragment_ViewBinding implements Unbinder {
    private AboutAppFragment target;

    public AboutAppFragment_ViewBinding(AboutAppFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts the result to RecyclerView and throws if the view has
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btn_fb = Utils.findRequiredView(source, R.id.btn_fb, "field 'btn_fb'");
        target.btn_vk = Utils.findRequiredView(source, R.id.btn_vk, "field 'btn_vk'");
        target.btn_instagram = Utils.findRequiredView(source, R.id.btn_instagram, "field 'btn_instagram'");
        target.layout_social_btns = Utils.findRequiredView(source, R.id.layout_social_btns, "field 'layout_social_btns'");
    }

    @Override
    public void unbind() {
        AboutAppFragment target = this.target;
        // Unbinding twice is harmless, because target is nulled on the first call and later calls
        // return here.
        if (target == null) {
            return;
        }
        this.target = null;

        target.recyclerView = null;
        target.btn_fb = null;
        target.btn_vk = null;
        target.btn_instagram = null;
        target.layout_social_btns = null;
    }
}
