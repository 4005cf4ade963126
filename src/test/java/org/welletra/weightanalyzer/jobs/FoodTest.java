/*
 * Drives the food diary through the user's path: each test starts at the splash screen, opens the
 * diary's food tab and walks to the meal, search, portion, own-product or history screens. Screens
 * started for a result are built by hand from the recorded intent, and their answers are fed back
 * with receiveResult in the order the real screens would return them. Meals are seeded directly
 * through DataProvider with store, using bundled products found by English name, so a test can
 * begin with a known day. The purchase state is reset before each test by AppDriver, so the locked
 * pages are the default, and the two tests that need the paid state buy it on the purchase screen
 * first.
 */
package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Meal;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.ui.activities.FoodAddProductActivity;
import org.welletra.weightanalyzer.ui.activities.FoodAnalizeActivity;
import org.welletra.weightanalyzer.ui.activities.FoodNewIntakeActivity;
import org.welletra.weightanalyzer.ui.activities.FoodNewProductActivity;
import org.welletra.weightanalyzer.ui.activities.FoodSearchProductActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.dialogs.FilterDialog;
import org.welletra.weightanalyzer.ui.fragments.FoodAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.FoodChartFragment;
import org.welletra.weightanalyzer.ui.fragments.FoodListFragment;
import org.welletra.weightanalyzer.ui.fragments.MyDiaryFoodFragment;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import java.util.Locale;
import android.support.design.widget.TabLayout;

/** Jobs 36-41 (food diary), driven from the program's start: drawer → diary → food tab. */
public class FoodTest extends AppDriver {

    /** Job 37: food FAB → new meal → search "ban" → Banana, 100 g → confirm → stored, and the day shows its kcal. */
    @Test
    public void logMeal() throws Exception {
        // openDiary goes through startMain, so the splash hand-over and the drawer run as on a
        // real start.
        MainActivity main = openDiary(R.id.navigation_food);
        main.findViewById(R.id.fab).performClick();
        FoodNewIntakeActivity intake = next(main, FoodNewIntakeActivity.class);
        // Adds the first row found for "ban" at the portion screen's starting weight, which is why
        // the stored weight below is 100.
        addProduct(intake, "ban", 0);
        // Confirm is sent as a menu item straight to the activity; the toolbar is never clicked.
        intake.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        assertTrue(intake.isFinishing());

        List<FoodEntry> food = DataProvider.getFood(true);
        assertEquals(1, food.size());
        assertEquals("Banana", food.get(0).getProduct().getNameEn());
        assertEquals(100, food.get(0).getWeight());
        assertEquals(DataProvider.getUser().getName(), food.get(0).getUserId());

        // The pause and resume stand in for coming back from the meal screen; the diary's total is
        // checked only after this.
        returnToMain();
        View page = fragment(main, MyDiaryFoodFragment.class).getView();
        // One banana of 100 g is the whole day, so the day's total equals that product's 96 kcal.
        assertEquals("96", ((TextView) page.findViewById(R.id.txt_product_calories)).getText().toString());
    }

    /** Job 36: the day's meals and totals; the left arrow and the date picker change the day; a meal opens. */
    @Test
    public void dailyFoodDiary() throws Exception {
        long now = System.currentTimeMillis();
        // dayBefore steps back one calendar day, so yesterday's meal stays on yesterday even
        // across a daylight-saving change.
        long yesterday = dayBefore(now);
        // Two meals today (ordinals 1 and 2) and one yesterday; 8 * 60 = 480 minutes is 08:00.
        store(bundled("Banana"), 100, now, 1, 8 * 60, 0);
        store(bundled("Apple"), 200, now, 2, 13 * 60, 1);
        store(bundled("Rice, boiled"), 100, yesterday, 1, 8 * 60, 0);
        MainActivity main = openDiary(R.id.navigation_food);
        layout(main);
        View page = fragment(main, MyDiaryFoodFragment.class).getView();
        TextView kcal = page.findViewById(R.id.txt_product_calories);
        // Today's total is the 100 g banana (96) plus 200 g of apple (94): 96 + 94 = 190;
        // yesterday's rice is not counted.
        assertEquals("190", kcal.getText().toString());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        String[] types = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.array_type_food_intake);
        // The first row shows the type of index 0 and the time 480 minutes formatted as 08:00.
        assertEquals(types[0] + ", 08:00", text(page, R.id.listitem_intake_title));

