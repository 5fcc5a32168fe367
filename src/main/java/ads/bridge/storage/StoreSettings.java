/*
 * Holds one process-wide static debug flag, false until some caller sets it.
 */
package ads.bridge.storage;

/**
 * Settings of the agent's local stores.
 */
public final class StoreSettings {
    /** Whether the stores log what they do. */
    public static boolean debug;

    private StoreSettings() {
    }
}
