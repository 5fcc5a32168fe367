/*
 * Dagger Android injector for BannedDialog; its Factory creates one injector per dialog.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.BannedDialog;

public interface BannedDialogSubcomponent extends AndroidInjector<BannedDialog> {

    interface Factory extends AndroidInjector.Factory<BannedDialog> {
    }

}
