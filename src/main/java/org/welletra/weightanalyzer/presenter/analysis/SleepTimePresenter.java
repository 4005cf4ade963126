/*
 * Edits one SleepEntry for a SleepTypeView. setSleep must run first: it takes the given entry or
 * creates one for the current user, then initViews pushes every field to the view. Each setter
 * changes one field and redraws only that field's view. getHours and getMinutes return the entry's
 * start and end times, which are shown as minute counts through formatMinutes; saveNamed and
 * remove write through DataProvider.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.events.SleepTypeView;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class SleepTimePresenter extends BasePresenter<SleepTypeView>
{
    private SleepEntry sleep;

    @Override
    protected void onCreate()
    {
        super.onCreate();
    }

    public SleepEntry getSleep()
    {
        return sleep;
    }

    public void setSleep(final SleepEntry sleep)
    {
        this.sleep = sleep;
        boolean isNew = false;

        // A null entry means a new record: it gets the current user's id, and the remove button is
        // hidden.
        if( this.sleep == null ) {
            isNew = true;
            this.sleep = new SleepEntry();
            this.sleep.setUserId(DataProvider.getUser().getName());
        }

        getView().showRemoveBtn( !isNew );

        initViews();
    }

    public void remove()
    {
        DataProvider.deleteSleep(sleep);
        getView().finishSuccess();
    }

    public String getTypeName()
    {
        return getSleep().getComment();
    }

    public void setName(String name)
    {
        getSleep().setComment(name);
    }

    public EnumLookup.DayPart getTime()
    {
        return getSleep().getDayPart();
    }

    public void setTime(EnumLookup.DayPart type)
    {
        // The value is written through setType, and the redraw reads it back through getDayPart.
        getSleep().setType(type);
        updateTimeView();
    }

    public long getDateMillis()
    {
        return getSleep().getCreatedDate();
    }

    public void setDateMillis(long value)
    {
        getSleep().setCreatedDate(value);
        updateDateView();
    }

    public int getHours()
    {
        return getSleep().getStartTime();
    }

    public void setHours(int value)
    {
        getSleep().setStartTime(value);
        updateHoursView();
    }

    public int getMinutes()
    {
        return getSleep().getEndTime();
    }

    public void setMinutes(int value)
    {
        getSleep().setEndTime(value);
        updateMinutesView();
    }

    private void initViews()
    {
        // Only the first two items of the sleep types array are used as labels, so the array must
        // hold at least two.
        final String[] types = getStringArray(R.array.array_sleep_types);
        getView().setSleepTypeValue(types[0], types[1]);
        updateTimeView();
        updateDateView();
        updateHoursView();
        updateMinutesView();
        updateTypeView();
    }

    private void updateTypeView()
    {
        getView().updateComment(getTypeName());
    }

    private void updateTimeView()
    {
        getView().updateSleepType( getTime(), getInt(R.color.colorPrimary), getInt(R.color.colorBlackT54) );
    }

    /**
     * Splits a minute count into hours and minutes and pads each below ten with a zero: 545 gives
     * 9 and 5, shown as 09:05. Hours do not wrap, so 1500 gives 25:00.
     */
    public String formatMinutes(final int minutes)
    {
        int hours = minutes / 60;
        int mins = minutes % 60;

        return  "" + (hours >= 10 ? hours : "0" + hours) + ":" +
                (mins >= 10 ? mins : "0" + mins);
    }

    private void updateDateView()
    {
        getView().updateDate( TimeFormatter.formatDate( getDateMillis(), TimeFormatter.DateFormat.ddmmyy ) );
    }

    private void updateHoursView()
    {
        getView().updateStartTime( formatMinutes(getHours()) );
    }

    private void updateMinutesView()
    {
        getView().updateEndTime( formatMinutes(getMinutes()) );
    }

    public void saveNamed(final String name)
    {
        // The name becomes the entry's comment before saving, so the stored record carries it.
        setName(name);
        DataProvider.saveSleep(getSleep());
    }
}
