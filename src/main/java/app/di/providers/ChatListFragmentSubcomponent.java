/*
 * Dagger Android injector for ChatListFragment; its Factory creates one injector per fragment
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.ChatListFragment;

public interface ChatListFragmentSubcomponent extends AndroidInjector<ChatListFragment> {

    interface Factory extends AndroidInjector.Factory<ChatListFragment> {
    }

}
