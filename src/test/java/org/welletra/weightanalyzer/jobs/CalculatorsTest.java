package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;

import android.os.SystemClock;
import android.view.MotionEvent;
import org.welletra.weightanalyzer.ui.views.WheelView;
import org.junit.Test;
import com.android.vending.billing.PlayBilling;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.dialogs.ViewInfoDialog;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Jobs 49-55 of ref/jobs.md (calculators), run from the program's start: SplashActivity hands over
 * to MainActivity, the drawer opens the calculators section, its tabs do the rest.
 */
public class CalculatorsTest extends AppDriver {

    private static ViewPager openCalculators(MainActivity main) {
        openSection(main, R.id.nav_menu_calculators);
        ViewPager pager = main.findViewById(R.id.container);
        assertNotNull("no calculators pager", pager);
        return pager;
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    // Job 49: BMI -- drawer Calculators, first tab, ten steps up on the weight wheel (70.0 -> 71.0 kg
    // at the default 180 cm); the weight is kept and shown again on the next start.
    @Test
    public void bmi() throws Exception {
        MainActivity main = startMain();
        View bmi = page(openCalculators(main), 0);
        assertEquals("21.6", text(bmi, R.id.calc_analysis_bmi_value));
        View weight = bmi.findViewById(R.id.wheel_weight);
        tap(weight, R.id.btn_wheel_right, 10);
        assertEquals("71.0", text(weight, R.id.txt_wheel_value));
        assertEquals("21.9", text(bmi, R.id.calc_analysis_bmi_value));
        assertEquals(main.getString(R.string.txt_analysis_bmi_normal_weight), text(bmi, R.id.calc_analysis_bmi_description));
        assertEquals(71.0f, DataProvider.getUser().getCalculatorWeight(), 0.01f);

        View again = page(openCalculators(startMain()), 0);
        assertEquals("71.0", text(again.findViewById(R.id.wheel_weight), R.id.txt_wheel_value));
    }

    // Job 50: body fat -- second tab: male hides the hips row, female shows it; the waist, neck and
    // hips picked give the percentage and category and are kept in the profile for next time.
    @Test
    public void bodyFat() throws Exception {
        View fat = page(openCalculators(startMain()), 1);
        fat.findViewById(R.id.img_calc_male).performClick();
        idle();
        assertEquals(View.GONE, visibility(fat, R.id.layout_hips));
        fat.findViewById(R.id.img_calc_female).performClick();
        idle();
        assertEquals(View.VISIBLE, visibility(fat, R.id.layout_hips));
        assertEquals("19%", text(fat, R.id.calc_analysis_fat_value));
        tap(fat.findViewById(R.id.wheel_waist), R.id.btn_wheel_right, 50);
        tap(fat.findViewById(R.id.wheel_neck), R.id.btn_wheel_left, 10);
        tap(fat.findViewById(R.id.wheel_hips), R.id.btn_wheel_right, 30);
        assertEquals("24%", text(fat, R.id.calc_analysis_fat_value));
        assertEquals("Fitness", text(fat, R.id.calc_analysis_fat_description));
        UserProfile user = DataProvider.getUser();
        assertEquals(65f, user.getCalculatorWaistCircumference(), 0.01f);
        assertEquals(19f, user.getCalculatorNeckCircumference(), 0.01f);
        assertEquals(93f, user.getCalculatorHipsCircumference(), 0.01f);

        View again = page(openCalculators(startMain()), 1);
        assertEquals("65.0", text(again.findViewById(R.id.wheel_waist), R.id.txt_wheel_value));
        assertEquals("24%", text(again, R.id.calc_analysis_fat_value));
    }

    // Jobs 51-54: the four locked tabs show the lock; its button leads to the purchase screen,
    // which does not unlock them while the store answers unpaid.
    @Test
    public void lockedTabs() throws Exception {
        MainActivity main = startMain();
        ViewPager pager = openCalculators(main);
        for (int position = 2; position <= 5; position++) {
            View page = page(pager, position);
            assertEquals("tab " + position, View.VISIBLE, visibility(page, R.id.layout_calc_lock));
            assertEquals(main.getString(R.string.txt_calculators_lock), text(page, R.id.txt_lock));
        }
        page(pager, 3).findViewById(R.id.btn_buy).performClick();
        FullVersionActivity screen = next(main, FullVersionActivity.class);
        screen.findViewById(R.id.btn_buy).performClick();
        idle();
        assertEquals(EnumLookup.PurchaseState.Free, AppPreferences.getInstance().getFullType());
    }

    /** Buys the full version on the purchase screen, the store answering paid. */
    private static void buyFullVersion() {
        PlayBilling.setPaidForTest(true);
        FullVersionActivity screen = Robolectric.buildActivity(FullVersionActivity.class).setup().get();
        screen.findViewById(R.id.btn_buy).performClick();
        idle();
        assertEquals(EnumLookup.PurchaseState.Full, AppPreferences.getInstance().getFullType());
    }

    // Jobs 51-54 bought: ideal weight lists its formulas, max weight needs age 20-70 and height
    // 148-190 cm, calories follow the activity picked, the waist picked on the waist-to-height tab
    // is kept with the user still there.
    @Test
    public void unlockedTabs() throws Exception {
        MainActivity main = startMain();
        buyFullVersion();
        ViewPager pager = openCalculators(main);
        View ideal = page(pager, 2);
        assertEquals(View.GONE, visibility(ideal, R.id.layout_calc_lock));
        RecyclerView list = ideal.findViewById(R.id.calc_analysis_ideal_weight_list);
        assertEquals(4, list.getAdapter().getItemCount());

        View max = page(pager, 3);
        assertEquals(View.GONE, visibility(max, R.id.layout_calc_lock));
        assertEquals("83.9 kg", text(max, R.id.calc_analysis_max_weight_value));
        tap(max.findViewById(R.id.wheel_height), R.id.btn_wheel_right, 10);
        assertEquals(View.VISIBLE, visibility(max, R.id.calc_analysis_max_weight_value));
        tap(max.findViewById(R.id.wheel_height), R.id.btn_wheel_right, 1);
        assertEquals(main.getString(R.string.txt_analysis_max_weight_unavailable), text(max, R.id.calc_analysis_max_weight_title));
        assertEquals(View.INVISIBLE, visibility(max, R.id.calc_analysis_max_weight_value));
        tap(max.findViewById(R.id.wheel_height), R.id.btn_wheel_left, 1);
        tap(max.findViewById(R.id.wheel_age), R.id.btn_wheel_left, 16);
        assertEquals("19", text(max.findViewById(R.id.wheel_age), R.id.txt_wheel_value));
        assertEquals(View.INVISIBLE, visibility(max, R.id.calc_analysis_max_weight_value));

        View calories = page(pager, 4);
        assertEquals(View.GONE, visibility(calories, R.id.layout_calc_lock));
        calories.findViewById(R.id.calc_analysis_day_calories_activity_1).performClick();
        idle();
        assertEquals("1786 kcal", text(calories, R.id.calc_analysis_day_calories));
        calories.findViewById(R.id.calc_analysis_day_calories_activity_5).performClick();
        idle();
        assertEquals("2903 kcal", text(calories, R.id.calc_analysis_day_calories));

        View waist = page(pager, 5);
        String user = DataProvider.getUser().getName();
        tap(waist.findViewById(R.id.wheel_waist), R.id.btn_wheel_right, 10);
        assertEquals("0.34", text(waist, R.id.calc_analysis_waist_value));
        assertEquals(1, DataProvider.getUsers().size());
        assertEquals(user, DataProvider.getUser().getName());
        assertEquals(61f, DataProvider.getUser().getCalculatorWaistCircumference(), 0.01f);
    }

    private static String infoShown(MainActivity main) {
        ViewInfoDialog dialog = (ViewInfoDialog) main.getSupportFragmentManager().findFragmentByTag("ViewInfoDialog");
        if (dialog == null) {
            return null;
        }
        String shown = text(dialog.getDialog().getWindow().getDecorView(), R.id.txt_analysis_title);
        dialog.dismiss();
        idle();
        return shown;
    }

    // Jobs 53 and 55: the info item opens the explanation of the tab shown; on the calories tab
    // the calculators' menu is hidden, on the next tab it is back.
    @Test
    public void infoMenu() throws Exception {
        MainActivity main = startMain();
        ViewPager pager = openCalculators(main);
        Menu menu = main.getToolbar().getMenu();
        page(pager, 1);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_calc_info));
        idle();
        assertEquals(main.getString(R.string.txt_analysis_info_fat), infoShown(main));
        page(pager, 4);
        assertTrue(!menu.findItem(R.id.ic_calc_info).isVisible());
        page(pager, 3);
        assertTrue(menu.findItem(R.id.ic_calc_info).isVisible());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_calc_info));
        idle();
        assertEquals(main.getString(R.string.txt_analysis_info_max_weight), infoShown(main));
    }
    // Job 49: 150 cm (obesity I), then one drag on the height wheel to 100 cm: 70 kg gives BMI 70,
    // described as obesity III, not as the band of the value before.
    @Test
    public void bmiAboveScaleAfterDrag() throws Exception {
        MainActivity main = startMain();
        View bmi = page(openCalculators(main), 0);
        View height = bmi.findViewById(R.id.wheel_height);
        tap(height, R.id.btn_wheel_left, 30);
        assertEquals(main.getString(R.string.txt_analysis_bmi_obesity_1), text(bmi, R.id.calc_analysis_bmi_description));
        WheelView wheel = first(height, WheelView.class);
        float item = 48 * main.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1 + 50 * item, 1, 0));
        idle();
        assertEquals("100", text(height, R.id.txt_wheel_value));
        assertEquals("70", text(bmi, R.id.calc_analysis_bmi_value));
        assertEquals(main.getString(R.string.txt_analysis_bmi_obesity_3), text(bmi, R.id.calc_analysis_bmi_description));
    }

}
