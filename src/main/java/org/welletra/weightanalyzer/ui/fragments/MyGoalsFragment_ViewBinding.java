/*
 * Binds MyGoalsFragment's three view fields from the inflated layout and clears them on unbind. A
 * missing id or wrong view class throws during construction.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class MyGoalsFragment_ViewBinding implements Unbinder {

    private MyGoalsFragment target;


    public MyGoalsFragment_ViewBinding(MyGoalsFragment target, View source) {
        this.target = target;

        // The empty-state container only needs to exist, so it is bound as a plain View.
        target.layout_main_empty_list = Utils.findRequiredView(source, R.id.layout_main_empty_list, "field 'layout_main_empty_list'");
        target.txt_main_empty_list = Utils.findRequiredViewAsType(source, R.id.txt_main_empty_list, "field 'txt_main_empty_list'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        final MyGoalsFragment target = this.target;
        // A second unbind throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_main_empty_list = null;
        target.txt_main_empty_list = null;
        target.recyclerView = null;
    }
}
