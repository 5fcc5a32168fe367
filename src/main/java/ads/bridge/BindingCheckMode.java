/*
 * Holds one fixed flag that tells callers which presence check to use.
 */
package ads.bridge;

/**
 * How the connector registry checks that a binding's SDK is present: by loading its class by
 * name (the default), or directly through the binding's class literal.
 */
public final class BindingCheckMode {
    /**
     * The flag is a compile-time false, so isDirect always returns false.
     */
    private static final boolean DIRECT = false;

    private BindingCheckMode() {
    }

    public static boolean isDirect() {
        return DIRECT;
    }
}
