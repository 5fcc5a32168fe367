/*
 * Dagger Android injector for TerminatedOnErrorDialog; its nested Factory creates one injector per
 * dialog instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.TerminatedOnErrorDialog;

public interface TerminatedOnErrorDialogSubcomponent extends AndroidInjector<TerminatedOnErrorDialog> {

    interface Factory extends AndroidInjector.Factory<TerminatedOnErrorDialog> {
    }

}
