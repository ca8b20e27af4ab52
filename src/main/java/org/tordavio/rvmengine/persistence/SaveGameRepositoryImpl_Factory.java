/*
 * Builds SaveGameRepositoryImpl instances for Dagger. get takes the Context from a provider on
 * each call, and newInstance takes one directly.
 */
package org.tordavio.rvmengine.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveGameRepositoryImpl_Factory implements Factory<SaveGameRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public SaveGameRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveGameRepositoryImpl get() {
    // Each call builds a new repository, and that repository reloads the save file from storage.
    return new SaveGameRepositoryImpl(contextProvider.get());
  }

  public static SaveGameRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new SaveGameRepositoryImpl_Factory(contextProvider);
  }

  public static SaveGameRepositoryImpl newInstance(Context context) {
    return new SaveGameRepositoryImpl(context);
  }
}
