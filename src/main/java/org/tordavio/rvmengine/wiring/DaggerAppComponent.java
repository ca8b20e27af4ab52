/*
 * Builds the application's object graph. The builder takes the Application and creates an
 * AppModule, and initialize() then links the providers so that the context, emulator service,
 * Config, device service and shared preferences flow into activities. The emulator service,
 * Config, device service and SharedPreferences are wrapped in DoubleCheck, so each is created once
 * per component and shared. The layout, both settings lists, the context and the save-game
 * repository are rebuilt on every request. Injecting the Application installs a
 * DispatchingAndroidInjector that maps each of four activity classes to a subcomponent factory,
 * and that subcomponent fills the activity's fields from the shared providers.
 */
package org.tordavio.rvmengine.wiring;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.tordavio.rvmengine.Application;
import org.tordavio.rvmengine.Application_MembersInjector;
import org.tordavio.rvmengine.activity.game.GameActivity;
import org.tordavio.rvmengine.activity.game.GameActivity_MembersInjector;
import org.tordavio.rvmengine.activity.game.layout.Layout;
import org.tordavio.rvmengine.activity.game.layout.LayoutFactory;
import org.tordavio.rvmengine.activity.game.layout.LayoutFactory_Factory;
import org.tordavio.rvmengine.activity.game.setting.Setting;
import org.tordavio.rvmengine.activity.game.setting.config.LayoutOrientationSetting;
import org.tordavio.rvmengine.activity.game.setting.config.LayoutOrientationSetting_Factory;
import org.tordavio.rvmengine.activity.game.setting.config.VideoOverscanSetting;
import org.tordavio.rvmengine.activity.game.setting.config.VideoOverscanSetting_Factory;
import org.tordavio.rvmengine.activity.game.setting.user.AspectRatioSetting;
import org.tordavio.rvmengine.activity.game.setting.user.AspectRatioSetting_Factory;
import org.tordavio.rvmengine.activity.game.setting.user.EnableVirtualPadSetting;
import org.tordavio.rvmengine.activity.game.setting.user.EnableVirtualPadSetting_Factory;
import org.tordavio.rvmengine.activity.savegame.SaveGameActivity;
import org.tordavio.rvmengine.activity.savegame.SaveGameActivity_MembersInjector;
import org.tordavio.rvmengine.activity.settings.SettingsActivity;
import org.tordavio.rvmengine.activity.splash.SplashActivity;
import org.tordavio.rvmengine.activity.splash.SplashActivity_MembersInjector;
import org.tordavio.rvmengine.domain.entity.Config;
import org.tordavio.rvmengine.persistence.SaveGameRepository;
import org.tordavio.rvmengine.service.device.DeviceService;
import org.tordavio.rvmengine.service.device.adapter.DeviceAdapterFactory;
import org.tordavio.rvmengine.service.device.adapter.DeviceAdapterFactory_Factory;
import org.tordavio.rvmengine.service.emulator.EmulatorService;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept for direct calls such as getContext() that go around the provider chain.
   */
  private final Application application;

  private final AppModule appModule;

  /**
   * All provider fields are assigned once in initialize(), during construction, and are read later
   * by the inner subcomponent classes.
   */
  private Provider<Application> applicationProvider;

  private Provider<Context> getContextProvider;

  private Provider<EmulatorService> getEmulatorServiceProvider;

  private Provider<ConfigProvider> configProvider;

  private Provider<Config> getConfigProvider;

  private Provider<DeviceAdapterFactory> deviceAdapterFactoryProvider;

  private Provider<DeviceService> getDeviceServiceProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private Provider<AppBuilder_BindGameActivity.GameActivitySubcomponent.Factory> gameActivitySubcomponentFactoryProvider;

  private Provider<AppBuilder_BindSaveGameActivity.SaveGameActivitySubcomponent.Factory> saveGameActivitySubcomponentFactoryProvider;

  private Provider<AppBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<AppBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    this.application = applicationParam;
    this.appModule = appModuleParam;
    // initialize() has to run before any getter or subcomponent is used, because they all
    // dereference the provider fields it sets.
    initialize(appModuleParam, applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getActivityInjectorFactories() {
    // The raw Provider casts let the four specific subcomponent factory types go into a map typed
    // by AndroidInjector.Factory<?>. An activity class that is not a key here cannot be injected
    // through this dispatcher.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4).put(GameActivity.class, (Provider) gameActivitySubcomponentFactoryProvider).put(SaveGameActivity.class, (Provider) saveGameActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).build();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
    // A new map and a new dispatcher are built on each call, and the second map is empty, so only
    // the four class keys can resolve.
    return DispatchingAndroidInjector_Factory.newInstance(getActivityInjectorFactories(), Collections.emptyMap());
  }

  private Context getContext() {
    return AppModule_GetContextFactory.getContext(appModule, application);
  }

  private LayoutFactory getLayoutFactory() {
    // A new LayoutFactory is made each time, but the Config and emulator service it receives are
    // the shared DoubleCheck instances.
    return LayoutFactory_Factory.newInstance(getConfigProvider.get(), getContext(), getEmulatorServiceProvider.get());
  }

  private Layout getLayout() {
    // Rebuilt on every request, so each GameActivity injection gets its own Layout.
    return AppModule_GetLayoutFactory.getLayout(appModule, getConfigProvider.get(), getLayoutFactory());
  }

  private LayoutOrientationSetting getLayoutOrientationSetting() {
    return LayoutOrientationSetting_Factory.newInstance(getConfigProvider.get());
  }

  private VideoOverscanSetting getVideoOverscanSetting() {
    return VideoOverscanSetting_Factory.newInstance(getConfigProvider.get());
  }

  private List<Setting> getConfigSettings() {
    // Both config settings read the same cached Config, so building this list never reloads the
    // file once Config exists.
    return AppModule_ProvideConfigSettingsFactory.provideConfigSettings(appModule, getLayoutOrientationSetting(), getVideoOverscanSetting());
  }

  private AspectRatioSetting getAspectRatioSetting() {
    // Both user settings are built over the single shared SharedPreferences instance.
    return AspectRatioSetting_Factory.newInstance(getSharedPreferencesProvider.get());
  }

  private EnableVirtualPadSetting getEnableVirtualPadSetting() {
    return EnableVirtualPadSetting_Factory.newInstance(getSharedPreferencesProvider.get());
  }

  private List<Setting> getUserSettings() {
    return AppModule_ProvideUserSettingsFactory.provideUserSettings(appModule, getAspectRatioSetting(), getEnableVirtualPadSetting());
  }

  private SaveGameRepository getSaveGameRepository() {
    // A new repository is made for each SaveGameActivity injection.
    return AppModule_GetSaveGameRepositoryFactory.getSaveGameRepository(appModule, getContext());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // The four subcomponent factory providers need no other providers, so they are set first. Each
    // get() returns a new, stateless factory.
    this.gameActivitySubcomponentFactoryProvider = new Provider<AppBuilder_BindGameActivity.GameActivitySubcomponent.Factory>() {
      @Override
      public AppBuilder_BindGameActivity.GameActivitySubcomponent.Factory get() {
        return new GameActivitySubcomponentFactory();
      }
    };
    this.saveGameActivitySubcomponentFactoryProvider = new Provider<AppBuilder_BindSaveGameActivity.SaveGameActivitySubcomponent.Factory>() {
      @Override
      public AppBuilder_BindSaveGameActivity.SaveGameActivitySubcomponent.Factory get() {
        return new SaveGameActivitySubcomponentFactory();
      }
    };
    this.settingsActivitySubcomponentFactoryProvider = new Provider<AppBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory>() {
      @Override
      public AppBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory get() {
        return new SettingsActivitySubcomponentFactory();
      }
    };
    this.splashActivitySubcomponentFactoryProvider = new Provider<AppBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public AppBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    // Order matters: each provider below is built from ones assigned above it, for example config
    // needs context and device adapters need config.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.getContextProvider = AppModule_GetContextFactory.create(appModuleParam, applicationProvider);
    // DoubleCheck stores the first result and returns it on later get() calls, so every activity
    // shares one emulator service.
    this.getEmulatorServiceProvider = DoubleCheck.provider(AppModule_GetEmulatorServiceFactory.create(appModuleParam, getContextProvider));
    this.configProvider = ConfigProvider_Factory.create(getContextProvider);
    // The Config is loaded on first get(), not here. If that load throws, nothing is stored and
    // the next get() tries again.
    this.getConfigProvider = DoubleCheck.provider(AppModule_GetConfigFactory.create(appModuleParam, configProvider));
    // This provider is unscoped, but its only reader is the device service provider below, which
    // is created once.
    this.deviceAdapterFactoryProvider = DeviceAdapterFactory_Factory.create(getConfigProvider);
    this.getDeviceServiceProvider = DoubleCheck.provider(AppModule_GetDeviceServiceFactory.create(appModuleParam, deviceAdapterFactoryProvider));
    this.getSharedPreferencesProvider = DoubleCheck.provider(AppModule_GetSharedPreferencesFactory.create(appModuleParam, getContextProvider));
  }

  @Override
  public void inject(Application application) {
    injectApplication(application);
  }

  private Application injectApplication(Application instance) {
    Application_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjector());
    return instance;
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application is rejected when it is set, not later at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if application(...) was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build creates its own AppModule and its own DoubleCheck singletons, so two components
      // share nothing.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }

  private final class GameActivitySubcomponentFactory implements AppBuilder_BindGameActivity.GameActivitySubcomponent.Factory {
    @Override
    public AppBuilder_BindGameActivity.GameActivitySubcomponent create(GameActivity activity) {
      // A null activity is rejected before a subcomponent is created.
      Preconditions.checkNotNull(activity);
      return new GameActivitySubcomponentImpl(activity);
    }
  }

  private final class SaveGameActivitySubcomponentFactory implements AppBuilder_BindSaveGameActivity.SaveGameActivitySubcomponent.Factory {
    @Override
    public AppBuilder_BindSaveGameActivity.SaveGameActivitySubcomponent create(SaveGameActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SaveGameActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsActivitySubcomponentFactory implements AppBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public AppBuilder_BindSettingsActivity.SettingsActivitySubcomponent create(SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class SplashActivitySubcomponentFactory implements AppBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public AppBuilder_BindSplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  private final class GameActivitySubcomponentImpl implements AppBuilder_BindGameActivity.GameActivitySubcomponent {
    /**
     * The activity argument is not stored; the subcomponent has no state of its own and reads the
     * outer component's providers.
     */
    private GameActivitySubcomponentImpl(GameActivity activity) {
    }

    @Override
    public void inject(GameActivity activity) {
      injectGameActivity(activity);
    }

    private GameActivity injectGameActivity(GameActivity instance) {
      // Fields are filled in this order. Fetching the device service, layout or config settings
      // may be the first read of Config and so start loading and validating the file.
      GameActivity_MembersInjector.injectEmulatorService(instance, getEmulatorServiceProvider.get());
      GameActivity_MembersInjector.injectDeviceService(instance, getDeviceServiceProvider.get());
      GameActivity_MembersInjector.injectLayout(instance, getLayout());
      // Both settings lists are new objects for each injection, though the Config and
      // SharedPreferences they wrap are shared.
      GameActivity_MembersInjector.injectConfigSettings(instance, getConfigSettings());
      GameActivity_MembersInjector.injectUserSettings(instance, getUserSettings());
      return instance;
    }
  }

  private final class SaveGameActivitySubcomponentImpl implements AppBuilder_BindSaveGameActivity.SaveGameActivitySubcomponent {
    private SaveGameActivitySubcomponentImpl(SaveGameActivity activity) {
    }

    @Override
    public void inject(SaveGameActivity activity) {
      injectSaveGameActivity(activity);
    }

    private SaveGameActivity injectSaveGameActivity(SaveGameActivity instance) {
      SaveGameActivity_MembersInjector.injectEmulatorService(instance, getEmulatorServiceProvider.get());
      // Receives the shared emulator service but a new repository each time.
      SaveGameActivity_MembersInjector.injectSaveGameRepository(instance, getSaveGameRepository());
      return instance;
    }
  }

  private final class SettingsActivitySubcomponentImpl implements AppBuilder_BindSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity activity) {
    }

    /**
     * SettingsActivity gets nothing from this graph, so injecting it has no effect.
     */
    @Override
    public void inject(SettingsActivity activity) {
    }
  }

  private final class SplashActivitySubcomponentImpl implements AppBuilder_BindSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // If no earlier activity has read the Config, this call loads and validates it, and any
      // config error is thrown here during the splash activity's injection.
      SplashActivity_MembersInjector.injectConfig(instance, getConfigProvider.get());
      return instance;
    }
  }
}
