/*
 * Timber tree that reports WARN and above. Each such call sets Crashlytics keys for priority, tag
 * and message, and calls without a throwable also log a Firebase Analytics ERROR event carrying
 * the message; throwables themselves are not sent. VERBOSE, DEBUG and INFO calls are dropped.
 */
package app.logging;

import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

public class FirebaseTree extends Timber.Tree {

    public final FirebaseAnalytics analytics;

    public FirebaseTree(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // An Exception thrown while reporting is caught and printed instead of reaching the code
        // that logged.
        try {

            message = message == null ? "" : message;
            if (message.length() > 100) {
                message = message.substring(0, 99);
            }

            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }
            if (priority == Log.INFO) {
                return;
            }

            Crashlytics.setInt("priority", priority);
            Crashlytics.setString("tag", tag);
            Crashlytics.setString("message", message);

            // Only log WARN, ERROR, ASSERT
            if (t == null) {
                Bundle bundle = new Bundle();
                bundle.putString("error", message);
                analytics.logEvent("ERROR", bundle);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }

    }
}
