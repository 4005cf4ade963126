/*
 * Keeps a replayable record of calculator screen updates. Each method wraps its arguments in a
 * command, appends it to mViewCommands through AddToEndStrategy, and then calls the same method on
 * each view in mViews. On attach, the queue is replayed in order through each command's apply, so
 * later values are applied after earlier ones. AddToEndStrategy never removes entries, so the
 * queue grows with every call. Field names in the event classes differ from the parameter names;
 * for example, the int passed as kg is stored as position.
 */
package org.welletra.weightanalyzer.events2;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Forwards every CaloriesCalculatorView call to the attached views and queues it as a command, so views
 * attached later also receive it. There is one event class per method, eight in all including
 * checkFullVersion.
 */
public class ProfileViewDispatcher extends MvpViewState<CaloriesCalculatorView> implements CaloriesCalculatorView {

    @Override
    public void updateDayCalories(final String waterPortionTxt, final EnumLookup.ActivityLevel cal) {
        // Both the text and the ActivityLevel are captured before any view is touched, so the
        // queued command matches what live views receive.
        final UpdateDayCaloriesEvent updateDayCaloriesEvent = new UpdateDayCaloriesEvent(waterPortionTxt, cal);
        mViewCommands.beforeApply(updateDayCaloriesEvent);
        // A null or empty mViews means the screen is detached. The call is then kept only in the
        // queue and reaches the view once it attaches.
        if (mViews != null && !mViews.isEmpty()) {
            for (final CaloriesCalculatorView profileView : mViews) {
                profileView.updateDayCalories(waterPortionTxt, cal);
            }
            // Runs only when some view got the live call. AddToEndStrategy does nothing here, so
            // the command stays queued in both cases.
            mViewCommands.afterApply(updateDayCaloriesEvent);
        }
    }

