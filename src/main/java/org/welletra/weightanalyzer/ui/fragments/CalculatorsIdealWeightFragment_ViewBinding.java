/*
 * Binds CalculatorsIdealWeightFragment's lock overlay, buy button, result list, sex display and
 * height wheel from the root view, and can release them again. Each lookup throws when the id is
 * missing or the view has another type. unbind is guarded, so only its first call clears the
 * fields.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class CalculatorsIdealWeightFragment_ViewBinding implements Unbinder {
    private CalculatorsIdealWeightFragment target;

    public CalculatorsIdealWeightFragment_ViewBinding(CalculatorsIdealWeightFragment target, View source) {
        this.target = target;

        // layout_calc_lock, calc_layout and btn_buy are plain Views, so for these only presence is
        // checked.
        target.layout_calc_lock = Utils.findRequiredView(source, R.id.layout_calc_lock, "field 'layout_calc_lock'");
        target.txt_lock = Utils.findRequiredViewAsType(source, R.id.txt_lock, "field 'txt_lock'", TextView.class);
        target.calc_layout = Utils.findRequiredView(source, R.id.calc_layout, "field 'calc_layout'");
        target.btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
        target.calc_analysis_ideal_weight_list = Utils.findRequiredViewAsType(source, R.id.calc_analysis_ideal_weight_list, "field 'calc_analysis_ideal_weight_list'", RecyclerView.class);
        target.txt_calc_sex = Utils.findRequiredViewAsType(source, R.id.txt_calc_sex, "field 'txt_calc_sex'", TextView.class);
        target.img_calc_female = Utils.findRequiredViewAsType(source, R.id.img_calc_female, "field 'img_calc_female'", AppCompatImageView.class);
        target.img_calc_male = Utils.findRequiredViewAsType(source, R.id.img_calc_male, "field 'img_calc_male'", AppCompatImageView.class);
        target.txt_title_height = Utils.findRequiredViewAsType(source, R.id.txt_title_height, "field 'txt_title_height'", TextView.class);
        target.wheel_height_layout = Utils.findRequiredViewAsType(source, R.id.wheel_height, "field 'wheel_height_layout'", LinearLayout.class);
    }

    /**
     * Drops this binding's own reference first, then nulls the ten fields the constructor
     * assigned.
     */
    @Override
    public void unbind() {
        CalculatorsIdealWeightFragment target = this.target;
        // A repeated call returns here, because the first call already nulled target.
        if (target == null) return;
        this.target = null;

        target.layout_calc_lock = null;
        target.txt_lock = null;
        target.calc_layout = null;
        target.btn_buy = null;
        target.calc_analysis_ideal_weight_list = null;
        target.txt_calc_sex = null;
        target.img_calc_female = null;
        target.img_calc_male = null;
        target.txt_title_height = null;
        target.wheel_height_layout = null;
    }
}
