/*
 * Builds GameControllerAdapter for Dagger from a provided Config. get uses the stored provider,
 * and newInstance takes a given Config.
 */
package org.tordavio.rvmengine.service.device.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.tordavio.rvmengine.domain.entity.Config;

public final class GameControllerAdapter_Factory implements Factory<GameControllerAdapter> {
  private final Provider<Config> configProvider;

  public GameControllerAdapter_Factory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public GameControllerAdapter get() {
    // Each call yields a new adapter whose key table reflects the Config held at that moment.
    return new GameControllerAdapter(configProvider.get());
  }

  public static GameControllerAdapter_Factory create(Provider<Config> configProvider) {
    return new GameControllerAdapter_Factory(configProvider);
  }

  public static GameControllerAdapter newInstance(Config config) {
    return new GameControllerAdapter(config);
  }
}
