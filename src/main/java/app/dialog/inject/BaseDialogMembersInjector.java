package app.dialog.inject;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.dialogs.BaseFragmentDialog;

public final class BaseDialogMembersInjector implements MembersInjector<BaseFragmentDialog> {
  public final Provider<ViewModelProvider.Factory> factoryProvider;

  public BaseDialogMembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BaseFragmentDialog> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BaseDialogMembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(BaseFragmentDialog instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Sets the factory field directly; call this before the dialog reads viewModelFactory.
   */
  public static void injectFactory(BaseFragmentDialog instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
