/*
 * Looks up each of CalculatorsCalloriesFragment's eighteen annotated view fields by id in a root
 * view and assigns it. unbind detaches the fragment and nulls every one of those fields. Plain
 * views use findRequiredView, while typed fields use findRequiredViewAsType, which also casts and
 * throws on a type mismatch. Both helpers throw when the id is absent, so every listed id must
 * exist in the layout passed as source.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class CalculatorsCalloriesFragment_ViewBinding implements Unbinder {
    private CalculatorsCalloriesFragment target;

    /**
     * Binding must finish before the fragment's setupViews runs, because setupViews attaches
     * listeners and fills the activityButtons array from these fields without null checks.
     */
    public CalculatorsCalloriesFragment_ViewBinding(CalculatorsCalloriesFragment target, View source) {
        this.target = target;

        // The lookup order here differs from the field order in the fragment. Each assignment is
        // independent, so the order has no effect.
        target.layout_calc_lock = Utils.findRequiredView(source, R.id.layout_calc_lock, "field 'layout_calc_lock'");
        target.txt_lock = Utils.findRequiredViewAsType(source, R.id.txt_lock, "field 'txt_lock'", TextView.class);
        target.calc_layout = Utils.findRequiredView(source, R.id.calc_layout, "field 'calc_layout'");
        target.btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
        target.calc_analysis_day_calories = Utils.findRequiredViewAsType(source, R.id.calc_analysis_day_calories, "field 'calc_analysis_day_calories'", TextView.class);
        target.calc_analysis_day_calories_activity_1 = Utils.findRequiredView(source, R.id.calc_analysis_day_calories_activity_1, "field 'calc_analysis_day_calories_activity_1'");
        target.calc_analysis_day_calories_activity_2 = Utils.findRequiredView(source, R.id.calc_analysis_day_calories_activity_2, "field 'calc_analysis_day_calories_activity_2'");
        target.calc_analysis_day_calories_activity_3 = Utils.findRequiredView(source, R.id.calc_analysis_day_calories_activity_3, "field 'calc_analysis_day_calories_activity_3'");
        target.calc_analysis_day_calories_activity_4 = Utils.findRequiredView(source, R.id.calc_analysis_day_calories_activity_4, "field 'calc_analysis_day_calories_activity_4'");
        target.calc_analysis_day_calories_activity_5 = Utils.findRequiredView(source, R.id.calc_analysis_day_calories_activity_5, "field 'calc_analysis_day_calories_activity_5'");
        target.txt_calc_sex = Utils.findRequiredViewAsType(source, R.id.txt_calc_sex, "field 'txt_calc_sex'", TextView.class);
        target.img_calc_female = Utils.findRequiredViewAsType(source, R.id.img_calc_female, "field 'img_calc_female'", AppCompatImageView.class);
        target.img_calc_male = Utils.findRequiredViewAsType(source, R.id.img_calc_male, "field 'img_calc_male'", AppCompatImageView.class);
        // Layout ids wheel_weight, wheel_age and wheel_height feed fields with a _layout suffix,
        // so renaming either side must keep this mapping in step.
        target.wheel_weight_layout = Utils.findRequiredViewAsType(source, R.id.wheel_weight, "field 'wheel_weight_layout'", LinearLayout.class);
        target.wheel_age_layout = Utils.findRequiredViewAsType(source, R.id.wheel_age, "field 'wheel_age_layout'", LinearLayout.class);
        target.wheel_height_layout = Utils.findRequiredViewAsType(source, R.id.wheel_height, "field 'wheel_height_layout'", LinearLayout.class);
        target.txt_title_height = Utils.findRequiredViewAsType(source, R.id.txt_title_height, "field 'txt_title_height'", TextView.class);
        target.txt_title_weight = Utils.findRequiredViewAsType(source, R.id.txt_title_weight, "field 'txt_title_weight'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local variable so the fields can still be cleared after this.target is
        // nulled.
        CalculatorsCalloriesFragment target = this.target;
        if (target == null) {
            return;
        }
        // Nulling target before clearing the fields means a second unbind returns at the check
        // above and does nothing.
        this.target = null;

        // After this, every CaloriesCalculatorView callback would dereference null fields. Presenter updates
        // must not reach the fragment once it is unbound.
        target.layout_calc_lock = null;
        target.txt_lock = null;
        target.calc_layout = null;
        target.btn_buy = null;
        target.calc_analysis_day_calories = null;
        target.calc_analysis_day_calories_activity_1 = null;
        target.calc_analysis_day_calories_activity_2 = null;
        target.calc_analysis_day_calories_activity_3 = null;
        target.calc_analysis_day_calories_activity_4 = null;
        target.calc_analysis_day_calories_activity_5 = null;
        // Clearing the image and text views also drops the fragment's hold on these views. Any
        // later updateSex call would therefore hit a null field.
        target.txt_calc_sex = null;
        target.img_calc_female = null;
        target.img_calc_male = null;
        target.wheel_weight_layout = null;
        target.wheel_age_layout = null;
        target.wheel_height_layout = null;
        target.txt_title_height = null;
        target.txt_title_weight = null;
    }
}
