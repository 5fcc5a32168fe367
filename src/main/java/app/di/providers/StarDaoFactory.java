/*
 * Wraps AppModule.provideStarDao as an injectable factory: get resolves the LocalDb from
 * dbProvider, then the static provideStarDao calls the module with it and rejects a null DAO. No
 * DAO is held here, so each get call goes back through the provider and the module.
 */
package app.di.providers;

import javax.inject.Provider;

import app.storage.dao.StarDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.db.LocalDb;

/**
 * Supplies the StarDao that AppModule obtains from the local database.
 */
public final class StarDaoFactory implements Factory<StarDao> {
  private final AppModule module;

  private final Provider<LocalDb> dbProvider;

  public StarDaoFactory(AppModule module, Provider<LocalDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StarDao get() {
    return provideStarDao(module, dbProvider.get());
  }

  public static StarDaoFactory create(AppModule module, Provider<LocalDb> dbProvider) {
    return new StarDaoFactory(module, dbProvider);
  }

  public static StarDao provideStarDao(AppModule instance, LocalDb db) {
    // A null DAO from the module is rejected here with an exception.
    return Preconditions.checkNotNull(instance.provideStarDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
