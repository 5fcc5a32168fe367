/*
 * Wraps AppModule.provideSaveGameDao as an injectable factory: get resolves the LocalDb from its
 * provider and passes it with the module to the static provideSaveGameDao, which calls the module
 * and checks the DAO for null. The public static method also yields the DAO from a LocalDb already
 * at hand, without a factory instance.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.db.LocalDb;
import app.storage.dao.SaveGameDao;

/**
 * Produces a SaveGameDao from a LocalDb through module.provideSaveGameDao.
 */
public final class SaveGameDaoFactory implements Factory<SaveGameDao> {
  public final AppModule module;

  public final Provider<LocalDb> localDbProvider;

  public SaveGameDaoFactory(AppModule module, Provider<LocalDb> localDbProvider) {
    this.module = module;
    this.localDbProvider = localDbProvider;
  }

  public static SaveGameDaoFactory create(AppModule module,
      Provider<LocalDb> localDbProvider) {
    return new SaveGameDaoFactory(module, localDbProvider);
  }

  /**
   * A null DAO from the module fails here with a NullPointerException.
   */
  public static SaveGameDao provideSaveGameDao(AppModule module, LocalDb localDb) {
    return Preconditions.checkNotNull(module.provideSaveGameDao(localDb),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SaveGameDao get() {
    return provideSaveGameDao(module, localDbProvider.get());
  }
}
