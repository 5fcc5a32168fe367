// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config <= 19 API): values come from
// the defaults XML resource (<defaultsMap><entry><key/><value/></entry>...) read through the app's Resources; no
// server is asked, so fetch() completes with nothing newer and activateFetched() has nothing to activate.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long fetchTimeMillis = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        // No FirebaseApp is needed here, and only setDefaults looks the app up, logging instead of
        // throwing; Firebase's getInstance throws IllegalStateException when no default app
        // exists.
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        // The settings are kept only for getInfo(); developer mode changes nothing here, while in
        // Firebase it relaxed fetch throttling.
        this.settings = settings;
    }

    /** Reads the defaults XML resource of the app (FirebaseApp's application context). */
    public void setDefaults(int resourceId) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            Map<String, String> defaults = readDefaults(parser);
            synchronized (values) {
                values.putAll(defaults);
            }
        } catch (Exception e) {
            Log.e("RemoteConfigStandIn", "cannot read the defaults resource " + resourceId, e);
        }
    }

    /** <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap> -> {k: v}. */
    static Map<String, String> readDefaults(XmlPullParser parser) throws Exception {
        Map<String, String> defaults = new HashMap<>();
        String tag = null, key = null, value = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.TEXT) {
                if ("key".equals(tag)) key = parser.getText().trim();
                else if ("value".equals(tag)) value = parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                if ("entry".equals(parser.getName()) && key != null) {
                    defaults.put(key, value != null ? value.trim() : "");
                    key = null;
                    value = null;
                }
                tag = null;
            }
        }
        return defaults;
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        // Completes at once, asks no server and ignores cacheExpirationSeconds, so it is never
        // throttled and every call moves the fetch time; Firebase downloads parameters and can
        // fail with a throttling error.
        fetchTimeMillis = System.currentTimeMillis();
        return Tasks.forResult(null);
    }

    /** Nothing newer than the defaults is ever fetched, so there is nothing to activate. */
    public boolean activateFetched() {
        return false;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo() {
            @Override
            public long getFetchTimeMillis() {
                return fetchTimeMillis;
            }

            @Override
            public FirebaseRemoteConfigSettings getConfigSettings() {
                return settings;
            }
        };
    }

    private String raw(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    public String getString(String key) {
        String v = raw(key);
        return v != null ? v : "";
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public boolean getBoolean(String key) {
        String v = getString(key).trim().toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on");
    }
}
