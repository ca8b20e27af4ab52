/*
 * Dagger's factory for SaveGameRepository: each get takes a Context from the provider and lets
 * AppModule.getSaveGameRepository wrap it in a new SaveGameRepositoryImpl. The static method can
 * be used without a provider and throws NullPointerException on a null result.
 */
package org.tordavio.rvmengine.wiring;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.tordavio.rvmengine.persistence.SaveGameRepository;

public final class AppModule_GetSaveGameRepositoryFactory implements Factory<SaveGameRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_GetSaveGameRepositoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveGameRepository get() {
    return getSaveGameRepository(module, contextProvider.get());
  }

  public static AppModule_GetSaveGameRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_GetSaveGameRepositoryFactory(module, contextProvider);
  }

  public static SaveGameRepository getSaveGameRepository(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.getSaveGameRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
