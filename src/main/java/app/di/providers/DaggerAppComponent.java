/*
 * Builds the app's object graph by hand, in the shape Dagger generates. builder() collects the
 * Application, build() adds a fresh AppModule, and the constructor runs initialize(), which
 * creates every provider in dependency order and keeps each one in a field. Each activity,
 * fragment, dialog or receiver then reaches a small factory and impl pair through the class-keyed
 * injector map. The impl's inject pulls its members from those shared provider fields and sets
 * them through the matching MembersInjector helper. Most bindings are app-wide singletons held in
 * DoubleCheck, while navigators, StarSync, view models and the dispatching injectors are rebuilt
 * on every request.
 */
package app.di.providers;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import show.tenten.Application;
import show.tenten.api.AppEngineAPI;
import show.tenten.api.BillingService;
import show.tenten.api.FirebaseAPI;
import show.tenten.appengine.AppEngineService;
import show.tenten.db.LocalDb;
import show.tenten.pojo.SpecialBox;
import show.tenten.receiver.ShareReceiver_MembersInjector;
import app.core.injection.BaseActivityInjector;
import app.core.injection.BoxActivityInjector;
import app.core.injection.GameActivityInjector;
import app.core.injection.LeaderboardActivityInjector;
import app.core.injection.PayActivityInjector;
import app.core.injection.ProfileActivityInjector;
import app.core.injection.SettingsActivityInjector;
import app.core.injection.SplashActivityInjector;
import app.core.injection.TutorialActivityInjector;
import app.data.remote.AvatarUploader;
import app.data.remote.BoxRepository;
import app.data.remote.FirestoreRepository;
import app.dialog.inject.BaseDialogMembersInjector;
import app.dialog.inject.ExtraLifeBoughtDialogMembersInjector;
import app.dialog.inject.ExtraLifeReceivedDialogMembersInjector;
import app.dialog.inject.PirateDialogMembersInjector;
import app.dialog.inject.TerminatedExtraLifeDialogMembersInjector;
import app.dialog.inject.WinnerDialogMembersInjector;
import app.game.AppEngineViewModelFactory;
import app.game.BoxViewModelFactory;
import app.game.ChatViewModel;
import app.game.ChatViewModelFactory;
import app.game.CodeCheckViewModel;
import app.game.GameConfigViewModel;
import app.game.GameConfigViewModelFactory;
import app.game.GameViewModel;
import app.game.LeaderboardViewModel;
import app.game.LeaderboardViewModelFactory;
import app.game.PayoutViewModel;
import app.game.PayoutViewModelFactory;
import app.game.PlanetsViewModel;
import app.game.PlanetsViewModelFactory;
import app.game.ProfileViewModel;
import app.game.ProfileViewModelFactory;
import app.game.ServiceFactory;
import app.game.SplashViewModel;
import app.game.SplashViewModelFactory;
import app.game.TreasureBoxViewModel;
import app.helpers.DialogHelper;
import app.helpers.LicenseChecker;
import app.helpers.ProfanityFilter;
import app.navigation.GameNavigator;
import app.navigation.LeaderboardNavigator;
import app.navigation.PayNavigator;
import app.navigation.ProfileNavigator;
import app.navigation.SettingsNavigator;
import app.navigation.TutorialNavigator;
import app.repository.StarSync;
import app.repository.StarSyncFactory;
import app.repository.StreakRepository;
import app.settings.AppExecutors;
import app.sound.SoundManager;
import app.storage.dao.BoxDao;
import app.storage.dao.SaveGameDao;
import app.storage.dao.ShareHistoryDao;
import app.storage.dao.SpecialBoxDao;
import app.storage.dao.StarDao;
import app.storage.dao.StreakDao;
import app.ui.fragments.BaseFragment_MembersInjector;
import app.ui.fragments.ChatBuyFragment_MembersInjector;
import app.ui.fragments.ChatListFragment_MembersInjector;
import app.ui.fragments.GameFragment_MembersInjector;
import app.ui.fragments.HighscoreFragmentInjector;
import app.ui.fragments.LeaderboardFragmentInjector;
import app.ui.fragments.LobbyFragmentInjector;
import app.ui.fragments.NameChangeFragmentInjector;
import app.viewmodel.di.ViewModelFactory;
import app.viewmodel.di.ViewModelFactoryProvider;
import app.dialog.inject.SpectatorWatchDialog;
import app.ui.fragments.GameFragment;
import app.ui.fragments.SessionHandler;
import app.ui.fragments.SpectatorFragment;
import show.tenten.activities.BoxActivity;
import show.tenten.activities.GameActivity;
import show.tenten.activities.LeaderboardActivity;
import show.tenten.activities.PayActivity;
import show.tenten.activities.ProfileActivity;
import show.tenten.activities.SettingsActivity;
import show.tenten.activities.SplashActivity;
import show.tenten.activities.TutorialActivity;
import show.tenten.dialogs.BannedDialog;
import show.tenten.dialogs.BannedDialogProfile;
import show.tenten.dialogs.BoxWatchAdDialog;
import show.tenten.dialogs.BuyDialog;
import show.tenten.dialogs.BuySubDialog;
import show.tenten.dialogs.DeleteProfileDialog;
import show.tenten.dialogs.ExtraLifeBoughtDialog;
import show.tenten.dialogs.ExtraLifeReceivedDialog;
import show.tenten.dialogs.ForceUpdateDialog;
import show.tenten.dialogs.GameErrorDialog;
import show.tenten.dialogs.InviteDialog;
import show.tenten.dialogs.MinPayoutDialog;
import show.tenten.dialogs.MoneyExchangeDialog;
import show.tenten.dialogs.PirateDialog;
import show.tenten.dialogs.RatingDialog;
import show.tenten.dialogs.SpecialOfferBuyDialog;
import show.tenten.dialogs.SpectatorInviteDialog;
import show.tenten.dialogs.StarExchangeDialog;
import show.tenten.dialogs.StreakDialog;
import show.tenten.dialogs.TerminatedBuyDialog;
import show.tenten.dialogs.TerminatedExtraLifeDialog;
import show.tenten.dialogs.TerminatedOnErrorDialog;
import show.tenten.dialogs.TerminatedShareDialog;
import show.tenten.dialogs.TerminatedWatchDialog;
import show.tenten.dialogs.WatchAdDialog;
import show.tenten.dialogs.WinnerDialog;
import show.tenten.fragments.ChatBlankFragment;
import show.tenten.fragments.ChatBuyFragment;
import show.tenten.fragments.ChatFragment;
import show.tenten.fragments.ChatListFragment;
import show.tenten.fragments.GameConfigFragment;
import show.tenten.fragments.HighscoreFragment;
import show.tenten.fragments.LeaderboardFragment;
import show.tenten.fragments.LobbyFragment;
import show.tenten.fragments.NameChangeFragment;
import show.tenten.fragments.NoConnectionFragment;
import show.tenten.fragments.PayFragment;
import show.tenten.fragments.ProfileFragment;
import show.tenten.fragments.QuestionAdFragment;
import show.tenten.fragments.QuestionFragment;
import show.tenten.fragments.SettingsFragment;
import show.tenten.fragments.SolarSystemFragment;
import show.tenten.fragments.VideoTutorialFragment;
import show.tenten.receiver.ShareReceiver;

