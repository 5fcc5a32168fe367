/*
 * Dagger factory for BillingService. Each get() asks the providers for a Context and a
 * FirestoreRepository and constructs a new BillingService, which starts its own billing
 * connection. The static create and newInstance let callers build the factory or the service
 * directly from providers or from ready values.
 */
package show.tenten.api;

import android.content.Context;

import app.data.remote.FirestoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingService_Factory implements Factory<BillingService> {
  public final Provider<Context> contextProvider;

  public final Provider<FirestoreRepository> firestoreProvider;

  public BillingService_Factory(Provider<Context> contextProvider,
      Provider<FirestoreRepository> firestoreProvider) {
    this.contextProvider = contextProvider;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public BillingService get() {
    return newInstance(contextProvider.get(), firestoreProvider.get());
  }

  public static BillingService_Factory create(Provider<Context> contextProvider,
      Provider<FirestoreRepository> firestoreProvider) {
    return new BillingService_Factory(contextProvider, firestoreProvider);
  }

  public static BillingService newInstance(Context context, FirestoreRepository firestore) {
    return new BillingService(context, firestore);
  }
}
