/*
 * Drives the goal screens of the weight app from a started MainActivity under Robolectric: each
 * test stores measurements and goals, moves through the goals section, ViewGoalActivity,
 * ChooseMeasureActivity and the goal dialogs, and then checks what DataProvider holds. The helpers
 * goal and string build fixtures and read resources, and the rest of the driving comes from
 * AppDriver. Tests that judge overdue goals call startMain twice. The first call sets up the user
 * the fixtures need, and the second launch is the one that checks the stored goals. Several
 * assertions read getGoals by index and expect the active goal to come before completed ones.
 */
package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.ui.activities.AddMeasureActivity;
import org.welletra.weightanalyzer.ui.activities.ChooseMeasureActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.ViewGoalActivity;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Jobs 18-23 of ref/jobs.md (goals), run from the program's start: SplashActivity hands over to
 * MainActivity, the drawer opens the goals section, and the goals screens do the rest.
 */
public class GoalsTest extends AppDriver {

    // Job 18: set a goal -- Goals FAB, ViewGoalActivity, 25 taps down on the wheel (-2.5 kg), confirm.
    @Test
    public void setGoal() throws Exception {
        MainActivity main = startMain();
        // A single measurement gives the wheel its starting value of 80.0, and with only one
        // measurement there is no other start point to choose.
        weighIn(80f, System.currentTimeMillis());
        openSection(main, R.id.nav_menu_my_goals);

        main.findViewById(R.id.fab).performClick();
        ViewGoalActivity screen = next(main, ViewGoalActivity.class);
        assertEquals("80.0", text(screen, R.id.txt_wheel_value));
        assertFalse(screen.findViewById(R.id.btn_goal_start_measure).isEnabled()); // one measurement only
        // Each left tap lowers the wheel by 0.1, so 25 taps take 80.0 to 77.5.
        tap(screen, R.id.btn_wheel_left, 25);
        assertEquals("77.5", text(screen, R.id.txt_wheel_value));
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        // Lets the posted work from confirming finish before the store and the list are read.
        idle();

        List<WeightGoal> goals = DataProvider.getGoals();
        assertEquals(1, goals.size());
        WeightGoal goal = goals.get(0);
        assertTrue(goal.isActive());
        assertEquals(77.5f, goal.getCurrentValue(), 0.01f);
        assertEquals(80f, goal.getStartValue(), 0.01f);
        // The target 77.5 is below the start 80, so the stored direction is Lose.
        assertEquals(EnumLookup.Goal.Lose, goal.getDirection());
        assertTrue(screen.isFinishing());
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The goals list has one header row plus one row for each goal, so one goal gives two
        // items.
        assertEquals(2, list.getAdapter().getItemCount()); // the list followed: header + goal
    }

    /**
     * Stores a goal for the current user with a fixed start value and target. Its created date is
     * ten days back, and a finishedAt of 0 means it has no due date. updateDirection runs after
     * the values are set, so 80→75 gives Lose and 80→85 gives Gain.
     */
    private static WeightGoal goal(float start, float target, boolean active, long finishedAt) {
        WeightGoal g = new WeightGoal();
        g.setUserId(DataProvider.getUser().getName());
        g.setStartValue(start);
        g.setCurrentValue(target);
        g.setCreatedDate(System.currentTimeMillis() - 10 * DAY);
        g.setFinishedAt(finishedAt);
        g.setActive(active);
        g.updateDirection();
        DataProvider.saveGoal(g);
        return g;
    }

