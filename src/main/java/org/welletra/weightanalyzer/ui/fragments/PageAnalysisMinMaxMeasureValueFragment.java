/*
 * Shows one Milestone as a name and value pair on the min/max page layout. newInstance puts the
 * Milestone in the arguments under "data". onCreateView inflates the layout, binds the two text
 * views and hands the Milestone to the presenter. setMeasureValue then writes the two strings.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.presenter2.MeasureValuePresenter;
import org.welletra.weightanalyzer.events2.TextMeasureValueView;

public class PageAnalysisMinMaxMeasureValueFragment extends com.arellomobile.mvp.MvpAppCompatFragment implements TextMeasureValueView {
    /**
     * The Milestone must be Serializable to go into the bundle. Restoring it later depends on that
     * serialized form.
     */
    public static Fragment newInstance(Context context, Milestone test) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", test);
        return Fragment.instantiate(context, PageAnalysisMinMaxMeasureValueFragment.class.getName(), bundle);
    }

    @BindView(R.id.listitem_analysis_measure_name) AppCompatTextView listitem_analysis_measure_name;
    @BindView(R.id.listitem_analysis_measure_value) AppCompatTextView listitem_analysis_measure_value;

    MeasureValuePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // Returns no view when there is no container to inflate into, and in that case the
        // presenter is not called.
        if (root == null) return null;
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.page_analysis_minmax_values, root, false);
        ButterKnife.bind(this, view);
        Milestone test = (Milestone) getArguments().getSerializable("data");
        // This call comes after ButterKnife.bind, so setMeasureValue can safely write to the bound
        // views if it is called straight back.
        presenter.showMeasureValue(test);
        return view;
    }

    @Override
    public void setMeasureValue(String name, String value) {
        // Only these two views are set. This layout has no change or last-measure line.
        listitem_analysis_measure_value.setText(value);
        listitem_analysis_measure_name.setText(name);
    }
}
