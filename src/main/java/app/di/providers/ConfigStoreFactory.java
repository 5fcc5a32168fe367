package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;

/**
 * Produces a FirestoreRepository through module.provideConfigStore, using the app executors.
 */
public final class ConfigStoreFactory implements Factory<FirestoreRepository> {
  public final AppModule module;

  public final Provider<AppExecutors> engineConfigProvider;

  public ConfigStoreFactory(AppModule module, Provider<AppExecutors> engineConfigProvider) {
    this.module = module;
    this.engineConfigProvider = engineConfigProvider;
  }

  public static ConfigStoreFactory create(AppModule module,
      Provider<AppExecutors> engineConfigProvider) {
    return new ConfigStoreFactory(module, engineConfigProvider);
  }

  /**
   * A null from the module is rejected here with a NullPointerException.
   */
  public static FirestoreRepository provideConfigStore(AppModule module, AppExecutors engineConfig) {
    return Preconditions.checkNotNull(module.provideConfigStore(engineConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirestoreRepository get() {
    return provideConfigStore(module, engineConfigProvider.get());
  }
}
