/*
 * Turns three providers into a BoxRepository. get() resolves the executors, the FirebaseAPI and
 * the SpecialBoxDao, then forwards them to AppModule.provideBoxRepository through the static
 * helper. The static create and provide methods let a component build the factory, or call the
 * binding directly, without holding an instance. Nothing is cached, so getting one shared
 * repository depends on how the component scopes this factory.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.api.FirebaseAPI;
import app.settings.AppExecutors;
import app.data.remote.BoxRepository;
import app.storage.dao.SpecialBoxDao;

/**
 * Produces a BoxRepository through module.provideBoxRepository, from executors, a FirebaseAPI and
 * a SpecialBoxDao.
 */
public final class BoxRepositoryFactory implements Factory<BoxRepository> {
  public final AppModule module;

  /**
   * engineConfigProvider holds the AppExecutors provider and profileStoreProvider holds the
   * SpecialBoxDao provider, as their types show.
   */
  public final Provider<AppExecutors> engineConfigProvider;

  public final Provider<FirebaseAPI> firebaseApiProvider;

  public final Provider<SpecialBoxDao> profileStoreProvider;

  public BoxRepositoryFactory(AppModule module,
      Provider<AppExecutors> engineConfigProvider, Provider<FirebaseAPI> firebaseApiProvider,
      Provider<SpecialBoxDao> profileStoreProvider) {
    this.module = module;
    this.engineConfigProvider = engineConfigProvider;
    this.firebaseApiProvider = firebaseApiProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  public static BoxRepositoryFactory create(AppModule module,
      Provider<AppExecutors> engineConfigProvider, Provider<FirebaseAPI> firebaseApiProvider,
      Provider<SpecialBoxDao> profileStoreProvider) {
    // The arguments go through in the constructor's order. Nothing here checks the module or the
    // providers for null.
    return new BoxRepositoryFactory(module, engineConfigProvider, firebaseApiProvider,
        profileStoreProvider);
  }

  /**
   * Static entry point for generated code. A null result from the module fails here instead of
   * being injected.
   */
  public static BoxRepository provideBoxRepository(AppModule module, AppExecutors engineConfig,
      FirebaseAPI firebaseApi, SpecialBoxDao profileStore) {
    return Preconditions.checkNotNull(module.provideBoxRepository(engineConfig, firebaseApi, profileStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BoxRepository get() {
    // The three providers are resolved in argument order on every call, so each get() may receive
    // new dependency instances.
    return provideBoxRepository(module, engineConfigProvider.get(), firebaseApiProvider.get(),
        profileStoreProvider.get());
  }
}
