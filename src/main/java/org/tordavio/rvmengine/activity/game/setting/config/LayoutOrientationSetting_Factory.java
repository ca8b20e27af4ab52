/*
 * Dagger factory for LayoutOrientationSetting that builds a new instance from its config provider
 * on each get call.
 */
package org.tordavio.rvmengine.activity.game.setting.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.tordavio.rvmengine.domain.entity.Config;

public final class LayoutOrientationSetting_Factory implements Factory<LayoutOrientationSetting> {
    private final Provider<Config> configProvider;

    public LayoutOrientationSetting_Factory(Provider<Config> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public LayoutOrientationSetting get() {
        // The provider is queried on every call, so repeated calls give separate settings.
        return new LayoutOrientationSetting(configProvider.get());
    }

    public static LayoutOrientationSetting_Factory create(Provider<Config> configProvider) {
        return new LayoutOrientationSetting_Factory(configProvider);
    }

    /**
     * Builds from a ready config and skips the provider.
     */
    public static LayoutOrientationSetting newInstance(Config config) {
        return new LayoutOrientationSetting(config);
    }
}
