/*
 * Supplies a LicenseChecker to the graph through AppModule.provideRepository, which receives an
 * AppExecutors and the Application from their providers. The factory is typed on LicenseChecker,
 * so consumers that ask for a LicenseChecker get whatever provideRepository returns. Each get call
 * passes through the static provide method and asks the module again, because no result is kept.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.Application;
import app.settings.AppExecutors;
import app.helpers.LicenseChecker;

public final class RepositoryFactory implements Factory<LicenseChecker> {
  public final AppModule module;

  public final Provider<AppExecutors> engineConfigProvider;

  public final Provider<Application> applicationProvider;

  public RepositoryFactory(AppModule module, Provider<AppExecutors> engineConfigProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.engineConfigProvider = engineConfigProvider;
    this.applicationProvider = applicationProvider;
  }

  public static RepositoryFactory create(AppModule module,
      Provider<AppExecutors> engineConfigProvider, Provider<Application> applicationProvider) {
    return new RepositoryFactory(module, engineConfigProvider, applicationProvider);
  }

  public static LicenseChecker provideRepository(AppModule module, AppExecutors engineConfig,
      Application application) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // injecting a missing checker.
    return Preconditions.checkNotNull(module.provideRepository(engineConfig, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LicenseChecker get() {
    return provideRepository(module, engineConfigProvider.get(), applicationProvider.get());
  }
}
