/*
 * Factory the component uses to get the Context from ContextModule; get calls provideContext each
 * time and throws NullPointerException with the given message if it returns null.
 */
package org.welletra.weightanalyzer.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ContextModule module) {
    return new ContextFactory(module);
  }
}
