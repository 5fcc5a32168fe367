/*
 * Dagger Android injector for BannedDialogProfile; its Factory creates one injector per dialog
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.BannedDialogProfile;

public interface BannedDialogProfileSubcomponent extends AndroidInjector<BannedDialogProfile> {

    interface Factory extends AndroidInjector.Factory<BannedDialogProfile> {
    }

}
