/*
 * Feeds the main screen with user data and daily prompts. Every time a view attaches it sends the
 * current user and the user count. On the first attach it may show one of the email, review, share
 * or discount prompts. The countdowns and flags for these prompts live in AppPreferences, and the
 * emptiness checks report whether particular DataProvider lists hold any entries.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.events.UserView;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.DeviceUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class PromptPresenter extends BasePresenter<UserView> {

    public boolean isWeightListEmpty() {
        // True when getWater(false) returns no entries.
        return DataProvider.getWater(false).isEmpty();
    }

    public boolean isTemperatureListEmpty() {
        return DataProvider.getSleep(false).isEmpty();
    }

    public boolean isPulseListEmpty() {
        return DataProvider.getFood(false).isEmpty();
    }

    public boolean isAllListsEmpty() {
        // True only when both the notes list and the mood list are empty.
        return DataProvider.getNotes(false).isEmpty() &&
                DataProvider.getMood(false).isEmpty();
    }

    public void updateCounts() {
        getViewState().updateUser(DataProvider.getUser(), DataProvider.getUsers().size());
    }

    @Override
    public void attachView(UserView view) {
        super.attachView(view);
        // Runs on every attach, not only the first, so returning to the screen shows current
        // numbers.
        updateCounts();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        showPromptIfNeeded();
    }

    // Runs at most once per calendar day and shows the first prompt whose countdown reached zero.
    public void showPromptIfNeeded() {
        final long currentDay = AppPreferences.getInstance().getCurrentDay();
        final Calendar now = GregorianCalendar.getInstance();
        final Calendar old = GregorianCalendar.getInstance();
        old.setTimeInMillis(currentDay);
        final int current = now.get(Calendar.DAY_OF_YEAR);

        // Only the day of year is compared, so a gap of exactly one year skips the countdown.
        if (current != old.get(Calendar.DAY_OF_YEAR)) {
            // All three countdowns drop together, and then at most one prompt is chosen in the
            // order email, review, share, discount. For example, email at 2 and review at 1 shows
            // Review today.
            AppPreferences.getInstance().decrementEmailDays();
            AppPreferences.getInstance().decrementReviewDays();
            AppPreferences.getInstance().decrementShareDays();

            if (AppPreferences.getInstance().getEmailDays() == 0) {
                getViewState().showMessage(PromptType.Email);
            } else if (AppPreferences.getInstance().getReviewDays() == 0) {
                getViewState().showMessage(PromptType.Review);
            } else if (AppPreferences.getInstance().getShareDays() == 0) {
                getViewState().showMessage(PromptType.Share);
                // Setting openPurchase here is what lets the discount branch run on a later day.
                AppPreferences.getInstance().setOpenPurchase(true);
            } else if (DeviceUtils.isRussian() &&
                    AppPreferences.getInstance().getFullType() != EnumLookup.PurchaseState.Full &&
                    AppPreferences.getInstance().isOpenPurchase() &&
                    !AppPreferences.getInstance().isShowDiscount()) {
                // The flag is set before the prompt is shown, which blocks this branch from then
                // on, so the discount appears only once.
                AppPreferences.getInstance().setShowDiscount(true);
                getViewState().showMessage(PromptType.Discount);
            }
            // Recorded whether or not a prompt was shown.
            AppPreferences.getInstance().setCurrentDay();
        }
    }

    public enum PromptType {
        Email,
        Review,
        Share,
        Discount
    }
}
