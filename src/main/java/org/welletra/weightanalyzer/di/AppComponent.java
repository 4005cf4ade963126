/*
 * Declares the Dagger component that hands out the app-wide Context, ResourceHelper,
 * PermissionManager and AnalyticsTracker, built from ContextModule and AppModule and implemented
 * by DaggerAppComponent. The Singleton scope matches the scoped provide methods, so each object is
 * created once per component.
 */
package org.welletra.weightanalyzer.di;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.data.PermissionManager;
import org.welletra.weightanalyzer.di.module.AppModule;
import org.welletra.weightanalyzer.di.module.ContextModule;
import org.welletra.weightanalyzer.utils.ResourceHelper;

@Component(
        modules = { ContextModule.class, AppModule.class }
)
@Singleton
public interface AppComponent {
    // Only these four are implemented by DaggerAppComponent; the default methods below just
    // forward to them.
    Context context();
    ResourceHelper utils();
    PermissionManager model();
    AnalyticsTracker storage();

    // Callers reach the same objects under these names.
    default Context getContext() { return context(); }
    default ResourceHelper getResourceProvider() { return utils(); }
    default ResourceHelper getResourceHelper() { return utils(); }
    default ResourceHelper getResourceManager() { return utils(); }
    default ResourceHelper getResources() { return utils(); }
    default ResourceHelper resourceProvider() { return utils(); }
    default ResourceHelper getStringProvider() { return utils(); }
    default PermissionManager getPermissionManager() { return model(); }
    default AnalyticsTracker getAnalyticsTracker() { return storage(); }
}
