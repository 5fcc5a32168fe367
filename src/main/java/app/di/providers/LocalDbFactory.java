/*
 * Supplies a LocalDb built by AppModule.provideLocalDb from the Application, which is taken from
 * its provider on every get call. This class stores no database, so whether repeated calls share
 * one instance depends on the module and the provider.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.Application;
import show.tenten.db.LocalDb;

public final class LocalDbFactory implements Factory<LocalDb> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public LocalDbFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static LocalDbFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new LocalDbFactory(module, applicationProvider);
  }

  public static LocalDb provideLocalDb(AppModule module, Application application) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLocalDb(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocalDb get() {
    return provideLocalDb(module, applicationProvider.get());
  }
}
