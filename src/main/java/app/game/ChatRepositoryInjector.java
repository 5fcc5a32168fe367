/*
 * Assigns a FirestoreRepository to a ChatViewModel's public repository field, as Dagger's
 * MembersInjector for that class. The static injectRepository lets ChatViewModelFactory make the
 * assignment directly, and injectMembers resolves the provider on each call.
 */
package app.game;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.data.remote.FirestoreRepository;

public final class ChatRepositoryInjector implements MembersInjector<ChatViewModel> {
    public final Provider<FirestoreRepository> repositoryProvider;

    public ChatRepositoryInjector(Provider<FirestoreRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ChatViewModel> create(Provider<FirestoreRepository> repositoryProvider) {
        return new ChatRepositoryInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(ChatViewModel instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(ChatViewModel instance, FirestoreRepository repository) {
        instance.repository = repository;
    }
}