/**
 * Hand-written implementation of AppComponent, laid out like the code Dagger generates: the
 * module's bindings are wrapped in their factories (app-wide singletons held once through
 * DoubleCheck), the view models are mapped for ViewModelFactory, and every activity, fragment,
 * dialog and receiver is mapped to its AndroidInjector.Factory for dagger-android.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns the exact Application object the builder received, on every call. The LocalDb,
   * SoundManager, DialogHelper, license checker, ProfanityFilter and BillingService factories all
   * take it.
   */
  private Provider<Application> applicationProvider;

  /**
   * The component's single AppExecutors. It is created on the first get() and returned every time
   * after that. Nearly every repository, every view model factory and many screens share it.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * One LocalDb for the whole component. All six DAO providers below are built from this wrapper,
   * so every DAO works against the same database object.
   */
  private Provider<LocalDb> localDbProvider;

  /**
   * BoxDao reaches BoxActivity, ProfileFragment and, through BoxViewModelFactory,
   * TreasureBoxViewModel. All three get the one instance this DoubleCheck holds.
   */
  private Provider<BoxDao> boxDaoProvider;

  /**
   * BoxRepository, BoxActivity, ProfileFragment and saveBox all share this one SpecialBoxDao.
   */
  private Provider<SpecialBoxDao> specialBoxDaoProvider;

  /**
   * Reaches GameViewModel through AppEngineViewModelFactory, and ProfileActivity directly.
   */
  private Provider<SaveGameDao> saveGameDaoProvider;

  /**
   * Injected only into the Application and ShareReceiver.
   */
  private Provider<ShareHistoryDao> shareHistoryDaoProvider;

  /**
   * Read only by StarSyncFactory. No screen receives StarDao directly.
   */
  private Provider<StarDao> starDaoProvider;

  /**
   * Used by StreakRepository and also injected directly into BoxActivity and ProfileFragment,
   * which therefore hold both the DAO and the repository built on it.
   */
  private Provider<StreakDao> streakDaoProvider;

  /**
   * The most widely shared binding. Eight of the ten view model factories, BillingService,
   * StarSync and many screens all receive this one FirestoreRepository.
   */
  private Provider<FirestoreRepository> firestoreRepositoryProvider;

  /**
   * Reaches only ProfileViewModel, through ProfileViewModelFactory.
   */
  private Provider<AvatarUploader> avatarUploaderProvider;

  /**
   * One SoundManager, shared by five activities, eight fragments and four dialogs.
   */
  private Provider<SoundManager> soundManagerProvider;

  /**
   * Given to GameActivity, ProfileActivity, SplashActivity and TutorialActivity.
   */
  private Provider<DialogHelper> dialogHelperProvider;

  /**
   * Built from the module alone, with no dependencies. BoxRepository is its only consumer in this
   * component.
   */
  private Provider<FirebaseAPI> firebaseAPIProvider;

  /**
   * Typed LicenseChecker but filled by RepositoryFactory. SplashActivity receives it through
   * injectSplashStore, and PirateDialog through injectDependency.
   */
  private Provider<LicenseChecker> licenseCheckerProvider;

  private Provider<ProfanityFilter> profanityFilterProvider;

  /**
   * Injected into BoxActivity, GameActivity, ChatBuyFragment and ProfileFragment. Its factory
   * depends on FirestoreRepository.
   */
  private Provider<BillingService> billingServiceProvider;

  /**
   * Used directly by QuestionFragment and, through AppEngineService, by GameViewModel.
   */
  private Provider<AppEngineAPI> appEngineAPIProvider;

  /**
   * Combines the executors with AppEngineAPI. Only GameViewModel's factory receives it.
   */
  private Provider<AppEngineService> appEngineServiceProvider;

  /**
   * Built over the executors, FirebaseAPI and SpecialBoxDao. It reaches screens only through
   * TreasureBoxViewModel.
   */
  private Provider<BoxRepository> boxRepositoryProvider;

  /**
   * Shared by GameViewModel, BoxActivity and ProfileFragment. It wraps the StreakDao singleton.
   */
  private Provider<StreakRepository> streakRepositoryProvider;

  /**
   * Not a singleton: StarSyncFactory is stored without DoubleCheck, so each get() builds a new
   * StarSync.
   */
  private Provider<StarSync> starSyncProvider;

  /**
   * Maps each view model class to a provider that builds a new instance on every call.
   * ViewModelFactory is its only reader.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfViewModelProvider;

  /**
   * One ViewModelFactory for the app. Every viewModelFactory field in every screen receives this
   * same object.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that an
   * Application was given.
   */
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    initialize(appModuleParam, applicationParam);
  }

  /**
   * Each call returns a new Builder. Each built component has its own providers, so two components
   * never share singletons.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order follows the dependency order. Every create() call captures the provider
   * fields as they stand at that moment. Moving a line above the field it uses would hand that
   * factory a null provider, and the failure would only show later, on its first get().
   */
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // InstanceFactory just returns the object it was given. It rejects null, which Builder has
    // already ruled out.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // AppExecutors has an @Inject constructor and is @Singleton.
    this.appExecutorsProvider = DoubleCheck.provider((Provider<AppExecutors>) AppExecutors::new);
    // Comes after applicationProvider because LocalDbFactory captures it. The factory itself runs
    // only when something first asks for the database.
    this.localDbProvider = DoubleCheck.provider(LocalDbFactory.create(appModuleParam, applicationProvider));
    // Each DAO factory takes localDbProvider, the DoubleCheck wrapper. The first DAO requested
    // therefore creates the LocalDb, and later ones reuse it.
    this.boxDaoProvider = DoubleCheck.provider(BoxDaoFactory.create(appModuleParam, localDbProvider));
    this.specialBoxDaoProvider = DoubleCheck.provider(SpecialBoxDaoFactory.create(appModuleParam, localDbProvider));
    this.saveGameDaoProvider = DoubleCheck.provider(SaveGameDaoFactory.create(appModuleParam, localDbProvider));
    this.shareHistoryDaoProvider = DoubleCheck.provider(ShareHistoryDaoFactory.create(appModuleParam, localDbProvider));
    this.starDaoProvider = DoubleCheck.provider(StarDaoFactory.create(appModuleParam, localDbProvider));
    // ProvideStreakDaoFactory follows a different naming pattern but plays the same role as the
    // DAO factories above it.
    this.streakDaoProvider = DoubleCheck.provider(ProvideStreakDaoFactory.create(appModuleParam, localDbProvider));
    // FirestoreRepository and AvatarUploader need only the executors, so they can come right after
    // them.
    this.firestoreRepositoryProvider = DoubleCheck.provider(FirestoreRepositoryFactory.create(appModuleParam, appExecutorsProvider));
    this.avatarUploaderProvider = DoubleCheck.provider(AvatarUploaderFactory.create(appModuleParam, appExecutorsProvider));
    // SoundManager and DialogHelper need only the application.
    this.soundManagerProvider = DoubleCheck.provider(SoundManagerFactory.create(appModuleParam, applicationProvider));
    this.dialogHelperProvider = DoubleCheck.provider(DialogHelperFactory.create(appModuleParam, applicationProvider));
    this.firebaseAPIProvider = DoubleCheck.provider(FirebaseAPIFactory.create(appModuleParam));
    // The executors come before the application here, while ProfanityFilterFactory on the next
    // line takes them the other way round. The argument order has to match each factory's own
    // create.
    this.licenseCheckerProvider = DoubleCheck.provider(RepositoryFactory.create(appModuleParam, appExecutorsProvider, applicationProvider));
    this.profanityFilterProvider = DoubleCheck.provider(ProfanityFilterFactory.create(appModuleParam, applicationProvider, appExecutorsProvider));
    // Must follow firestoreRepositoryProvider, because BillingServiceFactory captures that field
    // at this point.
    this.billingServiceProvider = DoubleCheck.provider(BillingServiceFactory.create(appModuleParam, applicationProvider, firestoreRepositoryProvider));
    this.appEngineAPIProvider = DoubleCheck.provider(ProvideAppEngineApiFactory.create(appModuleParam));
    // Needs appEngineAPIProvider from the line above. Swapping the two lines would pass a null
    // provider.
    this.appEngineServiceProvider = DoubleCheck.provider(AppEngineServiceFactory.create(appModuleParam, appExecutorsProvider, appEngineAPIProvider));
    // Of its four inputs, specialBoxDaoProvider is the same singleton that saveBox writes through.
    this.boxRepositoryProvider = DoubleCheck.provider(BoxRepositoryFactory.create(appModuleParam, appExecutorsProvider, firebaseAPIProvider, specialBoxDaoProvider));
    // Needs streakDaoProvider, which was assigned earlier in the DAO block.
    this.streakRepositoryProvider = DoubleCheck.provider(StreakRepositoryFactory.create(appModuleParam, appExecutorsProvider, streakDaoProvider));
    // Without DoubleCheck, each StarSync request builds a new one over the shared executors,
    // FirestoreRepository and StarDao.
    this.starSyncProvider = StarSyncFactory.create(appExecutorsProvider, firestoreRepositoryProvider, starDaoProvider);
    // View models are unscoped: each request through ViewModelFactory builds a new instance.
    AppEngineViewModelFactory gameViewModelProvider = AppEngineViewModelFactory.newInstance(appExecutorsProvider, firestoreRepositoryProvider, appEngineServiceProvider, saveGameDaoProvider, streakRepositoryProvider);
    BoxViewModelFactory treasureBoxViewModelProvider = BoxViewModelFactory.newInstance(appExecutorsProvider, firestoreRepositoryProvider, boxRepositoryProvider, boxDaoProvider);
    ChatViewModelFactory chatViewModelProvider = ChatViewModelFactory.newInstance(appExecutorsProvider, firestoreRepositoryProvider);
    // CodeCheckViewModel is built by a factory named ServiceFactory. The map entry below pairs the
    // two.
    ServiceFactory codeCheckViewModelProvider = ServiceFactory.newInstance(appExecutorsProvider, firestoreRepositoryProvider);
    GameConfigViewModelFactory gameConfigViewModelProvider = GameConfigViewModelFactory.newInstance(appExecutorsProvider, firestoreRepositoryProvider);
    LeaderboardViewModelFactory leaderboardViewModelProvider = LeaderboardViewModelFactory.newInstance(appExecutorsProvider, firestoreRepositoryProvider);
    PayoutViewModelFactory payoutViewModelProvider = PayoutViewModelFactory.newInstance(appExecutorsProvider, firestoreRepositoryProvider);
    // PlanetsViewModel and SplashViewModel, on the next two lines, need only the executors.
    PlanetsViewModelFactory planetsViewModelProvider = PlanetsViewModelFactory.create(appExecutorsProvider);
    // The only view model factory given avatarUploaderProvider and starSyncProvider.
    ProfileViewModelFactory profileViewModelProvider = ProfileViewModelFactory.create(appExecutorsProvider, firestoreRepositoryProvider, avatarUploaderProvider, starSyncProvider);
    SplashViewModelFactory splashViewModelProvider = SplashViewModelFactory.create(appExecutorsProvider);
    // Ten entries, matching builder(10). Each method reference forwards get() to its factory. For
    // example, a lookup by GameViewModel.class runs AppEngineViewModelFactory and returns a new
    // GameViewModel.
    this.mapOfClassOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(10)
        .put(GameViewModel.class, gameViewModelProvider::get)
        .put(TreasureBoxViewModel.class, treasureBoxViewModelProvider::get)
        .put(ChatViewModel.class, chatViewModelProvider::get)
        .put(CodeCheckViewModel.class, codeCheckViewModelProvider::get)
        .put(GameConfigViewModel.class, gameConfigViewModelProvider::get)
        .put(LeaderboardViewModel.class, leaderboardViewModelProvider::get)
        .put(PayoutViewModel.class, payoutViewModelProvider::get)
        .put(PlanetsViewModel.class, planetsViewModelProvider::get)
        .put(ProfileViewModel.class, profileViewModelProvider::get)
        .put(SplashViewModel.class, splashViewModelProvider::get)
        .build();
    // Built last because it captures mapOfClassOfViewModelProvider, which is assigned on the
    // statement before.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(mapOfClassOfViewModelProvider));
  }

  /**
   * One AndroidInjector.Factory per class that dagger-android injects, keyed by that class.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // 8 activities, 20 fragments, 27 dialogs and 1 receiver make up the 56 entries the builder is
    // sized for. Every call of this method builds a new map. Each lambda value creates a new
    // factory object whenever it is invoked, so no factory or impl is reused across injections.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(56)
        .put(BoxActivity.class, () -> new BoxActivitySubcomponentFactory())
        .put(GameActivity.class, () -> new GameActivitySubcomponentFactory())
        .put(LeaderboardActivity.class, () -> new LeaderboardActivitySubcomponentFactory())
        .put(PayActivity.class, () -> new PayActivitySubcomponentFactory())
        .put(ProfileActivity.class, () -> new ProfileActivitySubcomponentFactory())
        .put(SettingsActivity.class, () -> new SettingsActivitySubcomponentFactory())
        .put(SplashActivity.class, () -> new SplashActivitySubcomponentFactory())
        .put(TutorialActivity.class, () -> new TutorialActivitySubcomponentFactory())
        .put(ChatBuyFragment.class, () -> new ChatBuyFragmentSubcomponentFactory())
        .put(ChatFragment.class, () -> new ChatFragmentSubcomponentFactory())
        .put(ChatListFragment.class, () -> new ChatListFragmentSubcomponentFactory())
        .put(GameConfigFragment.class, () -> new GameConfigFragmentSubcomponentFactory())
        .put(HighscoreFragment.class, () -> new HighscoreFragmentSubcomponentFactory())
        .put(GameFragment.class, () -> new InjectedTypeSubcomponentFactory())
        .put(LeaderboardFragment.class, () -> new LeaderboardFragmentSubcomponentFactory())
        .put(LobbyFragment.class, () -> new LobbyFragmentSubcomponentFactory())
        .put(NameChangeFragment.class, () -> new NameChangeFragmentSubcomponentFactory())
        .put(NoConnectionFragment.class, () -> new NoConnectionFragmentInjectorFactory())
        .put(PayFragment.class, () -> new PayFragmentInjectorFactory())
        .put(ProfileFragment.class, () -> new ProfileFragmentInjectorFactory())
        .put(QuestionAdFragment.class, () -> new QuestionAdFragmentInjectorFactory())
        .put(QuestionFragment.class, () -> new QuestionFragmentInjectorFactory())
        .put(SessionHandler.class, () -> new SessionHandlerInjectorFactory())
        .put(SettingsFragment.class, () -> new SettingsFragmentInjectorFactory())
        .put(SolarSystemFragment.class, () -> new SolarSystemFragmentInjectorFactory())
        .put(SpectatorFragment.class, () -> new SyncServiceInjectorFactory())
        .put(VideoTutorialFragment.class, () -> new VideoTutorialFragmentInjectorFactory())
        .put(BannedDialogProfile.class, () -> new BannedDialogProfileSubcomponentFactory())
        .put(BannedDialog.class, () -> new BannedDialogSubcomponentFactory())
        .put(BoxWatchAdDialog.class, () -> new BoxWatchAdDialogSubcomponentFactory())
        .put(BuyDialog.class, () -> new BuyDialogSubcomponentFactory())
        .put(BuySubDialog.class, () -> new BuySubDialogSubcomponentFactory())
        .put(DeleteProfileDialog.class, () -> new DeleteProfileDialogSubcomponentFactory())
        .put(ExtraLifeBoughtDialog.class, () -> new ExtraLifeBoughtDialogSubcomponentFactory())
        .put(ExtraLifeReceivedDialog.class, () -> new ExtraLifeReceivedDialogSubcomponentFactory())
        .put(ForceUpdateDialog.class, () -> new ForceUpdateDialogSubcomponentFactory())
        .put(GameErrorDialog.class, () -> new GameErrorDialogSubcomponentFactory())
        .put(InviteDialog.class, () -> new InviteDialogInjectorFactory())
        .put(MinPayoutDialog.class, () -> new MinPayoutDialogInjectorFactory())
        .put(MoneyExchangeDialog.class, () -> new MoneyExchangeDialogInjectorFactory())
        .put(PirateDialog.class, () -> new PirateDialogInjectorFactory())
        .put(RatingDialog.class, () -> new RatingDialogInjectorFactory())
        .put(SpecialOfferBuyDialog.class, () -> new SpecialOfferBuyDialogInjectorFactory())
        .put(SpectatorInviteDialog.class, () -> new SpectatorInviteDialogInjectorFactory())
        .put(SpectatorWatchDialog.class, () -> new SpectatorWatchDialogInjectorFactory())
        .put(StarExchangeDialog.class, () -> new StarExchangeDialogInjectorFactory())
        .put(StreakDialog.class, () -> new StreakDialogInjectorFactory())
        .put(TerminatedBuyDialog.class, () -> new TerminatedBuyDialogInjectorFactory())
        .put(TerminatedExtraLifeDialog.class, () -> new TerminatedExtraLifeDialogInjectorFactory())
        .put(TerminatedOnErrorDialog.class, () -> new TerminatedOnErrorDialogSubcomponentFactory())
        .put(TerminatedShareDialog.class, () -> new TerminatedShareDialogSubcomponentFactory())
        .put(TerminatedWatchDialog.class, () -> new TerminatedWatchDialogSubcomponentFactory())
        .put(WatchAdDialog.class, () -> new WatchAdDialogSubcomponentFactory())
        .put(WinnerDialog.class, () -> new WinnerDialogSubcomponentFactory())
        .put(ShareReceiver.class, () -> new ShareReceiverInjectorFactory())
        .put(ChatBlankFragment.class, () -> new ChatBlankFragmentInjectorFactory())
        .build();
  }

  /**
   * Unscoped like the generated one: each caller gets its own injector over the same map. The
   * Application hands it to activities, services and receivers, BaseActivity to its fragments,
   * and every dialog to its child fragments.
   */
  private <T> DispatchingAndroidInjector<T> getDispatchingAndroidInjector() {
    // With the string-keyed map empty, only the class keys count. Injecting a class with no entry
    // makes the dispatching injector throw IllegalArgumentException.
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void inject(Application app) {
    // Without this, the Application could not dispatch injection to any class in the map.
    app.androidInjector = getDispatchingAndroidInjector();
    // Written straight into the Application's fields, not through a helper, so those fields must
    // stay accessible from this package.
    app.executors = appExecutorsProvider.get();
    app.shareHistoryDao = shareHistoryDaoProvider.get();
  }

  @Override
  public void saveBox(SpecialBox box) {
    // Runs the insert on the caller's thread through the singleton DAO. No executor is involved
    // here.
    specialBoxDaoProvider.get().insert(box);
  }

  /**
   * Collects the one required argument. build() fails if application() was never called.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application fails here at once, not at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application(...) was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates its own AppModule, so module state is never shared between
      // components.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }

  /**
   * Every factory below has this shape: reject a null target, then return a new impl bound to this
   * component's providers. Nothing is cached between calls.
   */
  private final class BoxActivitySubcomponentFactory implements BoxActivitySubcomponent.Factory {
    @Override
    public BoxActivitySubcomponent create(BoxActivity arg0) {
      // Throws NullPointerException before any impl exists.
      Preconditions.checkNotNull(arg0);
      return new BoxActivitySubcomponentImpl(arg0);
    }
  }

  private final class BoxActivitySubcomponentImpl implements BoxActivitySubcomponent {
    /**
     * The seed is dropped. inject works only from its argument and the component's provider
     * fields.
     */
    private BoxActivitySubcomponentImpl(BoxActivity seedInstance) {
    }

    @Override
    public void inject(BoxActivity instance) {
      // Hands the activity its own dispatching injector for the fragments it hosts. Each call
      // builds a fresh injector over a fresh map.
      BaseActivityInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjector());
      // BillingService, the DAOs, StreakRepository and SoundManager are all singletons, so
      // BoxActivity shares them with every other screen.
      BoxActivityInjector.injectBillingService(instance, billingServiceProvider.get());
      BoxActivityInjector.injectBoxDao(instance, boxDaoProvider.get());
      BoxActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BoxActivityInjector.injectSpecialBoxDao(instance, specialBoxDaoProvider.get());
      BoxActivityInjector.injectStreakDao(instance, streakDaoProvider.get());
      BoxActivityInjector.injectStreakRepository(instance, streakRepositoryProvider.get());
      BoxActivityInjector.injectSoundManager(instance, soundManagerProvider.get());
    }
  }

  private final class GameActivitySubcomponentFactory implements GameActivitySubcomponent.Factory {
    @Override
    public GameActivitySubcomponent create(GameActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GameActivitySubcomponentImpl(arg0);
    }
  }

  private final class GameActivitySubcomponentImpl implements GameActivitySubcomponent {
    /**
     * Kept because the navigator needs the activity. Impls that set no navigator drop their seed.
     */
    private final GameActivity seedInstance;

    private GameActivitySubcomponentImpl(GameActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    @Override
    public void inject(GameActivity instance) {
      BaseActivityInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjector());
      GameActivityInjector.injectBillingService(instance, billingServiceProvider.get());
      // A new GameNavigator on each inject, built from the seed given to create rather than from
      // the inject argument. dagger-android passes the same activity to both, so they match.
      GameActivityInjector.injectNavigator(instance, new GameNavigator(seedInstance));
      GameActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
      GameActivityInjector.injectSoundManager(instance, soundManagerProvider.get());
      // The one shared ViewModelFactory, so GameViewModel comes from the same map every screen
      // uses.
      GameActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class LeaderboardActivitySubcomponentFactory implements LeaderboardActivitySubcomponent.Factory {
    @Override
    public LeaderboardActivitySubcomponent create(LeaderboardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LeaderboardActivitySubcomponentImpl(arg0);
    }
  }

  private final class LeaderboardActivitySubcomponentImpl implements LeaderboardActivitySubcomponent {
    private final LeaderboardActivity seedInstance;

    private LeaderboardActivitySubcomponentImpl(LeaderboardActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    @Override
    public void inject(LeaderboardActivity instance) {
      BaseActivityInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjector());
      LeaderboardActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LeaderboardActivityInjector.injectSoundManager(instance, soundManagerProvider.get());
      // Navigators are never stored in a provider field, so each activity gets its own, unlike the
      // singletons above.
      LeaderboardActivityInjector.injectNavigator(instance, new LeaderboardNavigator(seedInstance));
    }
  }

  private final class PayActivitySubcomponentFactory implements PayActivitySubcomponent.Factory {
    @Override
    public PayActivitySubcomponent create(PayActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PayActivitySubcomponentImpl(arg0);
    }
  }

  private final class PayActivitySubcomponentImpl implements PayActivitySubcomponent {
    private final PayActivity seedInstance;

    private PayActivitySubcomponentImpl(PayActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    @Override
    public void inject(PayActivity instance) {
      // PayActivity takes only the fragment injector and its navigator.
      BaseActivityInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjector());
      PayActivityInjector.injectNavigator(instance, new PayNavigator(seedInstance));
    }
  }

  private final class ProfileActivitySubcomponentFactory implements ProfileActivitySubcomponent.Factory {
    @Override
    public ProfileActivitySubcomponent create(ProfileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileActivitySubcomponentImpl(arg0);
    }
  }

  private final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
    private final ProfileActivity seedInstance;

    private ProfileActivitySubcomponentImpl(ProfileActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    @Override
    public void inject(ProfileActivity instance) {
      BaseActivityInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjector());
      ProfileActivityInjector.injectNavigator(instance, new ProfileNavigator(seedInstance));
      ProfileActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ProfileActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
      // ProfileActivity is the only activity given SaveGameDao. The same DAO instance also reaches
      // GameViewModel through the view model map.
      ProfileActivityInjector.injectRepository(instance, firestoreRepositoryProvider.get());
      ProfileActivityInjector.injectSaveGameDao(instance, saveGameDaoProvider.get());
      ProfileActivityInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    }
  }

  private final class SettingsActivitySubcomponentFactory implements SettingsActivitySubcomponent.Factory {
    @Override
    public SettingsActivitySubcomponent create(SettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsActivitySubcomponentImpl(arg0);
    }
  }

  private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private final SettingsActivity seedInstance;

    private SettingsActivitySubcomponentImpl(SettingsActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    @Override
    public void inject(SettingsActivity instance) {
      BaseActivityInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjector());
      SettingsActivityInjector.injectSoundManager(instance, soundManagerProvider.get());
      // This line is why the impl stores seedInstance: SettingsNavigator needs an activity to
      // wrap.
      SettingsActivityInjector.injectNavigator(instance, new SettingsNavigator(seedInstance));
    }
  }

  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(arg0);
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity seedInstance) {
    }

    @Override
    public void inject(SplashActivity instance) {
      // SplashActivity is the only activity here that gets no support fragment injector, so this
      // impl gives its fragments none.
      SplashActivityInjector.injectAppExecutors(instance, appExecutorsProvider.get());
      SplashActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
      SplashActivityInjector.injectSoundManager(instance, soundManagerProvider.get());
      // The licenseCheckerProvider singleton goes into the field that injectSplashStore sets.
      SplashActivityInjector.injectSplashStore(instance, licenseCheckerProvider.get());
      SplashActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class TutorialActivitySubcomponentFactory implements TutorialActivitySubcomponent.Factory {
    @Override
    public TutorialActivitySubcomponent create(TutorialActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TutorialActivitySubcomponentImpl(arg0);
    }
  }

  private final class TutorialActivitySubcomponentImpl implements TutorialActivitySubcomponent {
    private final TutorialActivity seedInstance;

    private TutorialActivitySubcomponentImpl(TutorialActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    @Override
    public void inject(TutorialActivity instance) {
      // As in every activity except SplashActivity, the fragment injector is set first.
      BaseActivityInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjector());
      TutorialActivityInjector.injectRepository(instance, firestoreRepositoryProvider.get());
      TutorialActivityInjector.injectAppExecutors(instance, appExecutorsProvider.get());
      TutorialActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
      TutorialActivityInjector.injectNavigator(instance, new TutorialNavigator(seedInstance));
      TutorialActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class ChatBuyFragmentSubcomponentFactory implements ChatBuyFragmentSubcomponent.Factory {
    @Override
    public ChatBuyFragmentSubcomponent create(ChatBuyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChatBuyFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ChatBuyFragmentSubcomponentImpl implements ChatBuyFragmentSubcomponent {
    /**
     * Fragment impls never keep their seed, since no fragment here receives a navigator.
     */
    private ChatBuyFragmentSubcomponentImpl(ChatBuyFragment seedInstance) {
    }

    @Override
    public void inject(ChatBuyFragment instance) {
      // BaseFragment's member is set first, then ChatBuyFragment's own. This superclass-first
      // order is used throughout.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The same BillingService singleton that BoxActivity, GameActivity and ProfileFragment
      // receive.
      ChatBuyFragment_MembersInjector.injectBillingService(instance, billingServiceProvider.get());
    }
  }

  private final class ChatFragmentSubcomponentFactory implements ChatFragmentSubcomponent.Factory {
    @Override
    public ChatFragmentSubcomponent create(ChatFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChatFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
    private ChatFragmentSubcomponentImpl(ChatFragment seedInstance) {
    }

    @Override
    public void inject(ChatFragment instance) {
      // ChatFragment takes nothing beyond BaseFragment's member.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class ChatListFragmentSubcomponentFactory implements ChatListFragmentSubcomponent.Factory {
    @Override
    public ChatListFragmentSubcomponent create(ChatListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChatListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ChatListFragmentSubcomponentImpl implements ChatListFragmentSubcomponent {
    private ChatListFragmentSubcomponentImpl(ChatListFragment seedInstance) {
    }

    @Override
    public void inject(ChatListFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // ChatListFragment has its own viewModelFactory setter as well. Both calls pass the same
      // singleton, so the two fields end up holding one object.
      ChatListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ChatListFragment_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
      // ProfanityFilter reaches no other class in this component. It is set through
      // injectChatFilter.
      ChatListFragment_MembersInjector.injectChatFilter(instance, profanityFilterProvider.get());
      ChatListFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
      ChatListFragment_MembersInjector.injectRepository(instance, firestoreRepositoryProvider.get());
    }
  }

  private final class GameConfigFragmentSubcomponentFactory implements GameConfigFragmentSubcomponent.Factory {
    @Override
    public GameConfigFragmentSubcomponent create(GameConfigFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GameConfigFragmentSubcomponentImpl(arg0);
    }
  }

  private final class GameConfigFragmentSubcomponentImpl implements GameConfigFragmentSubcomponent {
    private GameConfigFragmentSubcomponentImpl(GameConfigFragment seedInstance) {
    }

    @Override
    public void inject(GameConfigFragment instance) {
      // GameConfigFragment gets no repository or executors here, only the base member.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class HighscoreFragmentSubcomponentFactory implements HighscoreFragmentSubcomponent.Factory {
    @Override
    public HighscoreFragmentSubcomponent create(HighscoreFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HighscoreFragmentSubcomponentImpl(arg0);
    }
  }

  private final class HighscoreFragmentSubcomponentImpl implements HighscoreFragmentSubcomponent {
    private HighscoreFragmentSubcomponentImpl(HighscoreFragment seedInstance) {
    }

    @Override
    public void inject(HighscoreFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // HighscoreFragment also gets the two members set through LobbyFragmentInjector, in the same
      // order LobbyFragment gets them, before its own repository.
      LobbyFragmentInjector.injectAppExecutors(instance, appExecutorsProvider.get());
      LobbyFragmentInjector.injectSoundManager(instance, soundManagerProvider.get());
      HighscoreFragmentInjector.injectRepository(instance, firestoreRepositoryProvider.get());
    }
  }

  /**
   * GameFragment's factory and impl carry the InjectedType names. The map entry for
   * GameFragment.class points here.
   */
  private final class InjectedTypeSubcomponentFactory implements InjectedTypeSubcomponent.Factory {
    @Override
    public InjectedTypeSubcomponent create(GameFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InjectedTypeSubcomponentImpl(arg0);
    }
  }

  private final class InjectedTypeSubcomponentImpl implements InjectedTypeSubcomponent {
    private InjectedTypeSubcomponentImpl(GameFragment seedInstance) {
    }

    @Override
    public void inject(GameFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // SoundManager is GameFragment's only member beyond the base one.
      GameFragment_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    }
  }

  private final class LeaderboardFragmentSubcomponentFactory implements LeaderboardFragmentSubcomponent.Factory {
    @Override
    public LeaderboardFragmentSubcomponent create(LeaderboardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LeaderboardFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LeaderboardFragmentSubcomponentImpl implements LeaderboardFragmentSubcomponent {
    private LeaderboardFragmentSubcomponentImpl(LeaderboardFragment seedInstance) {
    }

    @Override
    public void inject(LeaderboardFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LeaderboardFragmentInjector.injectSoundManager(instance, soundManagerProvider.get());
      // A second assignment of the same ViewModelFactory, into the field that
      // LeaderboardFragmentInjector sets.
      LeaderboardFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LeaderboardFragmentInjector.injectAppExecutors(instance, appExecutorsProvider.get());
      LeaderboardFragmentInjector.injectRepository(instance, firestoreRepositoryProvider.get());
    }
  }

  private final class LobbyFragmentSubcomponentFactory implements LobbyFragmentSubcomponent.Factory {
    @Override
    public LobbyFragmentSubcomponent create(LobbyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LobbyFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LobbyFragmentSubcomponentImpl implements LobbyFragmentSubcomponent {
    private LobbyFragmentSubcomponentImpl(LobbyFragment seedInstance) {
    }

    @Override
    public void inject(LobbyFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // HighscoreFragmentSubcomponentImpl repeats these two calls for its own instance.
      LobbyFragmentInjector.injectAppExecutors(instance, appExecutorsProvider.get());
      LobbyFragmentInjector.injectSoundManager(instance, soundManagerProvider.get());
    }
  }

  private final class NameChangeFragmentSubcomponentFactory implements NameChangeFragmentSubcomponent.Factory {
    @Override
    public NameChangeFragmentSubcomponent create(NameChangeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NameChangeFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NameChangeFragmentSubcomponentImpl implements NameChangeFragmentSubcomponent {
    private NameChangeFragmentSubcomponentImpl(NameChangeFragment seedInstance) {
    }

    @Override
    public void inject(NameChangeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      NameChangeFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The executors go through injectExecutors here, where Lobby and Leaderboard use
      // injectAppExecutors. The object passed is the same singleton.
      NameChangeFragmentInjector.injectExecutors(instance, appExecutorsProvider.get());
      NameChangeFragmentInjector.injectRepository(instance, firestoreRepositoryProvider.get());
      NameChangeFragmentInjector.injectSoundManager(instance, soundManagerProvider.get());
    }
  }

  /**
   * From here on most fragments use an Injector.Builder interface instead of Subcomponent.Factory.
   * The shape stays the same: check the argument, then return an impl.
   */
  private final class NoConnectionFragmentInjectorFactory implements NoConnectionFragmentInjector.Builder {
    @Override
    public NoConnectionFragmentInjector create(NoConnectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NoConnectionFragmentInjectorImpl(arg0);
    }
  }

  private final class NoConnectionFragmentInjectorImpl implements NoConnectionFragmentInjector {
    private NoConnectionFragmentInjectorImpl(NoConnectionFragment seedInstance) {
    }

    @Override
    public void inject(NoConnectionFragment instance) {
      // NoConnectionFragment gets only the base member, as do ChatFragment, GameConfigFragment,
      // QuestionAdFragment, SettingsFragment, SpectatorFragment and ChatBlankFragment.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class PayFragmentInjectorFactory implements PayFragmentInjector.Builder {
    @Override
    public PayFragmentInjector create(PayFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PayFragmentInjectorImpl(arg0);
    }
  }

  private final class PayFragmentInjectorImpl implements PayFragmentInjector {
    private PayFragmentInjectorImpl(PayFragment seedInstance) {
    }

    @Override
    public void inject(PayFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Fully qualified because in this file the simple name PayFragmentInjector means the
      // injector interface used by the factory above, which is a different type.
      app.ui.fragments.PayFragmentInjector.injectRepository(instance, firestoreRepositoryProvider.get());
    }
  }

  private final class ProfileFragmentInjectorFactory implements ProfileFragmentInjector.Builder {
    @Override
    public ProfileFragmentInjector create(ProfileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileFragmentInjectorImpl(arg0);
    }
  }

  private final class ProfileFragmentInjectorImpl implements ProfileFragmentInjector {
    private ProfileFragmentInjectorImpl(ProfileFragment seedInstance) {
    }

    @Override
    public void inject(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // ProfileFragment takes the most members of any fragment. It reuses the billing, DAO, streak
      // and repository singletons that BoxActivity and ProfileActivity get.
      app.ui.fragments.ProfileFragmentInjector.injectSoundManager(instance, soundManagerProvider.get());
      app.ui.fragments.ProfileFragmentInjector.injectBillingService(instance, billingServiceProvider.get());
      app.ui.fragments.ProfileFragmentInjector.injectRepository(instance, firestoreRepositoryProvider.get());
      app.ui.fragments.ProfileFragmentInjector.injectBoxDao(instance, boxDaoProvider.get());
      app.ui.fragments.ProfileFragmentInjector.injectExecutors(instance, appExecutorsProvider.get());
      // The same SpecialBoxDao object that saveBox inserts through.
      app.ui.fragments.ProfileFragmentInjector.injectSpecialBoxDao(instance, specialBoxDaoProvider.get());
      app.ui.fragments.ProfileFragmentInjector.injectStreakDao(instance, streakDaoProvider.get());
      app.ui.fragments.ProfileFragmentInjector.injectStreakRepository(instance, streakRepositoryProvider.get());
    }
  }

  private final class QuestionAdFragmentInjectorFactory implements QuestionAdFragmentInjector.Builder {
    @Override
    public QuestionAdFragmentInjector create(QuestionAdFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new QuestionAdFragmentInjectorImpl(arg0);
    }
  }

  private final class QuestionAdFragmentInjectorImpl implements QuestionAdFragmentInjector {
    private QuestionAdFragmentInjectorImpl(QuestionAdFragment seedInstance) {
    }

    @Override
    public void inject(QuestionAdFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class QuestionFragmentInjectorFactory implements QuestionFragmentInjector.Builder {
    @Override
    public QuestionFragmentInjector create(QuestionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new QuestionFragmentInjectorImpl(arg0);
    }
  }

  private final class QuestionFragmentInjectorImpl implements QuestionFragmentInjector {
    private QuestionFragmentInjectorImpl(QuestionFragment seedInstance) {
    }

    @Override
    public void inject(QuestionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      app.ui.fragments.QuestionFragmentInjector.injectSoundManager(instance, soundManagerProvider.get());
      // QuestionFragment is the only class given AppEngineAPI directly. GameViewModel reaches it
      // through AppEngineService instead.
      app.ui.fragments.QuestionFragmentInjector.injectAppEngineApi(instance, appEngineAPIProvider.get());
      app.ui.fragments.QuestionFragmentInjector.injectRepository(instance, firestoreRepositoryProvider.get());
    }
  }

  private final class SessionHandlerInjectorFactory implements SessionHandlerInjector.Builder {
    @Override
    public SessionHandlerInjector create(SessionHandler arg0) {
      Preconditions.checkNotNull(arg0);
      return new SessionHandlerInjectorImpl(arg0);
    }
  }

  /**
   * Mapped even with nothing to set, because a class without a map entry would make dispatching
   * injection throw.
   */
  private final class SessionHandlerInjectorImpl implements SessionHandlerInjector {
    private SessionHandlerInjectorImpl(SessionHandler seedInstance) {
    }

    @Override
    public void inject(SessionHandler instance) {
      // SessionHandler declares no injected members.
    }
  }

  private final class SettingsFragmentInjectorFactory implements SettingsFragmentInjector.Builder {
    @Override
    public SettingsFragmentInjector create(SettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentInjectorImpl(arg0);
    }
  }

  private final class SettingsFragmentInjectorImpl implements SettingsFragmentInjector {
    private SettingsFragmentInjectorImpl(SettingsFragment seedInstance) {
    }

    @Override
    public void inject(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class SolarSystemFragmentInjectorFactory implements SolarSystemFragmentInjector.Builder {
    @Override
    public SolarSystemFragmentInjector create(SolarSystemFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SolarSystemFragmentInjectorImpl(arg0);
    }
  }

  private final class SolarSystemFragmentInjectorImpl implements SolarSystemFragmentInjector {
    private SolarSystemFragmentInjectorImpl(SolarSystemFragment seedInstance) {
    }

    @Override
    public void inject(SolarSystemFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      app.ui.fragments.SolarSystemFragmentInjector.injectAppExecutors(instance, appExecutorsProvider.get());
      // SolarSystemFragment, like ChatList, Leaderboard, NameChange and VideoTutorial, receives
      // the ViewModelFactory twice: once for BaseFragment and once through its own setter.
      app.ui.fragments.SolarSystemFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * SpectatorFragment's factory and impl carry the SyncServiceInjector names. The map routes
   * SpectatorFragment.class here.
   */
  private final class SyncServiceInjectorFactory implements SyncServiceInjector.Builder {
    @Override
    public SyncServiceInjector create(SpectatorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SyncServiceInjectorImpl(arg0);
    }
  }

  private final class SyncServiceInjectorImpl implements SyncServiceInjector {
    private SyncServiceInjectorImpl(SpectatorFragment seedInstance) {
    }

    @Override
    public void inject(SpectatorFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class VideoTutorialFragmentInjectorFactory implements VideoTutorialFragmentInjector.Builder {
    @Override
    public VideoTutorialFragmentInjector create(VideoTutorialFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoTutorialFragmentInjectorImpl(arg0);
    }
  }

  private final class VideoTutorialFragmentInjectorImpl implements VideoTutorialFragmentInjector {
    private VideoTutorialFragmentInjectorImpl(VideoTutorialFragment seedInstance) {
    }

    @Override
    public void inject(VideoTutorialFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      app.ui.fragments.VideoTutorialFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      app.ui.fragments.VideoTutorialFragmentInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    }
  }

  /**
   * Every dialog below follows one pattern. It gets a dispatching injector for its child
   * fragments, then BaseDialog's view model factory, then any member of its own.
   */
  private final class BannedDialogProfileSubcomponentFactory implements BannedDialogProfileSubcomponent.Factory {
    @Override
    public BannedDialogProfileSubcomponent create(BannedDialogProfile arg0) {
      Preconditions.checkNotNull(arg0);
      return new BannedDialogProfileSubcomponentImpl(arg0);
    }
  }

  private final class BannedDialogProfileSubcomponentImpl implements BannedDialogProfileSubcomponent {
    private BannedDialogProfileSubcomponentImpl(BannedDialogProfile seedInstance) {
    }

    @Override
    public void inject(BannedDialogProfile instance) {
      // Each dialog gets a new dispatching injector over a new map, so its child fragments are
      // looked up by the same class keys as activities.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class BannedDialogSubcomponentFactory implements BannedDialogSubcomponent.Factory {
    @Override
    public BannedDialogSubcomponent create(BannedDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new BannedDialogSubcomponentImpl(arg0);
    }
  }

  private final class BannedDialogSubcomponentImpl implements BannedDialogSubcomponent {
    /**
     * The same two members as BannedDialogProfile. Neither dialog is given a member of its own.
     */
    private BannedDialogSubcomponentImpl(BannedDialog seedInstance) {
    }

    @Override
    public void inject(BannedDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class BoxWatchAdDialogSubcomponentFactory implements BoxWatchAdDialogSubcomponent.Factory {
    @Override
    public BoxWatchAdDialogSubcomponent create(BoxWatchAdDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new BoxWatchAdDialogSubcomponentImpl(arg0);
    }
  }

  private final class BoxWatchAdDialogSubcomponentImpl implements BoxWatchAdDialogSubcomponent {
    private BoxWatchAdDialogSubcomponentImpl(BoxWatchAdDialog seedInstance) {
    }

    @Override
    public void inject(BoxWatchAdDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class BuyDialogSubcomponentFactory implements BuyDialogSubcomponent.Factory {
    @Override
    public BuyDialogSubcomponent create(BuyDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new BuyDialogSubcomponentImpl(arg0);
    }
  }

  private final class BuyDialogSubcomponentImpl implements BuyDialogSubcomponent {
    private BuyDialogSubcomponentImpl(BuyDialog seedInstance) {
    }

    @Override
    public void inject(BuyDialog instance) {
      // BuyDialog receives no BillingService here. Only the two base members are set.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class BuySubDialogSubcomponentFactory implements BuySubDialogSubcomponent.Factory {
    @Override
    public BuySubDialogSubcomponent create(BuySubDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new BuySubDialogSubcomponentImpl(arg0);
    }
  }

  private final class BuySubDialogSubcomponentImpl implements BuySubDialogSubcomponent {
    private BuySubDialogSubcomponentImpl(BuySubDialog seedInstance) {
    }

    @Override
    public void inject(BuySubDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class DeleteProfileDialogSubcomponentFactory implements DeleteProfileDialogSubcomponent.Factory {
    @Override
    public DeleteProfileDialogSubcomponent create(DeleteProfileDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeleteProfileDialogSubcomponentImpl(arg0);
    }
  }

  private final class DeleteProfileDialogSubcomponentImpl implements DeleteProfileDialogSubcomponent {
    private DeleteProfileDialogSubcomponentImpl(DeleteProfileDialog seedInstance) {
    }

    @Override
    public void inject(DeleteProfileDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class ExtraLifeBoughtDialogSubcomponentFactory implements ExtraLifeBoughtDialogSubcomponent.Factory {
    @Override
    public ExtraLifeBoughtDialogSubcomponent create(ExtraLifeBoughtDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExtraLifeBoughtDialogSubcomponentImpl(arg0);
    }
  }

  private final class ExtraLifeBoughtDialogSubcomponentImpl implements ExtraLifeBoughtDialogSubcomponent {
    private ExtraLifeBoughtDialogSubcomponentImpl(ExtraLifeBoughtDialog seedInstance) {
    }

    @Override
    public void inject(ExtraLifeBoughtDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // ExtraLifeBought, ExtraLifeReceived, TerminatedExtraLife and Winner are the only dialogs
      // given the SoundManager.
      ExtraLifeBoughtDialogMembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    }
  }

  private final class ExtraLifeReceivedDialogSubcomponentFactory implements ExtraLifeReceivedDialogSubcomponent.Factory {
    @Override
    public ExtraLifeReceivedDialogSubcomponent create(ExtraLifeReceivedDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExtraLifeReceivedDialogSubcomponentImpl(arg0);
    }
  }

  private final class ExtraLifeReceivedDialogSubcomponentImpl implements ExtraLifeReceivedDialogSubcomponent {
    private ExtraLifeReceivedDialogSubcomponentImpl(ExtraLifeReceivedDialog seedInstance) {
    }

    @Override
    public void inject(ExtraLifeReceivedDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ExtraLifeReceivedDialogMembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    }
  }

  private final class ForceUpdateDialogSubcomponentFactory implements ForceUpdateDialogSubcomponent.Factory {
    @Override
    public ForceUpdateDialogSubcomponent create(ForceUpdateDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForceUpdateDialogSubcomponentImpl(arg0);
    }
  }

  private final class ForceUpdateDialogSubcomponentImpl implements ForceUpdateDialogSubcomponent {
    private ForceUpdateDialogSubcomponentImpl(ForceUpdateDialog seedInstance) {
    }

    @Override
    public void inject(ForceUpdateDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class GameErrorDialogSubcomponentFactory implements GameErrorDialogSubcomponent.Factory {
    @Override
    public GameErrorDialogSubcomponent create(GameErrorDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new GameErrorDialogSubcomponentImpl(arg0);
    }
  }

  private final class GameErrorDialogSubcomponentImpl implements GameErrorDialogSubcomponent {
    private GameErrorDialogSubcomponentImpl(GameErrorDialog seedInstance) {
    }

    @Override
    public void inject(GameErrorDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * InviteDialog through TerminatedExtraLifeDialog use Injector.Builder factories.
   * TerminatedOnError, TerminatedShare, TerminatedWatch, WatchAd and Winner go back to
   * Subcomponent.Factory.
   */
  private final class InviteDialogInjectorFactory implements InviteDialogInjector.Builder {
    @Override
    public InviteDialogInjector create(InviteDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new InviteDialogInjectorImpl(arg0);
    }
  }

  private final class InviteDialogInjectorImpl implements InviteDialogInjector {
    private InviteDialogInjectorImpl(InviteDialog seedInstance) {
    }

    @Override
    public void inject(InviteDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class MinPayoutDialogInjectorFactory implements MinPayoutDialogInjector.Builder {
    @Override
    public MinPayoutDialogInjector create(MinPayoutDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new MinPayoutDialogInjectorImpl(arg0);
    }
  }

  private final class MinPayoutDialogInjectorImpl implements MinPayoutDialogInjector {
    private MinPayoutDialogInjectorImpl(MinPayoutDialog seedInstance) {
    }

    @Override
    public void inject(MinPayoutDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class MoneyExchangeDialogInjectorFactory implements MoneyExchangeDialogInjector.Builder {
    @Override
    public MoneyExchangeDialogInjector create(MoneyExchangeDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new MoneyExchangeDialogInjectorImpl(arg0);
    }
  }

  private final class MoneyExchangeDialogInjectorImpl implements MoneyExchangeDialogInjector {
    private MoneyExchangeDialogInjectorImpl(MoneyExchangeDialog seedInstance) {
    }

    @Override
    public void inject(MoneyExchangeDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class PirateDialogInjectorFactory implements PirateDialogInjector.Builder {
    @Override
    public PirateDialogInjector create(PirateDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new PirateDialogInjectorImpl(arg0);
    }
  }

  private final class PirateDialogInjectorImpl implements PirateDialogInjector {
    private PirateDialogInjectorImpl(PirateDialog seedInstance) {
    }

    @Override
    public void inject(PirateDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The only dialog given the licenseCheckerProvider singleton, set through injectDependency.
      PirateDialogMembersInjector.injectDependency(instance, licenseCheckerProvider.get());
    }
  }

  private final class RatingDialogInjectorFactory implements RatingDialogInjector.Builder {
    @Override
    public RatingDialogInjector create(RatingDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new RatingDialogInjectorImpl(arg0);
    }
  }

  private final class RatingDialogInjectorImpl implements RatingDialogInjector {
    private RatingDialogInjectorImpl(RatingDialog seedInstance) {
    }

    @Override
    public void inject(RatingDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class SpecialOfferBuyDialogInjectorFactory implements SpecialOfferBuyDialogInjector.Builder {
    @Override
    public SpecialOfferBuyDialogInjector create(SpecialOfferBuyDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new SpecialOfferBuyDialogInjectorImpl(arg0);
    }
  }

  private final class SpecialOfferBuyDialogInjectorImpl implements SpecialOfferBuyDialogInjector {
    private SpecialOfferBuyDialogInjectorImpl(SpecialOfferBuyDialog seedInstance) {
    }

    @Override
    public void inject(SpecialOfferBuyDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class SpectatorInviteDialogInjectorFactory implements SpectatorInviteDialogInjector.Builder {
    @Override
    public SpectatorInviteDialogInjector create(SpectatorInviteDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new SpectatorInviteDialogInjectorImpl(arg0);
    }
  }

  private final class SpectatorInviteDialogInjectorImpl implements SpectatorInviteDialogInjector {
    private SpectatorInviteDialogInjectorImpl(SpectatorInviteDialog seedInstance) {
    }

    @Override
    public void inject(SpectatorInviteDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * SpectatorWatchDialog comes from app.dialog.inject, unlike the show.tenten.dialogs classes
   * around it. The injector pattern is the same.
   */
  private final class SpectatorWatchDialogInjectorFactory implements SpectatorWatchDialogInjector.Builder {
    @Override
    public SpectatorWatchDialogInjector create(SpectatorWatchDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new SpectatorWatchDialogInjectorImpl(arg0);
    }
  }

  private final class SpectatorWatchDialogInjectorImpl implements SpectatorWatchDialogInjector {
    private SpectatorWatchDialogInjectorImpl(SpectatorWatchDialog seedInstance) {
    }

    @Override
    public void inject(SpectatorWatchDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class StarExchangeDialogInjectorFactory implements StarExchangeDialogInjector.Builder {
    @Override
    public StarExchangeDialogInjector create(StarExchangeDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new StarExchangeDialogInjectorImpl(arg0);
    }
  }

  private final class StarExchangeDialogInjectorImpl implements StarExchangeDialogInjector {
    private StarExchangeDialogInjectorImpl(StarExchangeDialog seedInstance) {
    }

    @Override
    public void inject(StarExchangeDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class StreakDialogInjectorFactory implements StreakDialogInjector.Builder {
    @Override
    public StreakDialogInjector create(StreakDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new StreakDialogInjectorImpl(arg0);
    }
  }

  private final class StreakDialogInjectorImpl implements StreakDialogInjector {
    private StreakDialogInjectorImpl(StreakDialog seedInstance) {
    }

    @Override
    public void inject(StreakDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class TerminatedBuyDialogInjectorFactory implements TerminatedBuyDialogInjector.Builder {
    @Override
    public TerminatedBuyDialogInjector create(TerminatedBuyDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new TerminatedBuyDialogInjectorImpl(arg0);
    }
  }

  private final class TerminatedBuyDialogInjectorImpl implements TerminatedBuyDialogInjector {
    private TerminatedBuyDialogInjectorImpl(TerminatedBuyDialog seedInstance) {
    }

    @Override
    public void inject(TerminatedBuyDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class TerminatedExtraLifeDialogInjectorFactory implements TerminatedExtraLifeDialogInjector.Builder {
    @Override
    public TerminatedExtraLifeDialogInjector create(TerminatedExtraLifeDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new TerminatedExtraLifeDialogInjectorImpl(arg0);
    }
  }

  private final class TerminatedExtraLifeDialogInjectorImpl implements TerminatedExtraLifeDialogInjector {
    private TerminatedExtraLifeDialogInjectorImpl(TerminatedExtraLifeDialog seedInstance) {
    }

    @Override
    public void inject(TerminatedExtraLifeDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Set last, after the two base members, as in the other three dialogs that take a
      // SoundManager.
      TerminatedExtraLifeDialogMembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    }
  }

  private final class TerminatedOnErrorDialogSubcomponentFactory implements TerminatedOnErrorDialogSubcomponent.Factory {
    @Override
    public TerminatedOnErrorDialogSubcomponent create(TerminatedOnErrorDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new TerminatedOnErrorDialogSubcomponentImpl(arg0);
    }
  }

  private final class TerminatedOnErrorDialogSubcomponentImpl implements TerminatedOnErrorDialogSubcomponent {
    private TerminatedOnErrorDialogSubcomponentImpl(TerminatedOnErrorDialog seedInstance) {
    }

    @Override
    public void inject(TerminatedOnErrorDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class TerminatedShareDialogSubcomponentFactory implements TerminatedShareDialogSubcomponent.Factory {
    @Override
    public TerminatedShareDialogSubcomponent create(TerminatedShareDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new TerminatedShareDialogSubcomponentImpl(arg0);
    }
  }

  private final class TerminatedShareDialogSubcomponentImpl implements TerminatedShareDialogSubcomponent {
    private TerminatedShareDialogSubcomponentImpl(TerminatedShareDialog seedInstance) {
    }

    @Override
    public void inject(TerminatedShareDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class TerminatedWatchDialogSubcomponentFactory implements TerminatedWatchDialogSubcomponent.Factory {
    @Override
    public TerminatedWatchDialogSubcomponent create(TerminatedWatchDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new TerminatedWatchDialogSubcomponentImpl(arg0);
    }
  }

  private final class TerminatedWatchDialogSubcomponentImpl implements TerminatedWatchDialogSubcomponent {
    private TerminatedWatchDialogSubcomponentImpl(TerminatedWatchDialog seedInstance) {
    }

    @Override
    public void inject(TerminatedWatchDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class WatchAdDialogSubcomponentFactory implements WatchAdDialogSubcomponent.Factory {
    @Override
    public WatchAdDialogSubcomponent create(WatchAdDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new WatchAdDialogSubcomponentImpl(arg0);
    }
  }

  private final class WatchAdDialogSubcomponentImpl implements WatchAdDialogSubcomponent {
    private WatchAdDialogSubcomponentImpl(WatchAdDialog seedInstance) {
    }

    @Override
    public void inject(WatchAdDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class WinnerDialogSubcomponentFactory implements WinnerDialogSubcomponent.Factory {
    @Override
    public WinnerDialogSubcomponent create(WinnerDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new WinnerDialogSubcomponentImpl(arg0);
    }
  }

  private final class WinnerDialogSubcomponentImpl implements WinnerDialogSubcomponent {
    private WinnerDialogSubcomponentImpl(WinnerDialog seedInstance) {
    }

    @Override
    public void inject(WinnerDialog instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      WinnerDialogMembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    }
  }

  private final class ShareReceiverInjectorFactory implements ShareReceiverInjector.Builder {
    @Override
    public ShareReceiverInjector create(ShareReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShareReceiverInjectorImpl(arg0);
    }
  }

  /**
   * The only non-UI target. It gets no view model factory and no dispatching injector, just the
   * share-history DAO and the executors.
   */
  private final class ShareReceiverInjectorImpl implements ShareReceiverInjector {
    private ShareReceiverInjectorImpl(ShareReceiver seedInstance) {
    }

    @Override
    public void inject(ShareReceiver instance) {
      // The same ShareHistoryDao singleton the Application gets in inject(Application).
      ShareReceiver_MembersInjector.injectShareHistoryDao(instance, shareHistoryDaoProvider.get());
      ShareReceiver_MembersInjector.injectExecutors(instance, appExecutorsProvider.get());
    }
  }

  // ChatBlankFragment has no injector interface of its own; it still inherits BaseFragment's
  // injected view model factory, so it is mapped here to inject just that.
  private final class ChatBlankFragmentInjectorFactory implements AndroidInjector.Factory<ChatBlankFragment> {
    @Override
    public AndroidInjector<ChatBlankFragment> create(ChatBlankFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The argument is checked and then dropped. The impl keeps no reference to the fragment.
      return new ChatBlankFragmentInjectorImpl();
    }
  }

  private final class ChatBlankFragmentInjectorImpl implements AndroidInjector<ChatBlankFragment> {
    @Override
    public void inject(ChatBlankFragment instance) {
      // The single BaseFragment member, set as the first step of most fragment injections in this
      // class.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }
}
