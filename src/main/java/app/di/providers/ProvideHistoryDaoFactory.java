package app.di.providers;

import javax.inject.Provider;

import app.storage.dao.SpecialBoxDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.db.LocalDb;

/**
 * Supplies the SpecialBoxDao that AppModule obtains from the local database.
 */
public final class ProvideHistoryDaoFactory implements Factory<SpecialBoxDao> {
  private final AppModule module;

  private final Provider<LocalDb> dbProvider;

  public ProvideHistoryDaoFactory(AppModule module, Provider<LocalDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SpecialBoxDao get() {
    return provideHistoryDao(module, dbProvider.get());
  }

  public static ProvideHistoryDaoFactory create(AppModule module, Provider<LocalDb> dbProvider) {
    return new ProvideHistoryDaoFactory(module, dbProvider);
  }

  public static SpecialBoxDao provideHistoryDao(AppModule instance, LocalDb db) {
    // A null DAO from the module is rejected here with an exception.
    return Preconditions.checkNotNull(instance.provideHistoryDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
