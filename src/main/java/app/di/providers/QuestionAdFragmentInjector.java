/*
 * Declares member injection for QuestionAdFragment; Builder makes the injector from a given
 * fragment instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.QuestionAdFragment;

public interface QuestionAdFragmentInjector extends AndroidInjector<QuestionAdFragment> {
  interface Builder extends AndroidInjector.Factory<QuestionAdFragment> {}
}
