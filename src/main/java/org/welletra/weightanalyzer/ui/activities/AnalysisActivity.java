/*
 * Shows a weight analysis screen built from cards for BMI, Catle index, daily calories, BMR,
 * waist, weight goal and several pagers of milestones. Values are pushed in through the
 * ResultListener callbacks: each updateX method fills a card and shows it, and each unavailableX
 * method swaps in its placeholder. Clicks on info icons open an info dialog with this activity as
 * the dialog callback. Body type arrows and activity level buttons are passed to the presenter.
 * The label arrays are loaded when the object is built and indexed by enum ordinals, and
 * updateDayCalories needs activityViews to have been filled by initViews.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.events.ResultListener;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.presenter.analysis.AnalysisPresenter2;
import org.welletra.weightanalyzer.ui.adapter.PageAnalysisGraphAdapter;
import org.welletra.weightanalyzer.ui.adapter.PageAnalysisMinMaxAdapter;
import org.welletra.weightanalyzer.ui.adapter.PageAnalysisPagerAdapter;
import org.welletra.weightanalyzer.ui.adapter.PageAnalysisValueAdapter;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;
import org.welletra.weightanalyzer.ui.views.BMIView;
import org.welletra.weightanalyzer.ui.views.CircleWithArcProgress;
import org.welletra.weightanalyzer.ui.views.InkPageIndicator;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.PinDialogCallback;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class AnalysisActivity extends BaseActivity implements ResultListener, PinDialogCallback {

    @BindView(R.id.listitem_analysis_bmi_info)
    View listitem_analysis_bmi_info;
    @BindView(R.id.listitem_analysis_ideal_weight_info)
    View listitem_analysis_ideal_weight_info;
    @BindView(R.id.listitem_analysis_catle_index_info)
    View listitem_analysis_catle_index_info;
    @BindView(R.id.listitem_analysis_max_weight_info)
    View listitem_analysis_max_weight_info;
    @BindView(R.id.listitem_analysis_waist_info)
    View listitem_analysis_waist_info;

    @BindView(R.id.listitem_analysis_day_calories_activity_1)
    View listitem_analysis_day_calories_activity_1;
    @BindView(R.id.listitem_analysis_day_calories_activity_2)
    View listitem_analysis_day_calories_activity_2;
    @BindView(R.id.listitem_analysis_day_calories_activity_3)
    View listitem_analysis_day_calories_activity_3;
    @BindView(R.id.listitem_analysis_day_calories_activity_4)
    View listitem_analysis_day_calories_activity_4;
    @BindView(R.id.listitem_analysis_day_calories_activity_5)
    View listitem_analysis_day_calories_activity_5;

    @BindView(R.id.listitem_analysis_catle_index_body_type_left)
    View listitem_analysis_catle_index_body_type_left;
    @BindView(R.id.listitem_analysis_catle_index_body_type_right)
    View listitem_analysis_catle_index_body_type_right;
    @BindView(R.id.listitem_analysis_day_calories_info)
    View listitem_analysis_day_calories_info;
    @BindView(R.id.listitem_analysis_bmr_info)
    View listitem_analysis_bmr_info;

    @BindView(R.id.listitem_analysis_indicator)
    InkPageIndicator listitem_analysis_indicator;

    @BindView(R.id.listitem_analysis_graph_indicator)
    InkPageIndicator listitem_analysis_graph_indicator;
    @BindView(R.id.listitem_analysis_min_value_indicator)
    InkPageIndicator listitem_analysis_min_value_indicator;
    @BindView(R.id.listitem_analysis_max_value_indicator)
    InkPageIndicator listitem_analysis_max_value_indicator;
    @BindView(R.id.listitem_analysis_all_value_indicator)
    InkPageIndicator listitem_analysis_all_value_indicator;


    @BindView(R.id.listitem_analysis_viewpager)
    ViewPager listitem_analysis_viewpager;
    @BindView(R.id.listitem_analysis_graph_viewpager)
    ViewPager listitem_analysis_graph_viewpager;
    @BindView(R.id.listitem_analysis_min_value_viewpager)
    ViewPager listitem_analysis_min_value_viewpager;
    @BindView(R.id.listitem_analysis_max_value_viewpager)
    ViewPager listitem_analysis_max_value_viewpager;
    @BindView(R.id.listitem_analysis_all_value_viewpager)
    ViewPager listitem_analysis_all_value_viewpager;

    @BindView(R.id.listitem_analysis_bmi_value)
    TextView listitem_analysis_bmi_value;
    @BindView(R.id.listitem_analysis_catle_index_value)
    TextView listitem_analysis_catle_index_value;
    @BindView(R.id.listitem_analysis_max_weight_value)
    TextView listitem_analysis_max_weight_value;
    @BindView(R.id.listitem_analysis_day_calories)
    TextView listitem_analysis_day_calories;
    @BindView(R.id.listitem_analysis_bmr_value)
    TextView listitem_analysis_bmr_value;
    @BindView(R.id.listitem_analysis_waist_value)
    TextView listitem_analysis_waist_value;
    @BindView(R.id.listitem_analysis_measure_value)
    TextView listitem_analysis_goal_measure_value;
    @BindView(R.id.listitem_analysis_measure_attr)
    TextView listitem_analysis_goal_measure_attr;
    @BindView(R.id.listitem_analysis_goal_parameter)
    TextView listitem_analysis_goal_parameter;

    @BindView(R.id.listitem_analysis_bmi_description)
    TextView listitem_analysis_bmi_description;
    @BindView(R.id.listitem_analysis_catle_index_need)
    TextView listitem_analysis_catle_index_need;
    @BindView(R.id.listitem_analysis_catle_index_body_type)
    TextView listitem_analysis_catle_index_body_type;
    @BindView(R.id.listitem_analysis_waist_description)
    TextView listitem_analysis_waist_description;
    @BindView(R.id.listitem_analysis_waist_need)
    TextView listitem_analysis_waist_need;
    @BindView(R.id.listitem_analysis_measure_your)
    TextView listitem_analysis_max_weight_your;
    @BindView(R.id.listitem_analysis_value_left)
    TextView listitem_analysis_goal_value_left;
    @BindView(R.id.listitem_analysis_value_active)
    TextView listitem_analysis_goal_value_active;
    @BindView(R.id.listitem_analysis_measure_date)
    TextView listitem_analysis_goal_days_left;
    @BindView(R.id.listitem_analysis_approx_left)
    View listitem_analysis_goal_days_left_layout;
    @BindView(R.id.listitem_analysis_value_active_title)
    TextView listitem_analysis_goal_value_active_title;
    @BindView(R.id.listitem_analysis_value_left_title)
    TextView listitem_analysis_goal_value_left_title;
    @BindView(R.id.listitem_analysis_value_left_block)
    View listitem_analysis_goal_value_left_layout;

    @BindView(R.id.listitem_analysis_bmi)
    BMIView listitem_analysis_bmi;

    @BindView(R.id.listitem_analysis_progress)
    CircleWithArcProgress listitem_analysis_goal_progress;
    @BindView(R.id.listitem_analysis_waist_inner_layout)
    View listitem_analysis_waist_available;
    @BindView(R.id.listitem_analysis_waist_unavailable)
    View listitem_analysis_waist_unavailable;
    @BindView(R.id.listitem_analysis_catle_index_inner_layout)
    View listitem_analysis_catle_index_available;
    @BindView(R.id.listitem_analysis_catle_index_unavailable)
    View listitem_analysis_catle_index_unavailable;
    @BindView(R.id.listitem_analysis_measure_outer_layout)
    View listitem_analysis_max_weight_available;
    @BindView(R.id.listitem_analysis_max_weight_unavailable)
    View listitem_analysis_max_weight_unavailable;

    @BindView(R.id.listitem_analysis_goal_available)
    View listitem_analysis_goal_available;
    @BindView(R.id.listitem_analysis_goal_unavailable)
    View listitem_analysis_goal_unavailable;

    @BindView(R.id.listitem_analysis_ideal_weight_list)
    LinearLayout listitem_analysis_ideal_weight_list;

    /**
     * One slot per ActivityLevel constant. Slot i must hold the button for the level whose ordinal
     * is i, because updateDayCalories highlights by ordinal and handleClick maps the buttons to
     * levels in the same order.
     */
    private final View[] activityViews = new View[EnumLookup.ActivityLevel.values().length];
    /**
     * Read once when the object is built, through the application's resource provider. Entry k
     * must describe the BodyType constant with ordinal k, because updateCatleIndex indexes this
     * array by ordinal.
     */
    private final String[] bodyTypeLabels = MyApplication.getInstance().getResourceProvider().getStringArray(R.array.array_body_type);
    /**
     * Indexed by BmiCategory ordinal in updateWaist, so the resource array needs one entry per
     * category, in enum order.
     */
    private final String[] waistLabels = MyApplication.getInstance().getResourceProvider().getStringArray(R.array.array_waist);
    /**
     * Indexed by the goal's measure type ordinal in updateGoal to label which parameter the goal
     * tracks.
     */
    private final String[] measureLabels = MyApplication.getInstance().getResourceProvider().getStringArray(R.array.array_measures);

    @Override
    protected void setupState() {
        // Supplies the layout resource and the tag that BaseActivity uses for this screen.
        setLayoutId(R.layout.activity_analysis);
        setTag(AnalysisActivity.class.getSimpleName());
    }

    @Override
    protected void initViews() {
        // Shows the home arrow. Presses on it reach onOptionsItemSelected, which maps them to the
        // back behaviour.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        // This activity is registered as the listener for every clickable element. handleClick
        // tells the sources apart by view id.
        listitem_analysis_bmi_info.setOnClickListener(this);
        listitem_analysis_ideal_weight_info.setOnClickListener(this);
        listitem_analysis_catle_index_info.setOnClickListener(this);
        listitem_analysis_max_weight_info.setOnClickListener(this);
        listitem_analysis_day_calories_info.setOnClickListener(this);
        listitem_analysis_bmr_info.setOnClickListener(this);
        listitem_analysis_waist_info.setOnClickListener(this);
        listitem_analysis_catle_index_body_type_left.setOnClickListener(this);
        listitem_analysis_catle_index_body_type_right.setOnClickListener(this);


        // The fixed order, buttons 1 to 5 into slots 0 to 4, matches handleClick's mapping of
        // Sedentary through Ultimate. The alpha loop in updateDayCalories relies on that order to
        // dim the right buttons.
        activityViews[0] = listitem_analysis_day_calories_activity_1;
        activityViews[1] = listitem_analysis_day_calories_activity_2;
        activityViews[2] = listitem_analysis_day_calories_activity_3;
        activityViews[3] = listitem_analysis_day_calories_activity_4;
        activityViews[4] = listitem_analysis_day_calories_activity_5;

        // Each level button is wired only after the array is filled, because the loop walks every
        // slot.
        for (View v : activityViews)
            v.setOnClickListener(this);
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void handleClick(View v) {
        // Each info icon opens the info dialog for its calculator type, with this activity as the
        // callback. The waist info case only breaks, so no dialog opens for it. The remaining ids
        // pass the user's choice to the presenter, and the new values come back through the update
        // callbacks.
        switch (v.getId()) {
            case R.id.listitem_analysis_ideal_weight_info:
                DialogUtils.showViewInfoDialog(this, EnumLookup.CalculatorType.IdealWeight, this);
                break;
            case R.id.listitem_analysis_catle_index_info:
                DialogUtils.showViewInfoDialog(this, EnumLookup.CalculatorType.IndexCatle, this);
                break;
            case R.id.listitem_analysis_max_weight_info:
                DialogUtils.showViewInfoDialog(this, EnumLookup.CalculatorType.MaxWeight, this);
                break;
            case R.id.listitem_analysis_bmr_info:
                DialogUtils.showViewInfoDialog(this, EnumLookup.CalculatorType.BMR, this);
                break;
            case R.id.listitem_analysis_day_calories_info:
                DialogUtils.showViewInfoDialog(this, EnumLookup.CalculatorType.DayCal, this);
                break;
            case R.id.listitem_analysis_waist_info:
                break;
            case R.id.listitem_analysis_bmi_info:
                DialogUtils.showViewInfoDialog(this, EnumLookup.CalculatorType.BMI, this);
                break;
            // The arrows step through body types one at a time. updateCatleIndex hides the arrow
            // that would go past the first or last type.
            case R.id.listitem_analysis_catle_index_body_type_left:
                presenter.selectPreviousBodyType();
                break;
            case R.id.listitem_analysis_catle_index_body_type_right:
                presenter.selectNextBodyType();
                break;
            // Button order maps to level order: button 1 is Sedentary and button 5 is Ultimate.
            // This must stay in step with the activityViews slots.
            case R.id.listitem_analysis_day_calories_activity_1:
                presenter.setActivityLevel(EnumLookup.ActivityLevel.Sedentary);
                break;
            case R.id.listitem_analysis_day_calories_activity_2:
                presenter.setActivityLevel(EnumLookup.ActivityLevel.Moderate);
                break;
            case R.id.listitem_analysis_day_calories_activity_3:
                presenter.setActivityLevel(EnumLookup.ActivityLevel.High);
                break;
            case R.id.listitem_analysis_day_calories_activity_4:
                presenter.setActivityLevel(EnumLookup.ActivityLevel.VeryHigh);
                break;
            case R.id.listitem_analysis_day_calories_activity_5:
                presenter.setActivityLevel(EnumLookup.ActivityLevel.Ultimate);
                break;
        }
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    public void onBackPressed() {
        // The pending transition is overridden right after the superclass handles back. The exit
        // then uses the slide-right animation, while the screen underneath does not animate.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item does anything, but true is returned for every item. Any other menu
        // item is therefore reported as handled and is not passed on.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * None of the three dialog callbacks does anything, so closing the info dialogs opened from
     * handleClick has no effect on this screen.
     */
    @Override
    public void onConfirm(BaseDialog.DialogType type) {

    }

    @Override
    public void onReject(BaseDialog.DialogType type) {

    }

    @Override
    public void onCancel(BaseDialog.DialogType type) {

    }

    @Override
    public void updateBmi(float bmi) {
        // BMIView stores the value first. The text and the category label are then read back from
        // it, so rounding and category rules come from BMIView rather than from this method.
        listitem_analysis_bmi.setCurrentBMI(bmi);
        listitem_analysis_bmi_value.setText(listitem_analysis_bmi.getBMI());
        listitem_analysis_bmi_description.setText(listitem_analysis_bmi.getTypeCurrentBMI().getLabelRes());
    }

    @Override
    public void updateMeasureValues(List<Milestone> dates) {
        // A new adapter replaces the old one on every call. The indicator is rebound afterwards so
        // its dot count follows the new page count.
        PageAnalysisValueAdapter adapter = new PageAnalysisValueAdapter(dates, this, getSupportFragmentManager());
        listitem_analysis_viewpager.setAdapter(adapter);
        listitem_analysis_indicator.setViewPager(listitem_analysis_viewpager);
    }

    @Override public final void updateMeasureGraph(List<List<Milestone>> graphs) {
        // Each inner list in graphs becomes one page of the graph pager. The indicator is rebound
        // to match the new adapter.
        PageAnalysisGraphAdapter pagerGraphAdapter = new PageAnalysisGraphAdapter(graphs, this, getSupportFragmentManager());
        listitem_analysis_graph_viewpager.setAdapter(pagerGraphAdapter);
        listitem_analysis_graph_indicator.setViewPager(listitem_analysis_graph_viewpager);
    }

    @Override
    public void updateCatleIndex(String value, SpannableString need, EnumLookup.BodyType bodyType) {
        listitem_analysis_catle_index_value.setText(value);
        listitem_analysis_catle_index_need.setText(need);
        // The label is picked by ordinal. The left arrow hides at Lean and the right one at Large,
        // treated here as the two ends of the range. INVISIBLE keeps the arrow's space, so the
        // label does not shift when an arrow disappears.
        listitem_analysis_catle_index_body_type.setText(bodyTypeLabels[bodyType.ordinal()]);
        listitem_analysis_catle_index_body_type_left.setVisibility(bodyType == EnumLookup.BodyType.Lean ? View.INVISIBLE : View.VISIBLE);
        listitem_analysis_catle_index_body_type_right.setVisibility(bodyType == EnumLookup.BodyType.Large ? View.INVISIBLE : View.VISIBLE);
        // The content becomes visible and the placeholder is removed from layout with GONE.
        // unavailableCatleIndex does the reverse but keeps the content INVISIBLE, so the card
        // keeps its size.
        listitem_analysis_catle_index_available.setVisibility(View.VISIBLE);
        listitem_analysis_catle_index_unavailable.setVisibility(View.GONE);
    }

    @Override
    public void unavailableCatleIndex() {
        listitem_analysis_catle_index_unavailable.setVisibility(View.VISIBLE);
        listitem_analysis_catle_index_available.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateDayCalories(String value, EnumLookup.ActivityLevel selectedLevel) {
        listitem_analysis_day_calories.setText(value);
        // i is compared before it is incremented, so slot k is checked against ordinal k. For
        // example, if the selected level has ordinal 2, slot 2 gets alpha 1.0 and the other four
        // get 0.32.
        int i = 0;
        for (View v : activityViews) {
            v.setAlpha(selectedLevel.ordinal() == i++ ? 1.0f : 0.32f);
        }
    }

    @Override
    public void updateBmr(String value) {
        listitem_analysis_bmr_value.setText(value);
    }


    @Override
    public void updateWaist(String value, EnumLookup.BmiCategory category, SpannableString need) {
        listitem_analysis_waist_value.setText(value);
        // The waist description is chosen by BMI category ordinal, not from the waist value
        // string.
        listitem_analysis_waist_description.setText(waistLabels[category.ordinal()]);
        listitem_analysis_waist_need.setText(need);
        listitem_analysis_waist_available.setVisibility(View.VISIBLE);
        listitem_analysis_waist_unavailable.setVisibility(View.GONE);
    }

    @Override
    public void unavailableWaist() {
        // The content stays INVISIBLE rather than GONE, so the card keeps its height while the
        // placeholder shows.
        listitem_analysis_waist_available.setVisibility(View.INVISIBLE);
        listitem_analysis_waist_unavailable.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateGoal(WeightGoal goal, Measure current) {
        // The parameter label comes from measureLabels by measure type ordinal. The two titles are
        // filled from format strings with texts the goal supplies for its direction and for what
        // is left.
        listitem_analysis_goal_parameter.setText(measureLabels[goal.getMeasureType().ordinal()]);
        listitem_analysis_goal_value_active_title.setText(String.format(getString(R.string.txt_goal_value_active), getString(goal.getDirectionTextRes(current.getBodyWeight()))));
        listitem_analysis_goal_value_left_title.setText(String.format(getString(R.string.txt_goal_value_left), getString(goal.getLeftTextRes())));
        // Flips the sign so that progress toward the goal is positive in both directions. With a
        // Gain goal, a signed deviation of +2 gives +2. With any other direction, a signed
        // deviation of -2 gives +2.
        float changes = (goal.getDirection() == EnumLookup.Goal.Gain ? 1 : -1) * current.signedDeviation(goal);
        float left = current.absDeviation(goal);
        float maxLeft = goal.getChangeFromStart();
        // A negative value means movement away from the goal, and the red colour marks it. The
        // number itself is always shown as its absolute value.
        int colorRes = changes < 0 ? R.color.colorRed : R.color.colorPrimary;
        listitem_analysis_goal_value_active.setTextColor(MyApplication.getInstance().getResourceProvider().getColor(colorRes));
        listitem_analysis_goal_value_active.setText(Measure.formatValue(goal.getMeasureType(), Math.abs(changes)));
        listitem_analysis_goal_value_left.setText(Measure.formatValue(goal.getMeasureType(), left));
        // progress in percent of the planned change, full once the goal is passed
        int progressValue = (int) (changes < 0 ? 0 : (100 * changes / maxLeft));
        // Strictly greater, so a goal reached exactly gives 100 from the formula and still shows
        // the remaining block. Only overshooting hides it.
        if (changes > maxLeft) {
            progressValue = 100;
            listitem_analysis_goal_value_left_layout.setVisibility(View.GONE);
        } else listitem_analysis_goal_value_left_layout.setVisibility(View.VISIBLE);

        // The unit label and the number follow the user's unit system. The goal's current value is
        // treated as kilograms, shown as is for metric and converted with kgToPounds for imperial.
        listitem_analysis_goal_measure_attr.setText(DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial ? R.string.txt_only_pound : R.string.txt_only_kg);
        if (DataProvider.getUser().getUnitSystem() != EnumLookup.UnitSystem.Imperial) {
            listitem_analysis_goal_measure_value.setText(String.format(getString(R.string.txt_value), goal.getCurrentValue()));
        } else
            listitem_analysis_goal_measure_value.setText(String.format(getString(R.string.txt_value), UserProfile.kgToPounds(goal.getCurrentValue())));

        listitem_analysis_goal_progress.setProgress(progressValue);
        // A finish time of 0 means none is set, and the days block is hidden. Otherwise it shows
        // the day count from now to the finish time, as computed by TimeFormatter.daysBetween.
        if (goal.getFinishedAt() != 0L) {
            listitem_analysis_goal_days_left_layout.setVisibility(View.VISIBLE);
            listitem_analysis_goal_days_left.setText(String.format(MyApplication.getInstance().getResourceProvider().getString(R.string.txt_abbr_day), TimeFormatter.daysBetween(System.currentTimeMillis(), goal.getFinishedAt())));
        } else listitem_analysis_goal_days_left_layout.setVisibility(View.GONE);

        // Shows the goal card and removes the placeholder from layout. unavailableGoal reverses
        // this but keeps the card's space.
        listitem_analysis_goal_available.setVisibility(View.VISIBLE);
        listitem_analysis_goal_unavailable.setVisibility(View.GONE);
    }

    @Override
    public void unavailableGoal() {
        listitem_analysis_goal_available.setVisibility(View.INVISIBLE);
        listitem_analysis_goal_unavailable.setVisibility(View.VISIBLE);
    }


    @Override
    public void updateMinMaxValue(List<Milestone> dates1, List<Milestone> dates2, List<Milestone> dates3) {
        // Fills three pagers in turn. The first list feeds the min pager and the second feeds the
        // max pager, both through a min/max adapter. The third list feeds the all-values pager
        // through a different adapter class. Each indicator is rebound right after its pager gets
        // the new adapter.
        PageAnalysisMinMaxAdapter adapter = new PageAnalysisMinMaxAdapter(dates1, this, getSupportFragmentManager());
        listitem_analysis_min_value_viewpager.setAdapter(adapter);
        listitem_analysis_min_value_indicator.setViewPager(listitem_analysis_min_value_viewpager);
        adapter = new PageAnalysisMinMaxAdapter(dates2, this, getSupportFragmentManager());
        listitem_analysis_max_value_viewpager.setAdapter(adapter);
        listitem_analysis_max_value_indicator.setViewPager(listitem_analysis_max_value_viewpager);
        PageAnalysisPagerAdapter adapterForAll = new PageAnalysisPagerAdapter(dates3, this, getSupportFragmentManager());
        listitem_analysis_all_value_viewpager.setAdapter(adapterForAll);
        listitem_analysis_all_value_indicator.setViewPager(listitem_analysis_all_value_viewpager);
    }


    /**
     * Receives the body type steps and activity level choices forwarded from handleClick.
     */
    AnalysisPresenter2 presenter;

}
