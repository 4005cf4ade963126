/*
 * Builds the food analysis screen from all stored food entries: average daily calories, total food
 * weight in a scaled unit, and a pie of protein, fat and carbohydrate totals. refresh walks the
 * entries once, summing nutrients into a map and counting days. It then pairs those figures with
 * the titles from array_food_analise and hands the rows, with the pie appended, to the view. With
 * no entries the view is not updated at all.
 */
package org.welletra.weightanalyzer.presenter2;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.ui.items.LabeledItem;
import org.welletra.weightanalyzer.ui.items.PieChartItem;
import org.welletra.weightanalyzer.ui.items.TitledItem;
import org.welletra.weightanalyzer.utils.EnumLookup.NutrientType;
import org.welletra.weightanalyzer.events2.ItemsListener;

public class FoodAnalysisPresenter extends BasePresenter<ItemsListener>{

    @Override
    protected void onCreate() {
        super.onCreate();
        refresh();
    }

    /**
     * Passes whether the full version is owned, together with the analysis lock message, so the
     * view decides whether to cover the screen.
     */
    public void showLockScreen(){
        getView().checkFullVersion(isFullVersion(), R.string.txt_analise_lock);
    }

    public void refresh() {
        List<FoodEntry> list = DataProvider.getFood(true);

        if(!list.isEmpty()){
            HashMap<NutrientType, Float> map = new HashMap<>();

            // currentItem stays at the present moment, while currentDate tracks the previous
            // entry's day.
            Calendar currentItem = GregorianCalendar.getInstance();
            Calendar nextItem = GregorianCalendar.getInstance();
            Calendar currentDate = GregorianCalendar.getInstance();

            currentDate.setTimeInMillis(list.get(0).getCreatedDate());
            FoodEntry item;
            float calories = 0;
            float totalWeight = 0;
            int days = 0;
            for(int i = 0; i < list.size(); i++){
                item = list.get(i);
                nextItem.setTimeInMillis(item.getCreatedDate());

                // Only these three nutrients enter the map, so the pie has at most three slices.
                accumulateNutrients(map, item, NutrientType.Proteins);
                accumulateNutrients(map, item, NutrientType.Fats);
                accumulateNutrients(map, item, NutrientType.Carbohydrates);

                // Counts day changes between consecutive entries, plus one at the last entry.
                // Entries on days 10, 10 and 11 give 2.
                if(nextItem.get(Calendar.DAY_OF_YEAR) != currentDate.get(Calendar.DAY_OF_YEAR)
                        || nextItem.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR)){
                    days++;
                }
                calories += getNutrientValue(item, NutrientType.Calories);
                // Weight is summed only for entries dated in the current calendar year, while
                // calories and nutrients use every entry.
                if(nextItem.get(Calendar.YEAR) == currentItem.get(Calendar.YEAR)){
                    totalWeight += getNutrientValue(item, NutrientType.Weight);
                }

                if(i == list.size() - 1){
                    days++;
                }
                currentDate.setTimeInMillis(item.getCreatedDate());
            }

            // days is at least 1 because the last entry always adds one, so the division is
            // defined; 3000 kcal over 2 days gives 1500. The result is truncated to a whole
            // number.
            calories = (int)(calories/days);

            DataProvider.getUser();
            WeightUnit unit = WeightUnit.gr;
            // Totals of 100000 or more are divided by 1000000 and tagged ton, and totals from 1000
            // up are divided by 1000 and tagged kg. So 1500 becomes 1.5 kg and 800 stays 800 gr.
            if(totalWeight >= 100000){
                totalWeight /= 1000000;
                unit = WeightUnit.ton;
            }else if(totalWeight >= 1000){
                totalWeight /= 1000;
                unit = WeightUnit.kg;
            }

            String title;
            String[] items = getStringArray(R.array.array_food_analise);
            List<TitledItem> list2 = new ArrayList<>();
            for(int i = 0; i < items.length; i++){
                title = items[i];
                // Only the first two titles get a row; any further titles in the array are
                // skipped.
                switch (i){
                    case 0:
                        list2.add(new LabeledItem(title, String.format(getString(R.string.txt_calories), (int)calories)));
                        break;
                    case 1:
                        int weightType = R.string.txt_food_analise_max_gr;
                        if(unit == WeightUnit.kg){
                            weightType = R.string.txt_food_analise_max_kg;
                        }else if(unit == WeightUnit.ton){
                            weightType = R.string.txt_food_analise_max_ton;
                        }

                        // Grams are passed as a whole number; kg and ton are passed as a string
                        // already rounded to one decimal in the default locale.
                        String weightValue = String.format(getString(weightType), unit == WeightUnit.gr
                                ? (int)totalWeight
                                : String.format("%.1f", totalWeight));

                        if(!weightValue.isEmpty()){
                            list2.add(new LabeledItem(title, weightValue));
                        }
                        break;
                }
            }

            // The pie always goes last, after the labelled rows.
            list2.add(buildPieData(map));
            getView().updateList(list2);
        }
    }

    /**
     * Product values are computed for the entry's own weight. Weight returns that weight itself,
     * and any other type yields 0.
     */
    private float getNutrientValue(FoodEntry entry, NutrientType type){
        float value = 0;
        switch (type){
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

    /**
     * Adds the entry's value for the type to the running total, starting the total at the first
     * value when the key is absent.
     */
    private void accumulateNutrients(HashMap<NutrientType, Float> map, FoodEntry entry,
                                                          NutrientType type){
        float nutrition;
        if(map.containsKey(type)){
            nutrition = map.get(type);
            nutrition += getNutrientValue(entry, type);
            map.put(type, nutrition);
        }else{
            nutrition = getNutrientValue(entry, type);
            map.put(type, nutrition);
        }
    }

    /**
     * Each slice takes its label from array_food_chart at the nutrient's ordinal, so that array
     * must follow NutrientType order. HashMap iteration decides the slice order.
     */
    private PieChartItem buildPieData(HashMap<NutrientType, Float> map){
        PieChartItem item = new PieChartItem(getString(R.string.txt_title_pfc_abbr));

        String[] labels = getStringArray(R.array.array_food_chart);
        for(Map.Entry<NutrientType, Float> entry : map.entrySet()){

            String label = labels[entry.getKey().ordinal()];
            PieEntry pie = new PieEntry(entry.getValue(), label);
            item.addEntry(pie);
        }

        return item;
    }

    /**
     * Unit chosen for the total weight; it picks the format string and whether the value is shown
     * with a decimal.
     */
    private enum WeightUnit{
        gr,
        kg,
        ton
    }
}
