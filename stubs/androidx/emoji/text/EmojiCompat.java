// Stand-in for androidx.emoji:emoji (EmojiCompat), which is not served here. Only what the app
// calls: init with a config, and get.
package androidx.emoji.text;

import androidx.annotation.NonNull;

/**
 * Holds the process-wide emoji configuration set by init.
 */
public class EmojiCompat {

    private static volatile EmojiCompat sInstance;

    private final Config mConfig;

    private EmojiCompat(@NonNull Config config) {
        mConfig = config;
    }

    /**
     * Sets the configuration once; later calls return the first instance.
     */
    public static EmojiCompat init(@NonNull Config config) {
        if (sInstance == null) {
            synchronized (EmojiCompat.class) {
                if (sInstance == null) {
                    // Only stores the config, unlike the library, whose constructor starts loading
                    // the emoji font and metadata; nothing is loaded here, and no emoji processing
                    // follows.
                    sInstance = new EmojiCompat(config);
                }
            }
        }
        return sInstance;
    }

    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        }
        return instance;
    }

    public Config getConfig() {
        return mConfig;
    }

    /**
     * Where the emoji font comes from.
     */
    public abstract static class Config {
    }
}
