package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.Application;
import app.sound.SoundManager;

/**
 * Produces a SoundManager from the application through module.provideScheduler.
 */
public final class SchedulerFactory implements Factory<SoundManager> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public SchedulerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static SchedulerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new SchedulerFactory(module, applicationProvider);
  }

  /**
   * A null from the module is rejected here with a NullPointerException.
   */
  public static SoundManager provideScheduler(AppModule module, Application application) {
    return Preconditions.checkNotNull(module.provideScheduler(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SoundManager get() {
    return provideScheduler(module, applicationProvider.get());
  }
}
