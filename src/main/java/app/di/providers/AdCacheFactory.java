package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.Application;
import app.helpers.DialogHelper;

/**
 * Produces a DialogHelper through module.provideAdCache. The class name does not match the type it
 * returns.
 */
public final class AdCacheFactory implements Factory<DialogHelper> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AdCacheFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AdCacheFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AdCacheFactory(module, applicationProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static DialogHelper provideAdCache(AppModule module, Application application) {
    return Preconditions.checkNotNull(module.provideAdCache(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogHelper get() {
    return provideAdCache(module, applicationProvider.get());
  }
}
