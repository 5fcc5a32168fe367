/*
 * Produces ChatViewModel instances for Dagger. get() builds one from the executors provider and
 * then sets its repository through ChatRepositoryInjector.
 */
package app.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;

public final class ChatViewModelFactory implements Factory<ChatViewModel> {
    public final Provider<AppExecutors> appProvider;

    public final Provider<FirestoreRepository> repositoryProvider;

    public ChatViewModelFactory(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider) {

        this.appProvider = appProvider;

        this.repositoryProvider = repositoryProvider;

    }

    @Override
    public ChatViewModel get() {

        ChatViewModel chatViewModel = new ChatViewModel(appProvider.get());
        // This must run before getKeywords or getUser is called, because both read repository to
        // build their live data on first use.
        ChatRepositoryInjector.injectRepository(chatViewModel, repositoryProvider.get());
        return chatViewModel;

    }

    public static ChatViewModelFactory newInstance(Provider<AppExecutors> appProvider, Provider<FirestoreRepository> repositoryProvider) {

        return new ChatViewModelFactory(appProvider, repositoryProvider);

    }

}
