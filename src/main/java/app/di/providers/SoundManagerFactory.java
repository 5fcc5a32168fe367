/*
 * Wraps AppModule.provideSoundManager as an injectable factory: get resolves the Application from
 * its provider and passes it with the module to the static provideSoundManager, which calls the
 * module and rejects null.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.Application;
import app.sound.SoundManager;

/**
 * Produces a SoundManager from the application through module.provideSoundManager.
 */
public final class SoundManagerFactory implements Factory<SoundManager> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public SoundManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Equivalent to the constructor; the Application is not resolved until get is called, so
   * creating the factory needs no Application yet.
   */
  public static SoundManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new SoundManagerFactory(module, applicationProvider);
  }

  /**
   * A null from the module is rejected here with a NullPointerException.
   */
  public static SoundManager provideSoundManager(AppModule module, Application application) {
    return Preconditions.checkNotNull(module.provideSoundManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SoundManager get() {
    return provideSoundManager(module, applicationProvider.get());
  }
}
