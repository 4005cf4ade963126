/*
 * Shows one Measurement with the same three-line layout as the milestone value page, but with the
 * last-measure line hidden. newInstance stores the Measurement under "data". onCreateView binds
 * the views and passes the Measurement to the presenter. setMeasureValue fills the title and value
 * and then collapses the unused line.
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
import org.welletra.weightanalyzer.presenter2.HealthItemPresenter;
import org.welletra.weightanalyzer.events2.PairMeasureValueView;

public class PageHealthAnalysisMeasureValueFragment extends com.arellomobile.mvp.MvpAppCompatFragment implements PairMeasureValueView {
    /**
     * The Measurement goes into the arguments, so it is still there when the framework re-creates
     * the fragment.
     */
    public static Fragment newInstance(Context context, Measurement measurement) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", measurement);
        return Fragment.instantiate(context, PageHealthAnalysisMeasureValueFragment.class.getName(), bundle);
    }

    @BindView(R.id.listitem_analysis_measure_title) AppCompatTextView listitem_analysis_measure_title;
    @BindView(R.id.listitem_analysis_measure_last_measure) AppCompatTextView listitem_analysis_measure_last_measure;
    @BindView(R.id.listitem_analysis_measure_value) AppCompatTextView listitem_analysis_measure_value;

    HealthItemPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // With a null container nothing is inflated and the fragment has no view.
        if (root == null) return null;
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.page_analysis_values, root, false);
        ButterKnife.bind(this, view);
        // The key "data" and the Measurement type must match what newInstance stored.
        Measurement measurement = (Measurement) getArguments().getSerializable("data");
        presenter.showHealth(measurement);
        return view;
    }

    @Override
    public void setMeasureValue(String title, String value) {
        listitem_analysis_measure_title.setText(title);
        listitem_analysis_measure_value.setText(value);
        // GONE removes the last-measure line from the layout entirely. The page_analysis_values
        // layout is shared with the milestone page, which fills this line instead. Because of
        // GONE, the line also takes no space.
        listitem_analysis_measure_last_measure.setVisibility(View.GONE);
    }
}
