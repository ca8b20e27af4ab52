/*
 * Dagger factory for LayoutFactory: it holds one provider per constructor argument and builds a
 * new LayoutFactory from them on each get call.
 */
package org.tordavio.rvmengine.activity.game.layout;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.tordavio.rvmengine.domain.entity.Config;
import org.tordavio.rvmengine.service.emulator.EmulatorService;

public final class LayoutFactory_Factory implements Factory<LayoutFactory> {
    private final Provider<Config> configProvider;

    private final Provider<Context> contextProvider;

    private final Provider<EmulatorService> emulatorServiceProvider;

    public LayoutFactory_Factory(
            Provider<Config> configProvider,
            Provider<Context> contextProvider,
            Provider<EmulatorService> emulatorServiceProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.emulatorServiceProvider = emulatorServiceProvider;
    }

    @Override
    public LayoutFactory get() {
        // Every provider is queried on each call, in the constructor's order of config, context,
        // then emulator service, so two calls give two separate factories.
        return new LayoutFactory(
                configProvider.get(), contextProvider.get(), emulatorServiceProvider.get());
    }

    /**
     * Only wraps the providers without querying them, so nothing is built until get is called.
     */
    public static LayoutFactory_Factory create(
            Provider<Config> configProvider,
            Provider<Context> contextProvider,
            Provider<EmulatorService> emulatorServiceProvider) {
        return new LayoutFactory_Factory(configProvider, contextProvider, emulatorServiceProvider);
    }

    /**
     * Builds directly from ready values, with no providers involved.
     */
    public static LayoutFactory newInstance(
            Config config, Context context, EmulatorService emulatorService) {
        return new LayoutFactory(config, context, emulatorService);
    }
}
