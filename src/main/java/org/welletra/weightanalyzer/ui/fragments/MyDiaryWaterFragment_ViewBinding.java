/*
 * Butter Knife-style binder for MyDiaryWaterFragment. The constructor resolves each of the twelve
 * annotated ids in source and stores the views in the fragment's package-private fields. It throws
 * IllegalStateException if an id is missing or a view has the wrong class. unbind reverses this
 * once, nulling every field so the fragment no longer holds the old view tree.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.views.WaterRippleView;

public class MyDiaryWaterFragment_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null value means this binder is already spent.
     */
    private MyDiaryWaterFragment target;


    public MyDiaryWaterFragment_ViewBinding(MyDiaryWaterFragment target, View source) {
        this.target = target;

        // Buttons bound through findRequiredView only need to exist, because they are used as
        // plain View click targets.
        target.btn_water_facts = Utils.findRequiredView(source, R.id.btn_water_facts, "field 'btn_water_facts'");
        // Typed lookups check the class, so the layout has to use a TextSwitcher for this id.
        target.txt_water_facts_value = Utils.findRequiredViewAsType(source, R.id.txt_water_facts_value, "field 'txt_water_facts_value'", TextSwitcher.class);
        target.txt_water_facts_count = Utils.findRequiredViewAsType(source, R.id.txt_water_facts_count, "field 'txt_water_facts_count'", TextView.class);
        target.btn_settings = Utils.findRequiredView(source, R.id.btn_settings, "field 'btn_settings'");
        target.txt_water_lost = Utils.findRequiredViewAsType(source, R.id.txt_water_lost, "field 'txt_water_lost'", TextView.class);
        // Must be the custom WaterRippleView, since the fragment calls its level and colour
        // methods.
        target.waterView = Utils.findRequiredViewAsType(source, R.id.waterView, "field 'waterView'", WaterRippleView.class);
        target.btn_fitness = Utils.findRequiredView(source, R.id.btn_fitness, "field 'btn_fitness'");
        target.btn_weather = Utils.findRequiredView(source, R.id.btn_weather, "field 'btn_weather'");
        target.txt_water_max = Utils.findRequiredViewAsType(source, R.id.txt_water_max, "field 'txt_water_max'", TextView.class);
        target.txt_water_min = Utils.findRequiredViewAsType(source, R.id.txt_water_min, "field 'txt_water_min'", TextView.class);
        target.layout_water_max = Utils.findRequiredView(source, R.id.layout_water_max, "field 'layout_water_max'");
        target.layout_water_min = Utils.findRequiredView(source, R.id.layout_water_min, "field 'layout_water_min'");
    }

    @CallSuper
    @Override
    public void unbind() {
        final MyDiaryWaterFragment target = this.target;
        // Calling unbind twice throws rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binder counts as used even if a later line fails.
        this.target = null;

        // Every field assigned in the constructor is nulled here. A new bound field needs a line
        // in both places.
        target.btn_water_facts = null;
        target.txt_water_facts_value = null;
        target.txt_water_facts_count = null;
        target.btn_settings = null;
        target.txt_water_lost = null;
        target.waterView = null;
        target.btn_fitness = null;
        target.btn_weather = null;
        target.txt_water_max = null;
        target.txt_water_min = null;
        target.layout_water_max = null;
        target.layout_water_min = null;
    }
}