        page.findViewById(R.id.btn_date_left).performClick();
        // One step left shows yesterday, where only 100 g of rice was stored: 116 kcal.
        assertEquals("116", kcal.getText().toString());
        page.findViewById(R.id.btn_diary_food_day).performClick();
        // The date picker lives in the framework fragment manager, not the support one; without
        // running its pending transactions the lookup by tag would find nothing.
        main.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) main.getFragmentManager().findFragmentByTag("DatePickerDialog");
        assertNotNull(picker);
        Calendar today = GregorianCalendar.getInstance();
        ((MyDiaryFoodFragment) fragment(main, MyDiaryFoodFragment.class)).onDateSet(picker,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals("190", kcal.getText().toString());

        // A fresh layout makes the list rows exist before one of them is clicked.
        layout(main);
        page.findViewById(R.id.listitem_layout_item).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FoodNewIntakeActivity.class.getName(), opened.getComponent().getClassName());
        // The opened meal screen gets the meal under "data" and the day shown under "sub_data";
        // the first row's meal holds one food.
        Meal meal = (Meal) opened.getSerializableExtra("data");
        assertEquals(1, meal.getFoods().size());
        assertEquals(((MyDiaryFoodFragment) fragment(main, MyDiaryFoodFragment.class)).getSelectedDate(),
                opened.getLongExtra("sub_data", 0));
    }

    /** Job 37: a new meal with no product is refused with msg_food_intake_empty and nothing is saved. */
    @Test
    public void emptyMealRefused() throws Exception {
        MainActivity main = openDiary(R.id.navigation_food);
        main.findViewById(R.id.fab).performClick();
        FoodNewIntakeActivity intake = next(main, FoodNewIntakeActivity.class);
        // Confirming with no product added must show the toast, keep the screen open and save
        // nothing.
        intake.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        assertEquals(intake.getString(R.string.msg_food_intake_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(!intake.isFinishing());
        assertTrue(DataProvider.getFood(true).isEmpty());
    }

    /** Job 37: an existing meal shows its time and products, takes a new type and time at once, and is deleted after the confirm. */
    @Test
    public void existingMealEditedAndDeleted() throws Exception {
        String[] types = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.array_type_food_intake);
        // The meal is stored with type index 2, so the edit screen has to read its type from the
        // stored food.
        store(bundled("Banana"), 100, System.currentTimeMillis(), 1, 8 * 60, 2);
        MainActivity main = openDiary(R.id.navigation_food);
        layout(main);
        fragment(main, MyDiaryFoodFragment.class).getView().findViewById(R.id.listitem_layout_item).performClick();
        FoodNewIntakeActivity intake = next(main, FoodNewIntakeActivity.class);
        assertEquals(types[2], ((TextView) intake.findViewById(R.id.txt_intake_type)).getText().toString());
        // Opening the meal must not change the stored type.
        assertEquals(types[2], DataProvider.getFood(true).get(0).getTypeIntake());
        assertEquals("08:00", text(intake, R.id.txt_intake_time_value));
        layout(intake);
        assertEquals("Banana", text(intake, R.id.listitem_product_name));

        intake.findViewById(R.id.btn_intake_type).performClick();
        // Picking row 1 of the type drop-down saves at once, with no confirm: the stored type
        // becomes index 1 and the time stays at 480 minutes.
        pickFromDropDown(1);
        assertEquals(types[1], DataProvider.getFood(true).get(0).getTypeIntake());
        assertEquals(8 * 60, DataProvider.getFood(true).get(0).getTime());

        intake.findViewById(R.id.btn_add_intake_time).performClick();
        intake.getFragmentManager().executePendingTransactions();
        // The time is set through the activity's callback with 9:15, which must be stored as 9 *
        // 60 + 15 = 555 minutes, with the type of the step before kept.
        intake.onTimeSet((TimePickerDialog) intake.getFragmentManager().findFragmentByTag("TimePickerDialog"), 9, 15, 0);
        List<FoodEntry> food = DataProvider.getFood(true);
        // Still one food: editing the time rewrites the entry rather than adding a second one.
        assertEquals(1, food.size());
        assertEquals(9 * 60 + 15, food.get(0).getTime());
        assertEquals(types[1], food.get(0).getTypeIntake());

        intake.onOptionsItemSelected(new RoboMenuItem(R.id.ic_remove));
        // Removal waits for the alert's positive button; only after it is the food gone and the
        // screen finishing.
        confirmDialog();
        assertTrue(intake.isFinishing());
        assertTrue(DataProvider.getFood(true).isEmpty());
    }

    /** Job 38: the portion screen starts at 100 g; a step up shows the kcal of 101 g and returns that weight. */
    @Test
    public void productPortion() throws Exception {
        MainActivity main = openDiary(R.id.navigation_food);
        main.findViewById(R.id.fab).performClick();
        FoodNewIntakeActivity intake = next(main, FoodNewIntakeActivity.class);
        intake.findViewById(R.id.fab).performClick();
        // The intake's FAB starts the search screen for result 106; the screen is built from that
        // recorded intent.
        FoodSearchProductActivity search = build(FoodSearchProductActivity.class, startedForResult(intake, 106).intent);
        ((EditText) search.findViewById(R.id.et_search)).setText("rice");
        // Rows of the filtered list exist only after a layout; findViewHolderForAdapterPosition
        // returns null before it.
        layout(search);
        ((RecyclerView) search.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The search row starts the portion screen, also with request code 106.
        FoodAddProductActivity portion = build(FoodAddProductActivity.class, startedForResult(search, 106).intent);
        TextView kcal = portion.findViewById(R.id.txt_product_calories);
        // The portion screen starts at 100 g, so it shows the rice's 116 kcal seen in the diary
        // test.
        assertEquals("116", kcal.getText().toString());
        tap(portion, R.id.btn_wheel_right, 1);
        // One step up is 101 g: 116 × 1.01 ≈ 117.2, shown as 117.
        assertEquals("117", kcal.getText().toString());
        portion.findViewById(R.id.btn_add).performClick();
        // The chosen portion comes back in the result intent under "data" as a FoodEntry.
        FoodEntry entry = (FoodEntry) shadowOf(portion).getResultIntent().getSerializableExtra("data");
        assertEquals(101, entry.getWeight());
        assertEquals("Rice, boiled", entry.getProduct().getNameEn());
    }

    /** Job 39: the bundled list and own products, a word-prefix search, and the scope from the filter dialog. */
    @Test
    public void searchProducts() throws Exception {
        DataProvider.initialize();
        // An own product of the current user, saved before the search screen opens, so its list
        // holds it next to the bundled ones.
        Product own = new Product();
        own.setName("Boiled oats");
        own.setNameEn("Boiled oats");
        own.setUserId(DataProvider.getUser().getName());
        DataProvider.saveProduct(own);
        MainActivity main = openDiary(R.id.navigation_food);
        main.findViewById(R.id.fab).performClick();
        FoodNewIntakeActivity intake = next(main, FoodNewIntakeActivity.class);
        intake.findViewById(R.id.fab).performClick();
        FoodSearchProductActivity search = build(FoodSearchProductActivity.class, startedForResult(intake, 106).intent);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Unfiltered, the list counts nine items, the own product among them.
        assertEquals(9, list.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.et_search)).setText("boi");
        // "boi" matches three products by a word's start, among them the own "Boiled oats".
        assertEquals(3, list.getAdapter().getItemCount());

        // Row 1 keeps only own products: one left. Row 2 keeps the bundled list: two left, and 1 +
        // 2 gives the three of the unfiltered search.
        filter(search, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        filter(search, 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Job 40: own product: empty name refused, a taken name saves nothing, a new one is stored, edited in place, deleted. */
    @Test
    public void ownProduct() throws Exception {
        MainActivity main = openDiary(R.id.navigation_food);
        main.findViewById(R.id.fab).performClick();
        FoodNewIntakeActivity intake = next(main, FoodNewIntakeActivity.class);
        intake.findViewById(R.id.fab).performClick();
        FoodSearchProductActivity search = build(FoodSearchProductActivity.class, startedForResult(intake, 106).intent);
        search.findViewById(R.id.fab).performClick();
        // The search screen's FAB starts the product editor for result 108; the request is kept to
        // hand its answer back later.
        ShadowActivity.IntentForResult toNew = startedForResult(search, 108);
        FoodNewProductActivity create = build(FoodNewProductActivity.class, toNew.intent);

        // Empty name: the editor refuses with a toast and stays open.
        create.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        assertEquals(create.getString(R.string.msg_product_name_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_product_name)).setText("banana");
        create.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        assertEquals(create.getString(R.string.msg_product_name_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(DataProvider.getProducts(true).isEmpty());

        ((EditText) create.findViewById(R.id.et_product_name)).setText("Porridge");
        // The calories wheel starts at 100, so one step up stores 101.
        tap(create.findViewById(R.id.wheel_calories), R.id.btn_wheel_right, 1);
        create.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        List<Product> products = DataProvider.getProducts(true);
        assertEquals(1, products.size());
        assertEquals("Porridge", products.get(0).getName());
        assertEquals(101, products.get(0).getCalories());
        // The editor's RESULT_OK answer is fed back to the search screen, as it would be on
        // return.
        shadowOf(search).receiveResult(toNew.intent, Activity.RESULT_OK, shadowOf(create).getResultIntent());

        // edit: the own product's row → portion screen → edit
        ((EditText) search.findViewById(R.id.et_search)).setText("porr");
        layout(search);
        ((RecyclerView) search.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The own product's row leads to the portion screen with request 106, the same as a
        // bundled one; the intent is kept for the final hand-back.
        Intent portionIntent = startedForResult(search, 106).intent;
        FoodAddProductActivity portion = build(FoodAddProductActivity.class, portionIntent);
        // The edit menu item on the portion screen opens the same editor, again with request 108,
        // filled with the product.
        portion.onOptionsItemSelected(new RoboMenuItem(R.id.ic_edit));
        ShadowActivity.IntentForResult toEdit = startedForResult(portion, 108);
        FoodNewProductActivity edit = build(FoodNewProductActivity.class, toEdit.intent);
        assertEquals("Porridge", ((EditText) edit.findViewById(R.id.et_product_name)).getText().toString());
        tap(edit.findViewById(R.id.wheel_calories), R.id.btn_wheel_right, 1);
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        products = DataProvider.getProducts(true);
        // After the edit there is still one product, now at 102 kcal, so editing rewrites it in
        // place.
        assertEquals(1, products.size());
        assertEquals(102, products.get(0).getCalories());
        shadowOf(portion).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The portion screen shows the new calories only after the editor's answer is fed back to
        // it.
        assertEquals("102", ((TextView) portion.findViewById(R.id.txt_product_calories)).getText().toString());

        // delete: the same way to the edit screen, then remove; the search list drops it
        portion.onOptionsItemSelected(new RoboMenuItem(R.id.ic_edit));
        toEdit = startedForResult(portion, 108);
        edit = build(FoodNewProductActivity.class, toEdit.intent);
        // Removal answers with result code 1, not RESULT_OK, and deletes the product at once.
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.ic_remove));
        assertEquals(1, shadowOf(edit).getResultCode());
        assertTrue(DataProvider.getProducts(true).isEmpty());
        // The portion screen, given result 1, passes the same code on to the search screen and
        // finishes.
        shadowOf(portion).receiveResult(toEdit.intent, 1, shadowOf(edit).getResultIntent());
        assertEquals(1, shadowOf(portion).getResultCode());
        assertTrue(portion.isFinishing());
        shadowOf(search).receiveResult(portionIntent, 1, shadowOf(portion).getResultIntent());
        // With result 1 the search screen drops the row: its list for "porr" is empty.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Job 41: history lists the day; the analysis page shows the lock. */
    @Test
    public void historyListAndLockedAnalysis() throws Exception {
        store(bundled("Banana"), 100, System.currentTimeMillis(), 1, 8 * 60, 0);
        MainActivity main = openDiary(R.id.navigation_food);
        // The chart menu item opens the history screen, with its list, analysis and chart
        // fragments.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        FoodAnalizeActivity history = next(main, FoodAnalizeActivity.class);
        assertTrue(((RecyclerView) fragment(history, FoodListFragment.class).getView()
                .findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        // The store flag is reset before each test, so the analysis page is locked here.
        assertEquals(View.VISIBLE, fragment(history, FoodAnalizeFragment.class).getView()
                .findViewById(R.id.layout_calc_lock).getVisibility());
        // the nutrient chart is not locked: it shows the day's bar
        View chart = fragment(history, FoodChartFragment.class).getView();
        assertEquals(View.GONE, chart.findViewById(R.id.layout_calc_lock).getVisibility());
        BarChart bars = chart.findViewById(R.id.chart);
        assertEquals(View.VISIBLE, bars.getVisibility());
        // One stored day gives one bar in the first data set.
        assertEquals(1, ((BarDataSet) bars.getData().getDataSetByIndex(0)).getValues().size());
    }


    /** Job 36: a meal of a day picked in the date picker (stored at 00:00) shows when the arrows reach that day. */
    @Test
    public void mealAtStartOfDayShown() throws Exception {
        Calendar now = Calendar.getInstance();
        // Built from year, month and day only, the calendar sits at 00:00 of today; one day back
        // is midnight of yesterday.
        Calendar day = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        day.add(Calendar.DAY_OF_MONTH, -1);
        store(bundled("Banana"), 100, day.getTimeInMillis(), 1, 8 * 60, 0);
        MainActivity main = openDiary(R.id.navigation_food);
        View page = fragment(main, MyDiaryFoodFragment.class).getView();
        // One step left reaches yesterday; the meal stored at its midnight must count for that
        // day, showing 96.
        page.findViewById(R.id.btn_date_left).performClick();
        assertEquals("96", text(page, R.id.txt_product_calories));
    }

    /** Job 41 bought: 100 kg eaten this year is shown as 0.1 t. */
    @Test
    public void analysisShowsTons() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The lenient calendar rolls day numbers past 31 into February, so the 50 meals fall on
        // January 1 to February 19 of this year.
        for (int i = 0; i < 50; i++) {
            // 50 meals of 2000 g are 100 000 g, that is 100 kg or 0.1 t.
            store(bundled("Apple"), 2000, new GregorianCalendar(year, Calendar.JANUARY, 1 + i, 12, 0).getTimeInMillis(), 1, 12 * 60, 1);
        }
        // The store is told to answer paid, and the purchase screen's buy button records the full
        // version before the diary opens.
        com.android.vending.billing.PlayBilling.setPaidForTest(true);
        org.robolectric.Robolectric.buildActivity(FullVersionActivity.class)
                .setup().get().findViewById(R.id.btn_buy).performClick();
        idle();
        MainActivity main = openDiary(R.id.navigation_food);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        FoodAnalizeActivity history = next(main, FoodAnalizeActivity.class);
        // The analysis fragment is laid out on its own so its texts exist before they are read.
        View analysis = laidOut(fragment(history, FoodAnalizeFragment.class).getView());
        List<String> shown = texts(analysis);
        // The assertion message lists every text shown, so a failure tells what was displayed
        // instead.
        assertTrue(shown.toString(), shown.contains("0.1 t"));
    }

    /** Job 41: by month, a meal now and one a year ago make two bars, not one bar with both sums. */
    @Test
    public void monthBarsKeepYearsApart() throws Exception {
        long now = System.currentTimeMillis();
        Calendar yearAgo = Calendar.getInstance();
        // A year ago falls in the same calendar month as now but in the previous year.
        yearAgo.add(Calendar.YEAR, -1);
        store(bundled("Banana"), 100, yearAgo.getTimeInMillis(), 1, 8 * 60, 0);
        store(bundled("Banana"), 100, now, 1, 8 * 60, 0);
        AppPreferences.getInstance()
                .setGraphType(EnumLookup.DateRange.UserRange);
        AppPreferences.getInstance().setGraphFrom(now - 400 * DAY);
        AppPreferences.getInstance().setGraphTo(now + DAY);
        MainActivity main = openDiary(R.id.navigation_food);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        FoodAnalizeActivity history = next(main, FoodAnalizeActivity.class);
        ((TabLayout) history.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        View chart = fragment(history, FoodChartFragment.class).getView();
        chart.findViewById(R.id.layout_graph_filter).performClick();
        idle();
        // The graph filter shows a popup window; the row with the third label of array_chart is
        // clicked in it.
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                history.getResources().getStringArray(R.array.array_chart)[2]);
        BarChart bars = chart.findViewById(R.id.chart);
        // The two meals lie in different years, so the chart must show two bars.
        assertEquals(2, ((BarDataSet) bars.getData().getDataSetByIndex(0)).getValues().size());
    }

    /** Job 37: on an Armenian-language device a meal's product shows its Russian name, as on Russian or Kazakh ones. */
    @Test
    public void armenianDeviceShowsRussianName() throws Exception {
        Locale before = Locale.getDefault();
        // The default locale is changed for this test only and restored in finally, so later tests
        // run with the locale from before.
        Locale.setDefault(new Locale("hy"));
        try {
            store(bundled("Banana"), 100, System.currentTimeMillis(), 1, 8 * 60, 0);
            MainActivity main = openDiary(R.id.navigation_food);
            layout(main);
            fragment(main, MyDiaryFoodFragment.class).getView().findViewById(R.id.listitem_layout_item).performClick();
            FoodNewIntakeActivity intake = next(main, FoodNewIntakeActivity.class);
            layout(intake);
            // Under the Armenian locale the product's Russian name is shown.
            assertEquals("Банан", text(intake, R.id.listitem_product_name));
        } finally {
            Locale.setDefault(before);
        }
    }


    // ---- helpers ----

    /** A product of the bundled list, by its English name. */
    static Product bundled(String name) {
        // The lookup goes through DataProvider's cached product list.
        for (Product p : DataProvider.getCachedProducts()) {
            if (p.getNameEn().equals(name)) {
                return p;
            }
        }
        // An absent product fails the test with its name rather than a null later.
        throw new AssertionError("not bundled: " + name);
    }

    /** Stores one food of a meal for the current user, as the meal screen saves it. */
    static void store(Product product, int grams, long date, int ordinal, int minutes, int type) {
        // DataProvider.initialize() runs before each stored food, as in searchProducts before the
        // own product is saved.
        DataProvider.initialize();
        FoodEntry entry = new FoodEntry(product);
        entry.setWeight(grams);
        entry.setCreatedDate(date);
        entry.setOrdinal(ordinal);
        entry.setTime(minutes);
        // The intake type is stored as the text at index type of array_type_food_intake, so tests
        // compare against the same array.
        entry.setTypeIntake(RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.array_type_food_intake)[type]);
        // The food belongs to the current user, whose name the diary screens read back.
        entry.setUserId(DataProvider.getUser().getName());
        DataProvider.saveFood(entry);
    }

    /** The filter button, then a row of the filter dialog (0 all, 1 my products, 2 database). */
    static void filter(FoodSearchProductActivity search, int row) {
        search.findViewById(R.id.btn_filter).performClick();
        // Running the support fragment manager's pending transactions is what makes the filter
        // dialog findable by its tag.
        search.getSupportFragmentManager().executePendingTransactions();
        idle();
        FilterDialog dialog = (FilterDialog) search.getSupportFragmentManager().findFragmentByTag("FilterDialog");
        assertNotNull(dialog);
        // The dialog's rows are looked for in its fragment view, or in its dialog window when that
        // view is null.
        RecyclerView rows = dialog.getView() != null ? dialog.getView().findViewById(R.id.recyclerView)
                : dialog.getDialog().findViewById(R.id.recyclerView);
        // The root view is laid out so the list creates its rows; without this
        // findViewHolderForAdapterPosition would return null.
        laidOut(rows.getRootView());
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    /** Intake FAB → search screen (106); types the search, taps a row, keeps the portion and adds it. */
    static void addProduct(FoodNewIntakeActivity intake, String search, int row) {
        intake.findViewById(R.id.fab).performClick();
        // Each step keeps its request, since the answers are fed back in reverse: portion to
        // search, then search to intake.
        ShadowActivity.IntentForResult toSearch = startedForResult(intake, 106);
        FoodSearchProductActivity searchScreen = build(FoodSearchProductActivity.class, toSearch.intent);
        ((EditText) searchScreen.findViewById(R.id.et_search)).setText(search);
        // The looper is idled after typing so the filtered list is in place before the layout.
        idle();
        layout(searchScreen);
        RecyclerView list = searchScreen.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowActivity.IntentForResult toPortion = startedForResult(searchScreen, 106);
        FoodAddProductActivity portion = build(FoodAddProductActivity.class, toPortion.intent);
        portion.findViewById(R.id.btn_add).performClick();
        // The portion screen must answer RESULT_OK before its result is passed on.
        assertEquals(Activity.RESULT_OK, shadowOf(portion).getResultCode());
        shadowOf(searchScreen).receiveResult(toPortion.intent, Activity.RESULT_OK, shadowOf(portion).getResultIntent());
        // The search screen closes itself once it gets the portion, and its own result then goes
        // to the intake.
        assertTrue(searchScreen.isFinishing());
        shadowOf(intake).receiveResult(toSearch.intent, Activity.RESULT_OK, shadowOf(searchScreen).getResultIntent());
        // Idling lets the intake show the added product before the caller confirms the meal.
        idle();
    }
}
