/*
 * Lets a ShareReceiver receive injection; Builder creates the injector for one given instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.receiver.ShareReceiver;

public interface ShareReceiverInjector extends AndroidInjector<ShareReceiver> {
  interface Builder extends AndroidInjector.Factory<ShareReceiver> {}
}
