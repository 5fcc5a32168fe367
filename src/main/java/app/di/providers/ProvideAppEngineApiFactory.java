/*
 * Lets Dagger obtain AppEngineAPI from AppModule: get and the static helper call
 * provideAppEngineApi on every request with no caching here, so each call builds a new client. A
 * null result throws NullPointerException.
 */
package app.di.providers;

import show.tenten.api.AppEngineAPI;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAppEngineApiFactory implements Factory<AppEngineAPI> {
  private final AppModule module;

  public ProvideAppEngineApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppEngineAPI get() {
    return provideAppEngineApi(module);
  }

  public static ProvideAppEngineApiFactory create(AppModule module) {
    return new ProvideAppEngineApiFactory(module);
  }

  public static AppEngineAPI provideAppEngineApi(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAppEngineApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
