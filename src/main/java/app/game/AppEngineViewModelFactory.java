/*
 * Builds a GameViewModel for Dagger from five providers that are stored at construction and
 * resolved only when get() runs. Each get() call pulls a value from every provider and passes them
 * straight into the GameViewModel constructor, returning a new view model with no field injection
 * step.
 */
package app.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import show.tenten.appengine.AppEngineService;

import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;
import app.repository.StreakRepository;
import app.storage.dao.SaveGameDao;

public final class AppEngineViewModelFactory implements Factory<GameViewModel> {
    public final Provider<AppExecutors> appProvider;

    public final Provider<FirestoreRepository> repositoryProvider;

    public final Provider<AppEngineService> appEngineProvider;

    public final Provider<SaveGameDao> userRepositoryProvider;

    public final Provider<StreakRepository> preferencesProvider;

    public AppEngineViewModelFactory(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider, Provider<AppEngineService> appEngineProvider, Provider<SaveGameDao> userRepositoryProvider, Provider<StreakRepository> preferencesProvider) {

        this.appProvider = appProvider;

        this.repositoryProvider = repositoryProvider;

        this.appEngineProvider = appEngineProvider;

        this.userRepositoryProvider = userRepositoryProvider;

        this.preferencesProvider = preferencesProvider;

    }

    @Override
    public GameViewModel get() {

        // Arguments are matched to the GameViewModel constructor by type, in this order:
        // executors, Firestore repository, app engine service, save-game DAO, streak repository.
        return new GameViewModel(appProvider.get(), repositoryProvider.get(), appEngineProvider.get(), userRepositoryProvider.get(), preferencesProvider.get());

    }

    /**
     * Static counterpart to the constructor; it only stores the providers and resolves none of
     * them.
     */
    public static AppEngineViewModelFactory newInstance(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider, Provider<AppEngineService> appEngineProvider, Provider<SaveGameDao> userRepositoryProvider, Provider<StreakRepository> preferencesProvider) {

        return new AppEngineViewModelFactory(appProvider, repositoryProvider, appEngineProvider, userRepositoryProvider, preferencesProvider);

    }

}
