package app.core.injection;

import i.b_2;
import i.c.c_2;

import show.tenten.activities.BaseActivity;

/**
 * Assigns the analytics injector to BaseActivity.
 */
public final class BaseActivityInjector implements b_2<BaseActivity> {
  /**
   * Plain field assignment; the value is taken as given.
   */
  public static void injectEventSource(BaseActivity instance, c_2<d.m.a.c_2> analyticsInjector) {
    instance.analyticsInjector = analyticsInjector;
  }
}
