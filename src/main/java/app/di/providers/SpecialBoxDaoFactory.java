/*
 * Wraps AppModule.provideSpecialBoxDao as an injectable factory: get resolves the LocalDb from
 * dbProvider and hands it with the module to the static provideSpecialBoxDao, whose null check
 * turns a missing DAO into an immediate failure. The static method can also be called directly
 * with a module and a database, bypassing the providers.
 */
package app.di.providers;

import javax.inject.Provider;

import app.storage.dao.SpecialBoxDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.db.LocalDb;

/**
 * Supplies the SpecialBoxDao that AppModule obtains from the local database.
 */
public final class SpecialBoxDaoFactory implements Factory<SpecialBoxDao> {
  private final AppModule module;

  private final Provider<LocalDb> dbProvider;

  public SpecialBoxDaoFactory(AppModule module, Provider<LocalDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SpecialBoxDao get() {
    return provideSpecialBoxDao(module, dbProvider.get());
  }

  public static SpecialBoxDaoFactory create(AppModule module, Provider<LocalDb> dbProvider) {
    return new SpecialBoxDaoFactory(module, dbProvider);
  }

  public static SpecialBoxDao provideSpecialBoxDao(AppModule instance, LocalDb db) {
    // A null DAO from the module is rejected here with an exception.
    return Preconditions.checkNotNull(instance.provideSpecialBoxDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
