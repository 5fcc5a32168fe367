/*
 * Supplies PayoutViewModel instances to Dagger. get() constructs one with the executors, then sets
 * its repository field through PayoutRepositoryInjector, returning a new instance per call.
 */
package app.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;

public final class PayoutViewModelFactory implements Factory<PayoutViewModel> {
    public final Provider<AppExecutors> appProvider;

    public final Provider<FirestoreRepository> repositoryProvider;

    public PayoutViewModelFactory(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider) {

        this.appProvider = appProvider;

        this.repositoryProvider = repositoryProvider;

    }

    @Override
    public PayoutViewModel get() {

        PayoutViewModel payoutViewModel = new PayoutViewModel(appProvider.get());
        // Without this step, getPayoutRequests and getUser would read a null repository the first
        // time they are called.
        PayoutRepositoryInjector.injectRepository(payoutViewModel, repositoryProvider.get());
        return payoutViewModel;

    }

    public static PayoutViewModelFactory newInstance(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider) {

        return new PayoutViewModelFactory(appProvider, repositoryProvider);

    }

}
