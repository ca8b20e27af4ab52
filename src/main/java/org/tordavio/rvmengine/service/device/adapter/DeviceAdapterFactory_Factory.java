/*
 * Produces DeviceAdapterFactory for Dagger in two steps: construct it with the no-argument
 * constructor, then set its config field.
 */
package org.tordavio.rvmengine.service.device.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.tordavio.rvmengine.domain.entity.Config;

public final class DeviceAdapterFactory_Factory implements Factory<DeviceAdapterFactory> {
  private final Provider<Config> configProvider;

  public DeviceAdapterFactory_Factory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DeviceAdapterFactory get() {
    DeviceAdapterFactory instance = newInstance();
    // Config is set only after construction, so makeAdapter must not run on this instance before
    // this line.
    DeviceAdapterFactory_MembersInjector.injectConfig(instance, configProvider.get());
    return instance;
  }

  public static DeviceAdapterFactory_Factory create(Provider<Config> configProvider) {
    return new DeviceAdapterFactory_Factory(configProvider);
  }

  public static DeviceAdapterFactory newInstance() {
    return new DeviceAdapterFactory();
  }
}
