/*
 * Dagger Android injector for DeleteProfileDialog; its Factory creates one injector per dialog
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.DeleteProfileDialog;

public interface DeleteProfileDialogSubcomponent extends AndroidInjector<DeleteProfileDialog> {

    interface Factory extends AndroidInjector.Factory<DeleteProfileDialog> {
    }

}
