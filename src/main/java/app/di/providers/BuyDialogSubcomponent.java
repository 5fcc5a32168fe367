/*
 * Dagger Android injector for BuyDialog; its Factory creates one injector per dialog.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.BuyDialog;

public interface BuyDialogSubcomponent extends AndroidInjector<BuyDialog> {

    interface Factory extends AndroidInjector.Factory<BuyDialog> {
    }

}
