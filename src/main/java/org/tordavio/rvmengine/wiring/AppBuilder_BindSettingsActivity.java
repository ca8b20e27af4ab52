/*
 * Gives SettingsActivity its own injector: looking up SettingsActivity.class in the factory map
 * yields this factory, and each subcomponent it creates injects one SettingsActivity instance.
 */
package org.tordavio.rvmengine.wiring;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.tordavio.rvmengine.activity.settings.SettingsActivity;

@Module(
    subcomponents = AppBuilder_BindSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class AppBuilder_BindSettingsActivity {
  /**
   * No instance is ever needed, because the single binding below is abstract.
   */
  private AppBuilder_BindSettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
  }
}
