/*
 * Collects outgoing analytics events and serialises their assembly on one dedicated HandlerThread.
 * postEvent and postArray queue PayloadPostTask and ArrayPostTask instances, which call back into
 * buildPayload and into the static index and sequence helpers from that thread. buildPayload
 * extends the parent's payload with wall-clock and boot-clock timestamps, session, source and
 * sequence fields, and optionally the last touch metrics. The index, which starts at 1, and the
 * sequence, which starts at 0, are per-instance state mutated only through the static helpers.
 */
package ads.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.soomla.traceback.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TimedEventSender extends DeviceInfoReporter {
    public int index;
    public int sequence;
    public int sourceId;
    public String sessionId;
    public Handler handler;

    public TimedEventSender(Context ctx, SettingsHolder settings, int source, String sessionId) {
        super(ctx, settings);

        this.sourceId = source;
        this.sequence = 0;
        this.index = 1;
        this.sessionId = sessionId;

        // The thread is started before its looper is requested, and every task posted to handler
        // runs on it in posting order.
        HandlerThread emitterThread = new HandlerThread(decodeString12(23, 0, '\0').intern());
        emitterThread.start();
        handler = new Handler(emitterThread.getLooper());
    }

    public interface ResultCallback {
        void onResult(JSONObject result);
    }

    public final synchronized void postEvent(final String eventName,
                                              final JSONObject data,
                                              final JSONObject config,
                                              final boolean isTimer,
                                              ResultCallback callback) {
        // The task runs later on the handler thread; this call returns immediately and the
        // callback receives the payload asynchronously.
        handler.post(new PayloadPostTask(this, eventName, data, config, isTimer, callback));
        int step = phaseCounter + 101;
        stepCounter = step % 128;
    }

    public final void postArray(final JSONArray array, final boolean isTimer, ResultCallback callback) {
        handler.post(new ArrayPostTask(this, isTimer, array, callback));
        int step = phaseCounter + 107;
        stepCounter = step % 128;
    }

    @Override
    public final JSONObject buildPayload(JSONObject customFields,
                                          boolean f1, boolean f2, boolean f3) throws JSONException {

        final long wallTime;
        final long bootTime;
        // Both clocks are sampled under the instance lock, so neither is read while another
        // synchronized method of this sender is running.
        synchronized (this) {
            wallTime = StringUtils2.currentTimeMillis();
            bootTime = StringUtils2.elapsedRealtime();
        }

        JSONObject result = super.buildPayload(customFields, f1, f2, f3);

        try {
            // optLong yields 0 when the parent put no timestamp, and that 0 selects the branch
            // below that uses the current time.
            long providedTime = result.optLong(EventKeys.TIMESTAMP);
            result.remove(EventKeys.TIMESTAMP);

            long timestampBoot;
            if (providedTime != 0L) {
                // Maps a caller-supplied wall time onto the boot clock by subtracting its age:
                // with wall 10000, boot 4000 and provided 9400 the event is 600 ms old, giving a
                // boot timestamp of 3400. The current wall and boot times are also recorded so the
                // conversion can be checked.
                timestampBoot = bootTime - (wallTime - providedTime);
                result.put(decodeString12(3, 23, '\u73ec').intern(), wallTime);
                result.put(decodeString12(3, 26, '\u5e5a').intern(), bootTime);
            } else {
                providedTime = wallTime;
                timestampBoot = bootTime;
            }

            result.put(decodeString12(3, 29, '\0').intern(), providedTime);
            result.put(decodeString12(2, 32, '\0').intern(), timestampBoot);
            result.put(decodeString12(4, 34, '\0').intern(), sessionId);
            result.put(decodeString12(3, 38, '\u5e30').intern(), sourceId);
            // A sequence that was never advanced reads as 0 but is reported as 1.
            result.put(decodeString12(3, 41, '\u3106').intern(), sequence == 0 ? 1 : sequence);

            // Only PayloadPostTask passes f2 as true; array payloads carry no touch metrics.
            if (f2) {
                attachDeviceInfo(result);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString12(30, 44, '\uba8f').intern(), decodeString12(24, 74, '\u9b90').intern(), e);
        }

        return result;
    }

    public final synchronized void attachDeviceInfo(JSONObject target) {
        int step = stepCounter + 123;
        phaseCounter = step % 128;

        TouchOverlayManager touchService = TouchOverlayManager.getInstance();
        // The most recent touch's x, y, pressure and size are packed into one JSON object for the
        // payload.
        final TouchOverlayManager.Touch lastInfo = touchService.getLastTouch();

        JSONObject metrics = JsonHelper.buildMetricsJson(
                lastInfo.getX(), lastInfo.getY(), lastInfo.getPressure(), lastInfo.getSize()
        );

        String key;
        // The key under which the metrics are stored depends on the parity of the shared counter.
        if (step % 2 == 0) {
            key = decodeString12(41, 77, '\u973e').intern();
        } else {
            key = decodeString12(9, 98, '\u973e').intern();
        }

        try {
            target.put(key, metrics);
        } catch (JSONException err) {
            LogUtils.LogError(decodeString12(30, 44, '\uba8f').intern(), decodeString12(30, 107, '\u7d43').intern(), err);
        }
    }

    public static int stepCounter;
    public static int phaseCounter = 1;
    public static char[] keyChars = {};
    public static long keyLong = -8341155855854555828L;

    public static int nextSequence(TimedEventSender sender) {
        int step = stepCounter + 69;
        phaseCounter = step % 128;
        // The returned value is the sequence before any increment; the increment happens only when
        // step is odd.
        int current = sender.sequence;
        if (step % 2 != 0) {
            sender.sequence = current + 1;
        } else {
            sender.sequence = current;
        }
        int endStep = phaseCounter + 121;
        stepCounter = endStep % 128;
        return current;
    }

    public static int currentIndex(TimedEventSender sender) {
        int step = phaseCounter + 25;
        stepCounter = step % 128;
        int current = sender.index;
        int endStep = phaseCounter + 9;
        stepCounter = endStep % 128;
        if (endStep % 2 != 0) {
            Object[] absent = null;
            int length = absent.length;
        }
        return current;
    }

    public static int advanceIndex(TimedEventSender sender) {
        int step = phaseCounter + 101;
        stepCounter = step % 128;
        // Post-increment: the caller gets the old index and the field moves on by one.
        int previous = sender.index++;
        int endStep = stepCounter + 103;
        phaseCounter = endStep % 128;
        return previous;
    }

    // Decodes an obfuscated string from a slice of keyChars.
    public static String decodeString12(int length, int startIndex, char key) {
        int step = stepCounter + 83;
        phaseCounter = step % 128;

        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            int loopStep = phaseCounter + 83;
            stepCounter = loopStep % 128;
            // Each output char is keyChars[startIndex + i] XORed with i * keyLong and with key,
            // truncated to 16 bits, so startIndex + length must not exceed keyChars.length.
            result[i] = (char) (keyChars[startIndex + i] ^ i * keyLong ^ key);
        }

        String decoded = new String(result);
        int endStep = stepCounter + 29;
        phaseCounter = endStep % 128;
        if (endStep % 2 != 0) {
            return decoded;
        }
        Object[] absent = null;
        int absentLength = absent.length;
        return decoded;
    }
}
