/*
 * Keeps one Meal and its FoodEntry items in step with the view and with DataProvider storage.
 * loadIntake must run first, because it fills the type labels and either adopts an existing meal
 * or starts a new one. It then shows the title, time, type and totals. Later edits go through
 * intake, typeIndex and isNewIntake. For an existing meal each item, type or time change is saved
 * at once. A new meal keeps its items in memory until saveAll stamps and saves them all with one
 * ordinal.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import java.util.Calendar;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Meal;
import org.welletra.weightanalyzer.events.SaveStatusListener;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class FoodIntakePresenter extends BasePresenter<SaveStatusListener> {
    /**
     * Labels from R.array.array_type_food_intake, reloaded by each loadIntake; typeIndex points
     * into this array and has to stay within its bounds.
     */
    private String[] intakeTypes;
    private Meal intake;
    /**
     * Ordinal that prepareItem stamps onto items, read from the first food of an existing meal; it
     * is separate from getQuantity and setQuantity, which work on the meal type.
     */
    private int quantity;
    private int typeIndex;
    /**
     * When false, each change is written straight to storage; when true, items wait for saveAll.
     */
    private boolean isNewIntake;
    private long date;

    public boolean isNewIntake() {
        return isNewIntake;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public Meal getIntake() {
        return intake;
    }

    public void loadIntake(Meal entry) {
        this.intakeTypes = getStringArray(R.array.array_type_food_intake);
        typeIndex = 0;
        intake = entry;
        isNewIntake = false;
        if (intake != null) {

            // Case-insensitive match of the meal name against the labels; when nothing matches,
            // the type index stays 0.
            for (int i = 0; i < intakeTypes.length; i++) {
                if (intakeTypes[i].equalsIgnoreCase(entry.getName())) {
                    typeIndex = i;
                    break;
                }
            }
            // An existing meal must hold at least one food, since the ordinal is read from the
            // first one.
            quantity = entry.getFoods().get(0).getOrdinal();
        } else {
            // A new meal starts at the current time of day in minutes, e.g. 14:30 gives 14 * 60 +
            // 30 = 870.
            intake = new Meal();
            Calendar c = Calendar.getInstance();
            setQuantity(c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));
            isNewIntake = true;
        }
        getView().updateTitle(isNewIntake ? R.string.title_new_food_intake : R.string.title_change_food_intake);
        initView();
    }

    /**
     * For an existing meal the item is stamped and saved at once through prepareItem; for a new
     * meal it only joins the in-memory list.
     */
    public void addItem(FoodEntry item) {
        intake.addFood(item);
        if (!isNewIntake) {
            prepareItem(item);
        }
        updateTotals();
    }

    public void updateItem(FoodEntry item) {
        intake.updateFood(item);
        if (!isNewIntake) {
            prepareItem(item);
        }
        updateTotals();
    }

    public void removeItem(FoodEntry item) {
        intake.removeFood(item);
        // The storage delete runs only for items with a non-empty name; other items are just
        // dropped from the meal.
        if (!item.getName().isEmpty()) {
            DataProvider.deleteFood(item);
        }
        updateTotals();
    }

    /**
     * Stamps one item with the meal type as its time, the current type label, the quantity field
     * as ordinal, the chosen date and the current user's name, then saves it.
     */
    public void prepareItem(FoodEntry item) {
        final String userId = DataProvider.getUser().getName();
        item.setTime(intake.getMealType());
        item.setTypeIntake(intakeTypes[typeIndex]);
        item.setOrdinal(quantity);
        item.setCreatedDate(getDate());
        item.setUserId(userId);
        DataProvider.saveFood(item);
    }

    /**
     * Rewrites time and type label on every food and saves each one, so the stored items of an
     * existing meal follow a type or time change.
     */
    private void applyTypeToItems() {
        for (FoodEntry item : intake.getFoods()) {
            item.setTime(intake.getMealType());
            item.setTypeIntake(intakeTypes[typeIndex]);
            DataProvider.saveFood(item);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    public void setTypeIndex(int index) {
        typeIndex = index;
        if (!isNewIntake) {
            applyTypeToItems();
        }
        showTypeName();
    }

    public void showIntakeTypes() {
        getView().updateTypeArray(intakeTypes);
    }

    private void initView() {
        showQuantity();
        showTypeName();
        updateTotals();
    }

    /**
     * Sums each food's product values at the item's weight. Calories stay an int, and the other
     * three print with one decimal, e.g. proteins of 12.34 show as 12.3.
     */
    public void updateTotals() {
        getView().updateProducts(intake.getFoods());
        int calories = 0;
        float proteins = 0;
        float fats = 0;
        float carbohydrates = 0;

        for (FoodEntry item : intake.getFoods()) {
            calories += item.getProduct().getCalories(item.getWeight());
            proteins += item.getProduct().getProteins(item.getWeight());
            fats += item.getProduct().getFats(item.getWeight());
            carbohydrates += item.getProduct().getCarbohydrates(item.getWeight());
        }
        getView().updateCpfc(String.format("%d", calories),
                String.format("%.1f", proteins),
                String.format("%.1f", fats),
                String.format("%.1f", carbohydrates));
    }

    /**
     * Returns the meal type, which holds the time of day in minutes that showQuantity formats.
     */
    public int getQuantity() {
        return getIntake().getMealType();
    }

    public void setQuantity(int quantity) {
        getIntake().setMealType(quantity);
        if (!isNewIntake) {
            applyTypeToItems();
        }
        showQuantity();
    }

    private void showQuantity() {
        getView().updateTime(TimeFormatter.formatMinutes(getQuantity()));
    }

    private void showTypeName() {
        getView().updateType(intakeTypes[typeIndex]);
    }

    public void saveAll() {
        // An empty meal reports msg_food_intake_empty instead of saving. Otherwise one ordinal
        // from getFoodOrdinal for the date goes on every item, so all foods saved together share
        // it.
        if (intake.getFoods().isEmpty()) {
            getView().saveError(getString(R.string.msg_food_intake_empty));
        } else {
            final String userId = DataProvider.getUser().getName();
            final int ordinal = DataProvider.getFoodOrdinal(getDate());

            for (FoodEntry item : intake.getFoods()) {
                item.setTime(intake.getMealType());
                item.setTypeIntake(intakeTypes[typeIndex]);
                item.setOrdinal(ordinal);
                item.setCreatedDate(getDate());
                item.setUserId(userId);
                DataProvider.saveFood(item);
            }
            getView().saveSuccess();
        }
    }

    /**
     * Removes every food from storage and then reports through saveSuccess, the same callback a
     * save uses.
     */
    public void deleteAll() {
        for (FoodEntry item : intake.getFoods()) {
            DataProvider.deleteFood(item);
        }
        getView().saveSuccess();
    }
}
