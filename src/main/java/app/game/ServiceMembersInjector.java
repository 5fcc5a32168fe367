/*
 * Acts as Dagger's MembersInjector for CodeCheckViewModel, assigning a FirestoreRepository to its
 * repository field. ServiceFactory calls the static injectRepository directly. injectMembers
 * resolves the provider on each call.
 */
package app.game;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.data.remote.FirestoreRepository;

public final class ServiceMembersInjector implements MembersInjector<CodeCheckViewModel> {
    public final Provider<FirestoreRepository> repositoryProvider;

    public ServiceMembersInjector(Provider<FirestoreRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<CodeCheckViewModel> create(Provider<FirestoreRepository> repositoryProvider) {
        return new ServiceMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(CodeCheckViewModel instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(CodeCheckViewModel instance, FirestoreRepository repository) {
        instance.repository = repository;
    }
}
