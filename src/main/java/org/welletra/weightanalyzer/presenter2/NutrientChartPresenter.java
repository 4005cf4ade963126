/*
 * Charts one nutrient from food entries over the selected period. The chosen nutrient defaults
 * lazily to Calories, and changing it triggers refresh straight away. refresh labels the period,
 * date range and nutrient, then loads the food entries in the range. Each entry's value for that
 * nutrient goes through a FloatGraphAggregator anchored at the first entry's date, and every
 * aggregated item reaches the view as an ActivityEntry.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.ActivityEntry;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.presenter.ItemsPresenter;
import org.welletra.weightanalyzer.utils.FloatGraphAggregator;
import org.welletra.weightanalyzer.utils.FloatGraphAggregator.FloatGraphItem;
import org.welletra.weightanalyzer.utils.SpanUtils;
import org.welletra.weightanalyzer.utils.EnumLookup.NutrientType;
import org.welletra.weightanalyzer.events2.IdealWeightsListener;

public class NutrientChartPresenter extends ItemsPresenter<IdealWeightsListener> {
    private NutrientType nutrient;

    /**
     * Falls back to Calories while no nutrient has been set. The default is stored, so later calls
     * return it directly.
     */
    public NutrientType getNutrient() {
        if (nutrient == null) {
            nutrient = NutrientType.Calories;
        }

        return nutrient;
    }

    /**
     * Assigning reloads the chart at once, so the view must already be attached.
     */
    public void setNutrient(NutrientType value){
        nutrient = value;
        refresh();
    }

    public void showLockScreen(){
        getView().checkFullVersion(isFullVersion(), R.string.txt_analise_lock);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        refresh();
    }

    @Override
    public void refresh() {
        String[] nutrientNames =  getStringArray(R.array.array_food_chart);
        String[] periodItems = getStringArray(R.array.array_chart);

        getView().showPeriod(periodItems[getItems().getPeriod().ordinal()]);
        getView().showTitle(SpanUtils.formatDateRange(getItems().getStart(), getItems().getEnd()));
        // The nutrient's ordinal indexes array_food_chart, the same array the food analysis uses
        // for its pie labels.
        getView().updateSubtitle(nutrientNames[getNutrient().ordinal()]);

        List<FoodEntry> entries = DataProvider.getFoodBetween(getItems().getStart(), getItems().getEnd());
        List<ActivityEntry> list = new ArrayList<>();
        if(!entries.isEmpty()){
            FloatGraphAggregator clicksList;
            // One aggregator is built with the selected period and reused for every entry, so any
            // state it keeps carries over between calls.
            clicksList = new FloatGraphAggregator(entries.get(0).getCreatedDate(), getItems().getPeriod());

            for(FoodEntry entry : entries){
                // Whatever items aggregate returns for an entry are appended. The total entry
                // count is passed along with each value and date.
                List<FloatGraphItem> nutrients = clicksList.aggregate(entries.size(), getNutrientValue(entry), entry.getCreatedDate());
                for(FloatGraphItem item : nutrients) {
                    list.add(new ActivityEntry(item.getValue(), item.getStart(),
                            item.getLast(), item.getPeriod(), getNutrient()));
                }
            }
        }

        // An empty range still reaches the view, with an empty list.
        getView().showWeights(list, getItems().getPeriod(), getNutrient());
    }

    /**
     * Product values are computed for the entry's weight; Weight returns the weight itself, and
     * other types give 0.
     */
    private float getNutrientValue(FoodEntry entry){
        float value = 0;
        switch (getNutrient()){
            case Calories:
                value = entry.getProduct().getCalories(entry.getWeight());
                break;
            case Carbohydrates:
                value = entry.getProduct().getCarbohydrates(entry.getWeight());
                break;
            case Fats:
                value = entry.getProduct().getFats(entry.getWeight());
                break;
            case Proteins:
                value = entry.getProduct().getProteins(entry.getWeight());
                break;
            case Weight:
                value = entry.getWeight();
                break;
        }

        return value;
    }
}
