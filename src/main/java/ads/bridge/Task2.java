package ads.bridge;

/**
 * A task run when the network becomes available.
 */
public interface Task2 {
    void execute();
}
