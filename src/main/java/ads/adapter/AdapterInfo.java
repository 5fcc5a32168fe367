/*
 * Holds the fixed adapter name and returns it through a static getter; the private constructor
 * keeps the class from being instantiated.
 */
package ads.adapter;

/**
 * The name the Amazon bridge reports for its adapter.
 */
public final class AdapterInfo {
    private static final String NAME = "amazon";

    private AdapterInfo() {
    }

    public static String getName() {
        return NAME;
    }
}
