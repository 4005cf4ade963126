/*
 * Connects MyDiarySleepFragment's view fields to the inflated layout in the Butter Knife style.
 * The constructor looks up each view by id in source and writes it into the matching fragment
 * field. It throws if a view is missing or has the wrong type. unbind nulls those fields and may
 * run only once per binding.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class MyDiarySleepFragment_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and unbind. A null value is what marks the bindings as
     * cleared.
     */
    private MyDiarySleepFragment target;


    public MyDiarySleepFragment_ViewBinding(MyDiarySleepFragment target, View source) {
        this.target = target;

        // The typed lookup throws IllegalStateException, naming the field in the message, if the
        // id is absent or the view cannot be cast to RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The untyped lookup still requires the id to exist, but it returns a plain View.
        target.layout_my_diary_sleep = Utils.findRequiredView(source, R.id.layout_my_diary_sleep, "field 'layout_my_diary_sleep'");
        target.layout_my_diary_sleep_sky = Utils.findRequiredView(source, R.id.layout_my_diary_sleep_sky, "field 'layout_my_diary_sleep_sky'");
        target.img_my_diary_sleep_land = Utils.findRequiredViewAsType(source, R.id.img_my_diary_sleep_land, "field 'img_my_diary_sleep_land'", AppCompatImageView.class);
        target.txt_my_diary_sleep_time = Utils.findRequiredViewAsType(source, R.id.txt_my_diary_sleep_time, "field 'txt_my_diary_sleep_time'", TextView.class);
        target.txt_my_diary_sleep_month = Utils.findRequiredViewAsType(source, R.id.txt_my_diary_sleep_month, "field 'txt_my_diary_sleep_month'", TextView.class);
        target.btn_sleep_facts = Utils.findRequiredView(source, R.id.btn_sleep_facts, "field 'btn_sleep_facts'");
        target.txt_sleep_facts_value = Utils.findRequiredViewAsType(source, R.id.txt_sleep_facts_value, "field 'txt_sleep_facts_value'", TextSwitcher.class);
        target.txt_sleep_facts_count = Utils.findRequiredViewAsType(source, R.id.txt_sleep_facts_count, "field 'txt_sleep_facts_count'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        final MyDiarySleepFragment target = this.target;
        // A second unbind fails fast instead of quietly nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so even a failure below leaves this
        // binding marked as used.
        this.target = null;

        // Dropping every view reference lets the destroyed view tree be collected while the
        // fragment object lives on. Touching these fields after unbind gives null.
        target.recyclerView = null;
        target.layout_my_diary_sleep = null;
        target.layout_my_diary_sleep_sky = null;
        target.img_my_diary_sleep_land = null;
        target.txt_my_diary_sleep_time = null;
        target.txt_my_diary_sleep_month = null;
        target.txt_sleep_facts_count = null;
        target.btn_sleep_facts = null;
        target.txt_sleep_facts_value = null;
    }
}
