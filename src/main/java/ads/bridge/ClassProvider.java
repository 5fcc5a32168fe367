/*
 * A static supplier of one extra class for scripts; provide always returns null, so every caller
 * must handle null.
 */
package ads.bridge;

/**
 * Gives one more class the Facebook bridge publishes to its scripts. Which class it was is not
 * known in this copy (its name is in the empty string tables), so there is none.
 */
public final class ClassProvider {
    private ClassProvider() {
    }

    public static Class provide() {
        return null;
    }
}
