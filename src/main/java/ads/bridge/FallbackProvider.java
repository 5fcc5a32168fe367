/*
 * Reads the advertising id kept in the system secure settings and wraps it in a small value
 * object.
 */
package ads.bridge;

import android.content.Context;
import android.provider.Settings;

/**
 * The advertising id when Google's is not available: the one the system settings hold (as on
 * Amazon devices).
 */
public final class FallbackProvider {
    private FallbackProvider() {
    }

    /** An advertising id. */
    public static final class Info {
        /**
         * May be null when the settings hold no value under that key.
         */
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static Info getFallback(Context context) {
        // Settings.Secure.getString returns null when the key is absent, so callers must check
        // getId for null.
        return new Info(Settings.Secure.getString(context.getContentResolver(), "advertising_id"));
    }
}
