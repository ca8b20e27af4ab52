/*
 * Provides SharedPreferences to Dagger: get passes the Context from its provider to
 * AppModule.getSharedPreferences, which returns the default preferences for that context. The
 * static method checks the result and throws NullPointerException with the message if it is null.
 * No preferences object is kept here between calls.
 */
package org.tordavio.rvmengine.wiring;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_GetSharedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return getSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_GetSharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_GetSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences getSharedPreferences(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.getSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
