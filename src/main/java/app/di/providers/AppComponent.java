package app.di.providers;

import javax.inject.Singleton;

import show.tenten.Application;

/**
 * Application-wide component; singleton bindings live as long as it does.
 */
@Singleton
public interface AppComponent {

    // call this builder to initialise the bindings that are needed to create this component
    public interface Builder {
        /**
         * The Application instance must be supplied before build().
         */
        Builder application(Application application);

        AppComponent build();
    }

    void inject(Application app);
}
