/*
 * Drives the water-intake screen. Taps are sent to the presenter (add water, toggle a bonus, next
 * fact) or open the water settings screen. The presenter reports back through the WaterView
 * callbacks. updateWater fills the ripple view and places the min and max markers as percentages
 * of a height it is given. initWaterView sets the ripple colours, and updateActivityButtons dims
 * the bonus buttons that are off.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter2.WaterPresenter;
import org.welletra.weightanalyzer.events2.WaterView;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.WaterSettingsActivity;
import org.welletra.weightanalyzer.ui.views.WaterRippleView;
import org.welletra.weightanalyzer.utils.DialogUtils;

public class MyDiaryWaterFragment extends BaseTouchFragment implements WaterView, ViewSwitcher.ViewFactory {

    @BindView(R.id.btn_water_facts)
    View btn_water_facts;
    @BindView(R.id.txt_water_facts_value)
    TextSwitcher txt_water_facts_value;
    @BindView(R.id.txt_water_facts_count)
    TextView txt_water_facts_count;
    @BindView(R.id.btn_settings)
    View btn_settings;
    @BindView(R.id.txt_water_lost)
    TextView txt_water_lost;
    @BindView(R.id.waterView)
    WaterRippleView waterView;
    @BindView(R.id.btn_fitness)
    View btn_fitness;
    @BindView(R.id.btn_weather)
    View btn_weather;
    @BindView(R.id.txt_water_max)
    TextView txt_water_max;
    @BindView(R.id.txt_water_min)
    TextView txt_water_min;
    @BindView(R.id.layout_water_max)
    View layout_water_max;
    @BindView(R.id.layout_water_min)
    View layout_water_min;

    /**
     * Must be set before onActivated or any click reaches the presenter; nothing in this class
     * assigns it.
     */
    WaterPresenter presenter;


    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        // All six clickable views share this fragment as their listener, and handleClick tells
        // them apart by id.
        btn_water_facts.setOnClickListener(this);
        btn_settings.setOnClickListener(this);
        // Must come before any setText on the switcher, since makeView supplies its two TextView
        // children.
        txt_water_facts_value.setFactory(this);
        waterView.setOnClickListener(this);
        btn_weather.setOnClickListener(this);
        btn_fitness.setOnClickListener(this);

        final Animation iAnim = android.view.animation.AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        final Animation oAnim = android.view.animation.AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        txt_water_facts_value.setInAnimation(iAnim);
        txt_water_facts_value.setOutAnimation(oAnim);
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_my_diary_water);
        setLogTag(MyDiaryWaterFragment.class.getSimpleName());
    }


    //region Presenter commands
    @Override
    public void onActivated() {
        // Only refreshes. No timer is started here, which is why onDeactivated has nothing to
        // undo.
        presenter.updateWater();
    }
    //endregion

    @Override
    protected void onDeactivated() {
    }

    //region UI Events
    @Override
    protected void handleClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_water_facts:
                // Each tap on the facts button moves the presenter to its next fact.
                presenter.showNextFact();
                break;

            case R.id.btn_settings:
                ((BaseActivity) getActivity()).launchActivity(WaterSettingsActivity.class, false);
                break;

            case R.id.waterView:
                // Tapping the water graphic itself records a drink.
                presenter.addWater();
                break;

            case R.id.btn_fitness:
                // btn_fitness toggles the evening bonus and btn_weather the morning bonus.
                // updateActivityButtons shows the resulting state.
                presenter.toggleEveningBonus();
                break;

            case R.id.btn_weather:
                presenter.toggleMorningBonus();
                break;
        }
    }
    //endregion

    //region MvpView
    @Override
    public void updateFact(final String item, final String text) {
        txt_water_facts_value.setText(item);
        txt_water_facts_count.setText(text);
    }

    @Override
    public void waterLost(final Spannable water) {
        txt_water_lost.setText(water);
    }

    /**
     * height is the container height in pixels, per is the fill percentage, and minLevel and
     * maxLevel are marker positions as percentages of height.
     */
    @Override
    public void updateWater(int height, final int per, final int minLevel, final int maxLevel,
                            final String current, final String min, final String max, final boolean minActive) {

        txt_water_max.setText(max);
        txt_water_min.setText(min);

        // The levels and the current label are set before updateLevel, so the ripple view has its
        // bounds when the new fill is applied.
        waterView.setLevels(minLevel, maxLevel, minActive);

        waterView.setCurrentWater(current);

        // per/100 turns a percentage into a fraction, for example 45 into 0.45. When updateLevel
        // returns false, the level and wave animations start 300 ms later on the view's message
        // queue.
        if (!waterView.updateLevel((float) per / 100)) {
            waterView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    waterView.animateLevel();
                    waterView.startWaveAnimation();
                }
            }, 300);
        }

        // INVISIBLE rather than GONE, so the min marker keeps its place in the layout while
        // hidden.
        layout_water_min.setVisibility(minActive ? View.INVISIBLE : View.VISIBLE);


        // The cast requires the marker's parent to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout_water_max.getLayoutParams();
        // The bottom margin is maxLevel percent of height. With maxLevel 80 and height 500 the
        // marker sits 400 px above the bottom, and any fraction of a pixel is dropped by the int
        // cast.
        lp.bottomMargin = (int) ((float) maxLevel / 100 * height);
        layout_water_max.setLayoutParams(lp);

        lp = (FrameLayout.LayoutParams) layout_water_min.getLayoutParams();
        // The same formula applies to the min marker. With minLevel 30 and height 500 it sits 150
        // px up.
        lp.bottomMargin = (int) ((float) height * ((float) minLevel / 100));
        layout_water_min.setLayoutParams(lp);
    }

    @Override
    public void initWaterView(final int wave, final int border, final int main, final int start,
                              final int end, final int stroke) {
        // The colour arguments map to the ripple view's setters like this: main to background,
        // border to shadow, wave to front, start to light and end to dark.
        waterView.setBackGroundColor(main);
        waterView.setShadowColor(border);
        waterView.setFrontColor(wave);
        waterView.setLightColor(start);
        waterView.setDarkColor(end);
        waterView.setStroke(stroke);
    }


    @Override
    public void updateActivityButtons(boolean fitness, boolean weather) {
        // A button that is off is drawn at 56% opacity; one that is on is fully opaque.
        btn_fitness.setAlpha(fitness ? 1f : 0.56f);
        btn_weather.setAlpha(weather ? 1f : 0.56f);
    }

    @Override
    public void showWeatherSetting() {
        // Explains the weather-related setting in a plain info dialog. The fitness variant below
        // works the same way with its own message.
        DialogUtils.showInfoDialog(getContext(), getString(R.string.msg_weather_weather_setting));
    }

    @Override
    public void showFitnessSetting() {
        DialogUtils.showInfoDialog(getContext(), getString(R.string.msg_weather_fitness_setting));
    }
    //endregion

    @Override
    public View makeView() {
        // Same switcher factory as the sleep screen. The root of txt_fact must be a TextView.
        return (TextView) LayoutInflater.from(getContext()).inflate(R.layout.txt_fact, null);
    }
}
