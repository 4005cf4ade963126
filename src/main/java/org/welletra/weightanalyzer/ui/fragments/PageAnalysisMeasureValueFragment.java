/*
 * Shows one Milestone as a page with a title, a value and a change line. newInstance stores the
 * Milestone in the fragment arguments under the key "data". onCreateView inflates the page, binds
 * the three text views, reads the Milestone back and passes it to the presenter. setMeasureValue
 * is the view callback that writes the three texts. Binding comes before the presenter call so the
 * text views exist by the time they are written.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.presenter2.MeasureItemPresenter;
import org.welletra.weightanalyzer.events2.SpannedMeasureValueView;

public class PageAnalysisMeasureValueFragment extends com.arellomobile.mvp.MvpAppCompatFragment implements SpannedMeasureValueView {
    /**
     * Fragment.instantiate creates the fragment through its no-argument constructor and attaches
     * the bundle. The framework keeps arguments when it re-creates a fragment, so the Milestone is
     * kept as well.
     */
    public static Fragment newInstance(Context context, Milestone test) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", test);
        return Fragment.instantiate(context, PageAnalysisMeasureValueFragment.class.getName(), bundle);
    }

    @BindView(R.id.listitem_analysis_measure_title) AppCompatTextView listitem_analysis_measure_title;
    @BindView(R.id.listitem_analysis_measure_last_measure) AppCompatTextView listitem_analysis_measure_last_measure;
    @BindView(R.id.listitem_analysis_measure_value) AppCompatTextView listitem_analysis_measure_value;

    MeasureItemPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // With no parent container this returns null, so no view is inflated and the presenter is
        // never asked to show anything.
        if (root == null) return null;
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.page_analysis_values, root, false);
        ButterKnife.bind(this, view);
        // The key "data" must match the one written in newInstance, or the cast receives null.
        Milestone test = (Milestone) getArguments().getSerializable("data");
        presenter.showMeasure(test);
        return view;
    }

    @Override
    public void setMeasureValue(String title, String value, SpannableString changeValue) {
        listitem_analysis_measure_title.setText(title);
        listitem_analysis_measure_value.setText(value);
        // A change text of length zero is replaced by the txt_no_change string. A non-empty
        // SpannableString is shown with its spans. changeValue must not be null, because length()
        // is called on it.
        listitem_analysis_measure_last_measure.setText(changeValue.length() == 0
                ? getString(R.string.txt_no_change) : changeValue);
    }
}
