package org.welletra.weightanalyzer.di;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.data.PermissionManager;
import org.welletra.weightanalyzer.di.module.AppModule;
import org.welletra.weightanalyzer.di.module.ContextModule;
import org.welletra.weightanalyzer.utils.ResourceHelper;

/**
 * Singleton-scoped: each accessor returns one shared instance for the component's lifetime.
 */
@Component(
        modules = { ContextModule.class, AppModule.class }
)
@Singleton
public interface AppComponent {
    // This is the same object that was passed to ContextModule.
    Context context();
    ResourceHelper utils();
    PermissionManager model();
    AnalyticsTracker storage();
}
