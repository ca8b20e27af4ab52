/*
 * Builds ConfigProvider instances for the dependency graph, taking a Context from the provider on
 * each get(). The static newInstance lets the component reach ConfigProvider's package-private
 * injectable constructor without holding a factory.
 */
package org.tordavio.rvmengine.wiring;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigProvider_Factory implements Factory<ConfigProvider> {
  private final Provider<Context> contextProvider;

  public ConfigProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigProvider get() {
    // No scoping here: every get() produces a new ConfigProvider.
    return newInstance(contextProvider.get());
  }

  public static ConfigProvider_Factory create(Provider<Context> contextProvider) {
    return new ConfigProvider_Factory(contextProvider);
  }

  public static ConfigProvider newInstance(Context context) {
    return new ConfigProvider(context);
  }
}
