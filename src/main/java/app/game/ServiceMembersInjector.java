package app.game;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.data.remote.FirestoreRepository;

public final class ServiceMembersInjector implements MembersInjector<CodeCheckViewModel> {
    public final Provider<FirestoreRepository> serviceProvider;

    public ServiceMembersInjector(Provider<FirestoreRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<CodeCheckViewModel> create(Provider<FirestoreRepository> serviceProvider) {
        return new ServiceMembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(CodeCheckViewModel instance) {
        injectService(instance, serviceProvider.get());
    }

    /**
     * Assigns the repository field directly, so the field must stay non-private.
     */
    public static void injectService(CodeCheckViewModel instance, FirestoreRepository service) {
        instance.repository = service;
    }
}
