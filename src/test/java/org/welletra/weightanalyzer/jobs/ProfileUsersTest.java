/*
 * Drives the profile and users screens the way a person would: drawer items, the drawer header's
 * buttons, list rows, options-menu items and dialogs. Each test then checks the outcome twice, in
 * the stored data read back through DataProvider and on screen. Every test begins with startMain,
 * so it starts from a fresh MainActivity. The private openUsers and addUser chain the header's add
 * button, the users list and the user editor, and later tests use them to build up several users
 * before their own checks. An idle() call sits between each action and the checks that depend on
 * it.
 */
package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.vending.billing.PlayBilling;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.UsersActivity;
import org.welletra.weightanalyzer.ui.activities.ViewUserActivity;
import org.welletra.weightanalyzer.ui.dialogs.ColorWheelView;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Jobs 45-48 of ref/jobs.md (profile and users), run from the program's start: SplashActivity
 * hands over to MainActivity, whose drawer and its header lead to the profile and users screens.
 */
public class ProfileUsersTest extends AppDriver {

    // Job 45: body profile -- drawer Profile, male, one frame size up, age 35 -> 40, height 180 -> 185,
    // save from the menu: the user row holds it and the toast says so.
    @Test
    public void profile() throws Exception {
        MainActivity main = startMain();
        openSection(main, R.id.nav_menu_profile);
        // The profile screen's root view is taken once, so the body-type label can be read from it
        // by id after each click.
        View screen = main.findViewById(R.id.txt_profile_body_type).getRootView();
        main.findViewById(R.id.img_profile_male).performClick();
        idle();
        // One step right from the starting frame size reaches Large, and the right arrow then
        // turns invisible, so Large is the last size that direction.
        main.findViewById(R.id.img_profile_arrow_right).performClick();
        idle();
        assertEquals("Large build", text(screen, R.id.txt_profile_body_type));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.img_profile_arrow_right).getVisibility());
        // Each tap moves a wheel one unit: five taps take age from 35 to 40 and height from 180 to
        // 185.
        tap(main.findViewById(R.id.wheel_age), R.id.btn_wheel_right, 5);
        tap(main.findViewById(R.id.wheel_height), R.id.btn_wheel_right, 5);
        // The save item goes straight to onOptionsItemSelected as a RoboMenuItem, with no toolbar
        // involved.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_profile_save));
        idle();
        assertEquals(main.getString(R.string.msg_save_profile_success), ShadowToast.getTextOfLatestToast());

        UserProfile user = DataProvider.getUser();
        assertEquals(EnumLookup.Gender.Male, user.getGender());
        assertEquals(EnumLookup.BodyType.Large, user.getBodyType());
        assertEquals(40, user.getAge());
        assertEquals(185f, user.getHeight(), 0.01f);
        // getInit turns true once the profile has been saved from this screen.
        assertTrue(user.getInit());

        // The units button opens a drop-down, and entry 1 is Imperial, as the stored unit system
        // checked below shows.
        main.findViewById(R.id.btn_units).performClick();
        idle();
        pickFromDropDown(1);
        // The wheel shows 185 cm as feet and inches: 185 / 2.54 is about 72.8 inches, shown as 6'
        // 0".
        assertEquals("6' 0\"", text(main.findViewById(R.id.wheel_height), R.id.txt_wheel_value));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_profile_save));
        idle();
        assertEquals(EnumLookup.UnitSystem.Imperial, DataProvider.getUser().getUnitSystem());
        // After switching to Imperial, the stored height is still 185, so the unit system changes
        // how height is shown, not the stored number.
        assertEquals(185f, DataProvider.getUser().getHeight(), 0.01f);
    }

    /**
     * Taps the drawer header's add button; next returns the UsersActivity that this click started.
     */
    private static UsersActivity openUsers(MainActivity main) {
        main.findViewById(R.id.btn_add_user).performClick();
        idle();
        return next(main, UsersActivity.class);
    }

    /** Drawer header add button, the list's FAB, a name, female, confirm. */
    private static void addUser(MainActivity main, String name) {
        UsersActivity users = openUsers(main);
        users.findViewById(R.id.fab).performClick();
        ViewUserActivity add = next(users, ViewUserActivity.class);
        ((EditText) add.findViewById(R.id.ed_username)).setText(name);
        add.findViewById(R.id.img_profile_female).performClick();
        // Confirms without checking the outcome, so each caller checks the user count or the list
        // itself.
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
    }

    // Job 46: add a user -- the drawer header's add button, the users list's FAB, name, gender and
    // an avatar colour, confirm: the new user is saved and listed by name.
    @Test
    public void addUser() throws Exception {
        MainActivity main = startMain();
        UsersActivity users = openUsers(main);
        // A fresh start holds exactly one user, the one created when the program first starts.
        assertEquals(1, ((RecyclerView) users.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        users.findViewById(R.id.fab).performClick();
        ViewUserActivity add = next(users, ViewUserActivity.class);
        // A new user's editor hides the remove section; it appears only for an existing user who
        // is not the last one.
        assertEquals(View.GONE, add.findViewById(R.id.layout_user_remove).getVisibility());
        ((EditText) add.findViewById(R.id.ed_username)).setText("Anna");
        add.findViewById(R.id.img_profile_female).performClick();
        // The second avatar colour opens a dialog; the ColorWheelView inside it is set directly to
        // red, and the positive button stores it as "#FF0000".
        add.findViewById(R.id.avatar_set_color_2).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        first(picker.getWindow().getDecorView(), ColorWheelView.class).setColor(Color.RED);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        // isFinishing shows the editor closed itself after a valid save.
        assertTrue(add.isFinishing());

        List<UserProfile> all = DataProvider.getUsers();
        assertEquals(2, all.size());
        // The new user comes after the first one in getUsers order, at index 1.
        UserProfile anna = all.get(1);
        assertEquals("Anna", anna.getUserName());
        assertEquals(EnumLookup.Gender.Female, anna.getGender());
        assertEquals("#FF0000", anna.getAvatarColor2());
        // Adding a user does not make it the current one; the first user stays current.
        assertEquals(all.get(0).getName(), DataProvider.getUser().getName());
        // The users screen is opened again and laid out, so its second row exists as a child view
        // to read.
        RecyclerView list = openUsers(main).findViewById(R.id.recyclerView);
        assertEquals("Anna", text(laidOut(list).getChildAt(1), R.id.listitem_user));
    }

    // Job 46, its checks: an empty name saves nothing; the free version stops at two users with
    // msg_max_users_unavailable; bought, the add button goes at five users.
    @Test
    public void userLimit() throws Exception {
        MainActivity main = startMain();
        UsersActivity users = openUsers(main);
        users.findViewById(R.id.fab).performClick();
        ViewUserActivity add = next(users, ViewUserActivity.class);
        ((EditText) add.findViewById(R.id.ed_username)).setText("");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        assertFalse(add.isFinishing());
        assertEquals(1, DataProvider.getUsers().size());

        // With two users on the free version, the FAB shows msg_max_users_unavailable and starts
        // no activity.
        addUser(main, "Anna");
        users = openUsers(main);
        users.findViewById(R.id.fab).performClick();
        idle();
        assertEquals(main.getString(R.string.msg_max_users_unavailable), dialogMessage());
        assertNull(shadowOf(users).getNextStartedActivity());

        // The paid flag is set first, then the buy button is pressed on a separately built
        // FullVersionActivity.
        PlayBilling.setPaidForTest(true);
        Robolectric.buildActivity(FullVersionActivity.class).setup().get().findViewById(R.id.btn_buy).performClick();
        idle();
        addUser(main, "Boris");
        addUser(main, "Vera");
        // Counting the first user plus Anna, Boris and Vera makes four, so the FAB is still shown.
        users = openUsers(main);
        assertTrue(users.findViewById(R.id.fab).isShown());
        addUser(main, "Gleb");
        assertEquals(5, DataProvider.getUsers().size());
        users = openUsers(main);
        // Gleb brings the count to five, and a reopened users screen no longer shows the FAB.
        assertFalse(users.findViewById(R.id.fab).isShown());
    }

    // Job 47: edit and delete a user -- rename from the list's row, remove one from its own screen
    // and one from the list (with confirmation); the only user left cannot be removed.
    @Test
    public void editAndDeleteUser() throws Exception {
        MainActivity main = startMain();
        addUser(main, "Anna");
        UsersActivity users = openUsers(main);
        // Row 1 is Anna; clicking it opens her editor with the name already filled in.
        laidOut((RecyclerView) users.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        ViewUserActivity edit = next(users, ViewUserActivity.class);
        EditText name = edit.findViewById(R.id.ed_username);
        assertEquals("Anna", name.getText().toString());
        name.setText("Anne");
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        // Renaming edits the user in place: there are still two users, and index 1 now reads
        // "Anne".
        assertEquals(2, DataProvider.getUsers().size());
        assertEquals("Anne", DataProvider.getUsers().get(1).getUserName());

        users = openUsers(main);
        laidOut((RecyclerView) users.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        edit = next(users, ViewUserActivity.class);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_user_remove).getVisibility());
        // Removing from the user's own screen takes effect at once; no dialog is confirmed before
        // the count drops to one.
        edit.findViewById(R.id.btn_remove).performClick();
        idle();
        assertEquals(1, DataProvider.getUsers().size());

        addUser(main, "Boris");
        users = openUsers(main);
        RecyclerView list = users.findViewById(R.id.recyclerView);
        assertEquals("Boris", text(laidOut(list).getChildAt(1), R.id.listitem_user));
        // Removing from the list row goes through a confirmation dialog, which confirmDialog
        // accepts.
        laidOut(list).getChildAt(1).findViewById(R.id.listitem_btn_product_remove).performClick();
        idle();
        confirmDialog();
        List<UserProfile> left = DataProvider.getUsers();
        assertEquals(1, left.size());
        // Once Boris is deleted, the remaining user is the current one.
        assertEquals(left.get(0).getName(), DataProvider.getUser().getName());
        // The same UsersActivity is looked up again: its adapter already reflects the deletion
        // without reopening the screen.
        list = users.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // With one user left, its row's remove button is invisible and its editor hides the remove
        // section.
        assertEquals(View.INVISIBLE, laidOut(list).getChildAt(0).findViewById(R.id.listitem_btn_product_remove).getVisibility());
        laidOut(list).getChildAt(0).performClick();
        edit = next(users, ViewUserActivity.class);
        assertEquals(View.GONE, edit.findViewById(R.id.layout_user_remove).getVisibility());
    }

    // Job 48: switch user -- the drawer header's name opens the users' drop-down; picking one makes
    // it current, and the sections show that user's data.
    @Test
    public void switchUser() throws Exception {
        MainActivity first = startMain();
        // The weigh-in and the second user are created while the first user is current, so the
        // weigh-in belongs to that first user.
        weighIn(80f, System.currentTimeMillis());
        addUser(first, "Anna");

        // A second startMain gives a MainActivity built with two users, and its drawer header then
        // shows the drop-down arrow.
        MainActivity main = startMain();
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.img_arrow_down).getVisibility());
        assertNotNull(DataProvider.getLastMeasure());
        // The main screen's list is not empty because the first user has a weigh-in.
        assertEquals(View.GONE, main.findViewById(R.id.layout_main_empty_list).getVisibility());
        header.findViewById(R.id.layout_user_name).performClick();
        idle();
        // Picking entry 1 of the header's drop-down makes Anna current; she has no measures, so
        // the main screen switches to its empty layout.
        pickFromDropDown(1);
        assertEquals("Anna", DataProvider.getUser().getUserName());
        assertEquals("Anna", text(header, R.id.txt_user_name));
        assertNull(DataProvider.getLastMeasure());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_main_empty_list).getVisibility());
    }
}
