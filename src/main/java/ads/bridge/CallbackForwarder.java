/*
 * Stands in for a JsCallback. Each onResult or onError call is wrapped in a runnable and posted to
 * the bridge's connector thread, where the wrapped callback then receives the same message.
 */
package ads.bridge;

import com.soomla.traceback.JsCallback;

public final class CallbackForwarder implements JsCallback {
    public AdEventBridge2 bridge;
    public final JsCallback callback;

    public CallbackForwarder(final AdEventBridge2 adEventBridge2, final JsCallback callback) {
        this.bridge = adEventBridge2;
        this.callback = callback;
    }

    @Override
    public final void onError(final String msg) {
        bridge.postOnConnectorThread(new ErrorEventRunnable(this, msg));
    }

    @Override
    public final void onResult(final String msg) {
        bridge.postOnConnectorThread(new ResultEventRunnable(this, msg));
    }
}
