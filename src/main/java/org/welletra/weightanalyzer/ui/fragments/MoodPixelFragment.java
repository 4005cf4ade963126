/*
 * Shows mood notes as a pixel grid for a month or a year, with tabs to switch the period type and
 * arrows to step to the previous or next period. Clicks become PeriodPresenter calls. The
 * presenter answers through WeightAnalysisView with the notes for PixelView, the selected period
 * type for the tabs, the current date label, and whether the full version unlocks the screen.
 * Activating the fragment asks the presenter to apply the lock check.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.presenter2.PeriodPresenter;
import org.welletra.weightanalyzer.events2.WeightAnalysisView;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.views.PixelView;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class MoodPixelFragment extends BaseTouchFragment implements WeightAnalysisView {

    PeriodPresenter presenter;

    @BindView(R.id.layout_calc_lock)
    View layout_calc_lock;

    @BindView(R.id.txt_lock)
    TextView txt_lock;

    @BindView(R.id.btn_buy)
    View btn_buy;

    @BindView(R.id.pixelView)
    PixelView pixelView;

    @BindView(R.id.txt_tab_month)
    TextView txt_tab_month;

    @BindView(R.id.txt_tab_year)
    TextView txt_tab_year;

    @BindView(R.id.txt_current_date)
    TextView txt_current_date;

    @BindView(R.id.btn_date_left)
    View btn_date_left;

    @BindView(R.id.btn_date_right)
    View btn_date_right;

    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {
        btn_buy.setOnClickListener(this);
        // The lock overlay gets a listener that has no matching case in handleClick. Because this
        // makes it clickable, it takes taps that would otherwise reach the views under it.
        layout_calc_lock.setOnClickListener(this);

        txt_tab_month.setOnClickListener(this);
        txt_tab_year.setOnClickListener(this);

        btn_date_left.setOnClickListener(this);
        btn_date_right.setOnClickListener(this);
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_mood_pixel);
        setLogTag(MoodPixelFragment.class.getSimpleName());
    }

    @Override
    protected void onDeactivated() {
    }

    @Override
    public void onActivated() {
        presenter.lockAnalysis();
    }

    @Override
    protected void handleClick(View v) {
        // There is no super call here, so only the ids listed below react. Others, such as
        // layout_calc_lock, do nothing.
        switch (v.getId()) {
            case R.id.btn_buy:
                ((BaseActivity) getActivity()).launchActivityWithTransition(FullVersionActivity.class, false,
                        R.anim.slide_left_enter, R.anim.nothing);
                break;
            case R.id.txt_tab_month:
                presenter.setPeriodType(EnumLookup.Period.Month);
                break;
            case R.id.txt_tab_year:
                presenter.setPeriodType(EnumLookup.Period.Year);
                break;
            case R.id.btn_date_left:
                presenter.previousPeriod();
                break;
            case R.id.btn_date_right:
                presenter.nextPeriod();
                break;
        }
    }

    @Override
    public void updateList(List<MoodNote> weights, EnumLookup.Period period, long date) {
        pixelView.setData(weights, period, date);
    }

    @Override
    public void updateTypeGraph(EnumLookup.Period period) {
        // The tab for the current period is colored colorPrimary and the other tab colorBlackT36.
        // The current tab is also disabled, so tapping it again sends no setPeriodType call.
        // Example: Month gives a primary, disabled month tab and a colorBlackT36, enabled year
        // tab. Any other period leaves both tabs colorBlackT36 and enabled.
        txt_tab_month.setTextColor(MyApplication.getAppComponent().getResources().getColor(period == EnumLookup.Period.Month ? R.color.colorPrimary : R.color.colorBlackT36));
        txt_tab_year.setTextColor(MyApplication.getAppComponent().getResources().getColor(period == EnumLookup.Period.Year ? R.color.colorPrimary : R.color.colorBlackT36));
        txt_tab_month.setEnabled(period != EnumLookup.Period.Month);
        txt_tab_year.setEnabled(period != EnumLookup.Period.Year);
    }

    @Override
    public void updateCurrentDate(String s) {
        txt_current_date.setText(s);
    }

    @Override
    public void checkFullVersion(boolean isFullVersion, int periodName) {
        // periodName is a string resource id. The overlay is GONE for the full version and VISIBLE
        // otherwise.
        txt_lock.setText(periodName);
        layout_calc_lock.setVisibility(isFullVersion ? View.GONE : View.VISIBLE);
    }

}
