/*
 * Delivers one result message from CallbackForwarder.onResult to the wrapped JsCallback once the
 * connector thread runs it; the message is passed through unchanged.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class ResultEventRunnable
    extends SafeRunnable
{
    public CallbackForwarder callbackForwarder;
    public String message;

    public ResultEventRunnable(final CallbackForwarder callbackForwarder, final String msq) {
        this.callbackForwarder = callbackForwarder;
        this.message = msq;
    }

    @Override
    public final void safeRun() { callbackForwarder.callback.onResult(message); }
}
