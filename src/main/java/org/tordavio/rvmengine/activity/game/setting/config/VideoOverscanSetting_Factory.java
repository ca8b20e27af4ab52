/*
 * Dagger factory for VideoOverscanSetting that builds a new instance from its config provider on
 * each get call.
 */
package org.tordavio.rvmengine.activity.game.setting.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.tordavio.rvmengine.domain.entity.Config;

public final class VideoOverscanSetting_Factory implements Factory<VideoOverscanSetting> {
    private final Provider<Config> configProvider;

    public VideoOverscanSetting_Factory(Provider<Config> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public VideoOverscanSetting get() {
        // Queries the provider on every call instead of caching its config.
        return new VideoOverscanSetting(configProvider.get());
    }

    public static VideoOverscanSetting_Factory create(Provider<Config> configProvider) {
        return new VideoOverscanSetting_Factory(configProvider);
    }

    /**
     * Builds directly from a config value, with no provider.
     */
    public static VideoOverscanSetting newInstance(Config config) {
        return new VideoOverscanSetting(config);
    }
}
