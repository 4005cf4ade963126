/*
 * Turns each analysis-result update into a saved command and passes the same call on to every
 * attached view. Each public method builds one nested command from its arguments, hands it to
 * mViewCommands, calls the method of the same name on each view in mViews, then reports
 * afterApply. The nested command classes hold those arguments so that apply can repeat the
 * identical call on a view that attaches later. mViews and mViewCommands are inherited from
 * MvpViewState and shared by every method here, and every command uses AddToEndStrategy.
 */
package org.welletra.weightanalyzer.events;

import android.text.SpannableString;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.utils.EnumLookup.ActivityLevel;
import org.welletra.weightanalyzer.utils.EnumLookup.BmiCategory;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyType;

import java.util.List;

// Records each view command and forwards it to every attached view.
public class AnalysisViewBroadcaster extends MvpViewState<ResultListener> implements ResultListener {

    /**
     * Every command below follows one order: beforeApply first, then the views in mViews, then afterApply. A command
     * sent while mViews is null or empty still reaches beforeApply but never afterApply.
     */
    @Override
    public void updateBmi(float bmi) {
        UpdateBmiEvent message = new UpdateBmiEvent(bmi);
        // AddToEndStrategy appends the command to the end of the saved queue without dropping
        // earlier ones, so each call adds one more entry that a later view receives in the order
        // sent.
        mViewCommands.beforeApply(message);
        // With no attached views the method stops here and afterApply is not called for this event.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Views are called in the iteration order of mViews. An exception thrown by one ends the loop,
        // so the views after it and afterApply are skipped.
        for (ResultListener resultListener : mViews) {
            resultListener.updateBmi(bmi);
        }
        // Reached only after every view in mViews has handled the call.
        mViewCommands.afterApply(message);
    }

