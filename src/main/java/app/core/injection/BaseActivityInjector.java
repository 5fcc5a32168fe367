/*
 * Hands a BaseActivity its fragment dispatching injector: injectMembers pulls one
 * DispatchingAndroidInjector from the stored provider and the static helper assigns it straight to
 * the activity's supportFragmentInjector field.
 */
package app.core.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;

import show.tenten.activities.BaseActivity;

/**
 * Assigns the support fragment injector to BaseActivity.
 */
public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public BaseActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new BaseActivityInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The provider is asked again on every injection; whether the same injector comes back depends
    // on how the provider is bound.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(BaseActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // This is a direct field write from another package, so supportFragmentInjector has to be
    // public on BaseActivity.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
