/*
 * Drives the single content area of an activity: each public show method queues a Runnable on an
 * ActivityTaskQueue, and that Runnable builds the screen's fragment and commits a FragmentManager
 * transaction. A screen opened in Open mode first clears the navigation stack and the list of
 * created fragments, so only the new screen is tracked. Typed getters find the live fragments by
 * their stage label, and attach reconnects the queue to a new activity and wakes the newest
 * tracked fragment.
 */
package org.welletra.weightanalyzer.data;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.fragments.AboutAppFragment;
import org.welletra.weightanalyzer.ui.fragments.BaseTouchFragment;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsFragment;
import org.welletra.weightanalyzer.ui.fragments.MyDiariesFragment;
import org.welletra.weightanalyzer.ui.fragments.MyGoalsFragment;
import org.welletra.weightanalyzer.ui.fragments.MyHealthFragment;
import org.welletra.weightanalyzer.ui.fragments.MyMeasuresFragment;
import org.welletra.weightanalyzer.ui.fragments.MyNotesFragment;
import org.welletra.weightanalyzer.ui.fragments.MyNotificatgionsFragment;
import org.welletra.weightanalyzer.ui.fragments.ProfileFragment;
import org.welletra.weightanalyzer.utils.ActivityTaskQueue;
import org.welletra.weightanalyzer.utils.NavigationEntry;
import org.welletra.weightanalyzer.utils.Stage;

public class FragmentNavigator
{
	private static final String TAG = "b";

	private final FragmentManager fragmentManager;

	/**
	 * One entry per opened screen. It is pushed in openFragment unless the mode is Reverse, and it
	 * is emptied by clearStack.
	 */
	private final Stack<NavigationEntry> backStack = new Stack<NavigationEntry>();
	/**
	 * Fragments created here, in creation order. Weak references keep this list from holding
	 * fragments in memory after the FragmentManager drops them; dead entries are pruned in
	 * getFragments.
	 */
	private final List<WeakReference<BaseTouchFragment>> fragmentReferences = new ArrayList<WeakReference<BaseTouchFragment>>();

	private final ActivityTaskQueue history = new ActivityTaskQueue();

	public enum SelectionMode
	{
		None, All, One
	}

	/**
	 * Add stacks the new fragment on the back stack with ft.add. Open clears the tracked state
	 * first. Show replaces the content without clearing. Reverse skips pushing a stack entry.
	 */
	public enum NavigationMode
	{
		Open,
		Show,
		Add,
		Reverse
	}

	public enum TransitionAnimation
	{
		NoAnimation, Visible, Left, Right, Top, Bottom
	}

	private void pushEntry(Stage stage, NavigationMode navigationMode)
	{
		backStack.push(new NavigationEntry(stage, navigationMode));
	}

	/**
	 * Drops both the weak fragment list and the entry stack, so getTopFragment returns null until
	 * a new fragment is created.
	 */
	private void clearStack()
	{
		getFragmentReferences().clear();
		backStack.clear();
	}

	private void resetIfOpen(NavigationMode navigationMode)
	{
		if (navigationMode == NavigationMode.Open)
		{
			clearStack();
		}
	}

	public ActivityTaskQueue getHistory()
	{
		return history;
	}

	public void detach()
	{
		history.detach();
	}

	public FragmentNavigator(FragmentManager fragmentManager)
	{
		this.fragmentManager = fragmentManager;
	}

	/**
	 * After the queue is attached to the new activity, the newest tracked fragment still alive
	 * gets onActivated; nothing is called when none is tracked.
	 */
	public void attach(Activity activity)
	{
		getHistory().attach(activity);
		BaseTouchFragment fragment = getTopFragment();
		if (fragment != null)
		{
			fragment.onActivated();
		}
	}

	private FragmentManager getFragmentManager()
	{
		return fragmentManager;
	}

	/**
	 * Every show method below follows this pattern: it clears the tracked state now, and only when
	 * the queued Runnable runs does it push one Open entry and replace whatever fills
	 * content_view.
	 */
	public void showAboutApp()
	{
		resetIfOpen(NavigationMode.Open);
		Bundle bundle = new Bundle();
		showFragment(Stage.AboutApp, bundle, NavigationMode.Open, TransitionAnimation.Visible);
	}

	public void showMyGoals()
	{
		resetIfOpen(NavigationMode.Open);
		Bundle bundle = new Bundle();
		showFragment(Stage.MyGoals, bundle, NavigationMode.Open, TransitionAnimation.Visible);
	}

	/**
	 * Unlike most show methods, this one lets the caller pick the transition, for example Left or
	 * Right for a sideways slide.
	 */
	public void showMyMeasures(TransitionAnimation animation)
	{
		resetIfOpen(NavigationMode.Open);
		Bundle bundle = new Bundle();
		showFragment(Stage.MyMeasures, bundle, NavigationMode.Open, animation);
	}

