/*
 * Sets the dispatchingAndroidInjector field of an Application from a Provider. The constructor or
 * create stores the provider, and each injectMembers call takes one value from it and passes it to
 * the static setter. That setter can also be called directly with a ready value.
 */
package org.tordavio.rvmengine;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<DispatchingAndroidInjector<Object>>
      dispatchingAndroidInjectorProvider;

  public Application_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<Application> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new Application_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // The provider is asked once on every call, so whether two injections share one injector
    // depends on the provider.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(
      Application instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // The field is written directly, so it must be visible from this package.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
