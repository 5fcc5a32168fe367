package ads.bridge;

/**
 * Created once with each activity tracker. The setup it did is not in this copy; it holds
 * nothing.
 */
public final class TrackerSetup {
}
