/*
 * Builds `AppEngineService` for Dagger from two providers. `create` wraps the providers in a
 * factory, and `get` pulls a value from each and passes them through `newInstance` to the
 * constructor. The factory itself caches nothing.
 */
package show.tenten.appengine;

import dagger.internal.Factory;

import javax.inject.Provider;

import show.tenten.api.AppEngineAPI;

import app.settings.AppExecutors;

public final class AppEngineService_Factory implements Factory<AppEngineService> {
    public final Provider<AppExecutors> appExecutorsProvider;
    public final Provider<AppEngineAPI> appEngineAPIProvider;

    public AppEngineService_Factory(Provider<AppExecutors> appExecutorsProvider, Provider<AppEngineAPI> appEngineAPIProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.appEngineAPIProvider = appEngineAPIProvider;
    }

    public static AppEngineService_Factory create(Provider<AppExecutors> appExecutorsProvider, Provider<AppEngineAPI> appEngineAPIProvider) {
        return new AppEngineService_Factory(appExecutorsProvider, appEngineAPIProvider);
    }

    /**
     * Static path that lets callers construct the service directly from ready dependencies,
     * without providers.
     */
    public static AppEngineService newInstance(AppExecutors appExecutors, AppEngineAPI appEngineAPI) {
        return new AppEngineService(appExecutors, appEngineAPI);
    }

    @Override // javax.inject.Provider
    public AppEngineService get() {
        // Each call builds a new `AppEngineService` from whatever the providers return at that
        // moment.
        return newInstance(appExecutorsProvider.get(), appEngineAPIProvider.get());
    }
}
