/*
 * Dagger Android injector for WinnerDialog; its Factory creates one injector per dialog.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.WinnerDialog;

public interface WinnerDialogSubcomponent extends AndroidInjector<WinnerDialog> {

    interface Factory extends AndroidInjector.Factory<WinnerDialog> {
    }

}
