/*
 * Wires SplashActivity into Dagger's activity injection: its subcomponent factory sits in the
 * injector map under SplashActivity.class, and each subcomponent it makes serves one activity.
 */
package org.tordavio.rvmengine.wiring;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.tordavio.rvmengine.activity.splash.SplashActivity;

@Module(
    subcomponents = AppBuilder_BindSplashActivity.SplashActivitySubcomponent.class)
public abstract class AppBuilder_BindSplashActivity {
  /**
   * Kept private because the abstract binding is all Dagger reads from this module.
   */
  private AppBuilder_BindSplashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
