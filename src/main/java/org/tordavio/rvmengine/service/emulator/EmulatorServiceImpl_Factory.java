/*
 * Supplies EmulatorServiceImpl to Dagger: get builds a new instance from the context provider on
 * each call and keeps none, while newInstance builds one from a context it is given.
 */
package org.tordavio.rvmengine.service.emulator;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmulatorServiceImpl_Factory implements Factory<EmulatorServiceImpl> {
  private final Provider<Context> contextProvider;

  public EmulatorServiceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EmulatorServiceImpl get() {
    return new EmulatorServiceImpl(contextProvider.get());
  }

  public static EmulatorServiceImpl_Factory create(Provider<Context> contextProvider) {
    return new EmulatorServiceImpl_Factory(contextProvider);
  }

  public static EmulatorServiceImpl newInstance(Context context) {
    return new EmulatorServiceImpl(context);
  }
}