	public void showMyHealth(TransitionAnimation animation)
	{
		resetIfOpen(NavigationMode.Open);
		Bundle bundle = new Bundle();
		showFragment(Stage.MyHealth, bundle, NavigationMode.Open, animation);
	}

	public void showMyProfile()
	{
		resetIfOpen(NavigationMode.Open);
		Bundle bundle = new Bundle();
		showFragment(Stage.MyProfile, bundle, NavigationMode.Open, TransitionAnimation.Visible);
	}

	public void showCalculators()
	{
		resetIfOpen(NavigationMode.Open);
		Bundle bundle = new Bundle();
		showFragment(Stage.Calculators, bundle, NavigationMode.Open, TransitionAnimation.Visible);
	}

	public void showMyNotifications()
	{
		resetIfOpen(NavigationMode.Open);
		Bundle bundle = new Bundle();
		showFragment(Stage.MyNotifications, bundle, NavigationMode.Open, TransitionAnimation.Visible);
	}

	public void showMyDiaries()
	{
		resetIfOpen(NavigationMode.Open);
		Bundle bundle = new Bundle();
		showFragment(Stage.MyDiaries, bundle, NavigationMode.Open, TransitionAnimation.Visible);
	}

	public void showMyNotes()
	{
		resetIfOpen(NavigationMode.Open);
		Bundle bundle = new Bundle();
		showFragment(Stage.MyNotes, bundle, NavigationMode.Open, TransitionAnimation.Visible);
	}

	private void showFragment(final Stage stage, final Bundle args, final NavigationMode navigationMode, final TransitionAnimation transitionAnimation)
	{
		final ActivityTaskQueue history = getHistory();
		// The transaction is wrapped in a Runnable given to the history queue, so when it happens
		// depends on that queue rather than on this call.
		history.runWhenAttached(new Runnable()
		{
			@Override
			public void run()
			{
				// Only Add counts as stacked. Open, Show and Reverse all replace the content.
				openFragment(stage, args, navigationMode == NavigationMode.Add, navigationMode, transitionAnimation);
			}
		});
	}

	private void openFragment(Stage stage, Bundle args, boolean stacked, NavigationMode navigationMode, TransitionAnimation transitionAnimation)
	{
		BaseTouchFragment fragment = null;
		// A non-stacked fragment replaces the content; a stacked one is added on top of it.
		boolean toMainView = !stacked;

		if (navigationMode != NavigationMode.Reverse)
		{
			pushEntry(stage, navigationMode);
		}

		// A stage with no case here leaves fragment null, and no transaction is made.
		switch (stage)
		{
			case AboutApp:
				fragment = new AboutAppFragment();
				break;
			case MyGoals:
				fragment = new MyGoalsFragment();
				break;
			case MyMeasures:
				fragment = new MyMeasuresFragment();
				break;
			case MyHealth:
				fragment = new MyHealthFragment();
				break;
			case MyProfile:
				fragment = new ProfileFragment();
				break;
			case Calculators:
				fragment = new CalculatorsFragment();
				break;
			case MyNotifications:
				fragment = new MyNotificatgionsFragment();
				break;
			case MyDiaries:
				fragment = new MyDiariesFragment();
				break;
			case MyNotes:
				fragment = new MyNotesFragment();
				break;
		}

		if (fragment != null)
		{
			if (args != null)
			{
				fragment.setArguments(args);
			}

			// The stage label is also the transaction tag that findFragment searches for, so each
			// stage maps to one tag.
			fragment.setTag(stage.getLabel());
			replaceFragment(fragment, stacked, stage, toMainView, R.id.content_view, navigationMode, transitionAnimation);
		}
	}

