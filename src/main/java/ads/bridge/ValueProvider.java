/*
 * Generic accessor for a wrapped value, read back through get.
 */
package ads.bridge;

/**
 * Something that wraps a value (mostly an SDK listener) and gives it back.
 */
public interface ValueProvider<T> {
    T get();
}
