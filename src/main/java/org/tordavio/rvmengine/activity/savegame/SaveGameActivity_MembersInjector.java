/*
 * Fills SaveGameActivity's two @Inject fields from Dagger providers. injectMembers asks each
 * provider for one value, the emulator service first and then the repository, and passes them to
 * the static inject methods. Those methods assign the activity's package-private fields directly.
 * create() is a factory that does the same as calling the constructor.
 */
package org.tordavio.rvmengine.activity.savegame;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.tordavio.rvmengine.persistence.SaveGameRepository;
import org.tordavio.rvmengine.service.emulator.EmulatorService;

public final class SaveGameActivity_MembersInjector implements MembersInjector<SaveGameActivity> {
  private final Provider<EmulatorService> emulatorServiceProvider;
  private final Provider<SaveGameRepository> saveGameRepositoryProvider;

  public SaveGameActivity_MembersInjector(
      Provider<EmulatorService> emulatorServiceProvider,
      Provider<SaveGameRepository> saveGameRepositoryProvider) {
    this.emulatorServiceProvider = emulatorServiceProvider;
    this.saveGameRepositoryProvider = saveGameRepositoryProvider;
  }

  public static MembersInjector<SaveGameActivity> create(
      Provider<EmulatorService> emulatorServiceProvider,
      Provider<SaveGameRepository> saveGameRepositoryProvider) {
    return new SaveGameActivity_MembersInjector(
        emulatorServiceProvider, saveGameRepositoryProvider);
  }

  @Override
  public void injectMembers(SaveGameActivity instance) {
    // get() is called on every injection, so whether activities share instances depends on how the
    // providers are scoped.
    injectEmulatorService(instance, emulatorServiceProvider.get());
    injectSaveGameRepository(instance, saveGameRepositoryProvider.get());
  }

  public static void injectEmulatorService(
      SaveGameActivity instance, EmulatorService emulatorService) {
    instance.emulatorService = emulatorService;
  }

  public static void injectSaveGameRepository(
      SaveGameActivity instance, SaveGameRepository saveGameRepository) {
    instance.saveGameRepository = saveGameRepository;
  }
}
