/*
 * Creates a TreasureBoxViewModel in two steps. First the constructor receives executors, the
 * Firestore repository and the box repository. Then BoxSourceInjector field-injects the BoxDao.
 * Providers are held until get() runs, and every call yields a new view model.
 */
package app.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.settings.AppExecutors;
import app.data.remote.BoxRepository;
import app.data.remote.FirestoreRepository;
import app.storage.dao.BoxDao;

public final class BoxViewModelFactory implements Factory<TreasureBoxViewModel> {
    public final Provider<AppExecutors> appProvider;

    public final Provider<FirestoreRepository> repositoryProvider;

    public final Provider<BoxRepository> boxRepositoryProvider;

    public final Provider<BoxDao> boxSourceProvider;

    public BoxViewModelFactory(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider, Provider<BoxRepository> boxRepositoryProvider, Provider<BoxDao> boxSourceProvider) {

        this.appProvider = appProvider;

        this.repositoryProvider = repositoryProvider;

        this.boxRepositoryProvider = boxRepositoryProvider;

        this.boxSourceProvider = boxSourceProvider;

    }

    @Override
    public TreasureBoxViewModel get() {

        TreasureBoxViewModel treasureBoxViewModel = new TreasureBoxViewModel(appProvider.get(), repositoryProvider.get(), boxRepositoryProvider.get());
        // The DAO is set only after construction, so the TreasureBoxViewModel constructor must not
        // touch boxSource. getBoxLiveData, hasUnopenedBox and saveBox all depend on this
        // assignment.
        BoxSourceInjector.injectBoxSource(treasureBoxViewModel, boxSourceProvider.get());
        return treasureBoxViewModel;

    }

    public static BoxViewModelFactory newInstance(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider, Provider<BoxRepository> boxRepositoryProvider, Provider<BoxDao> boxSourceProvider) {

        return new BoxViewModelFactory(appProvider, repositoryProvider, boxRepositoryProvider, boxSourceProvider);

    }

}
