/*
 * One page that shows a single measure's name and value. newInstance stores the Milestone in the
 * arguments under "data". onCreateView inflates the page, binds the two text views, reads the
 * Milestone back and hands it to MeasureListPresenter, which answers through setMeasureValue.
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

import com.arellomobile.mvp.MvpAppCompatFragment;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.presenter2.MeasureListPresenter;
import org.welletra.weightanalyzer.events2.TextMeasureValueView;

public class PageAnalysisAllMeasureValueFragment extends MvpAppCompatFragment implements TextMeasureValueView
{
    MeasureListPresenter presenter;
    @BindView(R.id.listitem_analysis_measure_value)
    AppCompatTextView listitem_analysis_measure_value;

    @BindView(R.id.listitem_analysis_measure_name)
    AppCompatTextView listitem_analysis_measure_name;

    /**
     * The measure travels as a serializable argument, so it is still in the arguments when the
     * fragment is re-created from its class name.
     */
    public static Fragment newInstance(Context context, Milestone measure)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", measure);
        return Fragment.instantiate(context, PageAnalysisAllMeasureValueFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With no container there is nothing to attach to, so no view is made and the presenter is
        // never called.
        if(container == null) {
            return null;
        }

        LinearLayout view = (LinearLayout) inflater.inflate(
            R.layout.page_analysis_all_values, container, false);

        // Binding must happen before showMeasure, since the presenter's callback writes into these
        // text views.
        ButterKnife.bind(this, view);

        // The key "data" must match the one used in newInstance.
        Milestone measure = (Milestone) getArguments().getSerializable("data");

        presenter.showMeasure(measure);

        return view;
    }

    @Override public void setMeasureValue(String measureName, String measureValue)
    {
        listitem_analysis_measure_value.setText(measureValue);
        listitem_analysis_measure_name.setText(measureName);
    }

}
