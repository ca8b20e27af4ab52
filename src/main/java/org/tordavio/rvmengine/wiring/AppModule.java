/*
 * Supplies app-wide objects that Dagger cannot build from constructors alone: configuration,
 * layout, two named setting lists, preferences, save-game storage and the device and emulator
 * services. The Application bound in AppComponent's Builder is exposed as Context and feeds the
 * preferences, repository and emulator providers. Providers marked @Singleton build their object
 * once per component, and the others build one on every injection.
 */
package org.tordavio.rvmengine.wiring;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import org.tordavio.rvmengine.Application;
import org.tordavio.rvmengine.activity.game.layout.Layout;
import org.tordavio.rvmengine.activity.game.layout.LayoutFactory;
import org.tordavio.rvmengine.activity.game.setting.Setting;
import org.tordavio.rvmengine.activity.game.setting.config.LayoutOrientationSetting;
import org.tordavio.rvmengine.activity.game.setting.config.VideoOverscanSetting;
import org.tordavio.rvmengine.activity.game.setting.user.AspectRatioSetting;
import org.tordavio.rvmengine.activity.game.setting.user.EnableVirtualPadSetting;
import org.tordavio.rvmengine.domain.entity.Config;
import org.tordavio.rvmengine.persistence.SaveGameRepository;
import org.tordavio.rvmengine.persistence.SaveGameRepositoryImpl;
import org.tordavio.rvmengine.service.device.DeviceService;
import org.tordavio.rvmengine.service.device.DeviceServiceImpl;
import org.tordavio.rvmengine.service.device.adapter.DeviceAdapterFactory;
import org.tordavio.rvmengine.service.emulator.EmulatorService;
import org.tordavio.rvmengine.service.emulator.EmulatorServiceImpl;

@Module
class AppModule {

    @Provides
    @Singleton
    Config getConfig(ConfigProvider provider) {
        return provider.provide();
    }

    /**
     * Unscoped: each injection asks the factory for a new Layout of the type named in the shared
     * Config.
     */
    @Provides
    Layout getLayout(Config config, LayoutFactory factory) {
        return factory.makeLayout(config.getLayout().getType());
    }

    /**
     * The order is fixed, orientation then overscan, and the unmodifiable wrapper makes add,
     * remove and set throw UnsupportedOperationException.
     */
    @Provides
    @Named("ConfigSettings")
    List<Setting> provideConfigSettings(
            LayoutOrientationSetting layoutOrientationSetting,
            VideoOverscanSetting videoOverscanSetting) {

        return Collections.unmodifiableList(
                Arrays.asList(layoutOrientationSetting, videoOverscanSetting));
    }

    /**
     * Same fixed-order, read-only form as the config list: aspect ratio first, then virtual pad.
     */
    @Provides
    @Named("UserSettings")
    List<Setting> provideUserSettings(
            AspectRatioSetting aspectRatioSetting,
            EnableVirtualPadSetting enableVirtualPadSetting
    ) {
        return Collections.unmodifiableList(
                Arrays.asList(aspectRatioSetting, enableVirtualPadSetting));
    }

    @Provides
    @Singleton
    SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Unscoped, so each injection gets its own SaveGameRepositoryImpl.
     */
    @Provides
    SaveGameRepository getSaveGameRepository(Context context) {
        return new SaveGameRepositoryImpl(context);
    }

    @Provides
    @Singleton
    DeviceService getDeviceService(DeviceAdapterFactory deviceAdapterFactory) {
        return new DeviceServiceImpl(deviceAdapterFactory);
    }

    @Provides
    @Singleton
    EmulatorService getEmulatorService(Context context) {
        return new EmulatorServiceImpl(context);
    }

    /**
     * Returns the Application itself, so although the binding is unscoped it always yields the
     * same object.
     */
    @Provides
    Context getContext(Application application) {
        return application;
    }
}
