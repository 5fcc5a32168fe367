/*
 * A one-method callback; implementations put their network-dependent work in execute.
 */
package ads.bridge;

/**
 * A task run when the network becomes available.
 */
public interface ConnectivityListener {
    void execute();
}
