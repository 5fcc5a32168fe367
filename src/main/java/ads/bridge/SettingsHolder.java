/*
 * Gives the agent's settings as a lazily created singleton. Active and visible are fixed at true
 * and flagged at false, while debug mode is read live from LogUtils on each call.
 */
package ads.bridge;

import com.soomla.traceback.LogUtils;

/**
 * The agent's own settings, reported with its data: whether it is active, visible, flagged and
 * in debug mode.
 */
public final class SettingsHolder {
    private static SettingsHolder instance;

    private final boolean active = true;
    private final boolean visible = true;
    private final boolean flagged = false;

    public static synchronized SettingsHolder getInstance() {
        if (instance == null) {
            instance = new SettingsHolder();
        }
        return instance;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Not cached, so a change to LogUtils.logDebug shows on the next call.
     */
    public boolean isDebug() {
        return LogUtils.logDebug;
    }
}
