package app.dialog.inject;

import d.p.w_2;

import i.b_2;

import show.tenten.dialogs.BaseFragmentDialog;

public final class BaseDialogMembersInjector implements b_2<BaseFragmentDialog> {
  /**
   * Sets the factory field directly; call this before the dialog reads viewModelFactory.
   */
  public static void injectFactory(BaseFragmentDialog instance, w_2.b_2 factory) {
    instance.viewModelFactory = factory;
  }
}
