/*
 * Builds EmulatorService for Dagger: each get fetches a Context from its provider and calls
 * AppModule.getEmulatorService, which constructs a new EmulatorServiceImpl. Nothing is stored
 * between calls.
 */
package org.tordavio.rvmengine.wiring;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.tordavio.rvmengine.service.emulator.EmulatorService;

public final class AppModule_GetEmulatorServiceFactory implements Factory<EmulatorService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_GetEmulatorServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmulatorService get() {
    return getEmulatorService(module, contextProvider.get());
  }

  public static AppModule_GetEmulatorServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_GetEmulatorServiceFactory(module, contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message, so callers never
   * receive null.
   */
  public static EmulatorService getEmulatorService(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.getEmulatorService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
