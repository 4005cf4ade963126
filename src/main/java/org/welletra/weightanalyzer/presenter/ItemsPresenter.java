/*
 * Keeps one DateRangeSettings for a subclass presenter, and calls the subclass's refresh() after
 * every change to the period or to the whole settings object.
 */
package org.welletra.weightanalyzer.presenter;

import com.arellomobile.mvp.MvpView;

import org.welletra.weightanalyzer.ui.items.DateRangeSettings;
import org.welletra.weightanalyzer.utils.EnumLookup;

public abstract class ItemsPresenter<View extends MvpView> extends BasePresenter<View> {

    private DateRangeSettings items = new DateRangeSettings();

    public DateRangeSettings getItems() {
        return items;
    }

    /**
     * Changes the current settings object in place, so anyone holding the result of getItems()
     * sees the new period.
     */
    public void addItem(final EnumLookup.Period period) {
        items.setPeriod(period);
        refresh();
    }

    public void setItems(final DateRangeSettings items) {
        this.items = items;
        refresh();
    }

    public abstract void refresh();
}
