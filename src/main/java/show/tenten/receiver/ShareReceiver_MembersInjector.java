/*
 * Sets the two injected fields of a ShareReceiver from Dagger providers. create wraps the
 * providers in an injector. injectMembers asks each provider for a value on every call and assigns
 * it through the static setters, which can also set a single field on their own.
 */
package show.tenten.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.settings.AppExecutors;
import app.storage.dao.ShareHistoryDao;

public final class ShareReceiver_MembersInjector implements MembersInjector<ShareReceiver> {
  public final Provider<ShareHistoryDao> shareHistoryDaoProvider;

  public final Provider<AppExecutors> executorsProvider;

  public ShareReceiver_MembersInjector(Provider<ShareHistoryDao> shareHistoryDaoProvider,
      Provider<AppExecutors> executorsProvider) {
    this.shareHistoryDaoProvider = shareHistoryDaoProvider;
    this.executorsProvider = executorsProvider;
  }

  public static MembersInjector<ShareReceiver> create(
      Provider<ShareHistoryDao> shareHistoryDaoProvider,
      Provider<AppExecutors> executorsProvider) {
    return new ShareReceiver_MembersInjector(shareHistoryDaoProvider, executorsProvider);
  }

  /**
   * Fills the DAO first, then the executors. The fields are written directly, so they must stay
   * visible from this package.
   */
  @Override
  public void injectMembers(ShareReceiver instance) {
    injectShareHistoryDao(instance, shareHistoryDaoProvider.get());
    injectExecutors(instance, executorsProvider.get());
  }

  public static void injectShareHistoryDao(ShareReceiver instance,
      ShareHistoryDao shareHistoryDao) {
    instance.shareHistoryDao = shareHistoryDao;
  }

  public static void injectExecutors(ShareReceiver instance, AppExecutors executors) {
    instance.executors = executors;
  }
}
