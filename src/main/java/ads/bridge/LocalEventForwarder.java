package ads.bridge;

import com.soomla.traceback.LocalEvent;

import org.json.JSONObject;

/**
 * Wraps a LocalEvent so that its handling runs on the connector handler instead of the caller's
 * thread.
 */
public final class LocalEventForwarder
    extends LocalEvent {
    public AdEventBridge2 bridge;
    public final LocalEvent event;

    public LocalEventForwarder(AdEventBridge2 adEventBridge2, LocalEvent event) {
        this.bridge = adEventBridge2;
        this.event = event;
    }

    // Shares this event's receiver with the wrapped event before dispatching it on the connector handler.
    @Override
    public final void onEvent(final JSONObject view, final Object... args) {
        // Copies the receiver first, so the wrapped event can use it once it runs on the handler.
        event.setBroadcastReceiver(getBroadcastReceiver());
        // Posts to the agent's connector handler directly rather than through
        // postOnConnectorThread.
        bridge.getAgent().getConnectorHandler().post(new LocalEventRunnable(this, view, args));
    }
}
