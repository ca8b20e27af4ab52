/*
 * Lets Dagger inject GameActivity: a lookup of GameActivity.class in the injector map returns this
 * subcomponent's factory, which then builds a subcomponent that fills that activity's fields.
 */
package org.tordavio.rvmengine.wiring;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.tordavio.rvmengine.activity.game.GameActivity;

@Module(
    subcomponents = AppBuilder_BindGameActivity.GameActivitySubcomponent.class)
public abstract class AppBuilder_BindGameActivity {
  /**
   * Never instantiated, because the module's only binding is abstract and needs no instance.
   */
  private AppBuilder_BindGameActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GameActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GameActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface GameActivitySubcomponent extends AndroidInjector<GameActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameActivity> {}
  }
}
