/*
 * Supplies the app's shared objects: a Room LocalDb file and the DAOs taken from it, two Retrofit
 * APIs that each run on their own OkHttpClient, and helpers and repositories built from
 * Application, AppExecutors and those DAOs and APIs. Each method is annotated @Singleton and
 * builds a new object each time it is called. Provider factories such as ProvideStreakDaoFactory
 * call these methods and pass in their dependencies. So LocalDb must exist before any DAO, and
 * FirebaseAPI, SpecialBoxDao and StreakDao must exist before the repositories that take them.
 */
package app.di.providers;

import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import show.tenten.Application;
import show.tenten.api.AppEngineAPI;
import show.tenten.api.BillingService;
import show.tenten.api.FirebaseAPI;
import show.tenten.appengine.AppEngineService;
import show.tenten.db.LocalDb;
import app.data.remote.AvatarUploader;
import app.data.remote.BoxRepository;
import app.data.remote.FirestoreRepository;
import app.helpers.DialogHelper;
import app.helpers.LicenseChecker;
import app.helpers.ProfanityFilter;
import app.repository.StreakRepository;
import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.sound.SoundManager;
import app.storage.dao.BoxDao;
import app.storage.dao.SaveGameDao;
import app.storage.dao.ShareHistoryDao;
import app.storage.dao.SpecialBoxDao;
import app.storage.dao.StarDao;
import app.storage.dao.StreakDao;

public class AppModule {

    /**
     * Each DAO method only returns an accessor of the LocalDb passed in, so every DAO works on
     * whatever database provideLocalDb built.
     */
    @Singleton
    public BoxDao provideBoxDao(LocalDb db) {
        return db.getEntryDao();
    }

    @Singleton
    public SpecialBoxDao provideSpecialBoxDao(LocalDb db) {
        return db.getRoundDao();
    }

    @Singleton
    public SaveGameDao provideSaveGameDao(LocalDb db) {
        return db.getPlayerDao();
    }

    @Singleton
    public ShareHistoryDao provideShareHistoryDao(LocalDb db) {
        return db.getVoteDao();
    }

    @Singleton
    public StarDao provideStarDao(LocalDb db) {
        return db.getStateDao();
    }

    @Singleton
    public StreakDao provideStreakDao(LocalDb db) {
        return db.getSessionDao();
    }

    @Singleton
    public LocalDb provideLocalDb(Application app) {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the stored
        // schema version has no migration path, so on such an upgrade everything in local.db is
        // lost instead of the app failing to open it.
        return Room.databaseBuilder(app, LocalDb.class, "local.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    @Singleton
    public AvatarUploader provideAvatarUploader(AppExecutors executors) {
        return new AvatarUploader(executors);
    }

    @Singleton
    public SoundManager provideSoundManager(Application app) {
        return new SoundManager(app);
    }

    @Singleton
    public DialogHelper provideDialogHelper(Application app) {
        return new DialogHelper(app);
    }

    @Singleton
    public FirebaseAPI provideFirebaseApi() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level.NONE makes the interceptor log nothing; raising it here changes logging for every
        // FirebaseAPI call only, not for AppEngineAPI.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read timeouts come from AppSettings and are in seconds; the write timeout is
        // fixed at 15 seconds.
        builder.connectTimeout(AppSettings.getNetworkTimeout(), TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(AppSettings.getNetworkReadTimeout(), TimeUnit.SECONDS);
        builder.addInterceptor(httpLoggingInterceptor);
        // Lets OkHttp retry on another connection or route after a connection-level failure
        // instead of failing the call at once.
        builder.retryOnConnectionFailure(true);
        builder.followRedirects(true);

        OkHttpClient client = builder.build();

        //Create a new Retrofit
        // Lenient parsing accepts malformed JSON.
        Gson gson = new GsonBuilder().setLenient().create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in '/', so getFirebaseEndpoint must
        // return one; the relative paths in FirebaseAPI resolve against it.
        retrofitBuilder.baseUrl(AppSettings.getFirebaseEndpoint());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(client);
        Retrofit retrofit = retrofitBuilder.build();

        // create returns a proxy whose methods turn FirebaseAPI's annotated calls into requests
        // sent on this client.
        return retrofit.create(FirebaseAPI.class);
    }

    @Singleton
    public FirestoreRepository provideFirestoreRepository(AppExecutors executors) {
        return new FirestoreRepository(executors);
    }

    @Singleton
    public LicenseChecker provideRepository(AppExecutors cache, Application app) {
        // LicenseChecker takes the Application first and the executors second, the reverse of this
        // method's parameter order.
        return new LicenseChecker(app, cache);
    }

    @Singleton
    public ProfanityFilter provideProfanityFilter(Application application, AppExecutors executors) {
        return new ProfanityFilter(application, executors);
    }
    @Singleton
    public BillingService provideBillingService(Application application, FirestoreRepository repository) {
        return new BillingService(application, repository);
    }

    @Singleton
    public AppEngineAPI provideAppEngineApi()  {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Same settings as the Firebase client, but a separate OkHttpClient with its own
        // connection pool and dispatcher.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(AppSettings.getNetworkTimeout(), TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(AppSettings.getNetworkReadTimeout(), TimeUnit.SECONDS);
        builder.addInterceptor(httpLoggingInterceptor);
        builder.retryOnConnectionFailure(true);
        builder.followRedirects(true);

        OkHttpClient client = builder.build();

        //Create a new Retrofit
        // A lenient Gson converts the responses.
        Gson gson = new GsonBuilder().setLenient().create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Only the base URL differs from provideFirebaseApi, so both APIs share the same timeouts,
        // retry policy and lenient JSON handling.
        retrofitBuilder.baseUrl(AppSettings.getServerEndpoint());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(client);
        Retrofit retrofit = retrofitBuilder.build();

        return retrofit.create(AppEngineAPI.class);


    }

    @Singleton
    public AppEngineService provideAppEngineService(AppExecutors executors, AppEngineAPI api) {
        return new AppEngineService(executors, api);
    }

    @Singleton
    public BoxRepository provideBoxRepository(AppExecutors executors, FirebaseAPI firebaseAPI, SpecialBoxDao historyDao) {
        return new BoxRepository(executors, firebaseAPI, historyDao);
    }

    @Singleton
    public StreakRepository provideStreakRepository(AppExecutors executors, StreakDao streakDao) {
        return new StreakRepository(executors, streakDao);
    }

}
