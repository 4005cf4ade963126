/*
 * Builds one drink record for a DrinkListener view. onCreate fills in water, the current time and
 * the user's per-click amount, then the view edits the drink type, time and amount. The amount is
 * set in steps of ten, and both the hint text and the saved hydrated amount scale it by the
 * drink's hydration percentage. saveIntake combines the held values with the user's water targets
 * into a WaterEntry and saves it.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.WaterEntry;
import org.welletra.weightanalyzer.events.DrinkListener;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.SpanUtils;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class WaterIntakePresenter extends BasePresenter<DrinkListener>
{
    private EnumLookup.DrinkType unit;
    private long time;
    private int amount;
    /**
     * When set through setFlags, the user's water increase goes into the matching WaterEntry
     * argument; otherwise that argument is 0.
     */
    private boolean includesPrevious;
    private boolean isFirst;

    public void setFlags(boolean includesPrevious, boolean isFirst)
    {
        this.includesPrevious = includesPrevious;
        this.isFirst = isFirst;
    }

    public int getAmount()
    {
        return amount;
    }

    public void setAmount(int value)
    {
        // Input is in steps of ten: 25 becomes an amount of 250.
        amount = value * 10;
        updateAmountView();
    }

    public EnumLookup.DrinkType getUnit()
    {
        return unit;
    }

    public void setUnit(EnumLookup.DrinkType value)
    {
        unit = value;
        updateAmountView();
    }

    public long getTime()
    {
        return time;
    }

    public void setTime(long value)
    {
        time = value;
        updateTimeView();
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        initDefaults();
    }

    public void initDefaults()
    {
        int defaultAmount = DataProvider.getUser().getWaterForClick();
        // A stored per-click amount of 0 falls back to 250, which setAmount receives as 25.
        defaultAmount = defaultAmount == 0 ? 250 : defaultAmount;

        // The unit must be set before setAmount, because updateAmountView reads the unit's
        // hydration.
        setUnit(EnumLookup.DrinkType.Water);
        setTime(System.currentTimeMillis());
        setAmount(defaultAmount / 10);

        getView().onDrinkTypesChanged();

        updatePicker( getAmount() );
    }

    public void saveIntake()
    {
        UserProfile profile = DataProvider.getUser();
        // Example: hydration 80 with amount 250 saves 200 as the hydrated value; the int cast
        // drops any fraction.
        float value = getUnit().getHydration() / 100f;

        final WaterEntry entry = new WaterEntry(unit, time, (int) (getAmount() * value), getAmount(), profile.getWaterMaximum(), profile.getWaterMinimum(),
                                                includesPrevious ? profile.getWaterIncrease() : 0, isFirst ? profile.getWaterIncrease() : 0, profile.getName());
        DataProvider.saveRecord(entry);
    }

    private void updateTimeView()
    {
        getView().onDateChanged( TimeFormatter.formatDate(getTime(), TimeFormatter.DateFormat.Full) );
    }

    private void updateAmountView()
    {
        float value = getUnit().getHydration() / 100f;

        String percent = String.format(getString(R.string.txt_percent_str), getUnit().getHydration());
        String milliliters = String.format(getString(R.string.txt_milliliter), (int)Math.abs(getAmount() * value));
        // A negative hydration uses the dehydration template with only the absolute millilitres,
        // for example -20 on 250 shows 50; otherwise the percent is shown as well.
        String template = value < 0 ? getString(R.string.txt_water_dehydration) : getString(R.string.txt_water_in_drink);
        String amountString = value < 0 ? String.format(template, milliliters) : String.format(template, percent, milliliters);

        // Plain water shows no hint; dehydrating drinks are highlighted in red
        getView().onDrinkValueChanged(getUnit().getHydration() == 100 ? null : value < 0
                                                                               ? SpanUtils.colorSubstrings(amountString, getInt(R.color.colorRed), new String[]{milliliters})
                                                                               : SpanUtils.colorSubstrings(amountString, getInt(R.color.colorPrimary), new String[]{percent, milliliters})
        );
    }

    /**
     * Labels run 0, 10 … 1000, so there are 101 items. The selected index is the amount divided by
     * ten: 250 selects index 25. A zero amount falls back to the per-click amount, or 250 when
     * that is 0.
     */
    private void updatePicker(int defaultValue) {
        int amount = DataProvider.getUser().getWaterForClick();
        amount = amount == 0 ? 250 : amount;
        int min = 0;
        int max = 100;

        int base = amount / 10 - min;
        int current = base;

        if( defaultValue != 0 ) {
            current = defaultValue / 10 + min;
        }

        List<String> items = new ArrayList<>();

        for(int num = min; num <= max; num++) {
            items.add( String.valueOf( ( num * 10 ) ) );
        }

        ((DrinkListener)getView()).onValueChanged( items, current );
    }
}
