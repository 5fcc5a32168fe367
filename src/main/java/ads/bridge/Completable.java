/*
 * A callback with one no-argument notification, implemented by whatever waits for completion.
 */
package ads.bridge;

/**
 * Told when something it waited for (the remote config) is complete.
 */
public abstract class Completable {
    public abstract void complete();
}
