/*
 * Hosts the app's sections (measures, health, goals, notifications, notes, profile, calculators,
 * about, diary) in one screen and switches between them through the fragment navigator returned by
 * getStorage(). The drawer, the back key and onCreateOptionsMenu all end in a show* method, which
 * records selectedMenuId, sets the title, the fab, the options-menu groups and the tab and bottom
 * bars, and then asks the navigator for the fragment. The fab click and the toolbar items act on
 * whichever section is selected or whose fragment exists. The activity is itself the callback for
 * its prompt, purchase, profile and measure dialogs, so onConfirm and onReject continue those
 * flows by DialogType. optionsMenu stays null until onCreateOptionsMenu runs, so every menu change
 * made before then is skipped.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ShareCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.AnalyticsTracker.AnalyticsEvent;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.FragmentNavigator;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.presenter.analysis.PromptPresenter;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.events.UserView;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog.DialogType;
import org.welletra.weightanalyzer.ui.dialogs.GoalNotAchievedDialog;
import org.welletra.weightanalyzer.ui.fragments.MyDiaryFoodFragment;
import org.welletra.weightanalyzer.ui.fragments.MyDiarySleepFragment;
import org.welletra.weightanalyzer.ui.fragments.MyDiaryWaterFragment;
import org.welletra.weightanalyzer.ui.views.MenuHeaderPopup;
import org.welletra.weightanalyzer.ui.views.MenuHeaderView;
import org.welletra.weightanalyzer.utils.BottomNavigationHelper;
import org.welletra.weightanalyzer.utils.EnumLookup.PurchaseState;
import org.welletra.weightanalyzer.utils.EnumLookup.Section;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.MarketConfig;
import org.welletra.weightanalyzer.utils.PinDialogCallback;

/**
 * Main screen with the navigation drawer, the options menu and the section fragments.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
	UserView, GoalNotAchievedDialog.GoalNotAchievedListener, PinDialogCallback {

	/**
	 * Assigned in initViews and returned by getInstance, so other classes can reach the running
	 * screen; it is null before initViews runs.
	 */
	private static MainActivity instance;

	/*
		Variables
	 */
	// переключение список измерений + цели + заметки
	private int selectedMenuId;
	/**
	 * Null until onCreateOptionsMenu; every helper that changes menu items or groups checks it
	 * first.
	 */
	private Menu optionsMenu;
	/**
	 * Sized to the drawer menu's item count; initNavigationBadges fills slots 0 to 8 in a fixed
	 * order, and updateBadgeVisibility relies on slot 6 being the about item.
	 */
	private AppCompatImageView[] navigationBadges;
	private MenuHeaderView menuHeader;
	/**
	 * Asked for list emptiness by the chart item and for updated counts by refreshMeasures.
	 */
	PromptPresenter presenter;

	/*
		Widgets
	 */
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.tab_layout) TabLayout tabLayout;
	@BindView(R.id.main_coordinator) View main_coordinator;
	@BindView(R.id.drawer_layout) DrawerLayout drawer;
	@BindView(R.id.nav_view) NavigationView navigationView;
	@BindView(R.id.bottom_navigation) BottomNavigationView navigation;
	/**
	 * Clicks go through handleClick; openAddMeasure and openAddHealth disable it, and refreshData
	 * enables it again.
	 */
	@BindView(R.id.fab) FloatingActionButton fab;

	/*
		Methods
	 */

	public static MainActivity getInstance() {
		// Returns null if initViews has not run yet.
		return instance;
	}

	@Override
	protected void refreshData() {
		// Re-enables the fab that openAddMeasure and openAddHealth disabled before leaving this
		// screen.
		fab.setEnabled(true);
		updateBadgeVisibility();
	}

	public Toolbar getToolbar() {
		return toolbar;
	}

	public View getContentView() {
		return main_coordinator;
	}

	public TabLayout getTabLayout() {return tabLayout;}

	public BottomNavigationView getBottomNavigationView() {return navigation;}

	@Override
	protected void initViews() {
		// Set first, so code reached from the steps below can already use getInstance.
		instance = this;
		/*
			Toolbar
		 */
		setSupportActionBar(toolbar);
		/*
			Floating action button
		 */
		fab.setOnClickListener(this);
		/*
			Navigation drawer
		 */
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
			this, drawer, toolbar,
			R.string.navigation_drawer_open,
			R.string.navigation_drawer_close);
		// The toggle must be a drawer listener to follow the drawer's slide, and syncState makes
		// the toolbar icon match the drawer's current open or closed state.
		drawer.addDrawerListener(toggle);
		toggle.syncState();
		/*
			Navigation panel
		 */
		navigationView.setNavigationItemSelectedListener(this);
		// Only an initial highlight; handleBackNavigation later checks the item stored in
		// selectedMenuId.
		navigationView.setCheckedItem(R.id.nav_menu_my_measures);
		/*
			Bottom navigation (notes, water, sleep & etc.)
		 */
		BottomNavigationHelper.disableShiftMode(navigation);
		// Runs the goal check with this activity as listener, so onPositiveClick can fire when the
		// user accepts a goal dialog.
		setupToolbarHelper();
		// set ups navigation menu badges
		initNavigationBadges();
		// navigation header: adding users and switching the current user
		menuHeader = new MenuHeaderView(navigationView.getHeaderView(0),
			new MenuHeaderView.OnMenuActionListener() {
				@Override
				public void onAddUserClick() {
					Intent intent = new Intent(MainActivity.this, UsersActivity.class);
					launchActivity(intent, false);
				}
				@Override
				public void onUserNameClick() {
					final MenuHeaderPopup menuPopup = new MenuHeaderPopup();
					// The popup hands back the chosen profile, which selectUser applies.
					menuPopup.init(MainActivity.this, user -> selectUser(menuPopup, user));
					menuPopup.showAsDropDown(menuHeader.getLayoutUserName());
				}
				private void selectUser(final MenuHeaderPopup menuPopup, UserProfile user) {
					// The current user is stored by name; counts and every existing fragment are
					// refreshed afterwards so they load the new user's data, and the popup is
					// dismissed last.
					AppPreferences.getInstance().setCurrentUser(user.getName());
					refreshMeasures();
					refreshFragments();
					menuPopup.dismiss();
				}
			});
	}

	/**
	 * Shows the start section if its fragment is not shown yet, otherwise goes back
	 * when allowed
	 *
	 * @param allowBack whether the default back behaviour may be used
	 */
	private void handleBackNavigation(final boolean allowBack) {
		// Only the start section from preferences is checked. If its fragment already exists, the
		// user is on it and back closes normally when allowBack is true. Otherwise that section is
		// shown. For example, with Goals as start section and Notes on screen, back shows Goals; a
		// second back then goes to the superclass. Section values without a case only update the
		// checked item.
		Section section = AppPreferences.getInstance().getStartFragment();
		switch (section) {
			case Measure: {
				if (getStorage().getMyMeasuresFragment() != null) {
					if (allowBack)
						super.onBackPressed();
				} else {
					showMyMeasures();
				}
				break;
			}
			case Goals: {
				if (getStorage().getMyGoalsFragment() != null) {
					if (allowBack)
						super.onBackPressed();
				} else {
					showMyGoals();
				}
				break;
			}
			case Calculators: {
				if (getStorage().getCalculatorsFragment() != null) {
					if (allowBack)
						super.onBackPressed();
				} else {
					showCalculators();
				}
				break;
			}
			case Diary: {
				if (getStorage().getMyDiariesFragment() != null) {
					if (allowBack)
						super.onBackPressed();
				} else {
					showDiary();
				}
				break;
			}
			case Notes: {
				if (getStorage().getMyNotesFragment() != null) {
					if (allowBack)
						super.onBackPressed();
				} else {
					showNotes();
				}
				break;
			}
			case Health: {
				if (getStorage().getMyHealthFragment() != null) {
					if (allowBack)
						super.onBackPressed();
				} else {
					showMyHealth();
				}
				break;
			}
		}
		// Keeps the drawer highlight in line with the section the show* call just recorded.
		navigationView.setCheckedItem(selectedMenuId);
	}

	/*
		Navigation badges to indicate added features
	 */

	private void initNavigationBadges() {
		// Each badge is the action view of its drawer item, so it sits next to that item's label.
		navigationBadges = new AppCompatImageView[navigationView.getMenu().size()];
		Menu menu = navigationView.getMenu();
		navigationBadges[0] = (AppCompatImageView) menu.findItem(R.id.nav_menu_my_measures)
			.getActionView();
		navigationBadges[1] = (AppCompatImageView) menu.findItem(R.id.nav_menu_my_goals)
			.getActionView();
		navigationBadges[2] = (AppCompatImageView) menu.findItem(R.id.nav_menu_notifications)
			.getActionView();
		navigationBadges[3] = (AppCompatImageView) menu.findItem(R.id.nav_menu_diary)
			.getActionView();
		navigationBadges[4] = (AppCompatImageView) menu.findItem(R.id.nav_menu_profile)
			.getActionView();
		navigationBadges[5] = (AppCompatImageView) menu.findItem(R.id.nav_menu_calculators)
			.getActionView();
		navigationBadges[6] = (AppCompatImageView) menu.findItem(R.id.nav_menu_about)
			.getActionView();
		navigationBadges[7] = (AppCompatImageView) menu.findItem(R.id.nav_menu_notes)
			.getActionView();
		navigationBadges[8] = (AppCompatImageView) menu.findItem(R.id.nav_menu_my_health)
			.getActionView();
		// Each badge gets the same icon and starts INVISIBLE, so the row keeps its layout space
		// while the badge is hidden.
		for(AppCompatImageView badge : navigationBadges) {
			badge.setImageResource(R.drawable.ic_fiber_new_black_24dp);
			badge.setVisibility(View.INVISIBLE);
		}
	}

	private void updateBadgeVisibility() {
		// Only the about badge changes: it is visible while isNewFeatureSurvey is false and hidden
		// once it is true.
		navigationBadges[6].setVisibility(AppPreferences.getInstance().isNewFeatureSurvey()
			? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Refreshes the data of every fragment that currently exists
	 */
	public void refreshFragments() {
		// The navigator gives back only fragments that exist, so each one is null-checked. The
		// measures fragment gets applyLoaderTheme instead of refreshData.
		if (getStorage().getMyMeasuresFragment() != null) {
			getStorage().getMyMeasuresFragment().applyLoaderTheme();
		}
		if (getStorage().getMyHealthFragment() != null) {
			getStorage().getMyHealthFragment().refreshData();
		}
		if (getStorage().getMyGoalsFragment() != null) {
			getStorage().getMyGoalsFragment().refreshData();
		}
		if (getStorage().getNotificationsFragment() != null) {
			getStorage().getNotificationsFragment().refreshData();
		}
		if (getStorage().getProfileFragment() != null) {
			getStorage().getProfileFragment().refreshData();
		}
		if (getStorage().getMyDiariesFragment() != null) {
			// The diary pages are cast by position: 0 is water, 1 is sleep, 2 is food. A page that
			// has not been created yet is skipped.
			if (getStorage().getMyDiariesFragment().getPage(0) != null) {
				((MyDiaryWaterFragment) getStorage().getMyDiariesFragment().getPage(0))
					.onActivated();
			}
			if (getStorage().getMyDiariesFragment().getPage(1) != null) {
				((MyDiarySleepFragment) getStorage().getMyDiariesFragment().getPage(1))
					.onActivated();
			}
			if (getStorage().getMyDiariesFragment().getPage(2) != null) {
				((MyDiaryFoodFragment) getStorage().getMyDiariesFragment().getPage(2))
					.onActivated();
			}
		}
	}

	/**
	 * Checks the goals against the toolbar of this screen
	 */
	public void setupToolbarHelper() {
		// Passes the toolbar and this activity as the listener for the goal dialog, which reports
		// back through onPositiveClick.
		DataProvider.checkGoalsNotAchieved(this, getToolbar(), this);
	}

	@Override
	protected void setupState() {
		// Supplies the layout id and a tag taken from the class's simple name.
		setLayoutId(R.layout.activity_main);
		setTag(MainActivity.class.getSimpleName());
	}

	@Override
	protected void releaseResources() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/*
		Navigation methods to add measure, goal, etc.
	 */

	/**
	 * Assigns and sends an explicit Intent to the AddMeasureActivity with slide animation
	 */
	public void openAddMeasure(Measure measure) {
		// The fab stays disabled until refreshData runs. The fab passes null here, and the given
		// measure, or null, is put in the "data" extra.
		fab.setEnabled(false);
		Intent intent = new Intent(this, AddMeasureActivity.class);
		intent.putExtra("data", measure);
		// The new screen slides in from the bottom while this one uses the R.anim.nothing exit.
		launchActivityWithTransition(intent, false,
			R.anim.slide_in_from_bottom, R.anim.nothing);
	}

	public void openAddHealth(HealthRecord healthRecord) {
		fab.setEnabled(false);
		Intent intent = new Intent(this, AddHealthActivity.class);
		intent.putExtra("data", healthRecord);
		launchActivityWithTransition(intent, false,
		R.anim.slide_in_from_bottom, R.anim.nothing);
	}

	@Override
	protected void handleClick(View view) {
		// The fab's action depends on selectedMenuId, set by the last show* call. Profile,
		// calculators and about have no case here, and their show* methods hide the fab.
		int id = view.getId();
		if (id == R.id.fab) {
			switch (selectedMenuId) {
				case R.id.nav_menu_my_measures:
					openAddMeasure(null);
					break;
				case R.id.nav_menu_my_health:
				openAddHealth(null);
				break;
				case R.id.nav_menu_my_goals:
					// A goal needs at least one measure; otherwise the dialog offers to switch to
					// measures.
					if (DataProvider.getLastMeasure() == null) {
						DialogUtils.showAddMeasureNeededDialog(this, new PinDialogCallback() {
							@Override
							public void onConfirm(DialogType type) {
								// Switches to measures first; openAddMeasure is posted 500 ms
								// later, so it runs after the section switch.
								navigationView.setCheckedItem(R.id.nav_menu_my_measures);
								showMyMeasures();
								getHandler().postDelayed(new Runnable() {
									@Override
									public void run() {
										openAddMeasure(null);
									}
								}, 500);
							}

							@Override
							public void onReject(DialogType type) {
								// re-enables the fab
								fab.setEnabled(true);
							}

							@Override
							public void onCancel(DialogType type) {

							}
						});
					} else {
						launchActivityWithTransition(ViewGoalActivity.class, false,
							R.anim.slide_in_from_bottom, R.anim.nothing);
					}
					break;
				case R.id.nav_menu_notifications:
					launchActivityWithTransition(ViewNotificationActivity.class, false,
						R.anim.slide_in_from_bottom, R.anim.nothing);
					break;
				case R.id.nav_menu_diary:
				    // Acts on the diary's current tab (0 water, 1 sleep, 2 food). Nothing happens
				    // when the diary fragment is absent or the tab is out of that range.
				    if (getStorage().getMyDiariesFragment() != null) {
						switch (getStorage().getMyDiariesFragment().getCurrentItem()) {
							case 0: {
								openWaterAdd();
								break;
							}
							case 1: {
								openSleepAdd();
								break;
							}
							case 2: {
								openFoodIntake();
								break;
							}
						}
					}
					break;
				case R.id.nav_menu_notes:
					if (getStorage().getMyNotesFragment() != null) {
						// Passes null to the notes fragment's openNote.
						getStorage().getMyNotesFragment().openNote(null);
					}
					break;
			}
		}
	}

	public void openSleepAdd() {
		launchActivityWithTransition(SleepAddActivity.class, false,
			R.anim.slide_in_from_bottom, R.anim.nothing);
	}

	public void openFoodIntake() {
		Intent intent = new Intent(this, FoodNewIntakeActivity.class);
		// Reads the selected date from diary page 2, so the diary fragment and its food page must
		// already exist.
		intent.putExtra("sub_data", ((MyDiaryFoodFragment) getStorage().getMyDiariesFragment().getPage(2)).getSelectedDate());
		launchActivityWithTransition(intent, false, R.anim.slide_in_from_bottom, R.anim.nothing);
	}

	public void openWaterAdd() {
		Intent intent = new Intent(this, WaterAddActivity.class);
		// Both extras are set to false for an add started from here.
		intent.putExtra("data", false);
		intent.putExtra("sub_data", false);
		launchActivityWithTransition(intent, false,
			R.anim.slide_in_from_bottom, R.anim.nothing);
	}

	/**
	 * Shows the floating action button if it is hidden
	 */
	public void showFab() {
		// The isShown check skips the show animation when the fab is already visible; hideFab does
		// the same in reverse.
		if (!fab.isShown()) {
			fab.show();
		}
	}

	/**
	 * Hides the floating action button if it is shown
	 */
	public void hideFab() {
		if (fab.isShown()) {
			fab.hide();
		}
	}

	/**
	 * The measures list is being edited: nothing may be added meanwhile
	 */
	public void enterEditMode() {
		hideFab();
	}

	public void exitEditMode() {
		showFab();
	}

	/**
	 * A goal is in progress, so no other goal may be added until it ends
	 */
	public void enableCheckMode() {
		hideFab();
	}

	public void disableCheckMode() {
		showFab();
	}

	/**
	 * Shows the changed profile in the navigation header
	 */
	public void onProfileChanged() {
		refreshMeasures();
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// An open drawer is closed first; only when it is closed does back go through the
		// start-section logic.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			handleBackNavigation(true);
		}
	}

	/*
		Operations with menu items
	 */

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		optionsMenu = menu;
		if (DataProvider.getLastMeasure() == null) {
			// Delete starts hidden while no measure exists; showMyMeasures turns it on again.
			setMenuItemVisible(R.id.ic_items_delete, false);
		}
		// Now that optionsMenu is set, this applies the start section's menu setup. allowBack is
		// false, so it can never close the activity; if the start fragment already exists, only
		// the drawer highlight is synced.
		handleBackNavigation(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Cases that end in break fall through to the superclass; cases that return true stop
		// here.
		switch (item.getItemId()) {
			case R.id.ic_items_save: {
				if (getStorage().getMyMeasuresFragment() != null) {
					getStorage().getMyMeasuresFragment().saveEdits();
				}
				break;
			}
			case R.id.ic_items_cancel: {
				if (getStorage().getMyMeasuresFragment() != null) {
					getStorage().getMyMeasuresFragment().cancelEdit();
				}
				break;
			}
			// Delete goes to the goals fragment when it exists; otherwise the measures fragment
			// gets cancelEdit.
			case R.id.ic_items_delete: {
				if (getStorage().getMyGoalsFragment() != null) {
					getStorage().getMyGoalsFragment().removeSelected();
				} else if (getStorage().getMyMeasuresFragment() != null) {
					getStorage().getMyMeasuresFragment().cancelEdit();
				}
				break;
			}
			// In the diary, tab 0 asks isWeightListEmpty, tab 1 isTemperatureListEmpty and tab 2
			// isPulseListEmpty. If the list is empty, a dialog offers the matching add screen;
			// otherwise the water, sleep or food analysis activity opens.
			case R.id.ic_chart: {
				if (getStorage().getMyDiariesFragment() != null) {
					switch (getStorage().getMyDiariesFragment().getCurrentItem()) {
						case 0: {
							if (presenter.isWeightListEmpty()) {
								DialogUtils.showAddMeasureDialog(this, new PinDialogCallback() {
									@Override
									public void onConfirm(DialogType type) {
										openWaterAdd();
									}

									@Override
									public void onReject(DialogType type) {

									}

									@Override
									public void onCancel(BaseDialog.DialogType type) {

									}
								});
							} else {
								launchActivityWithTransition(WaterAnalizeActivity.class, false,
								R.anim.slide_left_enter, R.anim.nothing);
							}
							break;
						}
						case 1: {
							if (presenter.isTemperatureListEmpty()) {
								DialogUtils.showAddMeasureDialog(this, new PinDialogCallback() {
									@Override
									public void onConfirm(DialogType type) {
										openSleepAdd();
									}

									@Override
									public void onReject(DialogType type) {

									}

									@Override
									public void onCancel(BaseDialog.DialogType type) {

									}
								});
							} else {
								launchActivityWithTransition(SleepAnalizeActivity.class, false,
								R.anim.slide_left_enter, R.anim.nothing);
							}
							break;
						}
						case 2: {
							if (presenter.isPulseListEmpty()) {
								DialogUtils.showAddMeasureDialog(this, new PinDialogCallback() {
								@Override
								public void onConfirm(DialogType type) {
									openFoodIntake();
								}

								@Override
								public void onReject(DialogType type) {

								}

								@Override
								public void onCancel(BaseDialog.DialogType type) {

								}
							});
							} else {
								launchActivityWithTransition(FoodAnalizeActivity.class, false,
									R.anim.slide_left_enter, R.anim.nothing);
							}
							break;
						}
					}
				} else if (getStorage().getMyNotesFragment() != null){
				    if (presenter.isAllListsEmpty()) {
					    DialogUtils.showAnalysisMeasureDialog(this);
				    } else {
					    getStorage().getMyNotesFragment().showNoteDialog();
				    }
			    }
			    break;
			}
			case R.id.ic_data_analysis: {
				// Checks run in order: full purchase, initialised profile, at least one measure.
				// Each failing check shows a dialog with this activity as callback, so onConfirm
				// or onReject continue the flow. If all pass, the health analysis opens when the
				// health fragment exists, else the general analysis.
				UserProfile user = DataProvider.getUser();
				Measure measure = DataProvider.getLastMeasure();
				if (AppPreferences.getInstance().getFullType() != PurchaseState.Full) {
					DialogUtils.showFullVersionDialog(this, this);
				} else if (!user.getInit()) {
					DialogUtils.showAnalysisProfileDialog(this, this);
				} else if (measure == null) {
					DialogUtils.showAddMeasureDialog(this, this);
				} else {
					if (getStorage().getMyHealthFragment() != null) {
						launchActivityWithTransition(HealthAnalysisActivity.class, false,
							R.anim.slide_left_enter,
							R.anim.nothing);
					} else {
						launchActivityWithTransition(AnalysisActivity.class, false,
							R.anim.slide_left_enter,
							R.anim.nothing);
					}
				}
				return true;
			}
			case R.id.ic_profile_save: {
				if (getStorage().getProfileFragment() != null) {
					getStorage().getProfileFragment().saveProfile();
				}
				return true;
			}
			case R.id.ic_calc_info: {
				if (getStorage().getCalculatorsFragment() != null) {
					getStorage().getCalculatorsFragment().showCalcInfo();
				}
				return true;
			}
		}
		// Reached by items whose case ends with break and by any item without a case.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Does nothing before the options menu exists.
	 */
	public void setCalcMenuVisible(boolean visible) {
		if (optionsMenu != null) {
			optionsMenu.setGroupVisible(R.id.calc_menu_group, visible);
		}
	}

	@SuppressWarnings("StatementWithEmptyBody")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.nav_menu_my_measures) {
			if (getStorage().getMyMeasuresFragment() == null) {
				showMyMeasures();
			}
		} else if (id == R.id.nav_menu_my_health) {
			if (getStorage().getMyHealthFragment() == null) {
				showMyHealth();
			}
		} else if (id == R.id.nav_menu_my_goals) {
			if (getStorage().getMyGoalsFragment() == null) {
				showMyGoals();
			}
		} else if (id == R.id.nav_menu_notifications) {
			if (getStorage().getNotificationsFragment() == null) {
				showNotifications();
			}
		} else if (id == R.id.nav_menu_notes) {
			if (getStorage().getMyNotesFragment() == null) {
				showNotes();
			}
		} else if (id == R.id.nav_menu_profile) {
			if (getStorage().getProfileFragment() == null) {
				showProfile();
			}
		} else if (id == R.id.nav_menu_calculators) {
			if (getStorage().getCalculatorsFragment() == null) {
				showCalculators();
			}
		} else if (id == R.id.nav_menu_about) {
			if (getStorage().getAboutAppFragment() == null) {
				showAbout();
			}
		} else if (id == R.id.nav_menu_diary) {
			if (getStorage().getMyDiariesFragment() == null) {
				showDiary();
			}
		}

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	/**
	 * Does nothing before the options menu exists.
	 */
	public void setMenuItemVisible(int itemId, boolean visible) {
		if (optionsMenu != null) {
			optionsMenu.findItem(itemId).setVisible(visible);
		}
	}

	/**
	 * Each show* call resets all three groups here before it enables only the group its section
	 * uses.
	 */
	private void hideMenuGroups() {
		if (optionsMenu != null) {
			optionsMenu.setGroupVisible(R.id.main_menu_group, false);
			optionsMenu.setGroupVisible(R.id.profile_menu_group, false);
			optionsMenu.setGroupVisible(R.id.calc_menu_group, false);
		}
	}

	/**
	 * Hides each action item one by one, so a section can then turn on only the items it needs.
	 */
	private void hideActionItems() {
		setMenuItemVisible(R.id.ic_items_cancel, false);
		setMenuItemVisible(R.id.ic_items_save, false);
		setMenuItemVisible(R.id.ic_chart, false);
		setMenuItemVisible(R.id.ic_data_analysis, false);
		setMenuItemVisible(R.id.ic_items_delete, false);
	}

	/*
		Fragment navigation
	 */

	private void showMyMeasures() {
		// Every show* method follows the same order: record selectedMenuId (used by the fab and
		// the back logic), set fab and title, reset the menus, set the bars, then ask the
		// navigator for the fragment.
		selectedMenuId = R.id.nav_menu_my_measures;
		showFab();
		setTitle(R.string.title_my_measures);
		hideMenuGroups();
		if (optionsMenu != null) {
			optionsMenu.setGroupVisible(R.id.main_menu_group, true);
		}
		// In the main group, measures shows only delete and data analysis.
		hideActionItems();
		setMenuItemVisible(R.id.ic_items_delete, true);
		setMenuItemVisible(R.id.ic_data_analysis, true);
		navigation.setVisibility(View.GONE);
		getStorage().showMyMeasures(FragmentNavigator.TransitionAnimation.Visible);
	}

	private void showMyHealth() {
		selectedMenuId = R.id.nav_menu_my_health;
		showFab();
		setTitle(R.string.title_my_health);
		// The main group is left hidden, and only the data analysis item is made visible
		// afterwards.
		hideMenuGroups();
		hideActionItems();
		setMenuItemVisible(R.id.ic_data_analysis, true);
		navigation.setVisibility(View.GONE);

		getStorage().showMyHealth(FragmentNavigator.TransitionAnimation.Visible);
	}

	private void showMyGoals() {
		// The fab's state and the action items are left as the previous section set them; only the
		// groups are hidden.
		selectedMenuId = R.id.nav_menu_my_goals;

		setTitle(R.string.title_my_goals);

		hideMenuGroups();

		tabLayout.setVisibility(View.GONE);
		navigation.setVisibility(View.GONE);

		getStorage().showMyGoals();
	}

	private void showNotifications() {
		selectedMenuId = R.id.nav_menu_notifications;

		showFab();

		setTitle(R.string.title_notifications);

		hideMenuGroups();

		tabLayout.setVisibility(View.GONE);
		navigation.setVisibility(View.GONE);

		getStorage().showMyNotifications();
	}

	private void showProfile() {
		selectedMenuId = R.id.nav_menu_profile;

		// The profile section has no fab action, so the fab is hidden and only the profile group's
		// items are shown.
		hideFab();

		setTitle(R.string.title_profile);

		hideMenuGroups();
		if (optionsMenu != null) {
			optionsMenu.setGroupVisible(R.id.profile_menu_group, true);
		}

		tabLayout.setVisibility(View.GONE);
		navigation.setVisibility(View.GONE);

		getStorage().showMyProfile();
	}

	private void showCalculators() {
		// Calculators get only their own menu group; setCalcMenuVisible can toggle that group
		// later.
		selectedMenuId = R.id.nav_menu_calculators;
		hideFab();
		setTitle(R.string.title_calculators);
		hideMenuGroups();
		tabLayout.setVisibility(View.GONE);
		if (optionsMenu != null) {
			optionsMenu.setGroupVisible(R.id.calc_menu_group, true);
		}
		navigation.setVisibility(View.GONE);
		getStorage().showCalculators();
	}

	private void showAbout() {
		// The about section hides the fab and all menu groups.
		selectedMenuId = R.id.nav_menu_about;

		hideFab();

		setTitle(R.string.title_about);

		tabLayout.setVisibility(View.GONE);
		hideMenuGroups();
		navigation.setVisibility(View.GONE);
		getStorage().showAboutApp();
	}

	private void showDiary() {
		// The diary is the only section that makes the bottom navigation visible, and the chart
		// item is its only action item.
		selectedMenuId = R.id.nav_menu_diary;

		showFab();

		tabLayout.setVisibility(View.GONE);
		hideMenuGroups();
		if (optionsMenu != null) {
			optionsMenu.setGroupVisible(R.id.main_menu_group, true);
		}
		hideActionItems();
		setMenuItemVisible(R.id.ic_chart, true);
		navigation.setVisibility(View.VISIBLE);
		getStorage().showMyDiaries();
	}

	private void showNotes() {
		// Notes use the main group with only the chart item, which opens the note dialog or the
		// analysis hint in onOptionsItemSelected.
		selectedMenuId = R.id.nav_menu_notes;

		showFab();

		setTitle(R.string.title_notes);

		tabLayout.setVisibility(View.GONE);
		hideMenuGroups();
		if (optionsMenu != null) {
			optionsMenu.setGroupVisible(R.id.main_menu_group, true);
		}
		hideActionItems();
		setMenuItemVisible(R.id.ic_chart, true);
		navigation.setVisibility(View.GONE);

		getStorage().showMyNotes();
	}

	/*
		Dialog callbacks
	 */

	@Override
	public void onPositiveClick(final WeightGoal goal) {
		// The goal is reset before it is handed to ViewGoalActivity. If the goals fragment is
		// missing, the section is switched first and the delay grows from 100 to 500 ms so the
		// launch runs after the switch.
		goal.reset();
		int delay = 100;
		if (getStorage().getMyGoalsFragment() == null) {
			navigationView.setCheckedItem(R.id.nav_menu_my_goals);
			showMyGoals();
			delay = 500;
		}
		getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(MainActivity.this, ViewGoalActivity.class);
				intent.putExtra("data", goal);
				// "sub_data" is true when the goal comes from this dialog.
				intent.putExtra("sub_data", true);
				launchActivityWithTransition(intent, false,
					R.anim.slide_in_from_top, R.anim.nothing);
			}
		}, delay);
	}

	@Override
	public void onConfirm(DialogType type) {
		// MeasureNeed clicks the fab, which runs handleClick for the current section, e.g. opening
		// the add screen in measures. PaidNeed opens the purchase screen, and ProfileNeed switches
		// to the profile section.
		switch (type) {
			case MeasureNeed: {
				fab.performClick();
				break;
			}
			case PaidNeed: {
				launchActivityWithTransition(FullVersionActivity.class, false,
				R.anim.slide_left_enter, R.anim.nothing);
				break;
			}
			case ProfileNeed: {
				navigationView.setCheckedItem(R.id.nav_menu_profile);
				showProfile();
				break;
			}
		}
	}

	@Override
	public void onReject(DialogType type) {
		// Declining the purchase still runs the rest of the analysis checks (profile, then
		// measure), the same ones onOptionsItemSelected runs after the purchase check. Other
		// dialog types are ignored here.
		switch (type) {
			case PaidNeed: {
				UserProfile user = DataProvider.getUser();
				Measure measure = DataProvider.getLastMeasure();
				if (!user.getInit()) {
					DialogUtils.showAnalysisProfileDialog(this, this);
				} else if (measure == null) {
					DialogUtils.showAddMeasureDialog(this, this);
				} else {
					if (getStorage().getMyHealthFragment() != null) {
						launchActivityWithTransition(HealthAnalysisActivity.class, false,
							R.anim.slide_left_enter,
							R.anim.nothing);
					} else {
						launchActivityWithTransition(AnalysisActivity.class, false,
							R.anim.slide_left_enter,
							R.anim.nothing);
					}
				}
				break;
			}
		}
	}

	@Override
	public void onCancel(BaseDialog.DialogType type) {

	}

	/*
		Presenter methods
	 */

	public void refreshMeasures() {
		// Delegates to the presenter; selectUser and onProfileChanged call it after the user or
		// profile changes.
		presenter.updateCounts();
	}

	/*
		View callbacks
	 */

	@Override
	public void updateUser(UserProfile profile, int photoSize) {
		// The presenter's user data is drawn in the drawer header.
		menuHeader.bind(profile, photoSize);
	}

	/*
		Helper messages
	 */

	@Override
	public void showMessage(PromptPresenter.PromptType type) {
		// Each PromptType picks its title, hint and button texts. Share has titleId -1 and
		// Discount has resNeutralId -1; Discount is the only wide dialog. Any other type falls to
		// default with resHintId -1.
		int titleId, resHintId, resPositiveId, resNeutralId;
		boolean isWide;
		switch (type) {
			case Email: {
				titleId = R.string.msg_thanks_title;
				resHintId = R.string.msg_thanks_email_description;
				resPositiveId = R.string.btn_write;
				resNeutralId = R.string.btn_later;
				isWide = false;
				break;
			}
			case Review: {
				titleId = R.string.msg_thanks_title;
				resHintId = R.string.msg_thanks_rating_description;
				resPositiveId = R.string.btn_write;
				resNeutralId = R.string.btn_later;
				isWide = false;
				break;
			}
			case Share: {
				titleId = -1;
				resHintId = R.string.msg_thanks_sharing_description;
				resPositiveId = R.string.btn_share;
				resNeutralId = R.string.btn_later;
				isWide = false;
				break;
			}
			case Discount: {
				titleId = R.string.msg_thanks_discount_title;
				resHintId = R.string.msg_thanks_discount_description;
				resPositiveId = R.string.btn_buy;
				resNeutralId = -1;
				isWide = true;
				break;
			}
			default: {
				titleId = R.string.msg_thanks_title;
				resHintId = -1;
				resPositiveId = R.string.btn_no;
				resNeutralId = R.string.btn_later;
				isWide = false;
				break;
			}
		}
		DialogUtils.showCustomDialog(this, titleId, resHintId,
			resPositiveId, -1, resNeutralId, isWide,
			new PinDialogCallback() {
				@Override
				public void onConfirm(DialogType dialogType) {
					// The callbacks switch on the outer PromptType, not on the dialog's own type.
					// Default types have no confirm action.
					switch (type) {
						case Email: {
							// opens external app to send e-mail
							AppPreferences.getInstance().setEmailDays(true);
							MyApplication.getInstance().getAnalyticsTracker().logEvent(AnalyticsEvent.AnalyticsDayEmail);
							DialogUtils.sendEmail(MainActivity.this,
								getString(R.string.link_mail));
							break;
						}
						case Review: {
							// opens the store page to rate the app
							MyApplication.getInstance().getAnalyticsTracker().logEvent(AnalyticsEvent.AnalyticsDayReview);
							openAppRating();
							AppPreferences.getInstance().setReviewDays(true);
							break;
						}
						case Share: {
							// opens the system share chooser
							String[] rates = getResources().getStringArray(R.array.array_rate);
							MyApplication.getInstance().getAnalyticsTracker().logEvent(AnalyticsEvent.AnalyticsDayShare);
							ShareCompat.IntentBuilder
								.from(MainActivity.this)
								.setType("text/plain")
								.setChooserTitle((CharSequence) "Share URL")
								.setText(rates[MarketConfig.Store.Other.ordinal()])
								.startChooser();
							AppPreferences.getInstance().setShareDays(true);
							break;
						}
						case Discount: {
							MyApplication.getInstance().getAnalyticsTracker().logEvent(AnalyticsEvent.AnalyticsDiscount);
							launchActivityWithTransition(FullVersionActivity.class, false,
								R.anim.slide_left_enter, R.anim.nothing);
							break;
						}
					}
				}

				@Override
				public void onReject(DialogType dialogType) {
					// Rejecting sets the same flag to true that confirming sets, while cancelling,
					// below, sets it to false. Discount records nothing in either case.
					switch (type) {
						case Email: {
							AppPreferences.getInstance().setEmailDays(true);
							break;
						}
						case Review: {
							AppPreferences.getInstance().setReviewDays(true);
							break;
						}
						case Share: {
							AppPreferences.getInstance().setShareDays(true);
							break;
						}
					}
				}

				@Override
				public void onCancel(DialogType dialogType) {
					switch (type) {
						case Email: {
							AppPreferences.getInstance().setEmailDays(false);
							break;
						}
						case Review: {
							AppPreferences.getInstance().setReviewDays(false);
							break;
						}
						case Share: {
							AppPreferences.getInstance().setShareDays(false);
							break;
						}
					}
				}
			});
	}

	/**
	 * Opens a store page to rate this application: the configured store first (unless it is
	 * Other), then Google Play, and the Other link if both fail
	 */
	public void openAppRating() {
		// array_rate is indexed by Store ordinal, and openUrl's boolean result decides whether to
		// try the next link. For example, with current Other, the first link is skipped,
		// GooglePlay is tried, and Other is opened if GooglePlay fails.
		String rates[] = getResources().getStringArray(R.array.array_rate);
		if (MarketConfig.current == MarketConfig.Store.Other ||
			!DialogUtils.openUrl(this, rates[MarketConfig.current.ordinal()])) {
			if (!DialogUtils.openUrl(this, rates[MarketConfig.Store.GooglePlay.ordinal()])) {
				DialogUtils.openUrl(this, rates[MarketConfig.Store.Other.ordinal()]);
			}
		}
	}
}
