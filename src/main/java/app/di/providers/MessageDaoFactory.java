package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.db.LocalDb;
import app.storage.dao.SaveGameDao;

/**
 * Produces a SaveGameDao from a LocalDb through module.provideMessageDao.
 */
public final class MessageDaoFactory implements Factory<SaveGameDao> {
  public final AppModule module;

  public final Provider<LocalDb> localDbProvider;

  public MessageDaoFactory(AppModule module, Provider<LocalDb> localDbProvider) {
    this.module = module;
    this.localDbProvider = localDbProvider;
  }

  public static MessageDaoFactory create(AppModule module,
      Provider<LocalDb> localDbProvider) {
    return new MessageDaoFactory(module, localDbProvider);
  }

  /**
   * A null DAO from the module fails here with a NullPointerException.
   */
  public static SaveGameDao provideMessageDao(AppModule module, LocalDb localDb) {
    return Preconditions.checkNotNull(module.provideMessageDao(localDb),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SaveGameDao get() {
    return provideMessageDao(module, localDbProvider.get());
  }
}
