/*
 * Connects each view field of AnalysisActivity to its view in the layout and later disconnects
 * them, as the ButterKnife Unbinder for that activity. The constructor looks up every id under the
 * given source view and writes the result straight into the activity's own fields, so those fields
 * must be reachable from this package. unbind reverses this by setting the same fields back to
 * null. The constructor runs first and unbind follows, at most once per instance, since a second
 * call throws.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.views.BMIView;
import org.welletra.weightanalyzer.ui.views.CircleWithArcProgress;
import org.welletra.weightanalyzer.ui.views.InkPageIndicator;

/**
 * Holds only the activity reference between construction and unbind; every bound field it writes
 * lives on AnalysisActivity, not here.
 */
public class AnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind treats null as its already-cleared
   * marker.
   */
  private AnalysisActivity target;

  /**
   * Each lookup searches source for one id, and findRequiredViewAsType throws
   * IllegalStateException quoting the field text when the id is absent or the view is not of the
   * requested class. A layout missing any of these ids therefore fails here instead of with a
   * later NullPointerException. Fields assigned before the failing lookup stay set on the
   * activity, because Java cannot undo them when the constructor throws.
   */
  public AnalysisActivity_ViewBinding(AnalysisActivity target, View source) {
    // Kept so unbind can reach the same activity later and clear what this constructor assigns.
    this.target = target;

    // BMI value and description text plus the custom BMIView; the cast is checked, so the element
    // under each id must be that class or a subclass.
    target.listitem_analysis_bmi_value = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_bmi_value, "field 'listitem_analysis_bmi_value'", TextView.class);
    target.listitem_analysis_bmi_description = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_bmi_description, "field 'listitem_analysis_bmi_description'", TextView.class);
    target.listitem_analysis_bmi = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_bmi, "field 'listitem_analysis_bmi'", BMIView.class);
    // Five ViewPager and InkPageIndicator pairs follow, each pager bound next to its indicator;
    // swapping either element for another class in the layout makes the typed lookup throw.
    target.listitem_analysis_viewpager = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_viewpager, "field 'listitem_analysis_viewpager'", ViewPager.class);
    target.listitem_analysis_indicator = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_indicator, "field 'listitem_analysis_indicator'", InkPageIndicator.class);
    target.listitem_analysis_min_value_viewpager = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_min_value_viewpager, "field 'listitem_analysis_min_value_viewpager'", ViewPager.class);
    target.listitem_analysis_min_value_indicator = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_min_value_indicator, "field 'listitem_analysis_min_value_indicator'", InkPageIndicator.class);
    target.listitem_analysis_max_value_viewpager = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_max_value_viewpager, "field 'listitem_analysis_max_value_viewpager'", ViewPager.class);
    target.listitem_analysis_max_value_indicator = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_max_value_indicator, "field 'listitem_analysis_max_value_indicator'", InkPageIndicator.class);
    target.listitem_analysis_all_value_viewpager = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_all_value_viewpager, "field 'listitem_analysis_all_value_viewpager'", ViewPager.class);
    target.listitem_analysis_all_value_indicator = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_all_value_indicator, "field 'listitem_analysis_all_value_indicator'", InkPageIndicator.class);
    target.listitem_analysis_graph_viewpager = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_graph_viewpager, "field 'listitem_analysis_graph_viewpager'", ViewPager.class);
    target.listitem_analysis_graph_indicator = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_graph_indicator, "field 'listitem_analysis_graph_indicator'", InkPageIndicator.class);
    // These seven info ids use findRequiredView, which only checks that the view exists and
    // returns a plain View, so any widget class is accepted under them.
    target.listitem_analysis_bmi_info = Utils.findRequiredView(source, R.id.listitem_analysis_bmi_info, "field 'listitem_analysis_bmi_info'");
    target.listitem_analysis_ideal_weight_info = Utils.findRequiredView(source, R.id.listitem_analysis_ideal_weight_info, "field 'listitem_analysis_ideal_weight_info'");
    target.listitem_analysis_catle_index_info = Utils.findRequiredView(source, R.id.listitem_analysis_catle_index_info, "field 'listitem_analysis_catle_index_info'");
    target.listitem_analysis_max_weight_info = Utils.findRequiredView(source, R.id.listitem_analysis_max_weight_info, "field 'listitem_analysis_max_weight_info'");
    target.listitem_analysis_day_calories_info = Utils.findRequiredView(source, R.id.listitem_analysis_day_calories_info, "field 'listitem_analysis_day_calories_info'");
    target.listitem_analysis_bmr_info = Utils.findRequiredView(source, R.id.listitem_analysis_bmr_info, "field 'listitem_analysis_bmr_info'");
    target.listitem_analysis_waist_info = Utils.findRequiredView(source, R.id.listitem_analysis_waist_info, "field 'listitem_analysis_waist_info'");
    // Typed as LinearLayout, so the element must be a LinearLayout or subclass; another ViewGroup
    // type under this id would fail the checked cast.
    target.listitem_analysis_ideal_weight_list = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_ideal_weight_list, "field 'listitem_analysis_ideal_weight_list'", LinearLayout.class);
    // The catle index group mixes typed TextViews with untyped views; the left/right and
    // available/unavailable pairs below are bound as plain View, so only their presence is
    // checked.
    target.listitem_analysis_catle_index_value = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_catle_index_value, "field 'listitem_analysis_catle_index_value'", TextView.class);
    target.listitem_analysis_catle_index_need = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_catle_index_need, "field 'listitem_analysis_catle_index_need'", TextView.class);
    target.listitem_analysis_catle_index_body_type = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_catle_index_body_type, "field 'listitem_analysis_catle_index_body_type'", TextView.class);
    target.listitem_analysis_catle_index_body_type_left = Utils.findRequiredView(source, R.id.listitem_analysis_catle_index_body_type_left, "field 'listitem_analysis_catle_index_body_type_left'");
    target.listitem_analysis_catle_index_body_type_right = Utils.findRequiredView(source, R.id.listitem_analysis_catle_index_body_type_right, "field 'listitem_analysis_catle_index_body_type_right'");
    target.listitem_analysis_catle_index_available = Utils.findRequiredView(source, R.id.listitem_analysis_catle_index_available, "field 'listitem_analysis_catle_index_available'");
    target.listitem_analysis_catle_index_unavailable = Utils.findRequiredView(source, R.id.listitem_analysis_catle_index_unavailable, "field 'listitem_analysis_catle_index_unavailable'");
    // One typed TextView, then five plain View entries for the numbered activities.
    target.listitem_analysis_day_calories = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_day_calories, "field 'listitem_analysis_day_calories'", TextView.class);
    // The five activity entries are separate fields numbered 1 to 5, not an array, so adding a
    // sixth means a new field, a new lookup here and a new null assignment in unbind.
    target.listitem_analysis_day_calories_activity_1 = Utils.findRequiredView(source, R.id.listitem_analysis_day_calories_activity_1, "field 'listitem_analysis_day_calories_activity_1'");
    target.listitem_analysis_day_calories_activity_2 = Utils.findRequiredView(source, R.id.listitem_analysis_day_calories_activity_2, "field 'listitem_analysis_day_calories_activity_2'");
    target.listitem_analysis_day_calories_activity_3 = Utils.findRequiredView(source, R.id.listitem_analysis_day_calories_activity_3, "field 'listitem_analysis_day_calories_activity_3'");
    target.listitem_analysis_day_calories_activity_4 = Utils.findRequiredView(source, R.id.listitem_analysis_day_calories_activity_4, "field 'listitem_analysis_day_calories_activity_4'");
    target.listitem_analysis_day_calories_activity_5 = Utils.findRequiredView(source, R.id.listitem_analysis_day_calories_activity_5, "field 'listitem_analysis_day_calories_activity_5'");
    // Max weight group: two typed TextViews followed by an available/unavailable pair bound as
    // plain View.
    target.listitem_analysis_max_weight_value = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_max_weight_value, "field 'listitem_analysis_max_weight_value'", TextView.class);
    target.listitem_analysis_max_weight_your = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_max_weight_your, "field 'listitem_analysis_max_weight_your'", TextView.class);
    target.listitem_analysis_max_weight_available = Utils.findRequiredView(source, R.id.listitem_analysis_max_weight_available, "field 'listitem_analysis_max_weight_available'");
    target.listitem_analysis_max_weight_unavailable = Utils.findRequiredView(source, R.id.listitem_analysis_max_weight_unavailable, "field 'listitem_analysis_max_weight_unavailable'");
    // A single typed TextView for the bmr value.
    target.listitem_analysis_bmr_value = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_bmr_value, "field 'listitem_analysis_bmr_value'", TextView.class);
    // Waist group: three typed TextViews, then an available/unavailable pair checked only for
    // presence.
    target.listitem_analysis_waist_value = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_waist_value, "field 'listitem_analysis_waist_value'", TextView.class);
    target.listitem_analysis_waist_description = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_waist_description, "field 'listitem_analysis_waist_description'", TextView.class);
    target.listitem_analysis_waist_need = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_waist_need, "field 'listitem_analysis_waist_need'", TextView.class);
    target.listitem_analysis_waist_available = Utils.findRequiredView(source, R.id.listitem_analysis_waist_available, "field 'listitem_analysis_waist_available'");
    target.listitem_analysis_waist_unavailable = Utils.findRequiredView(source, R.id.listitem_analysis_waist_unavailable, "field 'listitem_analysis_waist_unavailable'");
    // The goal group is the largest: an available/unavailable pair, then typed TextViews, one
    // CircleWithArcProgress, and two _layout containers bound as plain View.
    target.listitem_analysis_goal_available = Utils.findRequiredView(source, R.id.listitem_analysis_goal_available, "field 'listitem_analysis_goal_available'");
    target.listitem_analysis_goal_unavailable = Utils.findRequiredView(source, R.id.listitem_analysis_goal_unavailable, "field 'listitem_analysis_goal_unavailable'");
    target.listitem_analysis_goal_parameter = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_goal_parameter, "field 'listitem_analysis_goal_parameter'", TextView.class);
    target.listitem_analysis_goal_value_active = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_goal_value_active, "field 'listitem_analysis_goal_value_active'", TextView.class);
    target.listitem_analysis_goal_value_left = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_goal_value_left, "field 'listitem_analysis_goal_value_left'", TextView.class);
    target.listitem_analysis_goal_days_left = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_goal_days_left, "field 'listitem_analysis_goal_days_left'", TextView.class);
    // Checked against CircleWithArcProgress, which, with BMIView and InkPageIndicator, makes three
    // custom view classes bound here.
    target.listitem_analysis_goal_progress = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_goal_progress, "field 'listitem_analysis_goal_progress'", CircleWithArcProgress.class);
    target.listitem_analysis_goal_measure_value = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_goal_measure_value, "field 'listitem_analysis_goal_measure_value'", TextView.class);
    target.listitem_analysis_goal_measure_attr = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_goal_measure_attr, "field 'listitem_analysis_goal_measure_attr'", TextView.class);
    target.listitem_analysis_goal_value_active_title = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_goal_value_active_title, "field 'listitem_analysis_goal_value_active_title'", TextView.class);
    target.listitem_analysis_goal_value_left_title = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_goal_value_left_title, "field 'listitem_analysis_goal_value_left_title'", TextView.class);
    target.listitem_analysis_goal_value_left_layout = Utils.findRequiredView(source, R.id.listitem_analysis_goal_value_left_layout, "field 'listitem_analysis_goal_value_left_layout'");
    target.listitem_analysis_goal_days_left_layout = Utils.findRequiredView(source, R.id.listitem_analysis_goal_days_left_layout, "field 'listitem_analysis_goal_days_left_layout'");
  }

  @Override
  public void unbind() {
    AnalysisActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of doing
    // nothing, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so from here on it no longer holds the activity
    // and any later call hits the check above.
    this.target = null;

    // Each field assigned in the constructor is set to null here; a field added there but not here
    // would keep its view reachable from the activity after unbind.
    target.listitem_analysis_bmi_value = null;
    target.listitem_analysis_bmi_description = null;
    target.listitem_analysis_bmi = null;
    target.listitem_analysis_viewpager = null;
    target.listitem_analysis_indicator = null;
    target.listitem_analysis_min_value_viewpager = null;
    target.listitem_analysis_min_value_indicator = null;
    target.listitem_analysis_max_value_viewpager = null;
    target.listitem_analysis_max_value_indicator = null;
    target.listitem_analysis_all_value_viewpager = null;
    target.listitem_analysis_all_value_indicator = null;
    target.listitem_analysis_graph_viewpager = null;
    target.listitem_analysis_graph_indicator = null;
    target.listitem_analysis_bmi_info = null;
    target.listitem_analysis_ideal_weight_info = null;
    target.listitem_analysis_catle_index_info = null;
    target.listitem_analysis_max_weight_info = null;
    target.listitem_analysis_day_calories_info = null;
    target.listitem_analysis_bmr_info = null;
    target.listitem_analysis_waist_info = null;
    target.listitem_analysis_ideal_weight_list = null;
    target.listitem_analysis_catle_index_value = null;
    target.listitem_analysis_catle_index_need = null;
    target.listitem_analysis_catle_index_body_type = null;
    target.listitem_analysis_catle_index_body_type_left = null;
    target.listitem_analysis_catle_index_body_type_right = null;
    target.listitem_analysis_catle_index_available = null;
    target.listitem_analysis_catle_index_unavailable = null;
    target.listitem_analysis_day_calories = null;
    target.listitem_analysis_day_calories_activity_1 = null;
    target.listitem_analysis_day_calories_activity_2 = null;
    target.listitem_analysis_day_calories_activity_3 = null;
    target.listitem_analysis_day_calories_activity_4 = null;
    target.listitem_analysis_day_calories_activity_5 = null;
    target.listitem_analysis_max_weight_value = null;
    target.listitem_analysis_max_weight_your = null;
    target.listitem_analysis_max_weight_available = null;
    target.listitem_analysis_max_weight_unavailable = null;
    target.listitem_analysis_bmr_value = null;
    target.listitem_analysis_waist_value = null;
    target.listitem_analysis_waist_description = null;
    target.listitem_analysis_waist_need = null;
    target.listitem_analysis_waist_available = null;
    target.listitem_analysis_waist_unavailable = null;
    target.listitem_analysis_goal_available = null;
    target.listitem_analysis_goal_unavailable = null;
    target.listitem_analysis_goal_parameter = null;
    target.listitem_analysis_goal_value_active = null;
    target.listitem_analysis_goal_value_left = null;
    target.listitem_analysis_goal_days_left = null;
    target.listitem_analysis_goal_progress = null;
    target.listitem_analysis_goal_measure_value = null;
    target.listitem_analysis_goal_measure_attr = null;
    target.listitem_analysis_goal_value_active_title = null;
    target.listitem_analysis_goal_value_left_title = null;
    target.listitem_analysis_goal_value_left_layout = null;
    target.listitem_analysis_goal_days_left_layout = null;
  }
}
