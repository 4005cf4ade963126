/*
 * Dagger module that constructs ResourceHelper, PermissionManager and AnalyticsTracker; the
 * Context parameters are filled from ContextModule's provider, and the DoubleCheck wrappers in the
 * component keep each result as one shared instance.
 */
package org.welletra.weightanalyzer.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.data.PermissionManager;
import org.welletra.weightanalyzer.utils.ResourceHelper;

@Module
public class AppModule {

    @Provides
    @Singleton
    public ResourceHelper provideUtils(Context context){
        return new ResourceHelper(context);
    }

    @Provides
    @Singleton
    public PermissionManager provideModel(){
        return new PermissionManager();
    }

    @Provides
    @Singleton
    public AnalyticsTracker provideStorage(Context context){
        return new AnalyticsTracker(context);
    }

}
