/*
 * Tracks daily water intake against a minimum and a maximum target that two bonuses can raise.
 * updateWater sums today's entries, works out how far the total is from the targets and sends text
 * and progress values to the view. addWater and the two toggle methods change state and then call
 * it. The bonus flags live only in this presenter until addWater stores their increases with a new
 * entry. When the day's entry at index 0 carries a bonus, updateWater locks that bonus on.
 */
package org.welletra.weightanalyzer.presenter2;

import android.text.SpannableString;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.entries.WaterEntry;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.WaterView;
import org.welletra.weightanalyzer.ui.items.day.DrinkItem;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.SpanUtils;

public class WaterPresenter extends BasePresenter<WaterView> {

    /**
     * Bonus switches the user toggles; each adds the user's water increase to both targets.
     */
    private boolean morningBonus;
    private boolean eveningBonus;
    /**
     * Set by updateWater when the day's stored data locks a bonus; while set, the matching toggle
     * no longer flips that bonus.
     */
    private boolean hasMorningEntry;
    private boolean hasEveningEntry;
    private String[] facts;
    private int factIndex = 0;

    public boolean getMorningBonus() {
        return morningBonus;
    }

    public void setMorningBonus(boolean morningBonus) {
        this.morningBonus = morningBonus;
    }

    public boolean getEveningBonus() {
        return eveningBonus;
    }

    public void setEveningBonus(boolean eveningBonus) {
        this.eveningBonus = eveningBonus;
    }

    @Override
    protected void onStart() {
        super.onStart();
        facts = getStringArray(R.array.array_water_facts);
        updateColors();
        showNextFact();
        updateWater();
    }

    public void addWater() {
        UserProfile user = DataProvider.getUser();
        // water type for clicks is always Water
        WaterEntry record = new WaterEntry(EnumLookup.DrinkType.Water, System.currentTimeMillis(),
                user.getWaterForClick(),
                user.getWaterForClick(),
                user.getWaterMaximum(), user.getWaterMinimum(),
                eveningBonus ? user.getWaterIncrease() : 0,
                morningBonus ? user.getWaterIncrease() : 0,
                user.getName());
        DataProvider.saveRecord(record);
        updateWater();
    }

    public void updateColors() {
        getView().initWaterView(
                getInt(R.color.colorWater),
                getInt(R.color.colorWaterShadow),
                getInt(R.color.colorWaterBG),
                getInt(R.color.colorWaterMinMax),
                getInt(R.color.colorWaterCurrent),
                getNumber(R.dimen.width_water_view_bg_stroke));
    }

