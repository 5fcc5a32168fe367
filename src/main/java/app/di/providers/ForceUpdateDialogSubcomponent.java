/*
 * Dagger Android injector for ForceUpdateDialog; its Factory creates one injector per dialog
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.ForceUpdateDialog;

public interface ForceUpdateDialogSubcomponent extends AndroidInjector<ForceUpdateDialog> {

    interface Factory extends AndroidInjector.Factory<ForceUpdateDialog> {
    }

}
