/*
 * Declares member injection for VideoTutorialFragment; Builder makes the injector from a given
 * fragment instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.VideoTutorialFragment;

public interface VideoTutorialFragmentInjector extends AndroidInjector<VideoTutorialFragment> {
  interface Builder extends AndroidInjector.Factory<VideoTutorialFragment> {}
}
