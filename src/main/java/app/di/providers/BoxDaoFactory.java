/*
 * A Dagger-style factory for BoxDao. get() fetches the LocalDb from its provider and passes it to
 * AppModule.provideBoxDao. A static method offers the same call without a factory instance.
 */
package app.di.providers;

import javax.inject.Provider;

import app.storage.dao.BoxDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.db.LocalDb;

/**
 * Supplies the BoxDao that AppModule obtains from the local database.
 */
public final class BoxDaoFactory implements Factory<BoxDao> {
  private final AppModule module;

  private final Provider<LocalDb> dbProvider;

  public BoxDaoFactory(AppModule module, Provider<LocalDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BoxDao get() {
    // Each call asks dbProvider again and calls the module again. Getting a single shared DAO
    // needs an outer scoping wrapper.
    return provideBoxDao(module, dbProvider.get());
  }

  public static BoxDaoFactory create(AppModule module, Provider<LocalDb> dbProvider) {
    return new BoxDaoFactory(module, dbProvider);
  }

  public static BoxDao provideBoxDao(AppModule instance, LocalDb db) {
    // A null DAO from the module is rejected here with an exception.
    return Preconditions.checkNotNull(instance.provideBoxDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
