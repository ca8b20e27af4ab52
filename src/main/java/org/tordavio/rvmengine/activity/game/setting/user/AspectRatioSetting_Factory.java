/*
 * Builds AspectRatioSetting objects for Dagger. get creates a fresh setting from whatever
 * SharedPreferences the provider returns at that moment, create wraps a provider into a factory,
 * and newInstance takes the preferences directly.
 */
package org.tordavio.rvmengine.activity.game.setting.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AspectRatioSetting_Factory implements Factory<AspectRatioSetting> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AspectRatioSetting_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AspectRatioSetting get() {
    return new AspectRatioSetting(sharedPreferencesProvider.get());
  }

  public static AspectRatioSetting_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AspectRatioSetting_Factory(sharedPreferencesProvider);
  }

  public static AspectRatioSetting newInstance(SharedPreferences sharedPreferences) {
    return new AspectRatioSetting(sharedPreferences);
  }
}
