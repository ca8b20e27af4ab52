/*
 * Supplies the list of settings built from the config to the dependency graph. get() takes one
 * LayoutOrientationSetting and one VideoOverscanSetting from their providers on every call and
 * passes them to the module's provideConfigSettings through the static helper, which rejects a
 * null result. The static create and provideConfigSettings methods let the component either hold
 * this factory as a provider or call the module directly with settings it already has.
 */
package org.tordavio.rvmengine.wiring;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import org.tordavio.rvmengine.activity.game.setting.Setting;
import org.tordavio.rvmengine.activity.game.setting.config.LayoutOrientationSetting;
import org.tordavio.rvmengine.activity.game.setting.config.VideoOverscanSetting;

public final class AppModule_ProvideConfigSettingsFactory implements Factory<List<Setting>> {
  private final AppModule module;

  private final Provider<LayoutOrientationSetting> layoutOrientationSettingProvider;

  private final Provider<VideoOverscanSetting> videoOverscanSettingProvider;

  public AppModule_ProvideConfigSettingsFactory(AppModule module,
      Provider<LayoutOrientationSetting> layoutOrientationSettingProvider,
      Provider<VideoOverscanSetting> videoOverscanSettingProvider) {
    this.module = module;
    this.layoutOrientationSettingProvider = layoutOrientationSettingProvider;
    this.videoOverscanSettingProvider = videoOverscanSettingProvider;
  }

  @Override
  public List<Setting> get() {
    // Both providers are asked again on each call and nothing is cached here, so whether callers
    // share the setting objects depends only on how those providers are scoped.
    return provideConfigSettings(module, layoutOrientationSettingProvider.get(), videoOverscanSettingProvider.get());
  }

  public static AppModule_ProvideConfigSettingsFactory create(AppModule module,
      Provider<LayoutOrientationSetting> layoutOrientationSettingProvider,
      Provider<VideoOverscanSetting> videoOverscanSettingProvider) {
    return new AppModule_ProvideConfigSettingsFactory(module, layoutOrientationSettingProvider, videoOverscanSettingProvider);
  }

  public static List<Setting> provideConfigSettings(AppModule instance,
      LayoutOrientationSetting layoutOrientationSetting, VideoOverscanSetting videoOverscanSetting) {
    // A null list from the module throws a NullPointerException with this message here, so a null
    // never reaches the injected field.
    return Preconditions.checkNotNull(instance.provideConfigSettings(layoutOrientationSetting, videoOverscanSetting),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
