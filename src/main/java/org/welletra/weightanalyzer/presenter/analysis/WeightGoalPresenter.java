/*
 * Edits one WeightGoal for a MeasureView. setGoal must run first: it loads the last Measure,
 * builds a new goal from it when none is given, and draws every part of the screen. The target
 * picker counts tenth-steps above the range start from Measure.scaleFor, in pounds for imperial
 * users, while setTargetFromSlider stores the target back in metric. completeGoal sets the user
 * and direction, logs an event and saves the goal.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.Measurement;
import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.events.MeasureView;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class WeightGoalPresenter extends BasePresenter<MeasureView>
{
    private WeightGoal goal;
    private boolean isNewGoal;
    /**
     * True once a finish date is chosen or loaded; setActive(false) clears it.
     */
    private boolean hasDate = false;
    /**
     * Finish date offered when the goal is switched on; it survives while the goal has no finish
     * date.
     */
    private long timestamp;
    /**
     * Latest measure from DataProvider; it feeds the start weight and the scaleFor ranges.
     */
    private Measure profile;

    public WeightGoal getGoal()
    {
        return goal;
    }

    public void setProfile(final Measure value)
    {
        // Needs goal already set; the measure's weight and date become the goal's starting point.
        goal.setStartValue( value.getBodyWeight() );
        goal.setCreatedDate( value.getDate() );
        updateWeightText();
    }

    private void updateWeightText()
    {
        // The start weight is kept in kg and converted only for display.
        String weight = DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
            ? String.format( getString(R.string.txt_lbs), UserProfile.kgToPounds( goal.getStartValue() ) )
            : String.format( getString(R.string.txt_kg), goal.getStartValue() );

        getView().showCreateDate( TimeFormatter.formatDate( goal.getCreatedDate(), TimeFormatter.DateFormat.ddMMyy ),
                                  weight,
                                  DataProvider.getMeasures().size() < 2
        );
    }

    public boolean hasDate()
    {
        return hasDate;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long value)
    {
        timestamp = value;
        goal.setFinishedAt( value );
        hasDate = true;
        updateDateView();
    }

    private void updateDateView()
    {
        getView().updateFinishedDate(
                hasDate
                ? TimeFormatter.formatDate(goal.getFinishedAt(), TimeFormatter.DateFormat.ddMMyy)
                : getString(R.string.txt_no_date)
        );
    }

    public void setGoal(final WeightGoal value, boolean isNew)
    {
        goal = value;
        isNewGoal = isNew;
        profile = DataProvider.getLastMeasure();

        // Only a new goal with no value is built fresh; a goal that is passed in, even when isNew
        // is true, takes its own finish time as the timestamp.
        if( isNewGoal && value == null ) {
            goal = new WeightGoal();
            setProfile( profile );
            // A new goal offers the current time as its finish date until one is picked.
            timestamp = System.currentTimeMillis();
        }
        else {
            updateWeightText();
            timestamp = goal.getFinishedAt();
        }

        // A finish time of 0 means no date; any other value sets hasDate.
        if( goal.getFinishedAt() != 0 ) {
            hasDate = true;
        }

        updateGoalView();
    }

    public void deleteGoal()
    {
        DataProvider.deleteGoal(goal);
    }

    public void setMeasure(EnumLookup.BodyMeasure mode)
    {
        goal.setMeasureType(mode);
        // -1 marks the target as unset, so updateRangeView moves it to the new scale's default.
        goal.setCurrentValue(-1f);
        updateMeasureView();
        updateRangeView();
    }

    private void updateMeasureView()
    {
        String[] types = getStringArray(
                DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                ? R.array.array_menu_measures_with_unit_imperial
                : R.array.array_menu_measures_with_unit
        );

        // The labels are picked by enum ordinal, so the array order must match BodyMeasure.
        getView().showMeasureType( types[ goal.getMeasureType().ordinal() ] );
    }

    private void updateGoalView()
    {
        // The title shows a new, active or completed goal, in that order of checks.
        getView().title( isNewGoal ? R.string.txt_new_goal : goal.isActive() ? R.string.txt_current_goal : R.string.txt_completed_goal );
        getView().updateCheckBox( goal.getFinishedAt() != 0 );
        updateDateView();

        getView().showRemoveLayout( !isNewGoal );
        updateMeasureView();
        updateRangeView();
    }

    public void setActive(boolean value)
    {
        // Switching on restores the kept timestamp; switching off stores 0 and clears hasDate but
        // keeps timestamp.
        goal.setFinishedAt( value ? timestamp : 0 );
        if( !value ) {
            hasDate = false;
        }
        getView().updateDataCell( value );
    }

    private void updateRangeView()
    {
        float currentValue = goal.getCurrentValue();

        // As used here, whole is the range start, fraction the range end and scale the default
        // position in tenths.
        Measurement scale = Measure.scaleFor(goal.getMeasureType(), profile);
        int baseValue = scale.whole;
        int maxValue = scale.fraction;
        float currentEvolution = scale.scale;
        boolean isImperial = DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial;
        int precision = 0;

        // The selected position is counted in tenths from the start of the range
        if( currentValue != -1f ) {
            // Example: start 50 and target 62.5 give position 125.
            currentEvolution = (currentValue - baseValue) * 10f;
        }
        else {
            // With no target yet, the default position becomes the target: start 50 and position
            // 120 store 62.
            goal.setCurrentValue( baseValue + currentEvolution / 10f );
        }

        if( isImperial ) {
            // The position is converted too, because the pound list has more entries per kilogram.
            currentEvolution = UserProfile.kgToPounds( currentEvolution );
        }

        List<String> data = new ArrayList<>();

        if( isImperial ) {
            precision = 2;
            // Labels run in tenth-pound steps from the converted start to the converted end, each
            // truncated to an int before the loop.
            int fraction = (int) (UserProfile.kgToPounds( (float) baseValue ) * 10f);
            int max = (int) (UserProfile.kgToPounds( (float) maxValue ) * 10f);
            for( ; fraction <= max; fraction++ ) {
                data.add(String.valueOf(fraction / 10f));
            }
        }
        else {
            // Example: start 50 and end 52 give 50.0, 50.1 … 52.0, which is 21 labels.
            int maxSteps = maxValue * 10;

            for(int fraction = baseValue * 10; fraction <= maxSteps; fraction++) {
                data.add(String.valueOf(fraction / 10f));
            }
        }

        // The int cast drops any fraction of the position.
        getView().updateMeasureValue( data, (int) currentEvolution, precision );
    }

    public void completeGoal()
    {
        if( isNewGoal ) {
            // Only a new goal gets the current user's id; an existing goal keeps its own.
            goal.setUserId( DataProvider.getUser().getName() );
        }
        // Direction is recomputed before the event is chosen, so the logged event matches what is
        // saved.
        goal.updateDirection();
        getAnalyticsTracker().logEvent( goal.getDirection() == EnumLookup.Goal.Lose
                                        ? AnalyticsTracker.AnalyticsEvent.AnalyticsGoalCreateLose
                                        : AnalyticsTracker.AnalyticsEvent.AnalyticsGoalCreateGain );
        DataProvider.saveGoal( goal );
    }

    public void setTargetFromSlider(int value)
    {
        // Reverses updateRangeView: the index counts tenths above the range start, in pounds for
        // imperial users. Metric example: start 50 and index 125 give 62.5.
        float step = 0f;
        Measurement scale = Measure.scaleFor( goal.getMeasureType(), profile );
        int base = scale.whole;
        boolean isImperial = DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial;

        if( isImperial ) {
            step = UserProfile.poundsToKg( value / 10f );
        }
        else {
            step = value / 10f;
        }

        float desired = base + step;

        goal.setCurrentValue( desired );
    }
}
