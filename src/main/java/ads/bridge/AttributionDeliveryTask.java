/*
 * Worker-thread task that sends one attribution event to an AttributionSink. The event carries a
 * name from decodeTag, the attribution's field map from AdjustAttributionFetcher.toFieldMap, and
 * the Adjust device id. decodeTag permutes its input with decodeKey, XOR-mixes each char from
 * index 4 onward with one of the first four chars, then drops those four.
 */
package ads.bridge;

import com.adjust.sdk.AdjustAttribution;
import com.soomla.traceback.SafeRunnable;

public final class AttributionDeliveryTask extends SafeRunnable {
    public static long decodeKey = -1020545667524009915L;
    public static int cursorC = 0;
    public static int cursorD = 1;
    public AttributionSink listener;
    public AdjustAttribution attribution;

    /**
     * Only the listener and the attribution are kept.
     */
    public AttributionDeliveryTask(AdjustAttributionFetcher parent, AttributionSink listener, AdjustAttribution attribution) {
        this.listener = listener;
        this.attribution = attribution;
    }

    @Override
    public final void safeRun() throws Exception {
        int step = cursorD + 3;
        cursorC = step % 128;
        // The field map and the device id are computed here on the worker thread, not when the
        // task is built.
        listener.onEvent(
                decodeTag("").intern(),
                AdjustAttributionFetcher.toFieldMap(attribution),
                AdjustAttributionFetcher.getAdidSafely());
        int next = cursorD + 111;
        cursorC = next % 128;
    }

    public static String decodeTag(String masked) {
        char[] chars = null;
        if (masked != null) {
            int step = cursorD + 27;
            cursorC = step % 128;
            chars = masked.toCharArray();
        }
        // After permuting, the first four chars serve as the key: char n is XORed with char n%4
        // and with the low 16 bits of (n-4)*decodeKey, and the returned text starts at index 4.
        char[] decoded = CharPermuter.permuteChars(decodeKey, chars);
        int step = cursorD + 27;
        cursorC = step % 128;
        int n = 4;
        for (;;) {
            if (n < decoded.length) {
                decoded[n] = (char) (decoded[n] ^ decoded[n % 4] ^ (n - 4) * decodeKey);
                n = n + 1;
            } else {
                String text = new String(decoded, 4, decoded.length - 4);
                int last = cursorC + 107;
                cursorD = last % 128;
                if (last % 2 == 0) {
                    // deliberately fails on this branch
                    int trap = 15 / 0;
                }
                return text;
            }
        }
    }
}
