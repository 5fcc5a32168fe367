package app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import i.b_2;

/**
 * Member injector that sets the ViewModel factory on any BaseFragment2 subclass.
 */
public final class BaseFragment_MembersInjector implements b_2<BaseFragment2> {

  public static void injectViewModelFactory(BaseFragment2 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
