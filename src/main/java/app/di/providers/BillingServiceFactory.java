/*
 * Supplies a BillingService by taking the Application and a FirestoreRepository from their
 * providers and handing them to AppModule.provideBillingService. The get method routes through the
 * static provide method, so direct callers and injected ones both hit the same null check. Nothing
 * is cached here, so each get asks both providers and the module again.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.Application;
import show.tenten.api.BillingService;
import app.data.remote.FirestoreRepository;

public final class BillingServiceFactory implements Factory<BillingService> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<FirestoreRepository> configStoreProvider;

  public BillingServiceFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<FirestoreRepository> configStoreProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configStoreProvider = configStoreProvider;
  }

  public static BillingServiceFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<FirestoreRepository> configStoreProvider) {
    return new BillingServiceFactory(module, applicationProvider, configStoreProvider);
  }

  public static BillingService provideBillingService(AppModule module, Application application,
      FirestoreRepository configStore) {
    // If the module returns null, a NullPointerException carrying this message is thrown instead
    // of returning a missing billing service.
    return Preconditions.checkNotNull(module.provideBillingService(application, configStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BillingService get() {
    return provideBillingService(module, applicationProvider.get(), configStoreProvider.get());
  }
}
