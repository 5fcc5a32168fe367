/*
 * Dagger members injector that copies a ViewModelProvider.Factory from its provider into a
 * BaseFragmentDialog's viewModelFactory field.
 */
package app.dialog.inject;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.dialogs.BaseFragmentDialog;

public final class BaseDialogMembersInjector implements MembersInjector<BaseFragmentDialog> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseDialogMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseFragmentDialog> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseDialogMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragmentDialog instance) {
    // The provider is queried on every injectMembers call. Whether dialogs share one factory
    // therefore depends on how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Sets the viewModelFactory field directly; call this before the dialog reads it.
   */
  public static void injectViewModelFactory(BaseFragmentDialog instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
