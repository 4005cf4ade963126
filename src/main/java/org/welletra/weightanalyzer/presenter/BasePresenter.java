/*
 * Base for the app's Moxy presenters. It splits Moxy's first-attach callback into a fixed chain of
 * empty hooks that subclasses override. It also gives subclasses shortcuts to the application
 * component's context, analytics tracker, permission manager and resource lookups. An activity can
 * be attached through setActivity so that runOnUi can post work to that activity's UI thread. The
 * purchase state stored in AppPreferences decides what isFullVersion returns.
 */
package org.welletra.weightanalyzer.presenter;

import android.content.Context;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.data.PermissionManager;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class BasePresenter<View extends MvpView> extends MvpPresenter<View> {

    /**
     * Optional and null until setActivity is called; whether it is set decides how runOnUi
     * dispatches the runnable.
     */
    private BaseActivity activity;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns Moxy's view state rather than a concrete view, so commands sent through it go to
     * whichever view is attached.
     */
    public View getView() {
        return getViewState();
    }

    /**
     * Moxy runs this once, when the first view attaches; presenters put their start-up work in
     * one of the hooks below, which it calls in turn.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        onCreate();
        onBind();
        onStart();
        onFirstBind();
        loadData();
    }

    protected void onCreate() {}
    protected void onBind() {}
    protected void onStart() {}
    protected void onFirstBind() {}
    protected void loadData() {}

    public Context getContext() {
        return MyApplication.getAppComponent().getContext();
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return MyApplication.getAppComponent().getAnalyticsTracker();
    }

    public PermissionManager getDataStore() {
        return MyApplication.getAppComponent().getPermissionManager();
    }

    public String[] getStringArray(int id) {
        return MyApplication.getAppComponent().getResourceProvider().getStringArray(id);
    }

    public String getString(int id) {
        return MyApplication.getAppComponent().getResourceProvider().getString(id);
    }

    /**
     * Resolves the id as a color resource and returns the color value.
     */
    public int getInt(int id) {
        return MyApplication.getAppComponent().getResourceProvider().getColor(id);
    }

    /**
     * Reads a dimension resource and drops the fraction with the int cast, so 12.75 becomes 12.
     */
    public int getNumber(int id) {
        return (int) MyApplication.getAppComponent().getResourceProvider().getDimension(id);
    }

    // Without an attached activity the runnable is executed on the calling thread.
    public void runOnUi(Runnable runnable) {
        if (activity != null) {
            activity.runOnUiThread(runnable);
        } else {
            runnable.run();
        }
    }

    public boolean isFullVersion() {
        return AppPreferences.getInstance().getFullType() == EnumLookup.PurchaseState.Full;
    }
}
