package app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import i.b_2;

import show.tenten.fragments.ChatListFragment;

import app.sound.SoundManager;
import app.helpers.ProfanityFilter;
import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;

/**
 * Member injector for ChatListFragment; the method names do not match the fields they set.
 */
public final class ChatListFragment_MembersInjector implements b_2<ChatListFragment> {

  public static void injectViewModelFactory(ChatListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigned to viewModelFactory2, not to the viewModelFactory field.
    instance.viewModelFactory2 = viewModelFactory;
  }

  public static void injectSoundManager(ChatListFragment instance, SoundManager presenter) {
    // The SoundManager is stored in the field named presenter.
    instance.presenter = presenter;
  }

  public static void injectChatSession(ChatListFragment instance, ProfanityFilter chatFilter) {
    // The ProfanityFilter is stored in chatFilter.
    instance.chatFilter = chatFilter;
  }

  public static void injectUserProfile(ChatListFragment instance, AppExecutors appConfig) {
    // The AppExecutors instance is stored in appConfig.
    instance.appConfig = appConfig;
  }

  public static void injectUnreadCounter(ChatListFragment instance,
      FirestoreRepository chatRepository) {
    // The FirestoreRepository is stored in chatRepository.
    instance.chatRepository = chatRepository;
  }
}
