/*
 * Provides Context for Dagger by passing the Application from its provider to AppModule.getContext
 * on every get. The static getContext runs the same logic without a provider and rejects a null
 * result with a NullPointerException that carries the message shown.
 */
package org.tordavio.rvmengine.wiring;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.tordavio.rvmengine.Application;

public final class AppModule_GetContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_GetContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return getContext(module, applicationProvider.get());
  }

  public static AppModule_GetContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_GetContextFactory(module, applicationProvider);
  }

  public static Context getContext(AppModule module, Application application) {
    return Preconditions.checkNotNull(module.getContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
