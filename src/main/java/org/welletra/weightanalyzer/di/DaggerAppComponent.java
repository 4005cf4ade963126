/*
 * Component implementation in the form of Dagger's generated code: the builder checks that a
 * ContextModule was given and supplies a default AppModule, and the constructor wires one provider
 * per provided type. Each factory is wrapped in DoubleCheck.provider, which runs the factory on
 * the first get and returns the cached result afterwards, so every accessor yields a single
 * instance. Nothing is constructed until an accessor is first called.
 */
package org.welletra.weightanalyzer.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.data.PermissionManager;
import org.welletra.weightanalyzer.di.module.AppModule;
import org.welletra.weightanalyzer.di.module.ContextFactory;
import org.welletra.weightanalyzer.di.module.ContextModule;
import org.welletra.weightanalyzer.di.module.ModelFactory;
import org.welletra.weightanalyzer.di.module.StorageFactory;
import org.welletra.weightanalyzer.di.module.UtilsFactory;
import org.welletra.weightanalyzer.utils.ResourceHelper;

public final class DaggerAppComponent implements AppComponent {
  private Provider<ResourceHelper> utilsProvider;

  private Provider<PermissionManager> modelProvider;

  private Provider<Context> contextProvider;

  private Provider<AnalyticsTracker> storageProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The context provider is built first because the utils and storage factories take it as their
    // source of Context.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.contextModule));

    this.utilsProvider = DoubleCheck.provider(UtilsFactory.create(builder.appModule, contextProvider));

    this.modelProvider = DoubleCheck.provider(ModelFactory.create(builder.appModule));

    this.storageProvider = DoubleCheck.provider(StorageFactory.create(builder.appModule, contextProvider));
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public ResourceHelper utils() {
    return utilsProvider.get();
  }

  @Override
  public PermissionManager model() {
    return modelProvider.get();
  }

  @Override
  public AnalyticsTracker storage() {
    return storageProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ContextModule contextModule;

    private Builder() {
    }

    /**
     * A missing ContextModule fails here with IllegalStateException, while AppModule has no setter
     * and is always created with its no-argument constructor.
     */
    public AppComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder contextModule(ContextModule contextModule) {
      // A null module is rejected at once with NullPointerException rather than later at build.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