    private static String string(int id) {
        // Resolves resource strings against the application, so the asserts do not depend on the
        // app's locale text.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // Job 18, its checks: no measurement yet -> the hint, and OK leads on to adding one.
    @Test
    public void goalNeedsAMeasurementFirst() throws Exception {
        MainActivity main = startMain();
        openSection(main, R.id.nav_menu_my_goals);
        main.findViewById(R.id.fab).performClick();
        idle();
        // The FAB must not open ViewGoalActivity while no measurement is stored, so nothing has
        // been started yet.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(string(R.string.msg_add_measure_needed_description), dialogMessage());

        confirmDialog();
        // Moves the main looper 600 ms forward, so that delayed work posted after the OK press
        // runs before the fragment and the started intent are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull(main.getStorage().getMyMeasuresFragment());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddMeasureActivity.class.getName(), intent.getComponent().getClassName());
    }

    // Job 18, the form: date ticked but none chosen is refused; measure type from the popup;
    // start value from ChooseMeasureActivity (offered with two measurements); a chosen date is kept.
    @Test
    public void goalFormChecks() throws Exception {
        MainActivity main = startMain();
        // Two measurements are stored so that the start-measure button is enabled. The older one,
        // 84 from 20 days back, is kept so that its date can be compared later.
        Measure older = weighIn(84f, System.currentTimeMillis() - 20 * DAY);
        weighIn(80f, System.currentTimeMillis());
        openSection(main, R.id.nav_menu_my_goals);
        main.findViewById(R.id.fab).performClick();
        ViewGoalActivity screen = next(main, ViewGoalActivity.class);

        // ticked, no date: refused, nothing stored, the screen stays
        screen.findViewById(R.id.checkbox_goal_add_date).performClick();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        assertEquals(string(R.string.msg_save_goal_date_wrong), dialogMessage());
        assertTrue(DataProvider.getGoals().isEmpty());
        // The refused save leaves the screen open, so the same form is reused for the later steps.
        assertFalse(screen.isFinishing());

        // measure type from the popup: the wheel moves to the waist range
        screen.findViewById(R.id.btn_goal_choose_measure).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no measure popup", popup);
        RecyclerView list = (RecyclerView) popup.getContentView();
        // The popup list has to be laid out before findViewHolderForAdapterPosition can return a
        // row.
        laidOut(list);
        // Popup rows follow the BodyMeasure order, so the row at the WaistCircumference ordinal is
        // clicked. The same ordinal indexes the label array below.
        list.findViewHolderForAdapterPosition(EnumLookup.BodyMeasure.WaistCircumference.ordinal()).itemView.performClick();
        idle();
        String[] labels = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.array_menu_measures_with_unit);
        assertEquals(labels[EnumLookup.BodyMeasure.WaistCircumference.ordinal()], text(screen, R.id.txt_goal_choose_measure));
        // Switching to waist moves the wheel to 60.0, the value later stored as the target.
        assertEquals("60.0", text(screen, R.id.txt_wheel_value));

        // start point from the older measurement, picked in ChooseMeasureActivity
        assertTrue(screen.findViewById(R.id.btn_goal_start_measure).isEnabled());
        screen.findViewById(R.id.btn_goal_start_measure).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChooseMeasureActivity.class.getName(), request.intent.getComponent().getClassName());
        // The start-point chooser is opened for a result with request code 109.
        assertEquals(109, request.requestCode);
        ChooseMeasureActivity chooser = build(ChooseMeasureActivity.class, request.intent);
        RecyclerView rows = chooser.findViewById(R.id.recyclerView);
        laidOut(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // Only the row showing 84 is clicked, which picks the older measurement whatever order
            // the two rows appear in.
            if (text(row, R.id.listitem_find_measure).contains("84")) row.performClick();
        }
        assertTrue(chooser.isFinishing());
        // Passes the chooser's result code and intent back to the goal screen, as a returning
        // activity result would.
        shadowOf(screen).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(text(screen, R.id.txt_goal_start_value).contains("84"));

