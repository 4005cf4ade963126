/*
 * Shows one Measurement as a name and value pair on the min/max layout. newInstance stores it
 * under "data". onCreateView binds the two text views and hands the Measurement to the presenter.
 * The two strings arrive through setMeasureValue.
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
import org.welletra.weightanalyzer.model.Measurement;
import org.welletra.weightanalyzer.presenter2.HealthIndexPresenter;
import org.welletra.weightanalyzer.events2.StringPairMeasureValueView;

public class PageHealthAnalysisMinMaxMeasureValueFragment extends com.arellomobile.mvp.MvpAppCompatFragment implements StringPairMeasureValueView {
    /**
     * The argument is a Measurement even though it is named test. It is stored in the bundle under
     * "data".
     */
    public static Fragment newInstance(Context context, Measurement test) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", test);
        return Fragment.instantiate(context, PageHealthAnalysisMinMaxMeasureValueFragment.class.getName(), bundle);
    }

    @BindView(R.id.listitem_analysis_measure_name) AppCompatTextView listitem_analysis_measure_name;
    @BindView(R.id.listitem_analysis_measure_value) AppCompatTextView listitem_analysis_measure_value;

    HealthIndexPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // A null container means no view is inflated and the presenter is never called.
        if (root == null) return null;
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.page_analysis_minmax_values, root, false);
        ButterKnife.bind(this, view);
        Measurement measurement = (Measurement) getArguments().getSerializable("data");
        // Views are bound before this call, so setMeasureValue finds non-null fields.
        presenter.showHealthIndex(measurement);
        return view;
    }

    @Override
    public void setMeasureValue(String name, String value) {
        // The value is set before the name. The order has no effect because both are plain text
        // writes.
        listitem_analysis_measure_value.setText(value);
        listitem_analysis_measure_name.setText(name);
    }
}
