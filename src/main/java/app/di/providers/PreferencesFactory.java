package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.settings.AppExecutors;
import app.data.remote.AvatarUploader;

/**
 * Produces an AvatarUploader through module.providePreferences, using the app executors.
 */
public final class PreferencesFactory implements Factory<AvatarUploader> {
  public final AppModule module;

  public final Provider<AppExecutors> engineConfigProvider;

  public PreferencesFactory(AppModule module, Provider<AppExecutors> engineConfigProvider) {
    this.module = module;
    this.engineConfigProvider = engineConfigProvider;
  }

  public static PreferencesFactory create(AppModule module,
      Provider<AppExecutors> engineConfigProvider) {
    return new PreferencesFactory(module, engineConfigProvider);
  }

  /**
   * A null from the module is rejected here with a NullPointerException.
   */
  public static AvatarUploader providePreferences(AppModule module, AppExecutors engineConfig) {
    return Preconditions.checkNotNull(module.providePreferences(engineConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AvatarUploader get() {
    return providePreferences(module, engineConfigProvider.get());
  }
}
