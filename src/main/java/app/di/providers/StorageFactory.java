package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.Application;
import app.settings.AppExecutors;
import app.helpers.ProfanityFilter;

/**
 * Produces a ProfanityFilter through module.provideStorage. Here the application comes before the
 * executors.
 */
public final class StorageFactory implements Factory<ProfanityFilter> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<AppExecutors> engineConfigProvider;

  public StorageFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<AppExecutors> engineConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.engineConfigProvider = engineConfigProvider;
  }

  public static StorageFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<AppExecutors> engineConfigProvider) {
    return new StorageFactory(module, applicationProvider, engineConfigProvider);
  }

  /**
   * The argument order must match module.provideStorage. A null result fails here.
   */
  public static ProfanityFilter provideStorage(AppModule module, Application application,
      AppExecutors engineConfig) {
    return Preconditions.checkNotNull(module.provideStorage(application, engineConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfanityFilter get() {
    return provideStorage(module, applicationProvider.get(), engineConfigProvider.get());
  }
}
