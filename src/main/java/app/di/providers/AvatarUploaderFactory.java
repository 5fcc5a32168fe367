/*
 * A Dagger-style factory. On every get() it pulls the AppExecutors from its provider, hands them
 * to the module's provideAvatarUploader and rejects a null result.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.settings.AppExecutors;
import app.data.remote.AvatarUploader;

/**
 * Produces an AvatarUploader through module.provideAvatarUploader, using the app executors.
 */
public final class AvatarUploaderFactory implements Factory<AvatarUploader> {
  public final AppModule module;

  /**
   * Supplies the AppExecutors argument. It is asked again on each get().
   */
  public final Provider<AppExecutors> engineConfigProvider;

  public AvatarUploaderFactory(AppModule module, Provider<AppExecutors> engineConfigProvider) {
    this.module = module;
    this.engineConfigProvider = engineConfigProvider;
  }

  /**
   * This mirrors the constructor, so a component can build the factory through one static call.
   */
  public static AvatarUploaderFactory create(AppModule module,
      Provider<AppExecutors> engineConfigProvider) {
    return new AvatarUploaderFactory(module, engineConfigProvider);
  }

  /**
   * A null from the module is rejected here with a NullPointerException.
   */
  public static AvatarUploader provideAvatarUploader(AppModule module, AppExecutors engineConfig) {
    return Preconditions.checkNotNull(module.provideAvatarUploader(engineConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AvatarUploader get() {
    // Nothing is cached here. Only a scoping wrapper around this factory, such as
    // DaggerAppComponent's DoubleCheck, makes one AvatarUploader shared.
    return provideAvatarUploader(module, engineConfigProvider.get());
  }
}
