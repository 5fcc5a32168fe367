/*
 * Wraps AppModule.provideFirestoreRepository as an injectable factory: get takes the current
 * AppExecutors from engineConfigProvider and passes it with the module to the static
 * provideFirestoreRepository, which calls the module and fails fast on null. No instance is kept,
 * so every get call goes back through the provider and the module.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;

/**
 * Produces a FirestoreRepository through module.provideFirestoreRepository, using the app
 * executors.
 */
public final class FirestoreRepositoryFactory implements Factory<FirestoreRepository> {
  public final AppModule module;

  /**
   * Resolved on each get call, not at construction, and passed to the module as its only argument.
   */
  public final Provider<AppExecutors> engineConfigProvider;

  public FirestoreRepositoryFactory(AppModule module, Provider<AppExecutors> engineConfigProvider) {
    this.module = module;
    this.engineConfigProvider = engineConfigProvider;
  }

  public static FirestoreRepositoryFactory create(AppModule module,
      Provider<AppExecutors> engineConfigProvider) {
    return new FirestoreRepositoryFactory(module, engineConfigProvider);
  }

  /**
   * A null from the module is rejected here with a NullPointerException.
   */
  public static FirestoreRepository provideFirestoreRepository(AppModule module, AppExecutors engineConfig) {
    return Preconditions.checkNotNull(module.provideFirestoreRepository(engineConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirestoreRepository get() {
    return provideFirestoreRepository(module, engineConfigProvider.get());
  }
}
