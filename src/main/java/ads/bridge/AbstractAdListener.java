/*
 * Stamps, logs and forwards ad events. Every IAdListener callback calls addTrackingFields, logs
 * the event under a decoded name through logEvent, and then passes the same arguments to delegate,
 * or to noOpListener when delegate is null. addTrackingFields writes the view key and timestamp
 * into the caller's own JSONObject. The delegate is read on each call, so it can be swapped or
 * cleared between events.
 */
package ads.bridge;

import com.soomla.traceback.IAdListener;
import com.soomla.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract implementation of the IAdListener interface. Each event gets its tracking fields added and is logged
 * before it is forwarded to the delegate, or to a no-op listener when no delegate is set.
 */
public abstract class AbstractAdListener<kT, vT> implements IAdListener<kT, vT> {

    /**
     * Read fresh by every callback; null routes events to noOpListener.
     */
    public IAdListener<kT, vT> delegate;

    /**
     * Supplies the VIEW_KEY value, and is called only when the incoming event lacks that key.
     */
    public abstract String keyOf(vT tag);

    /**
     * Sets the delegate that events are forwarded to.
     *
     * @param delegate The delegate to set.
     */
    public final void setDelegate(IAdListener<kT, vT> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdClicked(final JSONObject eventData, kT incomingRelated, Object incomingObject, vT incomingView) {
        // Stamping comes before logging and forwarding, so both the log line and the delegate see
        // the added fields.
        addTrackingFields(eventData, incomingView);

        logEvent(decode('\ubfc7', 43, 19).intern(), eventData);
        (delegate != null ? delegate : noOpListener).onAdClicked(eventData, incomingRelated, incomingObject, incomingView);
    }

    @Override
    public void onAdClickedFromJs(final JSONObject eventData, kT incomingRelated, Object incomingObject, vT incomingView) {
        addTrackingFields(eventData, incomingView);

        logEvent(decode('\u0930', 32, 11).intern(), eventData);
        (delegate != null ? delegate : noOpListener).onAdClickedFromJs(eventData, incomingRelated, incomingObject, incomingView);
    }

    @Override
    public void onAdClosed(JSONObject eventData, kT incomingRelated, vT incomingView) {
        addTrackingFields(eventData, incomingView);

        logEvent(decode('\u128b', 62, 9).intern(), eventData);
        (delegate != null ? delegate : noOpListener).onAdClosed(eventData, incomingRelated, incomingView);
    }

    @Override
    public void onAdDisplayed(JSONObject eventData, kT incomingRelated, vT incomingView) {
        addTrackingFields(eventData, incomingView);

        logEvent(decode('\u396c', 0, 13).intern(), eventData);

        (delegate != null ? delegate : noOpListener).onAdDisplayed(eventData, incomingRelated, incomingView);
    }

    @Override
    public void onAdDisplayedExtra(JSONObject eventData, kT incomingRelated, vT incomingView) {
        addTrackingFields(eventData, incomingView);

        logEvent(decode('\0', 13, 19).intern(), eventData);
        (delegate == null ? noOpListener : delegate).onAdDisplayedExtra(eventData, incomingRelated, incomingView);
    }

    @Override
    public void onCustomEvent(final JSONObject eventData, kT incomingRelated, vT incomingView) {
        addTrackingFields(eventData, incomingView);

        logEvent(decode('%', 95, 13).intern(), eventData);
        (delegate == null ? noOpListener : delegate).onCustomEvent(eventData, incomingRelated, incomingView);
    }

    @Override
    public void onViewAttached(final JSONObject eventData, kT incomingRelated, vT incomingView) {
        addTrackingFields(eventData, incomingView);

        logEvent(decode('\ue0b1', 71, 14).intern(), eventData);

        (delegate == null ? noOpListener : delegate).onViewAttached(eventData, incomingRelated, incomingView);
    }

    @Override
    public void onWebChromeClientEvent(JSONObject eventData, kT incomingRelated, Object incomingObject, vT incomingView) {
        addTrackingFields(eventData, incomingView);

        logEvent(decode('\u2c89', 85, 10).intern(), eventData);
        (delegate != null ? delegate : noOpListener).onWebChromeClientEvent(eventData, incomingRelated, incomingObject, incomingView);
    }

    /**
     * Every method is empty, so events that reach it are dropped after logging. As an instance
     * field initializer, it is set during construction, before any callback can run.
     */
    public IAdListener<kT, vT> noOpListener = new IAdListener<kT, vT>() {
        @Override
        public final void onCustomEvent(JSONObject jsonObject, kT adUnitResponse, vT view) {
        }

        @Override
        public final void onViewAttached(JSONObject jsonObject, kT adUnitResponse, vT view) {
        }

        @Override
        public final void onAdClicked(JSONObject jsonObject, kT adModel, Object adObject, vT view) {
        }

        @Override
        public final void onAdClickedFromJs(JSONObject jsonObject, kT adModel, Object adViewObject, vT view) {
        }

        @Override
        public final void onAdClosed(JSONObject jsonObject, kT adModel, vT view) {
        }

        @Override
        public final void onAdDisplayed(JSONObject jsonObject, kT adModel, vT view) {
        }

        @Override
        public final void onAdDisplayedExtra(JSONObject jsonObject, kT adModel, vT view) {
        }

        @Override
        public final void onWebChromeClientEvent(JSONObject jsonObject, kT adModel, Object event, vT view) {
        }
    };

    // internal mechanism for logging
    // ------------------------------
    public final void logEvent(String fromWhere, JSONObject jsonObject) {
        // getClass() gives the runtime subclass name, so log lines from different concrete
        // listeners stay apart. The message is that name, a decoded separator and the event name.
        LogUtils.LogDebug(decode('\ua31f', 108, 21).intern(),
                this.getClass().getName() + decode('\0', 129, 3).intern() + fromWhere, jsonObject);
    }
    // ------------------------------

    /**
     * Adds the key of the view and the current time as tracking fields to the json object, unless they are already
     * present.
     */
    public final JSONObject addTrackingFields(JSONObject eventData, vT defaultInstance) {
        try {
            // Existing values win: a key set earlier is never overwritten, and keyOf is skipped
            // when VIEW_KEY is present.
            if (!(eventData.has(EventKeys.VIEW_KEY)))
                eventData.put(EventKeys.VIEW_KEY, keyOf(defaultInstance));
            if (!(eventData.has(EventKeys.TIMESTAMP)))
                eventData.put(EventKeys.TIMESTAMP, StringUtils2.currentTimeMillis());
        } catch (JSONException e) {
            LogUtils.LogError(decode('\ua31f', 108, 21).intern(), decode('\u139b', 132, 25).intern(), e);
        }
        return eventData;
    }


    public static long cipherKey = 4967571828406915182L;
    public static char[] cipherChars = new char[]{};

    // Decodes a string from a slice of the cipher table.
    public static String decode(final char x, final int y, final int width) {
        final char[] cArray = new char[width];
        int i = 0;
        while (i < width) {
            // For i = 0 the product is 0, giving cipherChars[y] ^ x; the cast keeps only the low
            // 16 bits. Indices y through y + width - 1 must exist, or an
            // ArrayIndexOutOfBoundsException is thrown.
            cArray[i] = (char) (cipherChars[y + i] ^ x ^ (long) i * cipherKey);
            i++;
        }
        return new String(cArray);
    }

}
