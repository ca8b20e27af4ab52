/*
 * Declares, for Dagger, an injector subcomponent for each of the four activities. Each one is
 * registered in the activity injector map under its activity's class, and AppComponent includes
 * this module so those activities can be injected.
 */
package org.tordavio.rvmengine.wiring;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.tordavio.rvmengine.activity.game.GameActivity;
import org.tordavio.rvmengine.activity.savegame.SaveGameActivity;
import org.tordavio.rvmengine.activity.settings.SettingsActivity;
import org.tordavio.rvmengine.activity.splash.SplashActivity;

@Module
abstract class AppBuilder {

    @ContributesAndroidInjector
    abstract SplashActivity bindSplashActivity();

    @ContributesAndroidInjector
    abstract GameActivity bindGameActivity();

    @ContributesAndroidInjector
    abstract SaveGameActivity bindSaveGameActivity();

    @ContributesAndroidInjector
    abstract SettingsActivity bindSettingsActivity();

}
