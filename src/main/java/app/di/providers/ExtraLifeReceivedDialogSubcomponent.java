/*
 * Dagger Android injector for ExtraLifeReceivedDialog; its nested Factory creates one injector per
 * dialog instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.ExtraLifeReceivedDialog;

public interface ExtraLifeReceivedDialogSubcomponent extends AndroidInjector<ExtraLifeReceivedDialog> {

    interface Factory extends AndroidInjector.Factory<ExtraLifeReceivedDialog> {
    }

}
