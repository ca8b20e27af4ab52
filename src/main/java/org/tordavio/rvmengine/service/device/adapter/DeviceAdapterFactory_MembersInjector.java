/*
 * Fills the package-visible config field of an existing DeviceAdapterFactory. injectMembers takes
 * the value from a stored provider, and the static injectConfig takes a given value.
 */
package org.tordavio.rvmengine.service.device.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.tordavio.rvmengine.domain.entity.Config;

public final class DeviceAdapterFactory_MembersInjector implements MembersInjector<DeviceAdapterFactory> {
  private final Provider<Config> configProvider;

  public DeviceAdapterFactory_MembersInjector(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<DeviceAdapterFactory> create(Provider<Config> configProvider) {
    return new DeviceAdapterFactory_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(DeviceAdapterFactory instance) {
    injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(DeviceAdapterFactory instance, Config config) {
    // Writes the field directly, which works because this class shares the factory's package.
    instance.config = config;
  }
}
