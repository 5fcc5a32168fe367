/*
 * Fetches the attribution record from the Adjust SDK's default instance and passes it, with the
 * Adjust device id, to an AttributionSink. load stores a retry runnable and posts an
 * AdjustAttributionRetryTask on the main looper. deliverAttribution polls getAttribution and,
 * while the result is null and active is true, reposts the stored runnable on mainHandler every
 * 5000 ms. Once a result arrives, it posts an AttributionDeliveryTask to a worker thread and drops
 * the handler and the runnable. The static cursors are updated modulo 128 in most methods, and
 * their parity picks branches in toFieldMap, getAdid and getAdidSafely.
 */
package ads.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class AdjustAttributionFetcher implements AttributionProvider {
    /**
     * Main-looper handler that carries the 5-second retries; set to null once an attribution has
     * been handed off.
     */
    public Handler mainHandler;
    public Runnable retryTask;
    /**
     * Starts true; while it is true, a missing attribution schedules another attempt.
     */
    public boolean active;

    public static int cursorA = 0;
    public static int cursorB = 1;
    public static long xorKey = -6658889178871238215L;

    public AdjustAttributionFetcher() {
        this.active = true;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void load(Context ctx, AttributionSink listener) {
        // Wraps deliverAttribution so that each retry re-enters the same polling step with the
        // same listener.
        this.retryTask = new SafeRunnable() {
            @Override
            public final void safeRun() {
                deliverAttribution(AdjustAttributionFetcher.this, listener);
            }
        };
        // The first attempt goes through AdjustAttributionRetryTask on the main looper; later
        // attempts reuse retryTask through mainHandler.
        new Handler(Looper.getMainLooper()).post(new AdjustAttributionRetryTask(this, listener));
        // With the initial cursorB of 1, step is 100, so cursorA becomes 100.
        int step = cursorB + 99;
        cursorA = step % 128;
    }

    public static void deliverAttribution(AdjustAttributionFetcher self, AttributionSink listener) {
        // Any Throwable from the Adjust call or from scheduling is swallowed, so a failing poll
        // just ends with no further retry.
        try {
            AdjustAttribution result = Adjust.getDefaultInstance().getAttribution();
            if (result != null) {
                if (result != null) {
                    // Reading the fields and the device id happens on the worker thread, not on
                    // the main thread that runs this poll.
                    BackgroundRunner.postToWorker(
                            new AttributionDeliveryTask(self, listener, result));
                }
                // Dropping both references stops further polling from this instance.
                self.mainHandler = null;
                self.retryTask = null;
            } else {
                // not available yet, try again later
                synchronized (AdjustAttributionFetcher.class) {
                    if (self.active) {
                        self.mainHandler.postDelayed(self.retryTask, 5000);
                    }
                }
            }
        } catch (Throwable err) {
        }
    }

    /**
     * Builds a name-to-value map from the fields declared directly on the target's class;
     * inherited fields are not included.
     */
    public static Map<String, String> reflectFields(Object target) {
        Map<String, String> attrs = new HashMap<String, String>();
        Field[] fields = target.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            int step = cursorB + 33;
            cursorA = step % 128;
            Field f = fields[i];
            try {
                // Fields whose value is null, or that reflection cannot read (get throws), are
                // left out of the map.
                if (f.get(target) == null) {
                    continue;
                }
            } catch (Exception ignored) {
                continue;
            }
            int next = cursorA + 29;
            cursorB = next % 128;
            try {
                // Values that are not Strings fail the cast, and those fields are skipped as well.
                attrs.put(f.getName(), (String) f.get(target));
            } catch (Exception ignored) {
            }
        }
        return attrs;
    }

    public static Map toFieldMap(Object target) {
        int step = cursorB + 95;
        cursorA = step % 128;
        Map fields = reflectFields(target);
        if (step % 2 != 0) {
            // deliberately fails on this branch
            Object[] array = null;
            int length = array.length;
        }
        int next = cursorA + 3;
        cursorB = next % 128;
        if (next % 2 == 0) {
            ((AdjustAttributionFetcher) null).baseHashCode();
        }
        return fields;
    }

    /**
     * Returns Adjust.getAdid(); if the call throws, the error is logged through LogUtils.LogError
     * and null is returned.
     */
    public static String getAdid() {
        int step = cursorA + 21;
        cursorB = step % 128;
        String adid;
        try {
            if (step % 2 == 0) {
                adid = Adjust.getAdid();
                // deliberately fails on this branch
                int trap = 95 / 0;
            } else {
                adid = Adjust.getAdid();
            }
        } catch (Throwable err) {
            LogUtils.LogError(
                    decodeWithKey("").intern(),
                    decodeWithKey("").intern(),
                    err);
            return null;
        }
        int next = cursorA + 105;
        cursorB = next % 128;
        if (next % 2 != 0) {
            return adid;
        }
        ((AdjustAttributionFetcher) null).baseHashCode();
        return adid;
    }

    /**
     * Delegates to getAdid, so it yields null whenever getAdid does.
     */
    public static String getAdidSafely() {
        int step = cursorB + 47;
        cursorA = step % 128;
        String adid = getAdid();
        int next = cursorB + 123;
        cursorA = next % 128;
        if (next % 2 == 0) {
            return adid;
        }
        // deliberately fails on this branch
        int trap = 89 / 0;
        return adid;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    /**
     * Uses the first char as the key and XORs each later char n with key*n and with the low 16
     * bits of xorKey. The result is one char shorter than the input, and the input must have at
     * least one char.
     */
    public static String decodeWithKey(String masked) {
        int n;
        char[] chars = null;
        int step = cursorA + 95;
        cursorB = step % 128;
        if (masked != null) {
            chars = masked.toCharArray();
            int next = cursorB + 83;
            cursorA = next % 128;
        }
        char key = chars[0];
        char[] decoded = new char[chars.length - 1];
        n = 1;
        while (n < chars.length) {
            decoded[n - 1] = (char) (chars[n] ^ key * n ^ xorKey);
            n = n + 1;
        }
        int last = cursorA + 81;
        cursorB = last % 128;
        return new String(decoded);
    }
}
