/*
 * A callback pair, with one method for an open event and one for a close event.
 */
package ads.bridge;

public interface ForegroundListener {

    public void onOpen();

    public void onClose();
}
