/*
 * Dagger Android injector for TerminatedShareDialog; its nested Factory creates one injector per
 * dialog instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.TerminatedShareDialog;

public interface TerminatedShareDialogSubcomponent extends AndroidInjector<TerminatedShareDialog> {

    interface Factory extends AndroidInjector.Factory<TerminatedShareDialog> {
    }

}
