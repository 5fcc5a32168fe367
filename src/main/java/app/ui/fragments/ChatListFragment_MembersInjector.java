package app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.ChatListFragment;

import app.sound.SoundManager;
import app.helpers.ProfanityFilter;
import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;

/**
 * Member injector for ChatListFragment; the method names do not match the fields they set.
 */
public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<SoundManager> presenterProvider;
  public final Provider<ProfanityFilter> chatFilterProvider;
  public final Provider<AppExecutors> appConfigProvider;
  public final Provider<FirestoreRepository> chatRepositoryProvider;

  public ChatListFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SoundManager> presenterProvider, Provider<ProfanityFilter> chatFilterProvider, Provider<AppExecutors> appConfigProvider, Provider<FirestoreRepository> chatRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.chatFilterProvider = chatFilterProvider;
    this.appConfigProvider = appConfigProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static MembersInjector<ChatListFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SoundManager> presenterProvider, Provider<ProfanityFilter> chatFilterProvider, Provider<AppExecutors> appConfigProvider, Provider<FirestoreRepository> chatRepositoryProvider) {
    return new ChatListFragment_MembersInjector(viewModelFactoryProvider, presenterProvider, chatFilterProvider, appConfigProvider, chatRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSoundManager(instance, presenterProvider.get());
    injectChatSession(instance, chatFilterProvider.get());
    injectUserProfile(instance, appConfigProvider.get());
    injectUnreadCounter(instance, chatRepositoryProvider.get());
  }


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
