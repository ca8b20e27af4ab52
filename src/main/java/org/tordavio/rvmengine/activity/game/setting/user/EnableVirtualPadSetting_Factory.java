/*
 * Supplies EnableVirtualPadSetting objects for Dagger. get asks the provider for SharedPreferences
 * on every call and wraps the result in a new setting. newInstance takes the preferences directly,
 * and create builds the factory around a provider.
 */
package org.tordavio.rvmengine.activity.game.setting.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableVirtualPadSetting_Factory implements Factory<EnableVirtualPadSetting> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EnableVirtualPadSetting_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EnableVirtualPadSetting get() {
    // Each call returns a new setting, since nothing is cached.
    return new EnableVirtualPadSetting(sharedPreferencesProvider.get());
  }

  public static EnableVirtualPadSetting_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EnableVirtualPadSetting_Factory(sharedPreferencesProvider);
  }

  public static EnableVirtualPadSetting newInstance(SharedPreferences sharedPreferences) {
    return new EnableVirtualPadSetting(sharedPreferences);
  }
}
