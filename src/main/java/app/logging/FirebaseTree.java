package app.logging;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTree extends w.a.a.b_2 {

    public final FirebaseAnalytics analytics;

    public FirebaseTree(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void a(int priority, String tag, String message, Throwable t) {
        // Any exception from logging is printed and swallowed so that a logging call can never
        // crash the caller.
        try {

            // A null message is treated as empty; messages over 100 characters are cut to their
            // first 99.
            message = message == null ? "" : message;
            if (message.length() > 100) {
                message = message.substring(0, 99);
            }

            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }
            // Info is ignored here, unlike in CrashlyticsTree, so that only warnings and above
            // reach analytics.
            if (priority == Log.INFO) {
                return;
            }

            h.e.a.a.a("priority", priority);
            h.e.a.a.a("tag", tag);
            h.e.a.a.a("message", message);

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
