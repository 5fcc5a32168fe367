/*
 * Supplies CodeCheckViewModel instances. get() constructs one with the executors, then has
 * ServiceMembersInjector set its repository field, so every call returns a new, fully injected
 * view model.
 */
package app.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;

public final class ServiceFactory implements Factory<CodeCheckViewModel> {
    public final Provider<AppExecutors> appProvider;

    public final Provider<FirestoreRepository> repositoryProvider;

    public ServiceFactory(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider) {

        this.appProvider = appProvider;

        this.repositoryProvider = repositoryProvider;

    }

    @Override
    public CodeCheckViewModel get() {

        CodeCheckViewModel codeCheckViewModel = new CodeCheckViewModel(appProvider.get());
        // Field injection comes after the constructor, so the repository is unavailable while
        // CodeCheckViewModel is being constructed.
        ServiceMembersInjector.injectRepository(codeCheckViewModel, repositoryProvider.get());
        return codeCheckViewModel;

    }

    public static ServiceFactory newInstance(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider) {

        return new ServiceFactory(appProvider, repositoryProvider);

    }

}
