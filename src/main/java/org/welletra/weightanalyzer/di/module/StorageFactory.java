/*
 * Factory that builds an AnalyticsTracker by fetching the Context from its provider and passing it
 * to AppModule.provideStorage, throwing NullPointerException if the result is null.
 */
package org.welletra.weightanalyzer.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welletra.weightanalyzer.data.AnalyticsTracker;

public final class StorageFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public StorageFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // contextProvider.get runs inside get rather than in the constructor, so the Context is
    // resolved only when a tracker is first requested.
    return Preconditions.checkNotNull(module.provideStorage(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(AppModule module, Provider<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }
}
