package app.core.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;

import show.tenten.activities.BaseActivity;

/**
 * Assigns the analytics injector to BaseActivity.
 */
public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> analyticsInjectorProvider;

  public BaseActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> analyticsInjectorProvider) {
    this.analyticsInjectorProvider = analyticsInjectorProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<DispatchingAndroidInjector<Fragment>> analyticsInjectorProvider) {
    return new BaseActivityInjector(analyticsInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectEventSource(instance, analyticsInjectorProvider.get());
  }

  /**
   * Plain field assignment; the value is taken as given.
   */
  public static void injectEventSource(BaseActivity instance, DispatchingAndroidInjector<Fragment> analyticsInjector) {
    instance.analyticsInjector = analyticsInjector;
  }
}
