/*
 * Dagger Android injector for BoxWatchAdDialog; its Factory creates one injector per dialog
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.BoxWatchAdDialog;

public interface BoxWatchAdDialogSubcomponent extends AndroidInjector<BoxWatchAdDialog> {

    interface Factory extends AndroidInjector.Factory<BoxWatchAdDialog> {
    }

}
