package app.di.providers;

import javax.inject.Singleton;

import show.tenten.Application;
import show.tenten.pojo.SpecialBox;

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

    /**
     * Stores a special box received by push message; callers run it on the disk executor.
     */
    void saveBox(SpecialBox box);
}
