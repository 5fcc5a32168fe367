/*
 * Wraps AppModule.provideStreakRepository as an injectable factory with two inputs: the
 * AppExecutors from appProvider and the StreakDao from sessionDaoProvider. get resolves them in
 * that order and passes both, with the module, to the static provideStreakRepository, which calls
 * the module and null-checks the repository it returns. The static method can also be used
 * directly when both inputs are already at hand.
 */
package app.di.providers;

import javax.inject.Provider;

import app.repository.StreakRepository;
import app.settings.AppExecutors;
import app.storage.dao.StreakDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a StreakRepository built by AppModule from settings and the streak DAO.
 */
public final class StreakRepositoryFactory implements Factory<StreakRepository> {
  private final AppModule module;

  private final Provider<AppExecutors> appProvider;

  /**
   * Supplies the StreakDao passed as the second argument to the module.
   */
  private final Provider<StreakDao> sessionDaoProvider;

  public StreakRepositoryFactory(AppModule module, Provider<AppExecutors> appProvider,
      Provider<StreakDao> sessionDaoProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.sessionDaoProvider = sessionDaoProvider;
  }

  @Override
  public StreakRepository get() {
    // Each call pulls fresh values from both providers; scoping is left to the providers
    // themselves.
    return provideStreakRepository(module, appProvider.get(), sessionDaoProvider.get());
  }

  public static StreakRepositoryFactory create(AppModule module,
      Provider<AppExecutors> appProvider, Provider<StreakDao> sessionDaoProvider) {
    return new StreakRepositoryFactory(module, appProvider, sessionDaoProvider);
  }

  public static StreakRepository provideStreakRepository(AppModule instance, AppExecutors app,
      StreakDao sessionDao) {
    // A null from the module method fails here at once, not later at the point of use.
    return Preconditions.checkNotNull(instance.provideStreakRepository(app, sessionDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
