/*
 * Supplies an AppEngineService to the dependency graph by taking an AppExecutors and an
 * AppEngineAPI from their providers and passing both to AppModule.provideAppEngineService. Each
 * get call goes through the static provide method and asks the module again, because this class
 * keeps no built instance. The static method can also be called directly with ready values, and it
 * applies the same null check either way.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.api.AppEngineAPI;
import show.tenten.appengine.AppEngineService;
import app.settings.AppExecutors;

public final class AppEngineServiceFactory implements Factory<AppEngineService> {
  public final AppModule module;

  public final Provider<AppExecutors> engineConfigProvider;

  public final Provider<AppEngineAPI> appEngineApiProvider;

  public AppEngineServiceFactory(AppModule module,
      Provider<AppExecutors> engineConfigProvider, Provider<AppEngineAPI> appEngineApiProvider) {
    this.module = module;
    this.engineConfigProvider = engineConfigProvider;
    this.appEngineApiProvider = appEngineApiProvider;
  }

  public static AppEngineServiceFactory create(AppModule module,
      Provider<AppExecutors> engineConfigProvider, Provider<AppEngineAPI> appEngineApiProvider) {
    return new AppEngineServiceFactory(module, engineConfigProvider, appEngineApiProvider);
  }

  public static AppEngineService provideAppEngineService(AppModule module,
      AppExecutors engineConfig, AppEngineAPI appEngineApi) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the injected class never receives a null service.
    return Preconditions.checkNotNull(module.provideAppEngineService(engineConfig, appEngineApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppEngineService get() {
    return provideAppEngineService(module, engineConfigProvider.get(), appEngineApiProvider.get());
  }
}
