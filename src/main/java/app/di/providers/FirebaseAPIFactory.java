/*
 * Supplies a FirebaseAPI by calling AppModule.provideFirebaseApi, which needs no other
 * dependencies, and rejects a null result.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.api.FirebaseAPI;

public final class FirebaseAPIFactory implements Factory<FirebaseAPI> {
  public final AppModule module;

  public FirebaseAPIFactory(AppModule module) {
    this.module = module;
  }

  public static FirebaseAPIFactory create(AppModule module) {
    return new FirebaseAPIFactory(module);
  }

  public static FirebaseAPI provideFirebaseAPI(AppModule module) {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideFirebaseApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseAPI get() {
    return provideFirebaseAPI(module);
  }
}
