/*
 * Builds a water-intake summary from every stored water entry. One pass totals all volume,
 * coffee-and-Alhogol volume and other volume, tallies each drink type and counts distinct days.
 * Per-day averages are compared with the user's water minimum and maximum, and each total is
 * rescaled into a larger unit when large. The results fill labelled rows chosen by position in the
 * array_water_analise strings, followed by a pie chart of drink types. Nothing is sent to the view
 * when there are no entries.
 */
package org.welletra.weightanalyzer.presenter2;

import android.text.SpannableString;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.entries.WaterEntry;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.SummaryListView;
import org.welletra.weightanalyzer.ui.items.LabeledItem;
import org.welletra.weightanalyzer.ui.items.PieChartItem;
import org.welletra.weightanalyzer.ui.items.TitledItem;
import org.welletra.weightanalyzer.utils.ColoredText;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.SpanUtils;

public class WaterAnalysisPresenter extends BasePresenter<SummaryListView> {
    @Override
    protected void onStart() {
        super.onStart();
        loadAnalysis();
    }

    /**
     * Lets the view decide whether to lock the screen, passing isFullVersion and the analysis lock
     * message.
     */
    public void showLockScreen() {
        getView().checkFullVersion(isFullVersion(), R.string.txt_analise_lock);
    }

    public void loadAnalysis() {
        List<WaterEntry> waterEntries = DataProvider.getWater(true);

        if (!waterEntries.isEmpty()) {
            Calendar calendar = GregorianCalendar.getInstance();
            Calendar calendar2 = GregorianCalendar.getInstance();

            HashMap<EnumLookup.DrinkType, Long> drinks = new HashMap<>();

            // calendar starts at the first entry's date and then trails one entry behind
            // calendar2.
            calendar.setTimeInMillis(waterEntries.get(0).getCreatedDate());

            int items = 0, w = 0;
            float value = 0, water = 0, fact = 0;
            for (WaterEntry entry : waterEntries) {
                calendar2.setTimeInMillis(entry.getCreatedDate());
                appendDrinks(drinks, entry);
                // Counts day changes between consecutive entries, so entries must arrive ordered
                // by date.
                if (calendar2.get(Calendar.DAY_OF_YEAR) != calendar.get(Calendar.DAY_OF_YEAR)
                        || calendar2.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
                    items++;
                }

                value += entry.getValue();
                // Coffee and Alhogol go to fact and every other drink type to water; value holds
                // the sum of both.
                if (entry.getDrinkType() == EnumLookup.DrinkType.Coffee || entry.getDrinkType() == EnumLookup.DrinkType.Alhogol) {
                    fact += entry.getValue();
                } else {
                    water += entry.getValue();
                }
                // The last entry adds one more, so items counts days rather than changes: entries
                // on days 1, 1 and 2 give one change plus one, i.e. 2 days. items is therefore at
                // least 1, and the divisions below never divide by zero.
                if (w == waterEntries.size() - 1) {
                    items++;
                }
                calendar.setTimeInMillis(entry.getCreatedDate());
                w++;
            }
            // Per-day averages are truncated to int: 4500 over 2 days gives 2250.
            int maxItems = (int) (water / items);
            int maxFacts = (int) (fact / items);
            int valueItems = (int) (value / items);
            UserProfile user = DataProvider.getUser();
            int min = user.getWaterMinimum();
            int max = user.getWaterMaximum();

            // v and s are the gaps from the daily average to the minimum and maximum. If the
            // average is above the maximum (s < 0), enb selects row 2; if it lies between them, v
            // is replaced by s so a single number is shown. Example: min 1500, max 2500 and
            // average 2000 give v = -500 and s = 500, then v = 500.
            int v = min - valueItems;
            int s = max - valueItems;

            boolean enb = false;
            if (s < 0) {
                enb = true;
            } else {
                if (v < 0 && s > 0) {
                    v = s;
                }
            }

            // =============== Changing measurements
            VolumeUnit type = VolumeUnit.ml;
            VolumeUnit type1 = VolumeUnit.ml;
            VolumeUnit type2 = VolumeUnit.ml;

            // Each total is divided by 1000, a million or a billion and tagged with a VolumeUnit;
            // only the string resources chosen in row 3 depend on the tag. For example, 2,500,000
            // becomes 2.5 tagged dal.
            if (value >= 1e+9f) {
                value = value / 1e+9f;
                type = VolumeUnit.gl;
            } else if (value >= 1e+6f) {
                value = value / 1e+6f;
                type = VolumeUnit.dal;
            } else if (value >= 1000f) {
                value = value / 1000f;
                type = VolumeUnit.l;
            }
            if (water >= 1e+9f) {
                water = water / 1e+9f;
                type1 = VolumeUnit.gl;
            } else if (water >= 1e+6f) {
                water = water / 1e+6f;
                type1 = VolumeUnit.dal;
            } else if (water >= 1000f) {
                water = water / 1000f;
                type1 = VolumeUnit.l;
            }
            if (fact >= 1e+9f) {
                fact = fact / 1e+9f;
                type2 = VolumeUnit.gl;
            } else if (fact >= 1e+6f) {
                fact = fact / 1e+6f;
                type2 = VolumeUnit.dal;
            } else if (fact >= 1000f) {
                fact = fact / 1000f;
                type2 = VolumeUnit.l;
            }

            List<TitledItem> items1 = new ArrayList<>();
            String[] strings = getStringArray(R.array.array_water_analise);
            for (int i = 0; i < strings.length; i++) {
                String text = strings[i];
                TitledItem item;
                // Rows are picked by array index: positions past 3 add nothing, and enb makes rows
                // 1 and 2 exclusive.
                switch (i) {
                    case 0:
                        String value1 = String.format(getString(R.string.txt_milliliter), valueItems);
                        String up = String.format(getString(R.string.txt_milliliter), maxItems);
                        // Spaces are put around every hyphen in the formatted text, including a
                        // minus sign.
                        String down = String.format(getString(R.string.txt_milliliter), maxFacts).replace("-", " - ");

                        SpannableString sp;
                        // fact has only been divided by positive numbers, so it is zero here
                        // exactly when no coffee or Alhogol was logged; then the row has no
                        // coloured breakdown.
                        if (fact == 0) {
                            sp = null;
                        } else {
                            String v2 = String.format(getString(R.string.txt_fact), up, down);
                            // The breakdown colours the water average with the primary colour and
                            // the coffee-and-Alhogol average red.
                            sp = SpanUtils.colorSpans(v2, new ColoredText(getInt(R.color.colorPrimary), up), new ColoredText(getInt(R.color.colorRed), down));
                        }

                        item = new LabeledItem(text, value1, sp);
                        items1.add(item);
                        break;
                    case 1:
                        if (!enb) {
                            value1 = String.format(getString(R.string.txt_milliliter), v == s ? ("" + v) : ("" + v + " - " + s));
                            item = new LabeledItem(text, value1);
                            items1.add(item);
                        }
                        break;
                    case 2:
                        if (enb) {
                            value1 = String.format(getString(R.string.txt_milliliter), v == s ? ("" + v) : ("" + v + " - " + s));
                            item = new LabeledItem(text, value1);
                            items1.add(item);
                        }
                        break;
                    case 3:
                        int sa;
                        if (type == VolumeUnit.gl) {
                            sa = R.string.txt_water_analise_max_gl;
                        } else if (type == VolumeUnit.dal) {
                            sa = R.string.txt_water_analise_max_dl;
                        } else if (type == VolumeUnit.l) {
                            sa = R.string.txt_water_analise_max_l;
                        } else {
                            sa = R.string.txt_water_analise_max_ml;
                        }
                        int sa1;
                        if (type1 == VolumeUnit.gl) {
                            sa1 = R.string.txt_water_analise_max_gl_without_water;
                        } else if (type1 == VolumeUnit.dal) {
                            sa1 = R.string.txt_water_analise_max_dl_without_water;
                        } else if (type1 == VolumeUnit.l) {
                            sa1 = R.string.txt_water_analise_max_l_without_water;
                        } else {
                            sa1 = R.string.txt_water_analise_max_ml_without_water;
                        }
                        int sa2;
                        if (type2 == VolumeUnit.gl) {
                            sa2 = R.string.txt_water_analise_max_gl_without_water;
                        } else if (type2 == VolumeUnit.dal) {
                            sa2 = R.string.txt_water_analise_max_dl_without_water;
                        } else if (type2 == VolumeUnit.l) {
                            sa2 = R.string.txt_water_analise_max_l_without_water;
                        } else {
                            sa2 = R.string.txt_water_analise_max_ml_without_water;
                        }
                        // Totals are formatted after scaling, and water and fact are truncated:
                        // 2.5 l of water shows as 2.
                        value1 = String.format(getString(sa), String.format(getString(R.string.txt_value), value));
                        up = String.format(getString(sa1), (int) water);
                        down = String.format(getString(sa2), (int) fact).replace("-", " - ");

                        if (fact == 0) {
                            sp = null;
                        } else {
                            String v2 = String.format(getString(R.string.txt_fact), up, down);
                            sp = SpanUtils.colorSpans(v2, new ColoredText(getInt(R.color.colorPrimary), up), new ColoredText(getInt(R.color.colorRed), down));
                        }
                        item = new LabeledItem(text, value1, sp);
                        items1.add(item);
                        break;
                }
            }
            items1.add(buildDrinkPie(drinks));
            getView().updateList(items1);
        }
    }

