package app.di.providers;

import javax.inject.Provider;

import app.storage.dao.StarDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.db.LocalDb;

/**
 * Supplies the StarDao that AppModule obtains from the local database.
 */
public final class ProvideEventDaoFactory implements Factory<StarDao> {
  private final AppModule module;

  private final Provider<LocalDb> dbProvider;

  public ProvideEventDaoFactory(AppModule module, Provider<LocalDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StarDao get() {
    return provideEventDao(module, dbProvider.get());
  }

  public static ProvideEventDaoFactory create(AppModule module, Provider<LocalDb> dbProvider) {
    return new ProvideEventDaoFactory(module, dbProvider);
  }

  public static StarDao provideEventDao(AppModule instance, LocalDb db) {
    // A null DAO from the module is rejected here with an exception.
    return Preconditions.checkNotNull(instance.provideEventDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