    public void updateWater() {
        // Today's window, from 00:00:00.000 to 23:59:59.999 in the default time zone.
        Calendar c = GregorianCalendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        long end = c.getTimeInMillis();

        int v = 0;

        UserProfile user = DataProvider.getUser();

        // Cleared on each call, so a lock holds only while today's data shows it.
        hasMorningEntry = false;
        hasEveningEntry = false;

        // get this days water entries
        List<WaterEntry> list = DataProvider.getWaterBetween(start, end);
        if (!list.isEmpty()) {
            // Only the entry at index 0 is checked for bonuses, while every entry's value adds to
            // the total.
            WaterEntry first = list.get(0);
            for (WaterEntry e: list) {
                v += e.getValue();
            }

            // a bonus stored with the day's first entry is switched on and locked for the rest of the day
            if (!hasMorningEntry && first.getWeather() != 0) {
                hasMorningEntry = true;
                setMorningBonus(true);
            }
            if (!hasEveningEntry && first.getActivity() != 0) {
                hasEveningEntry = true;
                setEveningBonus(true);
            }
        }

        // Each bonus counts once, whether from a lock or a switch; with an increase of 500 and the
        // morning bonus on, targets 1500 and 2500 become 2000 and 3000.
        int morningEv = hasMorningEntry || getMorningBonus() ? user.getWaterIncrease() : 0;
        int eveninngEv = hasEveningEntry || getEveningBonus() ? user.getWaterIncrease() : 0;
        int bonus = morningEv + eveninngEv;
        int min = user.getWaterMinimum() + bonus;
        int max = user.getWaterMaximum() + bonus;

        int val = -1;
        DrinkItem.GoalStatus status;
        // Four outcomes: below the minimum, above the maximum, exactly at the maximum, or anywhere
        // from the minimum up to just below the maximum; val is the millilitres to or past the
        // relevant target.
        if (v < min) {
            val = min - v;
            status = DrinkItem.GoalStatus.min;
        }
        else if (v > max) {
            val = v - max;
            status = DrinkItem.GoalStatus.more;
        }
        else if (v == max) {
            status = DrinkItem.GoalStatus.norm;
        }
        else {
            val = max - v;
            status = DrinkItem.GoalStatus.max;
        }

        SpannableString text;
        int p, progress;
        if (status != DrinkItem.GoalStatus.norm) {
            String more = String.format(getString(R.string.txt_milliliter), "" + val);
            int id;
            if (status == DrinkItem.GoalStatus.min) {
                id = R.string.txt_drink_left_min;
            }
            else if(status == DrinkItem.GoalStatus.max) {
                id = R.string.txt_drink_left_max;
            }
            else {
                id = R.string.txt_drink_left_more_norm;
            }
            String s = String.format(getString(id), more);
            text = SpanUtils.colorSubstring(s, more, getInt(status == DrinkItem.GoalStatus.more ? R.color.colorRed : R.color.colorPrimary));
            // The maximum sits at 90 and integer division is used: a total of 1200 against 2000
            // and 3000 gives a minimum mark of 60 and progress of 36, while a total over the
            // maximum always shows 100. When min equals max the mark is set to 90 directly, which
            // also keeps a zero maximum out of the division.
            p = min == max ? 90 : min * 90 / max;
            progress = status == DrinkItem.GoalStatus.more ? 100 : (v * 90 / max);
        }
        else {
            String s = getString(R.string.txt_drink_norm);
            text = SpanUtils.colorSubstring(s, "", getInt(R.color.colorPrimary));
            // At exactly the maximum no minimum mark is drawn and the fill sits at 90.
            p = 0;
            progress = 90;
        }

        getView().waterLost(text);
        // The evening state is passed before the morning state.
        getView().updateActivityButtons(getEveningBonus(), getMorningBonus());

        // Progress below 0, which a negative total would give, is clamped to 0.
        if (progress < 0) {
            progress = 0;
        }

        DebugLog.error("DiaryWater", String.format("updateWater:: progress = %1$d (%2$d), min = %3$d (%4$d), max = %5$d (%6$d)", progress, v, p, min, 90, max));

        // Total and targets are turned from millilitres into litres by dividing by 1000; the last
        // flag tells the view that the two targets coincide.
        getView().updateWater(getNumber(R.dimen.height_water_view), progress, p, 90,
                String.format(getString(R.string.txt_liter), v / 1000.00f), String.format(getString(R.string.txt_liter), min / 1000.0f),
                String.format(getString(R.string.txt_liter), max / 1000.0f),
                min == max);
    }

    public void showNextFact() {
        // The counter shows a 1-based position, and the index wraps back to the first fact after
        // the last.
        getView().updateFact(facts[factIndex], String.format(getString(R.string.txt_fact_count), factIndex + 1, facts.length));
        factIndex++;
        if (factIndex == facts.length) {
            factIndex = 0;
        }
    }

    /**
     * A locked bonus cannot be switched here, and the view opens the weather setting instead;
     * otherwise the flag flips and the targets are recomputed.
     */
    public void toggleMorningBonus() {
        if (hasMorningEntry) {
            getView().showWeatherSetting();
        }
        else {
            setMorningBonus(!getMorningBonus());
            updateWater();
        }
    }

    /**
     * A locked bonus cannot be switched here, and the view opens the fitness setting instead;
     * otherwise the flag flips and the targets are recomputed.
     */
    public void toggleEveningBonus() {
        if (hasEveningEntry) {
            getView().showFitnessSetting();
        }
        else {
            setEveningBonus(!getEveningBonus());
            updateWater();
        }
    }

}
