/*
 * Runs on the looper passed in. For message code 1 it delivers every broadcast queued on its
 * dispatcher. Any other code goes to the default Handler handling.
 */
package ads.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DispatchHandler
    extends Handler {

    public BroadcastDispatcher dispatcher;

    public DispatchHandler(final BroadcastDispatcher dispatcher, final Looper looper) {
        super(looper);
        this.dispatcher = dispatcher;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 1: {
                BroadcastDispatcher.deliverPending(this.dispatcher);
                break;
            }
            default: {
                super.handleMessage(message);
            }
        }
    }
}
