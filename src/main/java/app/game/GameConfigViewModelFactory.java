/*
 * Supplies GameConfigViewModel instances to Dagger. get() constructs one with the executors, then
 * injects its repository field through GameConfigInjector, returning a new instance per call.
 */
package app.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;

public final class GameConfigViewModelFactory implements Factory<GameConfigViewModel> {
    public final Provider<AppExecutors> appProvider;

    public final Provider<FirestoreRepository> repositoryProvider;

    public GameConfigViewModelFactory(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider) {

        this.appProvider = appProvider;

        this.repositoryProvider = repositoryProvider;

    }

    @Override
    public GameConfigViewModel get() {

        GameConfigViewModel gameConfigViewModel = new GameConfigViewModel(appProvider.get());
        // This must happen before getGameConfig is called on the result, since that method reads
        // repository when it first builds the config live data.
        GameConfigInjector.injectRepository(gameConfigViewModel, repositoryProvider.get());
        return gameConfigViewModel;

    }

    public static GameConfigViewModelFactory newInstance(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider) {

        return new GameConfigViewModelFactory(appProvider, repositoryProvider);

    }

}
