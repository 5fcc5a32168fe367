/*
 * Dagger Android injector for ChatBuyFragment; its Factory creates one injector per fragment
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.ChatBuyFragment;

public interface ChatBuyFragmentSubcomponent extends AndroidInjector<ChatBuyFragment> {

    interface Factory extends AndroidInjector.Factory<ChatBuyFragment> {
    }

}