    @Override
    public void updateMeasureValues(List<Milestone> measureValues) {
        // The list is stored by reference, not copied, so changes the caller makes to it after
        // this call also show when the command is replayed.
        UpdateMeasureValuesEvent message = new UpdateMeasureValuesEvent(measureValues);
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : mViews) {
            resultListener.updateMeasureValues(measureValues);
        }
        // With AddToEndStrategy afterApply leaves the saved queue as it is, so the command stays
        // for replay whether or not any view was attached.
        mViewCommands.afterApply(message);
    }

    @Override
    public void updateMeasureGraph(List<List<Milestone>> measureGraph) {
        // Both the outer list and its inner lists are kept as given, so the graph a later view
        // receives is whatever the lists hold at replay time.
        UpdateMeasureGraphEvent message = new UpdateMeasureGraphEvent(measureGraph);
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : mViews) {
            resultListener.updateMeasureGraph(measureGraph);
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void updateCatleIndex(String bmiLabel, SpannableString catleIndex, BodyType catleBodyType) {
        // The three values go into one command, so a replay restores the label, the index text and
        // the body type in a single call rather than in separate steps.
        UpdateCatleIndexEvent message = new UpdateCatleIndexEvent(bmiLabel, catleIndex, catleBodyType);
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : mViews) {
            resultListener.updateCatleIndex(bmiLabel, catleIndex, catleBodyType);
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void unavailableCatleIndex() {
        // Earlier UpdateCatleIndexEvent entries are not removed under AddToEndStrategy, so a view
        // attaching later receives those update calls and then this one, in the order they were
        // sent.
        UnavailableCatleIndexEvent message = new UnavailableCatleIndexEvent();
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : mViews) {
            resultListener.unavailableCatleIndex();
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void updateDayCalories(String dayCalories, ActivityLevel nutritionLevel) {
        // The calorie text and the activity level are kept together, and a replay passes both
        // exactly as they were given here, nulls included, since nothing checks them.
        UpdateDayCaloriesEvent message = new UpdateDayCaloriesEvent(dayCalories, nutritionLevel);
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : mViews) {
            resultListener.updateDayCalories(dayCalories, nutritionLevel);
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void updateBmr(String bmr) {
        UpdateBmrEvent message = new UpdateBmrEvent(bmr);
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : mViews) {
            resultListener.updateBmr(bmr);
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void updateWaist(String waist, BmiCategory waistType, SpannableString waistBmi) {
        // The waist text, its category and the formatted value travel as one command and reach
        // each view in the same argument order.
        UpdateWaistEvent message = new UpdateWaistEvent(waist, waistType, waistBmi);
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : mViews) {
            resultListener.updateWaist(waist, waistType, waistBmi);
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void unavailableWaist() {
        // Like unavailableCatleIndex, this sends a data-free command that sits in the queue after
        // any earlier UpdateWaistEvent rather than replacing it.
        UnavailableWaistEvent message = new UnavailableWaistEvent();
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : mViews) {
            resultListener.unavailableWaist();
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void updateGoal(WeightGoal goalType, Measure goalValue) {
        // Both goal objects are stored by reference in UpdateGoalEvent and passed unchanged to
        // each view.
        UpdateGoalEvent message = new UpdateGoalEvent(goalType, goalValue);
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : mViews) {
            resultListener.updateGoal(goalType, goalValue);
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void unavailableGoal() {
        UnavailableGoalEvent message = new UnavailableGoalEvent();
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : mViews) {
            resultListener.unavailableGoal();
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void updateMinMaxValue(List<Milestone> measureValues, List<Milestone> measureMinimums, List<Milestone> measureMaximums) {
        // The values, minimums and maximums lists are stored side by side as given; nothing here
        // compares their sizes or contents.
        MinMaxValueEvent message = new MinMaxValueEvent(measureValues, measureMinimums, measureMaximums);
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : mViews) {
            resultListener.updateMinMaxValue(measureValues, measureMinimums, measureMaximums);
        }
        mViewCommands.afterApply(message);
    }

    /**
     * Saved form of updateBmi. As a non-static inner class each instance also holds a reference to
     * this broadcaster, and its package-private constructor means only code in this package can
     * create one.
     */
    public class UpdateBmiEvent extends ViewCommand<ResultListener> {

        /**
         * A primitive float, so the replayed value is fixed when the command is built.
         */
        public final float bmi;

        UpdateBmiEvent(float bmi) {
            // The tag is spelled updateBMI while the method is updateBmi; apply never reads the
            // tag, which is only handed to the strategy, so the spelling does not affect which
            // view method runs.
            super("updateBMI", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.bmi = bmi;
        }

        /**
         * apply is what replay runs on a view that attaches after the call; it repeats the live
         * call exactly, so a restored view gets the same input as one attached from the start.
         */
        @Override
        public void apply(ResultListener listener) {
            listener.updateBmi(bmi);
        }
    }

    public class UpdateMeasureValuesEvent extends ViewCommand<ResultListener> {

        /**
         * Public and final: the reference cannot be reassigned, but the list it points to can
         * still change.
         */
        public final List<Milestone> measureValues;

        UpdateMeasureValuesEvent(List<Milestone> measureValues) {
            super("updateMeasureValues", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.measureValues = measureValues;
        }

        @Override
        public void apply(ResultListener listener) {
            listener.updateMeasureValues(measureValues);
        }
    }

    public class UpdateMeasureGraphEvent extends ViewCommand<ResultListener> {

        public final List<List<Milestone>> measureGraph;

        UpdateMeasureGraphEvent(List<List<Milestone>> measureGraph) {
            super("updateMeasureGraph", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.measureGraph = measureGraph;
        }

        @Override
        public void apply(ResultListener listener) {
            listener.updateMeasureGraph(measureGraph);
        }
    }

    public class UpdateCatleIndexEvent extends ViewCommand<ResultListener> {

        public final String bmiLabel;
        /**
         * SpannableString can be changed after construction, so a replay shows its current spans,
         * not a snapshot taken at the call.
         */
        public final SpannableString catleIndex;
        public final BodyType catleBodyType;

        UpdateCatleIndexEvent(String bmiLabel, SpannableString catleIndex, BodyType catleBodyType) {
            super("updateCatleIndex", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.bmiLabel = bmiLabel;
            this.catleIndex = catleIndex;
            this.catleBodyType = catleBodyType;
        }

        @Override
        public void apply(ResultListener listener) {
            listener.updateCatleIndex(bmiLabel, catleIndex, catleBodyType);
        }
    }

    /**
     * No fields, so every instance replays the same call and differs only in its position in the
     * queue.
     */
    public class UnavailableCatleIndexEvent extends ViewCommand<ResultListener> {

        UnavailableCatleIndexEvent() {
            super("unavailableCatleIndex", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ResultListener listener) {
            listener.unavailableCatleIndex();
        }
    }

    public class UpdateDayCaloriesEvent extends ViewCommand<ResultListener> {

        public final String dayCalories;
        public final ActivityLevel nutritionLevel;

        UpdateDayCaloriesEvent(String dayCalories, ActivityLevel nutritionLevel) {
            super("updateDayCalories", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.dayCalories = dayCalories;
            this.nutritionLevel = nutritionLevel;
        }

        @Override
        public void apply(ResultListener listener) {
            listener.updateDayCalories(dayCalories, nutritionLevel);
        }
    }

    public class UpdateBmrEvent extends ViewCommand<ResultListener> {

        public final String bmr;

        UpdateBmrEvent(String bmr) {
            // Tag updateBMR differs in case from the method name; as with updateBMI, only apply
            // decides which view method runs.
            super("updateBMR", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.bmr = bmr;
        }

        @Override
        public void apply(ResultListener listener) {
            listener.updateBmr(bmr);
        }
    }

    public class UpdateWaistEvent extends ViewCommand<ResultListener> {

        public final String waist;
        public final BmiCategory waistType;
        /**
         * Kept by reference like catleIndex, so later changes to this SpannableString also appear
         * on replay.
         */
        public final SpannableString waistBmi;

        UpdateWaistEvent(String waist, BmiCategory waistType, SpannableString waistBmi) {
            super("updateWaist", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.waist = waist;
            this.waistType = waistType;
            this.waistBmi = waistBmi;
        }

        @Override
        public void apply(ResultListener listener) {
            listener.updateWaist(waist, waistType, waistBmi);
        }
    }

    /**
     * No fields; apply always makes the same call.
     */
    public class UnavailableWaistEvent extends ViewCommand<ResultListener> {

        UnavailableWaistEvent() {
            super("unavailableWaist", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ResultListener listener) {
            listener.unavailableWaist();
        }
    }

    public class UpdateGoalEvent extends ViewCommand<ResultListener> {

        public final WeightGoal goalType;
        public final Measure goalValue;

        UpdateGoalEvent(WeightGoal goalType, Measure goalValue) {
            super("updateGoal", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.goalType = goalType;
            this.goalValue = goalValue;
        }

        @Override
        public void apply(ResultListener listener) {
            listener.updateGoal(goalType, goalValue);
        }
    }

    /**
     * Carries nothing, so replaying it only makes the call; it does not clear goal data saved in
     * earlier UpdateGoalEvent entries.
     */
    public class UnavailableGoalEvent extends ViewCommand<ResultListener> {

        UnavailableGoalEvent() {
            super("unavailableGoal", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ResultListener listener) {
            listener.unavailableGoal();
        }
    }

    /**
     * Saved form of updateMinMaxValue; here the tag matches the method name, unlike updateBMI and
     * updateBMR.
     */
    public class MinMaxValueEvent extends ViewCommand<ResultListener> {

        public final List<Milestone> measureValues;
        public final List<Milestone> measureMinimums;
        public final List<Milestone> measureMaximums;

        MinMaxValueEvent(
                List<Milestone> measureValues,
                List<Milestone> measureMinimums,
                List<Milestone> measureMaximums
        ) {
            super("updateMinMaxValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.measureValues = measureValues;
            this.measureMinimums = measureMinimums;
            this.measureMaximums = measureMaximums;
        }

        @Override
        public void apply(ResultListener listener) {
            // Passes the three lists in the order they were stored: values, minimums, maximums.
            listener.updateMinMaxValue(measureValues, measureMinimums, measureMaximums);
        }
    }
}
