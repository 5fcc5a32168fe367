/*
 * Supplies StreakDao by passing the LocalDb from dbProvider into AppModule.provideStreakDao; a
 * null DAO throws NullPointerException with the shown message.
 */
package app.di.providers;

import javax.inject.Provider;

import app.storage.dao.StreakDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.db.LocalDb;

public final class ProvideStreakDaoFactory implements Factory<StreakDao> {
  private final AppModule module;

  private final Provider<LocalDb> dbProvider;

  public ProvideStreakDaoFactory(AppModule module, Provider<LocalDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreakDao get() {
    // The database is taken from dbProvider on each get, not in the constructor, so creating this
    // factory builds nothing.
    return provideStreakDao(module, dbProvider.get());
  }

  public static ProvideStreakDaoFactory create(AppModule module, Provider<LocalDb> dbProvider) {
    return new ProvideStreakDaoFactory(module, dbProvider);
  }

  public static StreakDao provideStreakDao(AppModule instance, LocalDb db) {
    return Preconditions.checkNotNull(instance.provideStreakDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
