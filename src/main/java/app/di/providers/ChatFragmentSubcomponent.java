/*
 * Dagger Android injector for ChatFragment; its Factory creates one injector per fragment.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.ChatFragment;

public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {

    interface Factory extends AndroidInjector.Factory<ChatFragment> {
    }

}
