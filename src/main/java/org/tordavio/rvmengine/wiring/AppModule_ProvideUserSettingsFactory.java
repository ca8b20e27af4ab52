/*
 * Supplies the list of user-preference settings to the dependency graph. get() takes one
 * AspectRatioSetting and one EnableVirtualPadSetting from their providers on each call and passes
 * them to the module's provideUserSettings through the static helper, which rejects a null result.
 * The component can call the static provideUserSettings directly, without building a factory, when
 * it constructs the two settings itself.
 */
package org.tordavio.rvmengine.wiring;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import org.tordavio.rvmengine.activity.game.setting.Setting;
import org.tordavio.rvmengine.activity.game.setting.user.AspectRatioSetting;
import org.tordavio.rvmengine.activity.game.setting.user.EnableVirtualPadSetting;

public final class AppModule_ProvideUserSettingsFactory implements Factory<List<Setting>> {
  private final AppModule module;

  private final Provider<AspectRatioSetting> aspectRatioSettingProvider;

  private final Provider<EnableVirtualPadSetting> enableVirtualPadSettingProvider;

  public AppModule_ProvideUserSettingsFactory(AppModule module,
      Provider<AspectRatioSetting> aspectRatioSettingProvider,
      Provider<EnableVirtualPadSetting> enableVirtualPadSettingProvider) {
    this.module = module;
    this.aspectRatioSettingProvider = aspectRatioSettingProvider;
    this.enableVirtualPadSettingProvider = enableVirtualPadSettingProvider;
  }

  @Override
  public List<Setting> get() {
    // No caching happens here, so every get() builds a new list from whatever the two providers
    // return at that moment.
    return provideUserSettings(module, aspectRatioSettingProvider.get(), enableVirtualPadSettingProvider.get());
  }

  public static AppModule_ProvideUserSettingsFactory create(AppModule module,
      Provider<AspectRatioSetting> aspectRatioSettingProvider,
      Provider<EnableVirtualPadSetting> enableVirtualPadSettingProvider) {
    return new AppModule_ProvideUserSettingsFactory(module, aspectRatioSettingProvider, enableVirtualPadSettingProvider);
  }

  public static List<Setting> provideUserSettings(AppModule instance,
      AspectRatioSetting aspectRatioSetting, EnableVirtualPadSetting enableVirtualPadSetting) {
    // A null list from the module fails here with a NullPointerException carrying this message, so
    // a null never reaches an injected field.
    return Preconditions.checkNotNull(instance.provideUserSettings(aspectRatioSetting, enableVirtualPadSetting),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
