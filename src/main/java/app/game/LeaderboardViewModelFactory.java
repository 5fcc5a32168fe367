/*
 * Hands Dagger new LeaderboardViewModel instances with both dependencies passed to the constructor
 * and no field injection step. This matters because the LeaderboardViewModel constructor captures
 * the repository in its switchMap lambdas.
 */
package app.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;

public final class LeaderboardViewModelFactory implements Factory<LeaderboardViewModel> {
    public final Provider<AppExecutors> appProvider;

    public final Provider<FirestoreRepository> repositoryProvider;

    public LeaderboardViewModelFactory(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider) {

        this.appProvider = appProvider;

        this.repositoryProvider = repositoryProvider;

    }

    @Override
    public LeaderboardViewModel get() {

        return new LeaderboardViewModel(appProvider.get(), repositoryProvider.get());

    }

    public static LeaderboardViewModelFactory newInstance(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider) {

        return new LeaderboardViewModelFactory(appProvider, repositoryProvider);

    }

}
