/*
 * Dagger's factory for DeviceService: get asks the provider for a DeviceAdapterFactory and hands
 * it to AppModule.getDeviceService. The class keeps no instance, so each get ends in a new
 * DeviceServiceImpl.
 */
package org.tordavio.rvmengine.wiring;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.tordavio.rvmengine.service.device.DeviceService;
import org.tordavio.rvmengine.service.device.adapter.DeviceAdapterFactory;

public final class AppModule_GetDeviceServiceFactory implements Factory<DeviceService> {
  private final AppModule module;

  private final Provider<DeviceAdapterFactory> factoryProvider;

  public AppModule_GetDeviceServiceFactory(AppModule module,
      Provider<DeviceAdapterFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DeviceService get() {
    return getDeviceService(module, factoryProvider.get());
  }

  public static AppModule_GetDeviceServiceFactory create(AppModule module,
      Provider<DeviceAdapterFactory> factoryProvider) {
    return new AppModule_GetDeviceServiceFactory(module, factoryProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null instead of a service.
   */
  public static DeviceService getDeviceService(AppModule module, DeviceAdapterFactory factory) {
    return Preconditions.checkNotNull(module.getDeviceService(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
