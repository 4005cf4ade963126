/*
 * Factory that builds a PermissionManager by calling AppModule.provideModel on each get and
 * rejecting a null result with NullPointerException; it takes no Context, and the component's
 * DoubleCheck wrapper limits construction to once.
 */
package org.welletra.weightanalyzer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welletra.weightanalyzer.data.PermissionManager;

public final class ModelFactory implements Factory<PermissionManager> {
  private final AppModule module;

  public ModelFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PermissionManager get() {
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionManager> create(AppModule module) {
    return new ModelFactory(module);
  }
}
