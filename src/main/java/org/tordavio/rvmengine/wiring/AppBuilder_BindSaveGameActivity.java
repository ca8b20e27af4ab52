/*
 * Makes SaveGameActivity injectable: the factory for its subcomponent is bound into the
 * AndroidInjector factory map under the key SaveGameActivity.class, and each injection creates a
 * subcomponent for that activity.
 */
package org.tordavio.rvmengine.wiring;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.tordavio.rvmengine.activity.savegame.SaveGameActivity;

@Module(
    subcomponents = AppBuilder_BindSaveGameActivity.SaveGameActivitySubcomponent.class)
public abstract class AppBuilder_BindSaveGameActivity {
  /**
   * Private, since Dagger uses only the abstract binding and never builds this module.
   */
  private AppBuilder_BindSaveGameActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SaveGameActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SaveGameActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SaveGameActivitySubcomponent extends AndroidInjector<SaveGameActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SaveGameActivity> {}
  }
}