    @Override
    public void updateHeightValue(final List<String> attributeList, final int cmInInches) {
        // The int reaches views unchanged and is stored as the event's position field. The list is
        // held by reference, not copied.
        final UpdateHeightValueEvent updateHeightValueEvent = new UpdateHeightValueEvent(attributeList, cmInInches);
        mViewCommands.beforeApply(updateHeightValueEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final CaloriesCalculatorView profileView : mViews) {
                profileView.updateHeightValue(attributeList, cmInInches);
            }
            mViewCommands.afterApply(updateHeightValueEvent);
        }
    }

    @Override
    public void updateAgeValue(final List<String> attributeList, final int age) {
        // Follows the same flow as updateHeightValue: a list reference plus an int, stored as ages
        // and position.
        final UpdateAgeValueEvent updateAgeValueEvent = new UpdateAgeValueEvent(attributeList, age);
        mViewCommands.beforeApply(updateAgeValueEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final CaloriesCalculatorView profileView : mViews) {
                profileView.updateAgeValue(attributeList, age);
            }
            mViewCommands.afterApply(updateAgeValueEvent);
        }
    }

    @Override
    public void updateWeightValue(final List<String> attributeList, final int kg) {
        // Follows the same flow again: the list is stored as weights and the kg value as position.
        final UpdateWeightValueEvent updateWeightValueEvent = new UpdateWeightValueEvent(attributeList, kg);
        mViewCommands.beforeApply(updateWeightValueEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final CaloriesCalculatorView profileView : mViews) {
                profileView.updateWeightValue(attributeList, kg);
            }
            mViewCommands.afterApply(updateWeightValueEvent);
        }
    }

    @Override
    public void updateSex(final EnumLookup.Gender sex) {
        // A null Gender is passed through and queued as it is, since nothing here checks it.
        final UpdateSexEvent updateSexEvent = new UpdateSexEvent(sex);
        mViewCommands.beforeApply(updateSexEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final CaloriesCalculatorView profileView : mViews) {
                profileView.updateSex(sex);
            }
            mViewCommands.afterApply(updateSexEvent);
        }
    }

    @Override
    public void updateTitleHeight(final String txt) {
        // The title text is queued under the tag updateTitleHeight before it goes to live views.
        final UpdateTitleHeightEvent updateTitleHeightEvent = new UpdateTitleHeightEvent(txt);
        mViewCommands.beforeApply(updateTitleHeightEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final CaloriesCalculatorView profileView : mViews) {
                profileView.updateTitleHeight(txt);
            }
            mViewCommands.afterApply(updateTitleHeightEvent);
        }
    }

    @Override
    public void updateTitleWeight(final String txt) {
        // The title text is queued under the tag updateTitleWeight before it goes to live views.
        final UpdateTitleWeightEvent updateTitleWeightEvent = new UpdateTitleWeightEvent(txt);
        mViewCommands.beforeApply(updateTitleWeightEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final CaloriesCalculatorView profileView : mViews) {
                profileView.updateTitleWeight(txt);
            }
            mViewCommands.afterApply(updateTitleWeightEvent);
        }
    }

    @Override
    public void checkFullVersion(final boolean checked, final int version) {
        // Both arguments are queued together, so a replay always restores the checked flag with
        // the version from the same call.
        final CheckFullVersionEvent checkFullVersionEvent = new CheckFullVersionEvent(checked, version);
        mViewCommands.beforeApply(checkFullVersionEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final CaloriesCalculatorView profileView : mViews) {
                profileView.checkFullVersion(checked, version);
            }
            mViewCommands.afterApply(checkFullVersionEvent);
        }
    }

    /**
     * Replays updateDayCalories. The text parameter is stored in the field day and the
     * ActivityLevel in calories, and apply passes them back in their original order.
     */
    public class UpdateDayCaloriesEvent extends ViewCommand<CaloriesCalculatorView> {

        final public String day;
        final public EnumLookup.ActivityLevel calories;

        UpdateDayCaloriesEvent(final String waterPortionTxt, final EnumLookup.ActivityLevel cal) {
            super("updateDayCalories", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.day = waterPortionTxt;
            this.calories = cal;
        }

        @Override
        public void apply(final CaloriesCalculatorView profileView) {
            profileView.updateDayCalories(day, calories);
        }
    }

    /**
     * Stores the list as heights and the int as position, and apply calls updateHeightValue with
     * them. If 170 was passed while detached, the view receives 170 with the same list when it
     * attaches.
     */
    public class UpdateHeightValueEvent extends ViewCommand<CaloriesCalculatorView> {

        final public List<String> heights;
        final public int position;

        UpdateHeightValueEvent(final List<String> attributeList, final int cmInInches) {
            super("updateHeightValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.heights = attributeList;
            this.position = cmInInches;
        }

        @Override
        public void apply(final CaloriesCalculatorView profileView) {
            profileView.updateHeightValue(heights, position);
        }
    }

    /**
     * Replays updateAgeValue with the stored list and the int kept in position.
     */
    public class UpdateAgeValueEvent extends ViewCommand<CaloriesCalculatorView> {

        final public List<String> ages;
        final public int position;

        UpdateAgeValueEvent(final List<String> attributeList, final int age) {
            super("updateAgeValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.ages = attributeList;
            this.position = age;
        }

        @Override
        public void apply(final CaloriesCalculatorView profileView) {
            profileView.updateAgeValue(ages, position);
        }
    }

    /**
     * Replays updateWeightValue with the stored list and the int kept in position.
     */
    public class UpdateWeightValueEvent extends ViewCommand<CaloriesCalculatorView> {

        final public List<String> weights;
        final public int position;

        UpdateWeightValueEvent(final List<String> attributeList, final int kg) {
            super("updateWeightValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.weights = attributeList;
            this.position = kg;
        }

        @Override
        public void apply(final CaloriesCalculatorView profileView) {
            profileView.updateWeightValue(weights, position);
        }
    }

    /**
     * Replays updateSex with the stored Gender, even when that value is null.
     */
    public class UpdateSexEvent extends ViewCommand<CaloriesCalculatorView> {

        final public EnumLookup.Gender sex;

        UpdateSexEvent(final EnumLookup.Gender sex) {
            super("updateSex", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.sex = sex;
        }

        @Override
        public void apply(final CaloriesCalculatorView profileView) {
            profileView.updateSex(sex);
        }
    }

    /**
     * Replays updateTitleHeight with the stored text.
     */
    public class UpdateTitleHeightEvent extends ViewCommand<CaloriesCalculatorView> {

        final public String height;

        UpdateTitleHeightEvent(final String txt) {
            super("updateTitleHeight", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.height = txt;
        }

        @Override
        public void apply(final CaloriesCalculatorView profileView) {
            profileView.updateTitleHeight(height);
        }
    }

    /**
     * Replays updateTitleWeight with the stored text.
     */
    public class UpdateTitleWeightEvent extends ViewCommand<CaloriesCalculatorView> {

        final public String weight;

        UpdateTitleWeightEvent(final String txt) {
            super("updateTitleWeight", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.weight = txt;
        }

        @Override
        public void apply(final CaloriesCalculatorView profileView) {
            profileView.updateTitleWeight(weight);
        }
    }

    /**
     * Typed to CaloriesCalculatorView, so it is a separate class from the CheckFullVersionEvent
     * classes nested in the other dispatchers.
     */
    public class CheckFullVersionEvent extends ViewCommand<CaloriesCalculatorView> {

        final public boolean checked;
        final public int version;

        CheckFullVersionEvent(final boolean checked, final int version) {
            super("checkFullVersion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.checked = checked;
            this.version = version;
        }

        @Override
        public void apply(final CaloriesCalculatorView profileView) {
            profileView.checkFullVersion(checked, version);
        }
    }
}
