/*
 * Factory that builds a ResourceHelper by fetching the Context from its provider and passing it to
 * AppModule.provideUtils; a null result fails with NullPointerException carrying the given
 * message.
 */
package org.welletra.weightanalyzer.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welletra.weightanalyzer.utils.ResourceHelper;

public final class UtilsFactory implements Factory<ResourceHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public UtilsFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    // Each call makes a new ResourceHelper; the single shared instance comes from the DoubleCheck
    // wrapper that DaggerAppComponent puts around this factory.
    return Preconditions.checkNotNull(module.provideUtils(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceHelper> create(AppModule module, Provider<Context> contextProvider) {
    return new UtilsFactory(module, contextProvider);
  }
}