	private void replaceFragment(Fragment fragment, boolean stacked, Stage stage, boolean toMainView, int containerResId,
			NavigationMode navigationMode, TransitionAnimation transitionAnimation)
	{

		DebugLog.debug(TAG, "replaceFragment: " + stage.getLabel());

		// The fragment is recorded before the commit, so it counts as the newest entry for
		// getTopFragment.
		getFragmentReferences().add(new WeakReference<BaseTouchFragment>((BaseTouchFragment) fragment));
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// Only stacked fragments go on the system back stack, so pressing back pops an Added
		// screen but cannot undo a replaced one.
		if (stacked)
		{
			ft.addToBackStack(null);
		}

		// The four-argument form sets enter, exit, pop enter and pop exit. Left and Right use the
		// same slide animations in mirrored order.
		switch (transitionAnimation)
		{
			case NoAnimation:
				ft.setCustomAnimations(R.anim.nothing, R.anim.nothing, R.anim.nothing, R.anim.nothing);
				break;
			case Visible:
				ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
				break;
			case Left:
				ft.setCustomAnimations(R.anim.slide_right_enter, R.anim.slide_right_exit, R.anim.slide_left_enter, R.anim.slide_left_exit);
				break;
			case Right:
				ft.setCustomAnimations(R.anim.slide_left_enter, R.anim.slide_left_exit, R.anim.slide_right_enter, R.anim.slide_right_exit);
				break;
			case Top:
				// The pop animations are only needed when the fragment sits on the back stack, so
				// a non-Add Top or Bottom transition sets just enter and exit.
				if (navigationMode == NavigationMode.Add)
				{
					ft.setCustomAnimations(R.anim.slide_in_from_top, R.anim.slide_in_from_top, R.anim.slide_out_to_bottom, R.anim.slide_out_to_top);
				}
				else
				{
					ft.setCustomAnimations(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
				}
				break;
			case Bottom:
				if (navigationMode == NavigationMode.Add)
				{
					ft.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_to_top, R.anim.slide_out_to_bottom);
				}
				else
				{
					ft.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
				}
				break;
		}

		if (toMainView)
		{
			ft.replace(containerResId, fragment, stage.getLabel());
		}
		else
		{
			ft.add(containerResId, fragment, stage.getLabel());
		}

		ft.commit();
		// Running the commit at once means the getters below can find the new fragment by tag
		// right after a show call's Runnable has run.
		getFragmentManager().executePendingTransactions();
	}

	/**
	 * The first pass removes references whose fragments were collected. The second pass checks for
	 * null again, because a reference can be cleared between the passes. Creation order is kept.
	 */
	private List<BaseTouchFragment> getFragments()
	{
		final List<BaseTouchFragment> fragments = new ArrayList<BaseTouchFragment>();
		for (Iterator<WeakReference<BaseTouchFragment>> it = getFragmentReferences().iterator(); it.hasNext();)
		{
			if (it.next().get() == null)
			{
				it.remove();
			}
		}

		for (WeakReference<BaseTouchFragment> reference : getFragmentReferences())
		{
			final BaseTouchFragment fragment = reference.get();
			if (fragment != null)
			{
				fragments.add(fragment);
			}
		}

		return fragments;
	}

	private List<WeakReference<BaseTouchFragment>> getFragmentReferences()
	{
		return fragmentReferences;
	}

	/**
	 * Each getter looks up the fragment by its stage label and returns null when no fragment
	 * carries that tag.
	 */
	public AboutAppFragment getAboutAppFragment()
	{
		return (AboutAppFragment) findFragment(Stage.AboutApp.getLabel());
	}

	public MyGoalsFragment getMyGoalsFragment()
	{
		return (MyGoalsFragment) findFragment(Stage.MyGoals.getLabel());
	}

	public MyMeasuresFragment getMyMeasuresFragment()
	{
		return (MyMeasuresFragment) findFragment(Stage.MyMeasures.getLabel());
	}

	public MyHealthFragment getMyHealthFragment()
	{
		return (MyHealthFragment) findFragment(Stage.MyHealth.getLabel());
	}

	public ProfileFragment getProfileFragment()
	{
		return (ProfileFragment) findFragment(Stage.MyProfile.getLabel());
	}

	public CalculatorsFragment getCalculatorsFragment()
	{
		return (CalculatorsFragment) findFragment(Stage.Calculators.getLabel());
	}

	public MyNotificatgionsFragment getNotificationsFragment()
	{
		return (MyNotificatgionsFragment) findFragment(Stage.MyNotifications.getLabel());
	}

	public MyDiariesFragment getMyDiariesFragment()
	{
		return (MyDiariesFragment) findFragment(Stage.MyDiaries.getLabel());
	}

	public MyNotesFragment getMyNotesFragment()
	{
		return (MyNotesFragment) findFragment(Stage.MyNotes.getLabel());
	}

	/**
	 * The open measures screen, told of a measure saved on AddMeasureActivity; null when it is not open.
	 */
	public MyMeasuresFragment getListener()
	{
		return getMyMeasuresFragment();
	}

	/**
	 * These listener getters return the same fragment objects as the matching screen getters, and
	 * null when that screen is not present.
	 */
	public MyGoalsFragment getGoalsListener()
	{
		return getMyGoalsFragment();
	}

	public MyNotificatgionsFragment getNotificationsListener()
	{
		return getNotificationsFragment();
	}

	public MyHealthFragment getHealthListener()
	{
		return getMyHealthFragment();
	}

	private BaseTouchFragment findFragment(String tag)
	{
		// Without a FragmentManager, this returns null instead of searching.
		return getFragmentManager() == null ? null : (BaseTouchFragment) getFragmentManager().findFragmentByTag(tag);
	}

	/**
	 * Returns the most recently created fragment that is still alive, or null when all have been
	 * collected or cleared.
	 */
	private BaseTouchFragment getTopFragment()
	{
		if (getFragments().size() == 0)
		{
			return null;
		}

		return getFragments().get(getFragments().size() - 1);
	}
}
