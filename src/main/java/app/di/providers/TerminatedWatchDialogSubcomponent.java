/*
 * Dagger Android injector for TerminatedWatchDialog; its nested Factory creates one injector per
 * dialog instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.TerminatedWatchDialog;

public interface TerminatedWatchDialogSubcomponent extends AndroidInjector<TerminatedWatchDialog> {

    interface Factory extends AndroidInjector.Factory<TerminatedWatchDialog> {
    }

}
