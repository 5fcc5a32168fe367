/*
 * Acts as Dagger's MembersInjector for GameConfigViewModel, writing a FirestoreRepository into its
 * repository field. GameConfigViewModelFactory calls the static injectRepository after
 * construction. injectMembers resolves the provider on each call before delegating to it.
 */
package app.game;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.data.remote.FirestoreRepository;

public final class GameConfigInjector implements MembersInjector<GameConfigViewModel> {
    public final Provider<FirestoreRepository> repositoryProvider;

    public GameConfigInjector(Provider<FirestoreRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<GameConfigViewModel> create(Provider<FirestoreRepository> repositoryProvider) {
        return new GameConfigInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(GameConfigViewModel instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(GameConfigViewModel instance, FirestoreRepository repository) {
        instance.repository = repository;
    }

}
