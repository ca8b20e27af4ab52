/*
 * Assigns SplashActivity's package-private config field from a Dagger provider. injectMembers
 * fetches one Config per call and passes it to the static injectConfig; create() is a plain
 * factory for the constructor.
 */
package org.tordavio.rvmengine.activity.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.tordavio.rvmengine.domain.entity.Config;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Config> configProvider;

  public SplashActivity_MembersInjector(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Config> configProvider) {
    return new SplashActivity_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(SplashActivity instance, Config config) {
    instance.config = config;
  }
}
