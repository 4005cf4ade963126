/*
 * One chart page for a series of Milestone entries of a single body measure. newInstance stores
 * the list under "data". onCreateView inflates the page, binds the views and passes the list to
 * MeasureDetailPresenter, which calls setMeasureValue with a title, the entries and the measure
 * kind. setMeasureValue stores a color in each entry through setPosition, pads the series to seven
 * entries and hands it to GraphView.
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

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.presenter2.MeasureDetailPresenter;
import org.welletra.weightanalyzer.events2.MeasureValueView;
import org.welletra.weightanalyzer.ui.views.GraphView;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class PageAnalysisMeasureGraphFragment extends MvpAppCompatFragment implements MeasureValueView
{
    MeasureDetailPresenter presenter;
    @BindView(R.id.listitem_analysis_measure_chart) GraphView mChart;
    @BindView(R.id.listitem_analysis_measure_graph) AppCompatTextView listitem_analysis_measure_graph;

    public static Fragment newInstance(Context context, ArrayList<Milestone> weights)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", weights);
        return Fragment.instantiate(context, PageAnalysisMeasureGraphFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With no container, no view is created and the presenter never receives the data.
        if(container == null) {
            return null;
        }

        LinearLayout view = (LinearLayout) inflater.inflate(
            R.layout.page_analysis_graph, container, false);

        ButterKnife.bind(this, view);

        // The unchecked cast relies on newInstance having stored an ArrayList<Milestone> under
        // this same key.
        ArrayList<Milestone> data = (ArrayList<Milestone>) getArguments().getSerializable("data");

        presenter.showMeasures(data);

        return view;
    }

    @Override public void setMeasureValue(String measureName, List<Milestone> measureValue, EnumLookup.BodyMeasure source)
    {
        listitem_analysis_measure_graph.setText(measureName);
        // Counts the real entries so that a short series can be padded to seven below.
        int i=0;

        // Holds the same Milestone objects, not copies, so the colors set below also change the
        // entries in the caller's list.
        List<Milestone> currentWeekWeights = new ArrayList<>();
        for(Milestone measure: measureValue)
        {
            currentWeekWeights.add(measure);
            // Each entry gets a color through setPosition. Grey (colorBlackT54) marks an entry
            // that gets no good or bad judgement.
            switch (source)
            {
                // Weight is grey when there is no benchmark, when the entry date is on or before
                // the benchmark's creation date, or when the value is exactly zero. Otherwise its
                // sign is judged against the benchmark's direction.
                case BodyWeight:
                    if (measure.getBenchmark() == null
                        || measure.getDate() <= measure.getBenchmark().getCreatedDate() ||
                    measure.getValue() == 0.0f)
                    {
                        measure.setPosition(MyApplication.getAppComponent().resourceProvider().getColor(R.color.colorBlackT54));
                    }
                    else
                    {
                        // Under a Gain goal, +0.4 is primary and -0.4 is red; Lose reverses this,
                        // and any other direction stays grey.
                        if (measure.getBenchmark().getDirection() == EnumLookup.Goal.Gain)
                        {
                            measure.setPosition(MyApplication.getAppComponent().resourceProvider().getColor((measure.getValue() > 0.0f)?R.color.colorPrimary:R.color.colorRed));
                        }
                        else if (measure.getBenchmark().getDirection() == EnumLookup.Goal.Lose)
                        {
                            measure.setPosition(MyApplication.getAppComponent().resourceProvider().getColor((measure.getValue() < 0.0f)?R.color.colorPrimary:R.color.colorRed ));
                        }
                        else
                        {
                            measure.setPosition(MyApplication.getAppComponent().resourceProvider().getColor(R.color.colorBlackT54));
                        }
                    }
                    break;
                // Body fat needs no benchmark: zero is grey, a negative value such as -1.2 is
                // primary, and a positive one such as 0.5 is red.
                case BodyFat:
                    if (measure.getValue() == 0.0f)
                    {
                        measure.setPosition(MyApplication.getAppComponent().resourceProvider().getColor(R.color.colorBlackT54));
                    }
                    else
                    {
                        measure.setPosition(MyApplication.getAppComponent().resourceProvider().getColor((measure.getValue() < 0.0f)?R.color.colorPrimary :R.color.colorRed ));
                    }
                    break;

                // Water, bone and muscle mass use the opposite sign rule to fat: positive is
                // primary and negative is red.
                case BodyWater:
                case BonesMass:
                case MuscleMass:
                    if (measure.getValue() == 0.0f)
                    {
                        measure.setPosition(MyApplication.getAppComponent().resourceProvider().getColor(R.color.colorBlackT54));
                    }
                    else
                    {
                        measure.setPosition(MyApplication.getAppComponent().resourceProvider().getColor((measure.getValue() > 0.0f)?R.color.colorPrimary :R.color.colorRed ));
                    }
                    break;
                // Any other measure kind is left grey.
                default:
                    measure.setPosition(MyApplication.getAppComponent().resourceProvider().getColor(R.color.colorBlackT54));
                    break;
            }
            i++;
        }

        // Pad the chart to a full week of entries
        if (i < 7)
        {
            // Adds 7 - i grey placeholders of the same kind. For example, 4 entries get 3
            // placeholders, an empty list gets 7, and 7 or more entries get none.
            for(int j=0; j<(7-i); j++)
            {
                currentWeekWeights.add(new Milestone(source, MyApplication.getAppComponent().resourceProvider().getColor(R.color.colorBlackT54)));
            }
        }

        // GraphView therefore always receives at least seven entries, and longer series pass
        // through untrimmed.
        mChart.setValues(currentWeekWeights);
    }
}
