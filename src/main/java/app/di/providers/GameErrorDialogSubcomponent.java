/*
 * Dagger Android injector for GameErrorDialog; its Factory creates one injector per dialog
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.GameErrorDialog;

public interface GameErrorDialogSubcomponent extends AndroidInjector<GameErrorDialog> {

    interface Factory extends AndroidInjector.Factory<GameErrorDialog> {
    }

}
