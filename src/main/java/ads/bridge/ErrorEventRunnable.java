/*
 * Delivers one error message from CallbackForwarder.onError to the wrapped JsCallback once the
 * connector thread runs it; the message is stored unchanged, null included.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class ErrorEventRunnable
    extends SafeRunnable
{
    public CallbackForwarder callbackForwarder;
    public String message;

    public ErrorEventRunnable(final CallbackForwarder callbackForwarder, final String msq) {
        this.callbackForwarder = callbackForwarder;
        this.message = msq;
    }

    @Override
    public final void safeRun() { callbackForwarder.callback.onError(message); }
}
