/*
 * Application subclass that, at process start, sets up crash reporting, the resource helper and
 * the database access object, then builds the Dagger component that other classes reach through
 * static getters. The static instance and appComponent stay null until onCreate runs.
 */
package org.welletra.weightanalyzer.app;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;

import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.database.DatabaseAccess;
import org.welletra.weightanalyzer.di.AppComponent;
import org.welletra.weightanalyzer.di.DaggerAppComponent;
import org.welletra.weightanalyzer.di.module.ContextModule;
import org.welletra.weightanalyzer.utils.ResourceHelper;

public class MyApplication extends Application {

    private static MyApplication instance;
    private static AppComponent appComponent;
    private DatabaseAccess repository;

    public static MyApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        ResourceHelper.init(this);
        repository = new DatabaseAccess(this);
        instance = this;
        // Built last, so code run by the earlier steps in onCreate cannot reach the component
        // through getAppComponent yet; ContextModule hands this Application out as the Context.
        appComponent = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .build();
    }

    @Override
    public void onTerminate() {
        getRepository().closeDatabase();
        super.onTerminate();
    }

    public DatabaseAccess getRepository() {
        return repository;
    }

    /**
     * Both resource getters return the same singleton ResourceHelper from the component.
     */
    public ResourceHelper getResourceProvider() {
        return appComponent.utils();
    }

    public ResourceHelper getResourceHelper() {
        return appComponent.utils();
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return appComponent.storage();
    }
}
