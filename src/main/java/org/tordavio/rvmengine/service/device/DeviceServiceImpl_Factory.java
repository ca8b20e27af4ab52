/*
 * Builds DeviceServiceImpl for Dagger from a provided DeviceAdapterFactory. get asks the provider
 * each time, and newInstance takes the factory directly.
 */
package org.tordavio.rvmengine.service.device;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.tordavio.rvmengine.service.device.adapter.DeviceAdapterFactory;

public final class DeviceServiceImpl_Factory implements Factory<DeviceServiceImpl> {
  private final Provider<DeviceAdapterFactory> adapterFactoryProvider;

  public DeviceServiceImpl_Factory(Provider<DeviceAdapterFactory> adapterFactoryProvider) {
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  @Override
  public DeviceServiceImpl get() {
    // Each result is a new service with its own empty adapter cache, so caching only spans calls
    // on one instance.
    return new DeviceServiceImpl(adapterFactoryProvider.get());
  }

  public static DeviceServiceImpl_Factory create(Provider<DeviceAdapterFactory> adapterFactoryProvider) {
    return new DeviceServiceImpl_Factory(adapterFactoryProvider);
  }

  public static DeviceServiceImpl newInstance(DeviceAdapterFactory adapterFactory) {
    return new DeviceServiceImpl(adapterFactory);
  }
}
