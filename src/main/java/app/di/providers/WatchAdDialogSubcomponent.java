/*
 * Dagger Android injector for WatchAdDialog; its Factory creates one injector per dialog.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.WatchAdDialog;

public interface WatchAdDialogSubcomponent extends AndroidInjector<WatchAdDialog> {

    interface Factory extends AndroidInjector.Factory<WatchAdDialog> {
    }

}