    /**
     * Sums getDrinkValue per drink type as a long; the first entry of a type seeds the map.
     */
    private void appendDrinks(HashMap<EnumLookup.DrinkType, Long> drinks, WaterEntry entry) {
        if (drinks.containsKey(entry.getDrinkType())) {
            drinks.put(entry.getDrinkType(), drinks.get(entry.getDrinkType()) + entry.getDrinkValue());
        } else {
            drinks.put(entry.getDrinkType(), entry.getDrinkValue() * 1L);
        }
    }

    private PieChartItem buildDrinkPie(HashMap<EnumLookup.DrinkType, Long> drinks) {
        final PieChartItem item = new PieChartItem(getString(R.string.txt_drink_type));
        final String[] array = getStringArray(R.array.array_drink_types);
        for (Map.Entry<EnumLookup.DrinkType, Long> entry : drinks.entrySet()) {
            // Labels come from array_drink_types by enum ordinal, so that array needs an entry for
            // each DrinkType in declaration order; HashMap iteration leaves the slice order
            // unspecified.
            item.addEntry(new PieEntry(entry.getValue(), array[entry.getKey().ordinal()]));
        }
        return item;
    }

    /**
     * Each step up from ml means the shown number was divided by a further factor of 1000.
     */
    private enum VolumeUnit {ml, l, dal, gl}
}
