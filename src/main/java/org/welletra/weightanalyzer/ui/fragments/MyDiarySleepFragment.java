/*
 * Shows the sleep diary: a list of sleep entries, a header coloured by the current weather style,
 * a clock line and a rotating sleep fact. The presenter does the loading and pushes results back
 * through the WeatherView callbacks. Those callbacks are updateItems, settingWeather, updateTime
 * and updateFact. onActivated loads the items and starts the presenter's timer, and onDeactivated
 * stops it, so the two calls must stay paired. Clicks on the facts button go through the base
 * class to handleClick, which asks the presenter for the next fact.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.presenter2.SleepPresenter;
import org.welletra.weightanalyzer.events2.WeatherView;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.adapter.SleepMainAdapter;

public class MyDiarySleepFragment extends BaseTouchFragment implements WeatherView, ViewSwitcher.ViewFactory {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_my_diary_sleep)
    View layout_my_diary_sleep;
    @BindView(R.id.layout_my_diary_sleep_sky)
    View layout_my_diary_sleep_sky;
    @BindView(R.id.img_my_diary_sleep_land)
    AppCompatImageView img_my_diary_sleep_land;
    @BindView(R.id.txt_my_diary_sleep_time)
    TextView txt_my_diary_sleep_time;
    @BindView(R.id.txt_my_diary_sleep_month)
    TextView txt_my_diary_sleep_month;
    @BindView(R.id.btn_sleep_facts)
    View btn_sleep_facts;
    @BindView(R.id.txt_sleep_facts_value)
    TextSwitcher txt_sleep_facts_value;
    @BindView(R.id.txt_sleep_facts_count)
    TextView txt_sleep_facts_count;

    /**
     * Nothing in this class assigns the presenter. It has to be set before setupViews runs,
     * because setupViews calls setActivity on it.
     */
    SleepPresenter presenter;

    /**
     * Created lazily by the first updateItems call and reused after that.
     */
    private SleepMainAdapter sleepAdapter;


    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Assumes the host activity is a BaseActivity; any other host throws ClassCastException
        // here.
        presenter.setActivity((BaseActivity) getActivity());

        // The fragment is the click listener, and the base class forwards clicks to handleClick.
        btn_sleep_facts.setOnClickListener(this);
        // The factory has to be set before the first setText, because the TextSwitcher builds its
        // two child views from makeView.
        txt_sleep_facts_value.setFactory(this);
        // The switcher fades the old fact out and the new one in.
        final Animation iAnim = android.view.animation.AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        final Animation oAnim = android.view.animation.AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        txt_sleep_facts_value.setInAnimation(iAnim);
        txt_sleep_facts_value.setOutAnimation(oAnim);
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_my_diary_sleep);
        setLogTag(MyDiarySleepFragment.class.getSimpleName());
    }

    //region Presenter commands
    @Override
    public void onActivated() {
        // Items are requested before the timer starts. stopTimer in onDeactivated is the only
        // thing that halts the timer.
        loadSleepData();
        presenter.startTimer();
    }

    @Override
    protected void onDeactivated() {
        presenter.stopTimer();
    }

    public void loadSleepData() {
        presenter.updateItems();
    }
    //endregion


    //region UI Events
    @Override
    protected void handleClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_sleep_facts:
                presenter.showNextFact();
                break;
        }
    }
    //endregion

    //region MvpView
    @Override
    public void updateItems(final List<SleepEntry> sleeps) {
        // The first call builds the adapter and attaches it. Later calls only swap the data, so
        // the RecyclerView keeps the same adapter instance.
        if (sleepAdapter == null) {
            sleepAdapter = new SleepMainAdapter(sleeps, getContext());
            recyclerView.setAdapter(sleepAdapter);
        } else {
            sleepAdapter.setItems(sleeps);
        }
    }

    @Override
    public void settingWeather(final int skyColor, final int groundColor, final int monthTextColor, final int landRes) {
        // The sky panel and the outer ground layout are coloured separately.
        layout_my_diary_sleep_sky.setBackgroundColor(skyColor);
        layout_my_diary_sleep.setBackgroundColor(groundColor);

        txt_my_diary_sleep_month.setTextColor(monthTextColor);
        // The time text shares the month colour, so both stay readable on the chosen background.
        txt_my_diary_sleep_time.setTextColor(monthTextColor);
        img_my_diary_sleep_land.setImageResource(landRes);
    }

    @Override
    public void updateTime(final String time) {
        txt_my_diary_sleep_time.setText(time);
    }

    @Override
    public void updateFact(final String item, final String text) {
        // The TextSwitcher animates from the old fact to this one. The count text changes at once.
        txt_sleep_facts_value.setText(item);
        txt_sleep_facts_count.setText(text);
    }
    //endregion

    @Override
    public View makeView() {
        // Inflated with a null parent, so the TextSwitcher supplies the layout params when it adds
        // the view. The root of txt_fact must be a TextView, or the cast fails.
        return (TextView) LayoutInflater.from(getContext()).inflate(R.layout.txt_fact, null);
    }
}
