/*
 * Builds ProfileViewModel instances by passing the values of four providers, executors, Firestore
 * repository, avatar uploader and StarSync, to its constructor.
 */
package app.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.settings.AppExecutors;
import app.data.remote.AvatarUploader;
import app.data.remote.FirestoreRepository;
import app.repository.StarSync;

public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
  public final Provider<AppExecutors> baseProvider;
  public final Provider<FirestoreRepository> repositoryProvider;
  public final Provider<AvatarUploader> uploaderProvider;
  public final Provider<StarSync> starStoreProvider;

  public ProfileViewModelFactory(
      Provider<AppExecutors> baseProvider,
      Provider<FirestoreRepository> repositoryProvider,
      Provider<AvatarUploader> uploaderProvider,
      Provider<StarSync> starStoreProvider) {
    this.baseProvider = baseProvider;
    this.repositoryProvider = repositoryProvider;
    this.uploaderProvider = uploaderProvider;
    this.starStoreProvider = starStoreProvider;
  }

  @Override
  public ProfileViewModel get() {
    // A new view model on each get(); since the constructor subscribes to the user document and
    // the unsynced star count, every call creates those sources again.
    return new ProfileViewModel(baseProvider.get(), repositoryProvider.get(), uploaderProvider.get(), starStoreProvider.get());
  }

  public static ProfileViewModelFactory create(Provider<AppExecutors> baseProvider,
      Provider<FirestoreRepository> repositoryProvider,
      Provider<AvatarUploader> uploaderProvider,
      Provider<StarSync> starStoreProvider) {
    // Static shortcut that returns a new factory around the same four providers.
    return new ProfileViewModelFactory(baseProvider, repositoryProvider, uploaderProvider, starStoreProvider);
  }
}
