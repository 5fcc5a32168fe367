/*
 * Lets a QuestionFragment receive injection; Builder creates the injector for one given instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.QuestionFragment;

public interface QuestionFragmentInjector extends AndroidInjector<QuestionFragment> {
  interface Builder extends AndroidInjector.Factory<QuestionFragment> {}
}
