/*
 * Fills the five injected fields of GameActivity from providers. The constructor or create stores
 * one provider per field, and injectMembers calls get on each one and passes the value to a
 * matching static setter. The setters write package-private fields directly, which requires this
 * class to be in the same package, and each can be called alone to set a single field.
 */
package org.tordavio.rvmengine.activity.game;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import org.tordavio.rvmengine.activity.game.layout.Layout;
import org.tordavio.rvmengine.activity.game.setting.Setting;
import org.tordavio.rvmengine.service.device.DeviceService;
import org.tordavio.rvmengine.service.emulator.EmulatorService;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  private final Provider<EmulatorService> emulatorServiceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<Layout> layoutProvider;

  /**
   * Both list providers have the same type, so swapping the config and user arguments in create or
   * the constructor would still compile but fill the wrong field.
   */
  private final Provider<List<Setting>> configSettingsProvider;

  /**
   * Supplies the list GameActivity reapplies on every resume, as opposed to the config list
   * applied once in onCreate.
   */
  private final Provider<List<Setting>> userSettingsProvider;

  public GameActivity_MembersInjector(
      Provider<EmulatorService> emulatorServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<Layout> layoutProvider,
      Provider<List<Setting>> configSettingsProvider,
      Provider<List<Setting>> userSettingsProvider) {
    this.emulatorServiceProvider = emulatorServiceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.layoutProvider = layoutProvider;
    this.configSettingsProvider = configSettingsProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  public static MembersInjector<GameActivity> create(
      Provider<EmulatorService> emulatorServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<Layout> layoutProvider,
      Provider<List<Setting>> configSettingsProvider,
      Provider<List<Setting>> userSettingsProvider) {
    return new GameActivity_MembersInjector(emulatorServiceProvider, deviceServiceProvider, layoutProvider, configSettingsProvider, userSettingsProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    // Each provider is asked once per call, so whether two activities share a service depends on
    // the provider, not on this class.
    injectEmulatorService(instance, emulatorServiceProvider.get());
    injectDeviceService(instance, deviceServiceProvider.get());
    injectLayout(instance, layoutProvider.get());
    injectConfigSettings(instance, configSettingsProvider.get());
    injectUserSettings(instance, userSettingsProvider.get());
  }

  public static void injectEmulatorService(GameActivity instance,
      EmulatorService emulatorService) {
    instance.emulatorService = emulatorService;
  }

  public static void injectDeviceService(GameActivity instance, DeviceService deviceService) {
    instance.deviceService = deviceService;
  }

  public static void injectLayout(GameActivity instance, Layout layout) {
    instance.layout = layout;
  }

  public static void injectConfigSettings(GameActivity instance,
      List<Setting> configSettings) {
    instance.configSettings = configSettings;
  }

  public static void injectUserSettings(GameActivity instance,
      List<Setting> userSettings) {
    instance.userSettings = userSettings;
  }
}
