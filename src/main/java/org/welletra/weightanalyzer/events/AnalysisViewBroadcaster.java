package org.welletra.weightanalyzer.events;

import android.text.SpannableString;

import com.a.a.b.a_2;
import com.a.a.b.b_2;

import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.utils.EnumLookup.ActivityLevel;
import org.welletra.weightanalyzer.utils.EnumLookup.BmiCategory;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyType;

import java.util.List;

// Records each view command and forwards it to every attached view.
public class AnalysisViewBroadcaster extends a_2<ResultListener> implements ResultListener {

    /**
     * Every command below follows one order: a.a first, then the views in b, then a.b. A command
     * sent while b is null or empty still reaches a.a but never a.b.
     */
    @Override
    public void updateBmi(float bmi) {
        UpdateBmiEvent message = new UpdateBmiEvent(bmi);
        // Called before the check below, so it runs even when no view is attached.
        a.a(message);
        // With no attached views the method stops here and a.b is not called for this event.
        if (b == null || b.isEmpty()) {
            return;
        }
        // Views are called in the iteration order of b. An exception thrown by one ends the loop,
        // so the views after it and a.b are skipped.
        for (ResultListener resultListener : b) {
            resultListener.updateBmi(bmi);
        }
        // Reached only after every view in b has handled the call.
        a.b(message);
    }

