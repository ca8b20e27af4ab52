/*
 * Root singleton component: the Builder takes the Application instance, build wires the activity
 * injector map and the AppModule bindings, and inject fills the Application's @Inject members.
 */
package org.tordavio.rvmengine.wiring;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

import org.tordavio.rvmengine.Application;

@Singleton
@Component(modules = {
    AndroidInjectionModule.class,
    AppBuilder.class,
    AppModule.class
})
public interface AppComponent {

    void inject(Application application);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
