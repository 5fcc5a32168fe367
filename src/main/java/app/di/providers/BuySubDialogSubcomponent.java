/*
 * Dagger Android injector for BuySubDialog; its Factory creates one injector per dialog.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.BuySubDialog;

public interface BuySubDialogSubcomponent extends AndroidInjector<BuySubDialog> {

    interface Factory extends AndroidInjector.Factory<BuySubDialog> {
    }

}
