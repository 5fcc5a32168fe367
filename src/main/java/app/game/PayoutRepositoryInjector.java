/*
 * Acts as Dagger's MembersInjector for PayoutViewModel, assigning a FirestoreRepository to its
 * repository field. PayoutViewModelFactory calls the static injectRepository after construction.
 * injectMembers resolves the provider on each call.
 */
package app.game;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.data.remote.FirestoreRepository;

public final class PayoutRepositoryInjector implements MembersInjector<PayoutViewModel> {
    public final Provider<FirestoreRepository> repositoryProvider;

    public PayoutRepositoryInjector(Provider<FirestoreRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<PayoutViewModel> create(Provider<FirestoreRepository> repositoryProvider) {
        return new PayoutRepositoryInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(PayoutViewModel instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(PayoutViewModel instance, FirestoreRepository repository) {
        instance.repository = repository;
    }
}
