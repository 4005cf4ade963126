/*
 * Dagger module holding the Context passed at construction, which MyApplication sets to itself,
 * and returning that same object from provideContext.
 */
package org.welletra.weightanalyzer.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ContextModule {

    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext(){
        return context;
    }

}
