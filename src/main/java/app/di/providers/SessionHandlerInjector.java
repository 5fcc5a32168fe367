/*
 * Lets a SessionHandler receive injection; Builder creates the injector for one given instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import app.ui.fragments.SessionHandler;

public interface SessionHandlerInjector extends AndroidInjector<SessionHandler> {
  interface Builder extends AndroidInjector.Factory<SessionHandler> {}
}
