/*
 * Builds one named event on the sender's handler thread. safeRun copies the caller's data, stamps
 * it with the event name and the sender's running index, resolves a zone from the extras or a
 * fallback, and then lets TimedEventSender.buildPayload add timing and device fields. The result
 * travels to the callback through a NotifyTask posted with BackgroundRunner.postToMain. Tasks
 * posted to the one handler run one after another, so reading and advancing the sender's index
 * cannot interleave between events.
 */
package ads.bridge;

import android.text.TextUtils;

import com.soomla.traceback.SafeRunnable;

import org.json.JSONObject;

public final class PayloadPostTask extends SafeRunnable {
    public static long keyLong = -6400081816550734164L;
    public static int counter;
    public static int phaseCounter = 1;
    public TimedEventSender sender;
    public String eventName;
    public JSONObject data;
    public JSONObject extras;
    public boolean flag;
    public final TimedEventSender.ResultCallback callback;

    public PayloadPostTask(final TimedEventSender sender, final String eventName,
                           final JSONObject data, final JSONObject extras, final boolean flag,
                           final TimedEventSender.ResultCallback callback) {
        this.sender = sender;
        this.eventName = eventName;
        this.data = data;
        this.extras = extras;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void safeRun() throws Exception {
        if (eventName.equals(decodeString("").intern())) {
            // Only one specific event name reaches nextSequence, which may bump the sender's
            // sequence depending on the counters' parity.
            TimedEventSender.nextSequence(sender);
            int step = phaseCounter + 81;
            counter = step % 128;
        }
        // The index is read before advancing it, so the first event gets 1 and each later one gets
        // the next value.
        int idx = TimedEventSender.currentIndex(sender);
        TimedEventSender.advanceIndex(sender);

        // The caller's data object is not written to; all fields go into the copy.
        JSONObject enriched = JsonHelper.copyWithoutFieldAuto(data);

        enriched.put(decodeString("").intern(), eventName);
        enriched.put(decodeString("").intern(), idx);

        String zone = decodeString("").intern();
        if (extras != null) {
            int step = phaseCounter + 47;
            counter = step % 128;
            zone = extras.optString(EventKeys.SOURCE_ZONE);
            // With org.json, putting a null value removes the key, so forwarded fields missing
            // from extras end up absent, not null.
            enriched.put(EventKeys.FORWARDED_FIELD, extras.optString(EventKeys.FORWARDED_FIELD, null));
            enriched.put(EventKeys.FORWARDED_EXTRA, extras.optString(EventKeys.FORWARDED_EXTRA, null));
            if (step % 2 != 0) {
                ((PayloadPostTask) null).superHashCode();
            }
        }

        // An empty or missing SOURCE_ZONE falls back to a decoded default, so ZONE is never empty.
        if (TextUtils.isEmpty(zone)) {
            zone = decodeString("").intern();
        }
        enriched.put(EventKeys.ZONE, zone);

        // An ORIGINAL_ZONE already present in the data is kept; only when it is missing does it
        // take the resolved zone.
        if (!enriched.has(EventKeys.ORIGINAL_ZONE)) {
            enriched.put(EventKeys.ORIGINAL_ZONE, zone);
            int step = phaseCounter + 77;
            counter = step % 128;
        }

        boolean isSession = eventName.equals(decodeString("").intern());
        // f2 is true, so device info is attached; isSession travels as the fourth flag.
        JSONObject finalPayload = sender.buildPayload(enriched, flag, true, isSession);
        BackgroundRunner.postToMain(new NotifyTask(this, finalPayload));
    }

    // Decodes an obfuscated string.
    public static String decodeString(String key) {
        char[] chars = null;
        if (key != null) {
            int step = phaseCounter + 71;
            counter = step % 128;
            chars = key.toCharArray();
            if (step % 2 != 0) {
                int quotient = 32 / 0;
            }
        }

        char[] result = CharPermuter.permuteChars(keyLong, chars);

        // Same scheme as the other tasks: from index 4 each char is XORed with one of the first
        // four chars and with (index - 4) * keyLong, and those four chars are then dropped.
        for (int index = 4; index < result.length; index++) {
            result[index] = (char) (result[index] ^ result[index % 4] ^ (index - 4) * keyLong);
            int step = counter + 37;
            phaseCounter = step % 128;
        }

        return new String(result, 4, result.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
