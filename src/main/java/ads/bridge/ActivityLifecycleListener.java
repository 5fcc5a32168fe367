/*
 * Declares the callbacks that ActivityLifecycleTracker fans out to its registered listeners: the
 * seven Android activity lifecycle events plus two app-level transitions that the tracker derives
 * itself.
 */
package ads.bridge;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity lifecycle callbacks, and the app going to the background or coming back.
 */
public interface ActivityLifecycleListener {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);

    /**
     * Derived by the tracker from its count of started activities, rather than mapped from a
     * single framework callback.
     */
    void onAppSentToBackground(Activity activity);

    void onAppReturnedToForeground(Activity activity);
}
