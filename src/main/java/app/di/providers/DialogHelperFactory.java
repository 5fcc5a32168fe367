/*
 * Wraps AppModule.provideDialogHelper as an injectable factory: get resolves the Application from
 * its provider, then hands it with the module to the static provideDialogHelper, which calls the
 * module and rejects a null result. Nothing is cached here, so each get call asks the module
 * again.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import show.tenten.Application;
import app.helpers.DialogHelper;

/**
 * Produces a DialogHelper through module.provideDialogHelper.
 */
public final class DialogHelperFactory implements Factory<DialogHelper> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public DialogHelperFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static DialogHelperFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    // Same as the constructor; the provider is stored, not resolved, until get runs.
    return new DialogHelperFactory(module, applicationProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static DialogHelper provideDialogHelper(AppModule module, Application application) {
    return Preconditions.checkNotNull(module.provideDialogHelper(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogHelper get() {
    return provideDialogHelper(module, applicationProvider.get());
  }
}
