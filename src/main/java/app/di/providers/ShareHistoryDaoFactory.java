/*
 * Wraps AppModule.provideShareHistoryDao as an injectable factory: get resolves the LocalDb and
 * passes it with the module to the static provideShareHistoryDao, which calls the module and
 * checks the result. Each get call repeats the LocalDb lookup and the module call, so whether the
 * same DAO comes back depends on the provider and the module.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.db.LocalDb;
import app.storage.dao.ShareHistoryDao;

/**
 * Produces a ShareHistoryDao from a LocalDb through module.provideShareHistoryDao.
 */
public final class ShareHistoryDaoFactory implements Factory<ShareHistoryDao> {
  public final AppModule module;

  public final Provider<LocalDb> localDbProvider;

  public ShareHistoryDaoFactory(AppModule module, Provider<LocalDb> localDbProvider) {
    this.module = module;
    this.localDbProvider = localDbProvider;
  }

  public static ShareHistoryDaoFactory create(AppModule module,
      Provider<LocalDb> localDbProvider) {
    return new ShareHistoryDaoFactory(module, localDbProvider);
  }

  /**
   * A null DAO from the module fails here with a NullPointerException.
   */
  public static ShareHistoryDao provideShareHistoryDao(AppModule module, LocalDb localDb) {
    return Preconditions.checkNotNull(module.provideShareHistoryDao(localDb),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShareHistoryDao get() {
    return provideShareHistoryDao(module, localDbProvider.get());
  }
}