        // a date picked in the date picker: confirm stores the goal with it
        screen.findViewById(R.id.btn_goal_choose_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag("DatePickerDialog");
        assertNotNull("no date picker", picker);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() + 30 * DAY);
        // The picker's callback is called directly with a date 30 days ahead. Calendar.MONTH is
        // zero-based, and onDateSet receives it that way.
        screen.onDateSet(picker, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        List<WeightGoal> goals = DataProvider.getGoals();
        assertEquals(1, goals.size());
        WeightGoal goal = goals.get(0);
        assertEquals(EnumLookup.BodyMeasure.WaistCircumference, goal.getMeasureType());
        assertEquals(60f, goal.getCurrentValue(), 0.01f);
        // Picking the older measurement as the start point also sets the goal's created date to
        // that measurement's date.
        assertEquals(older.getDate(), goal.getCreatedDate());
        // The stored due date is expected at local midnight of the chosen day, which is why a
        // GregorianCalendar built from only the year, month and day is the expected value.
        assertEquals(new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).getTimeInMillis(),
                goal.getFinishedAt());
    }

    // Job 20: remove all completed goals from the goals menu; the active goal and the other data stay.
    @Test
    public void removeCompletedGoals() throws Exception {
        MainActivity main = startMain();
        weighIn(80f, System.currentTimeMillis());
        goal(90f, 85f, false, System.currentTimeMillis() - DAY);
        goal(88f, 86f, false, System.currentTimeMillis() - 2 * DAY);
        WeightGoal active = goal(80f, 75f, true, 0);
        // A notification is stored so the test can show that deleting completed goals leaves it in
        // place.
        DataProvider.insertNotification(new NotificationAlert(DataProvider.getUser().getName()));
        openSection(main, R.id.nav_menu_my_goals);
        assertEquals(3, DataProvider.getGoals().size());
        // The menu item is kept here and read again after the deletion, when it should be hidden.
        MenuItem delete = main.getToolbar().getMenu().findItem(R.id.ic_items_delete);
        assertTrue(delete.isVisible());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_items_delete));
        idle();
        // Nothing is removed until the confirmation dialog is accepted.
        confirmDialog();

        List<WeightGoal> goals = DataProvider.getGoals();
        assertEquals(1, goals.size());
        assertTrue(goals.get(0).isActive());
        assertEquals(active.getCurrentValue(), goals.get(0).getCurrentValue(), 0.01f);
        // The deletion is limited to inactive goals: the measurement, the notification and the
        // user remain.
        assertEquals(1, DataProvider.getMeasures().size());
        assertEquals(1, DataProvider.getNotifications().size());
        assertNotNull(DataProvider.getUser());
        assertFalse(delete.isVisible()); // nothing completed is left to remove
    }

    // Job 21: a measurement that reaches the goal closes it and shows GoalAchievedDialog once the
    // main screen, stopped meanwhile, is back; with no Facebook or VK app the dialog offers the
    // generic chooser (job 22).
    @Test
    public void goalReachedAfterWeighIn() throws Exception {
        MainActivity main = startMain();
        weighIn(80f, System.currentTimeMillis() - DAY);
        goal(80f, 78f, true, 0);
        // The Gain goal starts at 80 and aims for 85, so a drop to 77.9 cannot complete it.
        goal(80f, 85f, true, 0); // a Gain goal, not reached by losing weight
        openSection(main, R.id.nav_menu_my_measures);

        main.findViewById(R.id.fab).performClick();
        AddMeasureActivity add = cover(AddMeasureActivity.class, started(main));
        // 21 taps of 0.1 take the wheel from 80.0 to 77.9, which passes the 78 target.
        tap(add, R.id.btn_wheel_left, 21);
        assertEquals("77.9", text(add, R.id.txt_wheel_value));
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        // The dialog is looked up only after this call, because it is expected once the main
        // screen is back.
        uncover(add);

        List<WeightGoal> goals = DataProvider.getGoals();
        assertEquals(2, goals.size());
        assertTrue(goals.get(0).isActive());
        // Index 0 holds the remaining active goal and index 1 the goal that was just closed.
        assertEquals(EnumLookup.Goal.Gain, goals.get(0).getDirection());
        WeightGoal goal = goals.get(1);
        assertFalse(goal.isActive());
        assertTrue(goal.isGoalAchieved());
        // The finish value recorded is the measurement that closed the goal.
        assertEquals(77.9f, goal.getFinishValue(), 0.01f);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("GoalAchievedDialog");
        assertNotNull("GoalAchievedDialog not shown", dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        // The dialog shows the amount lost, 80 − 77.9 = 2.1, in body-weight format.
        assertEquals(Measure.formatValue(EnumLookup.BodyMeasure.BodyWeight, 2.1f), text(root, R.id.txt_goal_achieved_goal_value));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_other_share).getVisibility());
        // With no Facebook or VK app, the social row is hidden and only the generic share row is
        // visible.
        assertEquals(View.GONE, root.findViewById(R.id.layout_social_share).getVisibility());
        root.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is sent through the system chooser and ends with the app's share link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(string(R.string.link_app_share)));
    }

    // Job 21, at start: an overdue goal is judged against the last measurement -- missed ->
    // GoalNotAchievedDialog, reached -> achieved; goals without a date or not yet due stay active.
    @Test
    public void overdueGoalsJudgedAtStart() throws Exception {
        startMain(); // creates the user
        weighIn(80f, System.currentTimeMillis() - DAY);
        // Both overdue goals start at 85, and the last measurement is 80. The goal aiming for 75
        // is missed, and the goal aiming for 82 counts as reached because 80 is at or below it.
        goal(85f, 75f, true, System.currentTimeMillis() - 3 * DAY);   // missed
        goal(85f, 82f, true, System.currentTimeMillis() - 3 * DAY);   // reached
        goal(85f, 70f, true, 0);                                      // no date
        goal(85f, 70f, true, System.currentTimeMillis() + 3 * DAY);   // not yet due

        // The goals were stored after the first launch, so this second launch is the one that
        // judges them.
        MainActivity main = startMain();
        List<WeightGoal> goals = DataProvider.getGoals();
        int active = 0, missed = 0, reached = 0;
        for (WeightGoal g : goals) {
            if (g.isActive()) active++;
            else if (g.isGoalAchieved()) reached++;
            else { missed++; assertEquals(80f, g.getFinishValue(), 0.01f); }
        }
        assertEquals(2, active);
        assertEquals(1, missed);
        assertEquals(1, reached);
        // Each outcome shows its own dialog, so one launch shows both.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("GoalNotAchievedDialog"));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("GoalAchievedDialog"));
    }

    // Job 23: retry a missed goal -- the dialog's positive button opens ViewGoalActivity with the
    // goal reset, and confirming stores it as a new active goal beside the missed one.
    @Test
    public void retryMissedGoal() throws Exception {
        startMain();
        weighIn(80f, System.currentTimeMillis() - DAY);
        goal(85f, 75f, true, System.currentTimeMillis() - 3 * DAY);
        MainActivity main = startMain();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("GoalNotAchievedDialog");
        assertNotNull("GoalNotAchievedDialog not shown", dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        // The missed goal was 85→75 and the last value is 80, so 5 is left to lose.
        assertTrue(text(root, R.id.txt_goal_not_achieved_left).contains(Measure.formatValue(EnumLookup.BodyMeasure.BodyWeight, 5f)));
        root.findViewById(R.id.btn_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewGoalActivity.class.getName(), intent.getComponent().getClassName());
        // The goal handed to ViewGoalActivity is reset to active with no due date (finishedAt 0),
        // and its target is 75.
        WeightGoal passed = (WeightGoal) intent.getSerializableExtra("data");
        assertTrue(passed.isActive());
        assertEquals(0, passed.getFinishedAt());
        // The screen is built straight from the captured intent, so it gets the same "data" extra.
        ViewGoalActivity screen = Robolectric.buildActivity(ViewGoalActivity.class, intent).setup().get();
        idle();
        assertEquals(string(R.string.txt_new_goal), screen.getTitle().toString());
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        List<WeightGoal> goals = DataProvider.getGoals();
        assertEquals(2, goals.size());
        assertTrue(goals.get(0).isActive());
        assertEquals(75f, goals.get(0).getCurrentValue(), 0.01f);
        // Retrying keeps the missed goal stored and inactive, and the new active goal comes first.
        assertFalse(goals.get(1).isActive());
    }

    // Job 19: the list shows current and completed sections; a completed goal opens read-only and
    // can be deleted after confirming.
    @Test
    public void viewAndDeleteGoal() throws Exception {
        MainActivity main = startMain();
        weighIn(80f, System.currentTimeMillis());
        goal(80f, 75f, true, 0);
        goal(90f, 85f, false, System.currentTimeMillis() - DAY);
        openSection(main, R.id.nav_menu_my_goals);

        RecyclerView list = main.findViewById(R.id.recyclerView);
        laidOut(list);
        // Four rows are listed: the current header, the active goal, the completed header and the
        // completed goal. Position 3 is therefore the completed goal.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(string(R.string.txt_current_goal), text(list.findViewHolderForAdapterPosition(0).itemView, R.id.listitem_header));
        assertEquals(string(R.string.txt_completed_goals), text(list.findViewHolderForAdapterPosition(2).itemView, R.id.listitem_header));
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ViewGoalActivity screen = next(main, ViewGoalActivity.class);
        assertEquals(string(R.string.txt_completed_goal), screen.getTitle().toString());
        // A completed goal opens read-only, so both the date checkbox and the wheel are disabled.
        assertFalse(screen.findViewById(R.id.checkbox_goal_add_date).isEnabled());
        assertFalse(screen.findViewById(R.id.btn_wheel_left).isEnabled());
        // A MenuBuilder is filled by calling onCreateOptionsMenu directly, which lets the test see
        // whether the confirm item is visible.
        Menu menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.ic_confirm).isVisible());

        screen.findViewById(R.id.btn_remove).performClick();
        idle();
        confirmDialog();
        List<WeightGoal> goals = DataProvider.getGoals();
        assertEquals(1, goals.size());
        // Only the completed goal is deleted, the active one remains, and the screen closes.
        assertTrue(goals.get(0).isActive());
        assertTrue(screen.isFinishing());
    }

}
