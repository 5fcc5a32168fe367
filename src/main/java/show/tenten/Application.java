/*
 * Initialises libraries and the Dagger graph when the process starts, then serves as the source of
 * the component, the executors and the activity injector. onCreate runs in a fixed order: Firebase
 * and logging first, then preferences and remote settings, then the graph. Injecting the graph
 * fills the fields that ShareManager.create needs.
 */
package show.tenten;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.soomla.traceback.SoomlaTraceback;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import timber.log.Timber;

import app.binding.SettingsBinder;
import app.di.providers.AppComponent;
import app.di.providers.DaggerAppComponent;
import app.emoji.EmojiInitializer;
import app.helpers.AnalyticsTracker;
import app.helpers.NotificationHelper;
import app.helpers.ShareManager;
import app.logging.CrashlyticsTree;
import app.logging.FirebaseTree;
import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.storage.dao.ShareHistoryDao;

import show.tenten.stub.server.GameServer;

/**
 * Builds the object graph and runs the start-up work that the app's static helpers expect to be
 * done before any screen opens.
 */
public class Application extends android.app.Application implements HasAndroidInjector {
    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    public AppExecutors executors;
    @Inject
    public ShareHistoryDao shareHistoryDao;

    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is initialised before the FirebaseAnalytics instance is taken for the logging
        // tree below.
        FirebaseApp.initializeApp(this);
        GameServer.start();
        Timber.plant(new CrashlyticsTree(), new FirebaseTree(FirebaseAnalytics.getInstance(this)));
        SettingsBinder.initPreferences(this);
        AppSettings.initRemoteConfig();
        MobileAds.initialize(this, AppSettings.getAdmobAppId());

        appComponent = DaggerAppComponent.builder().application(this).build();
        // Fills the @Inject fields; before this line, executors and shareHistoryDao are null.
        appComponent.inject(this);

        // Fresco must be initialised before any drawee view is inflated.
        Fresco.initialize(this);
        EmojiInitializer.init(this);
        NotificationHelper.setup(this);
        // Must stay after inject(this), which provides both arguments.
        ShareManager.create(executors, shareHistoryDao);
        if (AppSettings.isSoomlaEnabled()) {
            SoomlaTraceback.getInstance().initialize(this);
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Dagger's activity and fragment injection asks the application for this dispatcher. It is
        // null until onCreate injects it.
        return androidInjector;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public AppExecutors getExecutors() {
        return executors;
    }

    public AnalyticsTracker getEventTracker() {
        // Returns the shared tracker instance, not an injected one.
        return AnalyticsTracker.getInstance();
    }

    public void registerDailyTopic() {
        // Subscribes this device to the "daily" messaging topic; nothing here unsubscribes it.
        FirebaseMessaging.getInstance().subscribeToTopic("daily");
    }
}
