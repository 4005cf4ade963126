/*
 * Describes one day's water intake against a minimum and a maximum goal, and builds colored
 * Spannable texts for the goal, the amount drunk and the status. Values are fixed at construction.
 * Each describe method reads strings and colors from the given ResourceHelper and passes the text
 * with its colored parts to SpanUtils. The reached flags are only stored and returned.
 */
package org.welletra.weightanalyzer.ui.items.day;

import android.text.Spannable;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.utils.ColoredText;
import org.welletra.weightanalyzer.utils.ResourceHelper;
import org.welletra.weightanalyzer.utils.SpanUtils;

/**
 * Data structure for storing information about amount of water drunk for a day, along with goals
 * set by user and his status
 */

public class DrinkItem extends DrinkItemBase {

    /**
     * Chosen by describeStatus: min below the minimum goal, max from the minimum up to but not
     * including the maximum, norm exactly at the maximum, and more above it.
     */
    public enum GoalStatus {
        min,
        max,
        norm,
        more
    }

    private String name;
    private int minGoal;
    private int maxGoal;
    private int amount;
    private boolean reachedMin;
    private boolean reachedMax;

    public DrinkItem(String name, int min, int max, int amount, boolean reachedMin, boolean reachedMax) {
        this.name = name;
        minGoal = min;
        maxGoal = max;
        this.amount = amount;
        this.reachedMin = reachedMin;
        this.reachedMax = reachedMax;
    }

    public Spannable describeGoal(ResourceHelper resourceHelper) {
        String minGoalFormatted = "" + getMinGoal();
        String maxGoalFormatted = "" + getMaxGoal();
        // Equal goals show a single number. With 1500 and 2000 the text reads "1500 - 2000", which
        // goes into the milliliter string and then the goal string.
        String goalFormatted = getMaxGoal() == getMinGoal() ? minGoalFormatted : minGoalFormatted + " - " + maxGoalFormatted;
        String result = String.format(resourceHelper.getString(R.string.txt_goal_with_value),
                String.format(resourceHelper.getString(R.string.txt_milliliter), goalFormatted));
        List<ColoredText> coloredTexts = new ArrayList<>();
        // Each goal number turns primary once the amount reaches it and stays muted otherwise;
        // with an amount of 1800, 1500 is primary and 2000 is muted.
        coloredTexts.add(new ColoredText(resourceHelper.getColor(getAmount() >= getMinGoal() ? R.color.colorPrimary : R.color.colorBlackT54), minGoalFormatted));
        if (getMaxGoal() != getMinGoal()) {
            coloredTexts.add(new ColoredText(resourceHelper.getColor(getAmount() >= getMaxGoal() ? R.color.colorPrimary : R.color.colorBlackT54), maxGoalFormatted));
        }
        return SpanUtils.colorSpans(result, coloredTexts.toArray(new ColoredText[0]));
    }

    public Spannable describeDrunk(ResourceHelper resourceHelper) {
        String amountFormatted = String.format(resourceHelper.getString(R.string.txt_milliliter), "" + getAmount());
        String result = String.format(resourceHelper.getString(R.string.txt_day_drunk), amountFormatted);
        // The amount is shown in red when it is negative or above the maximum goal, and in primary
        // otherwise.
        return SpanUtils.colorSubstring(result, amountFormatted,
                resourceHelper.getColor(getAmount() <= getMaxGoal() && getAmount() >= 0 ? R.color.colorPrimary : R.color.colorRed));
    }

    public String getName() {
        return trimOrEmpty(name);
    }

    public boolean isReachedMin() {
        return reachedMin;
    }

    public boolean isReachedMax() {
        return reachedMax;
    }

    public int getMinGoal() {
        return minGoal;
    }

    public int getMaxGoal() {
        return maxGoal;
    }

    public int getAmount() {
        return amount;
    }

    public Spannable describeStatus(ResourceHelper resourceHelper) {
        // The remainder is the gap to the relevant bound. With goals 1500 and 2000, an amount of
        // 1200 leaves 300 to the minimum, 1700 leaves 300 to the maximum, and 2300 is 300 over.
        // Exactly 2000 gives norm and skips the remainder text.
        int goal = amount < minGoal ? minGoal : amount >= maxGoal ? amount : maxGoal;
        int remainder = goal - (amount < minGoal ? amount : amount >= maxGoal ? maxGoal : amount);
        GoalStatus status = amount < minGoal ? GoalStatus.min : amount > maxGoal ? GoalStatus.more : amount == maxGoal ? GoalStatus.norm : GoalStatus.max;
        int color = R.color.colorPrimary;
        if (status != GoalStatus.norm) {
            String remainderFormatted = String.format(resourceHelper.getString(R.string.txt_milliliter), "" + remainder);
            String result = String.format(resourceHelper.getString(status == GoalStatus.min
                    ? R.string.txt_drink_less_min
                    : status == GoalStatus.max ? R.string.txt_drink_less_max
                    : R.string.txt_more_norm), remainderFormatted);
            // Only the over-maximum case is red; the min and max messages use the primary color
            // held in color.
            return SpanUtils.colorSubstring(result, remainderFormatted,
                    resourceHelper.getColor(status == GoalStatus.more ? R.color.colorRed : color));
        }
        String result = resourceHelper.getString(R.string.txt_drink_norm);
        return SpanUtils.colorSubstring(result, "", resourceHelper.getColor(R.color.colorPrimary));
    }
}
