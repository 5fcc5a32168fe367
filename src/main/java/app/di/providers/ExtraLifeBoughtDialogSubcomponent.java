/*
 * Dagger Android injector for ExtraLifeBoughtDialog; its nested Factory creates one injector per
 * dialog instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.ExtraLifeBoughtDialog;

public interface ExtraLifeBoughtDialogSubcomponent extends AndroidInjector<ExtraLifeBoughtDialog> {

    interface Factory extends AndroidInjector.Factory<ExtraLifeBoughtDialog> {
    }

}
