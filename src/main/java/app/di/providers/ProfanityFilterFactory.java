/*
 * Wraps AppModule.provideProfanityFilter as an injectable factory that needs two dependencies. get
 * resolves both, then the static provideProfanityFilter calls the module with them and turns a
 * null result into an exception. Each get call repeats both lookups and the module call; nothing
 * is cached.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.Application;
import app.settings.AppExecutors;
import app.helpers.ProfanityFilter;

/**
 * Produces a ProfanityFilter through module.provideProfanityFilter. Here the application comes
 * before the executors.
 */
public final class ProfanityFilterFactory implements Factory<ProfanityFilter> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<AppExecutors> engineConfigProvider;

  /**
   * Both providers are only stored; neither is resolved until get runs.
   */
  public ProfanityFilterFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<AppExecutors> engineConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.engineConfigProvider = engineConfigProvider;
  }

  public static ProfanityFilterFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<AppExecutors> engineConfigProvider) {
    return new ProfanityFilterFactory(module, applicationProvider, engineConfigProvider);
  }

  /**
   * The argument order must match module.provideProfanityFilter. A null result fails here.
   */
  public static ProfanityFilter provideProfanityFilter(AppModule module, Application application,
      AppExecutors engineConfig) {
    return Preconditions.checkNotNull(module.provideProfanityFilter(application, engineConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfanityFilter get() {
    // Java evaluates arguments left to right, so applicationProvider is always queried before
    // engineConfigProvider.
    return provideProfanityFilter(module, applicationProvider.get(), engineConfigProvider.get());
  }
}
