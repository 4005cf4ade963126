/*
 * Runs a sleep screen with day or night colours chosen by the current hour, a cycling list of
 * sleep facts, and a clock that updates every second while its timer runs. It also loads the sleep
 * entries since a start time. onStart loads the facts before showing the first one, because
 * showNextFact indexes that array.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.WeatherView;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class SleepPresenter extends BasePresenter<WeatherView> {

    private Timer timer;
    private String[] facts;
    private int factIndex = 0;

    @Override
    protected void onStart() {
        super.onStart();
        updateColors();
        facts = getStringArray(R.array.array_sleep_facts);
        showNextFact();
    }

    public void updateItems() {
        // Day of month 0 rolls back leniently to the last day of the previous month, so entries
        // are loaded from midnight of that day.
        Calendar c = GregorianCalendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        DebugLog.error("Sleep", "updateItems:: " + TimeFormatter.formatDate(c.getTimeInMillis(), TimeFormatter.DateFormat.Full));
        List<SleepEntry> w = DataProvider.getSleepSince(c.getTimeInMillis());
        getView().updateItems(w);
    }

    public void updateColors() {
        Calendar c = GregorianCalendar.getInstance();
        int hh = c.get(Calendar.HOUR_OF_DAY);
        // Day covers hours 6 through 22, so 22:59 is still day, and 23:00 to 05:59 is night.
        boolean day = hh >= 6 && hh <= 22;
        getView().settingWeather(getInt(day ? R.color.colorDay : R.color.colorNight),
                getInt(day ? R.color.colorPrimaryLight : R.color.colorPrimaryDark),
                getInt(day ? R.color.colorPrimaryDark : R.color.colorPrimaryLight),
                day ? R.drawable.img_sleep_day : R.drawable.img_sleep_night);
    }

    public void startTimer() {
        DebugLog.error("SleepPresenter", "startTime");
        // Any existing timer is cancelled first, so at most one clock task runs.
        if (timer != null) {
            stopTimer();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer fires on its own thread, so the view update is posted through runOnUi.
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        getView().updateTime(TimeFormatter.formatDate(System.currentTimeMillis(), TimeFormatter.DateFormat.hhmm));
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * With no timer running this only clears the field.
     */
    public void stopTimer() {
        DebugLog.error("SleepPresenter", "stopTimer");
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    public void showNextFact() {
        // The counter shows a 1-based position, and the index wraps to 0 after the last fact; an
        // empty facts array fails on the first access.
        getView().updateFact(facts[factIndex], String.format(getString(R.string.txt_fact_count), factIndex + 1, facts.length));
        factIndex++;
        if (factIndex == facts.length) {
            factIndex = 0;
        }
    }

}
