/*
 * Timber tree that sends log calls to Crashlytics and Answers. VERBOSE and DEBUG calls are
 * dropped, and INFO calls become an Answers custom event named by the tag. Higher priorities set
 * Crashlytics keys and then report either the throwable or, when there is none, an Answers error
 * event.
 */
package app.logging;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    public CrashlyticsTree() {

    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {

        message = message == null ? "" : message;
        // Before any branch uses the message, a null becomes empty and messages over 100
        // characters are cut to their first 99.
        if (message.length() > 100) {
            message = message.substring(0, 99);
        }

        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }
        if(priority == Log.INFO) {
            tag = tag == null ? "INFO" : tag;
            Answers.getInstance().logCustom(new CustomEvent(tag).putCustomAttribute("message", message));
            return;
        }

        Crashlytics.setInt("priority", priority);
        Crashlytics.setString("tag", tag);
        Crashlytics.setString("message", message);

        // Only log WARN, ERROR, ASSERT
        if (t == null) {
            tag = tag == null ? "ERROR" : tag;
            Answers.getInstance().logCustom(new CustomEvent(tag).putCustomAttribute("error", message) );
        } else {
            Crashlytics.logException(t);
        }
    }
}
