/*
 * Dagger's factory for Layout, the one binding here with two dependencies: the shared Config and a
 * LayoutFactory. Each get passes both to AppModule.getLayout, which picks the layout type from the
 * config.
 */
package org.tordavio.rvmengine.wiring;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.tordavio.rvmengine.activity.game.layout.Layout;
import org.tordavio.rvmengine.activity.game.layout.LayoutFactory;
import org.tordavio.rvmengine.domain.entity.Config;

public final class AppModule_GetLayoutFactory implements Factory<Layout> {
  private final AppModule module;

  private final Provider<Config> configProvider;

  private final Provider<LayoutFactory> layoutFactoryProvider;

  public AppModule_GetLayoutFactory(AppModule module, Provider<Config> configProvider,
      Provider<LayoutFactory> layoutFactoryProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.layoutFactoryProvider = layoutFactoryProvider;
  }

  @Override
  public Layout get() {
    // Config is fetched before the layout factory, both providers are asked again on every get,
    // and each result is a new Layout.
    return getLayout(module, configProvider.get(), layoutFactoryProvider.get());
  }

  public static AppModule_GetLayoutFactory create(AppModule module,
      Provider<Config> configProvider, Provider<LayoutFactory> layoutFactoryProvider) {
    return new AppModule_GetLayoutFactory(module, configProvider, layoutFactoryProvider);
  }

  public static Layout getLayout(AppModule module, Config config, LayoutFactory layoutFactory) {
    // A null Layout from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.getLayout(config, layoutFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
