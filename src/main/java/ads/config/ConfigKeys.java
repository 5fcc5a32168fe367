/*
 * An empty class that cannot be instantiated, with no fields or methods of its own.
 */
package ads.config;

/**
 * The class the Vungle bridge names for the Vungle SDK's configuration keys. The SDK's own class
 * is not in the app; this class only marks the name.
 */
public final class ConfigKeys {
    private ConfigKeys() {
    }
}
