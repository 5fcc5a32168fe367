/*
 * Builds StarSync instances for Dagger: the three providers are held as given, and each get() call
 * pulls a fresh executor set, Firestore client and StarDao from them.
 */
package app.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;
import app.storage.dao.StarDao;

public final class StarSyncFactory implements Factory<StarSync>
{
    public final Provider<AppExecutors> executorsProvider;
    public final Provider<FirestoreRepository> syncClientProvider;
    public final Provider<StarDao> starDaoProvider;

    public StarSyncFactory(Provider<AppExecutors> _executorsProvider,
                           Provider<FirestoreRepository> _syncClientProvider,
                           Provider<StarDao> _starDaoProvider) {
        this.executorsProvider = _executorsProvider;
        this.syncClientProvider = _syncClientProvider;
        this.starDaoProvider = _starDaoProvider;
    }

    @Override
    public StarSync get() {
        // A new StarSync is built on every call, so any caching of instances is left to whatever
        // holds this factory.
        return new StarSync(executorsProvider.get(), syncClientProvider.get(), starDaoProvider.get());
    }

    /**
     * Static entry point that only wraps the providers. Nothing is resolved until get() runs.
     */
    public static StarSyncFactory create(
            Provider<AppExecutors> executorsProvider,
            Provider<FirestoreRepository> syncClientProvider,
            Provider<StarDao> starDaoProvider) {
        return new StarSyncFactory(executorsProvider, syncClientProvider, starDaoProvider);
    }
}