    /**
     * Same order as updateBmi. The list goes to the views and into the event as the same object,
     * not a copy.
     */
    @Override
    public void updateMeasureValues(List<Milestone> measureValues) {
        UpdateMeasureValuesEvent message = new UpdateMeasureValuesEvent(measureValues);
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : b) {
            resultListener.updateMeasureValues(measureValues);
        }
        a.b(message);
    }

    /**
     * Same order as updateBmi. The outer and inner lists are shared with the event, not copied.
     */
    @Override
    public void updateMeasureGraph(List<List<Milestone>> measureGraph) {
        UpdateMeasureGraphEvent message = new UpdateMeasureGraphEvent(measureGraph);
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : b) {
            resultListener.updateMeasureGraph(measureGraph);
        }
        a.b(message);
    }

    /**
     * Same order as updateBmi. All three arguments reach the views and the event unchanged.
     */
    @Override
    public void updateCatleIndex(String bmiLabel, SpannableString catleIndex, BodyType catleBodyType) {
        UpdateCatleIndexEvent message = new UpdateCatleIndexEvent(bmiLabel, catleIndex, catleBodyType);
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : b) {
            resultListener.updateCatleIndex(bmiLabel, catleIndex, catleBodyType);
        }
        a.b(message);
    }

    /**
     * Same order as updateBmi. There are no arguments, so nothing is captured.
     */
    @Override
    public void unavailableCatleIndex() {
        UnavailableCatleIndexEvent message = new UnavailableCatleIndexEvent();
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : b) {
            resultListener.unavailableCatleIndex();
        }
        a.b(message);
    }

    /**
     * Same order as updateBmi.
     */
    @Override
    public void updateDayCalories(String dayCalories, ActivityLevel nutritionLevel) {
        UpdateDayCaloriesEvent message = new UpdateDayCaloriesEvent(dayCalories, nutritionLevel);
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : b) {
            resultListener.updateDayCalories(dayCalories, nutritionLevel);
        }
        a.b(message);
    }

    /**
     * Same order as updateBmi.
     */
    @Override
    public void updateBmr(String bmr) {
        UpdateBmrEvent message = new UpdateBmrEvent(bmr);
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : b) {
            resultListener.updateBmr(bmr);
        }
        a.b(message);
    }

    /**
     * Same order as updateBmi.
     */
    @Override
    public void updateWaist(String waist, BmiCategory waistType, SpannableString waistBmi) {
        UpdateWaistEvent message = new UpdateWaistEvent(waist, waistType, waistBmi);
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : b) {
            resultListener.updateWaist(waist, waistType, waistBmi);
        }
        a.b(message);
    }

    @Override
    public void unavailableWaist() {
        UnavailableWaistEvent message = new UnavailableWaistEvent();
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : b) {
            resultListener.unavailableWaist();
        }
        a.b(message);
    }

    /**
     * Same order as updateBmi.
     */
    @Override
    public void updateGoal(WeightGoal goalType, Measure goalValue) {
        UpdateGoalEvent message = new UpdateGoalEvent(goalType, goalValue);
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : b) {
            resultListener.updateGoal(goalType, goalValue);
        }
        a.b(message);
    }

    @Override
    public void unavailableGoal() {
        UnavailableGoalEvent message = new UnavailableGoalEvent();
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : b) {
            resultListener.unavailableGoal();
        }
        a.b(message);
    }

    /**
     * Same order as updateBmi. The three lists keep their positions: values, minimums, maximums.
     */
    @Override
    public void updateMinMaxValue(List<Milestone> measureValues, List<Milestone> measureMinimums, List<Milestone> measureMaximums) {
        MinMaxValueEvent message = new MinMaxValueEvent(measureValues, measureMinimums, measureMaximums);
        a.a(message);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (ResultListener resultListener : b) {
            resultListener.updateMinMaxValue(measureValues, measureMinimums, measureMaximums);
        }
        a.b(message);
    }

    /**
     * Stores the arguments of one updateBmi call, and a(listener) repeats that call on the given
     * view. Each instance is a non-static inner class, so it keeps a reference to this
     * broadcaster.
     */
    public class UpdateBmiEvent extends b_2<ResultListener> {

        public final float bmi;

        UpdateBmiEvent(float bmi) {
            // The tag "updateBMI" differs in case from the method name. Renaming the method leaves
            // the tag unchanged.
            super("updateBMI", com.a.a.b.a.a_2.class);
            this.bmi = bmi;
        }

        @Override
        public void a(ResultListener listener) {
            listener.updateBmi(bmi);
        }
    }

    /**
     * Holds the caller's list itself. Changes made to that list after the call show up when the
     * event is repeated.
     */
    public class UpdateMeasureValuesEvent extends b_2<ResultListener> {

        public final List<Milestone> measureValues;

        UpdateMeasureValuesEvent(List<Milestone> measureValues) {
            super("updateMeasureValues", com.a.a.b.a.a_2.class);
            this.measureValues = measureValues;
        }

        @Override
        public void a(ResultListener listener) {
            listener.updateMeasureValues(measureValues);
        }
    }

    /**
     * Shares the outer and inner lists in the same way as UpdateMeasureValuesEvent.
     */
    public class UpdateMeasureGraphEvent extends b_2<ResultListener> {

        public final List<List<Milestone>> measureGraph;

        UpdateMeasureGraphEvent(List<List<Milestone>> measureGraph) {
            super("updateMeasureGraph", com.a.a.b.a.a_2.class);
            this.measureGraph = measureGraph;
        }

        @Override
        public void a(ResultListener listener) {
            listener.updateMeasureGraph(measureGraph);
        }
    }

    public class UpdateCatleIndexEvent extends b_2<ResultListener> {

        public final String bmiLabel;
        public final SpannableString catleIndex;
        public final BodyType catleBodyType;

        UpdateCatleIndexEvent(String bmiLabel, SpannableString catleIndex, BodyType catleBodyType) {
            super("updateCatleIndex", com.a.a.b.a.a_2.class);
            this.bmiLabel = bmiLabel;
            this.catleIndex = catleIndex;
            this.catleBodyType = catleBodyType;
        }

        @Override
        public void a(ResultListener listener) {
            listener.updateCatleIndex(bmiLabel, catleIndex, catleBodyType);
        }
    }

    /**
     * Has no fields, so every instance repeats an identical call.
     */
    public class UnavailableCatleIndexEvent extends b_2<ResultListener> {

        UnavailableCatleIndexEvent() {
            super("unavailableCatleIndex", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ResultListener listener) {
            listener.unavailableCatleIndex();
        }
    }

    public class UpdateDayCaloriesEvent extends b_2<ResultListener> {

        public final String dayCalories;
        public final ActivityLevel nutritionLevel;

        UpdateDayCaloriesEvent(String dayCalories, ActivityLevel nutritionLevel) {
            super("updateDayCalories", com.a.a.b.a.a_2.class);
            this.dayCalories = dayCalories;
            this.nutritionLevel = nutritionLevel;
        }

        @Override
        public void a(ResultListener listener) {
            listener.updateDayCalories(dayCalories, nutritionLevel);
        }
    }

    public class UpdateBmrEvent extends b_2<ResultListener> {

        public final String bmr;

        UpdateBmrEvent(String bmr) {
            // The tag is written "updateBMR", while the method is updateBmr.
            super("updateBMR", com.a.a.b.a.a_2.class);
            this.bmr = bmr;
        }

        @Override
        public void a(ResultListener listener) {
            listener.updateBmr(bmr);
        }
    }

    public class UpdateWaistEvent extends b_2<ResultListener> {

        public final String waist;
        public final BmiCategory waistType;
        public final SpannableString waistBmi;

        UpdateWaistEvent(String waist, BmiCategory waistType, SpannableString waistBmi) {
            super("updateWaist", com.a.a.b.a.a_2.class);
            this.waist = waist;
            this.waistType = waistType;
            this.waistBmi = waistBmi;
        }

        @Override
        public void a(ResultListener listener) {
            listener.updateWaist(waist, waistType, waistBmi);
        }
    }

    public class UnavailableWaistEvent extends b_2<ResultListener> {

        UnavailableWaistEvent() {
            super("unavailableWaist", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ResultListener listener) {
            listener.unavailableWaist();
        }
    }

    public class UpdateGoalEvent extends b_2<ResultListener> {

        public final WeightGoal goalType;
        public final Measure goalValue;

        UpdateGoalEvent(WeightGoal goalType, Measure goalValue) {
            super("updateGoal", com.a.a.b.a.a_2.class);
            this.goalType = goalType;
            this.goalValue = goalValue;
        }

        @Override
        public void a(ResultListener listener) {
            listener.updateGoal(goalType, goalValue);
        }
    }

    public class UnavailableGoalEvent extends b_2<ResultListener> {

        UnavailableGoalEvent() {
            super("unavailableGoal", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ResultListener listener) {
            listener.unavailableGoal();
        }
    }

    /**
     * Repeats updateMinMaxValue. The class name drops "update", but the tag below keeps it.
     */
    public class MinMaxValueEvent extends b_2<ResultListener> {

        public final List<Milestone> measureValues;
        public final List<Milestone> measureMinimums;
        public final List<Milestone> measureMaximums;

        MinMaxValueEvent(
                List<Milestone> measureValues,
                List<Milestone> measureMinimums,
                List<Milestone> measureMaximums
        ) {
            super("updateMinMaxValue", com.a.a.b.a.a_2.class);
            this.measureValues = measureValues;
            this.measureMinimums = measureMinimums;
            this.measureMaximums = measureMaximums;
        }

        @Override
        public void a(ResultListener listener) {
            listener.updateMinMaxValue(measureValues, measureMinimums, measureMaximums);
        }
    }
}
