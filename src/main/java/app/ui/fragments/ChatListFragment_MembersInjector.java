/*
 * Fills five dependencies of a ChatListFragment from five providers. injectMembers pulls one
 * instance from each, in the order view-model factory, sound manager, profanity filter, executors,
 * repository. It passes each instance to a static setter that writes the matching field. The
 * static setters can also be called one by one with instances obtained elsewhere.
 */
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
 * Member injector for ChatListFragment.
 */
public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<SoundManager> soundManagerProvider;
  /**
   * Supplies the ProfanityFilter that injectChatFilter stores under the field name chatFilter.
   */
  public final Provider<ProfanityFilter> chatFilterProvider;
  public final Provider<AppExecutors> appExecutorsProvider;
  public final Provider<FirestoreRepository> repositoryProvider;

  /**
   * Providers are kept rather than instances; nothing is fetched until injectMembers runs.
   */
  public ChatListFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SoundManager> soundManagerProvider, Provider<ProfanityFilter> chatFilterProvider, Provider<AppExecutors> appExecutorsProvider, Provider<FirestoreRepository> repositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.chatFilterProvider = chatFilterProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChatListFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SoundManager> soundManagerProvider, Provider<ProfanityFilter> chatFilterProvider, Provider<AppExecutors> appExecutorsProvider, Provider<FirestoreRepository> repositoryProvider) {
    return new ChatListFragment_MembersInjector(viewModelFactoryProvider, soundManagerProvider, chatFilterProvider, appExecutorsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    // Each get() happens at injection time, so a provider that creates objects per call yields new
    // ones for every fragment injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectChatFilter(instance, chatFilterProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }


  public static void injectViewModelFactory(ChatListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The factory lands in the field viewModelFactory2, not in a field named viewModelFactory.
    instance.viewModelFactory2 = viewModelFactory;
  }

  public static void injectSoundManager(ChatListFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectChatFilter(ChatListFragment instance, ProfanityFilter chatFilter) {
    instance.chatFilter = chatFilter;
  }

  public static void injectAppExecutors(ChatListFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectRepository(ChatListFragment instance,
      FirestoreRepository repository) {
    instance.repository = repository;
  }
}
