package app.logging;

import android.util.Log;

import h.e.a.c.m_2;

public class CrashlyticsTree extends w.a.a.b_2 {

    public CrashlyticsTree() {

    }

    @Override
    public void a(int priority, String tag, String message, Throwable t) {

        // A null message is treated as empty; messages over 100 characters are cut to their first
        // 99.
        message = message == null ? "" : message;
        if (message.length() > 100) {
            message = message.substring(0, 99);
        }

        // Verbose and debug are dropped; info becomes a custom event with a default tag of INFO.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }
        if(priority == Log.INFO) {
            tag = tag == null ? "INFO" : tag;
            h.e.a.c.b_2.r().a(new m_2(tag).a("message", message));
            return;
        }

        // These keys describe the latest warning or error and are attached to any crash reported
        // afterwards.
        h.e.a.a.a("priority", priority);
        h.e.a.a.a("tag", tag);
        h.e.a.a.a("message", message);

        // Only log WARN, ERROR, ASSERT
        if (t == null) {
            // Without a throwable the message goes out as an event tagged ERROR by default; with
            // one, the throwable is recorded.
            tag = tag == null ? "ERROR" : tag;
            h.e.a.c.b_2.r().a(new m_2(tag).a("error", message) );
        } else {
            h.e.a.a.a(t);
        }
    }
}
