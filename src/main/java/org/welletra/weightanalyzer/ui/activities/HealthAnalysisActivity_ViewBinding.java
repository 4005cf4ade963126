/*
 * Butter Knife Unbinder for HealthAnalysisActivity. The constructor looks up each of the six pager
 * and indicator views in the source view by id, checks its class and stores it in the activity's
 * field, and unbind clears those fields. Utils.findRequiredViewAsType throws when an id is absent
 * or the view has another class, and its message names the field. unbind works once; a second call
 * throws IllegalStateException.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.views.InkPageIndicator;

public class HealthAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private HealthAnalysisActivity target;

  public HealthAnalysisActivity_ViewBinding(HealthAnalysisActivity target, View source) {
    this.target = target;

    // The quoted field descriptions only appear in the error raised when a view is missing or of
    // the wrong class.
    target.listitem_analysis_viewpager = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_viewpager, "field 'listitem_analysis_viewpager'", ViewPager.class);
    target.listitem_analysis_indicator = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_indicator, "field 'listitem_analysis_indicator'", InkPageIndicator.class);
    target.listitem_analysis_min_value_viewpager = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_min_value_viewpager, "field 'listitem_analysis_min_value_viewpager'", ViewPager.class);
    target.listitem_analysis_min_value_indicator = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_min_value_indicator, "field 'listitem_analysis_min_value_indicator'", InkPageIndicator.class);
    target.listitem_analysis_max_value_viewpager = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_max_value_viewpager, "field 'listitem_analysis_max_value_viewpager'", ViewPager.class);
    target.listitem_analysis_max_value_indicator = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_max_value_indicator, "field 'listitem_analysis_max_value_indicator'", InkPageIndicator.class);
  }

  @Override
  public void unbind() {
    HealthAnalysisActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeat call fails at this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_analysis_viewpager = null;
    target.listitem_analysis_indicator = null;
    target.listitem_analysis_min_value_viewpager = null;
    target.listitem_analysis_min_value_indicator = null;
    target.listitem_analysis_max_value_viewpager = null;
    target.listitem_analysis_max_value_indicator = null;
  }
}
