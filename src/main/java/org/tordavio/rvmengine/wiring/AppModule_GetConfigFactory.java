/*
 * Dagger's provider for the Config binding: each get pulls a ConfigProvider and calls
 * AppModule.getConfig. The static getConfig throws NullPointerException with the given message if
 * the module returns null. No caching happens in this class, so each get here calls the module
 * again.
 */
package org.tordavio.rvmengine.wiring;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.tordavio.rvmengine.domain.entity.Config;

public final class AppModule_GetConfigFactory implements Factory<Config> {
  private final AppModule module;

  private final Provider<ConfigProvider> configProvider;

  public AppModule_GetConfigFactory(AppModule module, Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Config get() {
    return getConfig(module, configProvider.get());
  }

  public static AppModule_GetConfigFactory create(AppModule module,
      Provider<ConfigProvider> configProvider) {
    return new AppModule_GetConfigFactory(module, configProvider);
  }

  public static Config getConfig(AppModule module, ConfigProvider configProvider) {
    return Preconditions.checkNotNull(module.getConfig(configProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
