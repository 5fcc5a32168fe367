/*
 * Sends a JSON array as a single event payload. TimedEventSender.postArray queues an instance on
 * its handler thread. safeRun asks the sender for a base payload, stores the array in it and wraps
 * the result in a DispatchTask posted through BackgroundRunner.postToMain, and that task then
 * calls this task's callback.
 */
package ads.bridge;

import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArrayPostTask extends SafeRunnable {
    public static long seedLong = 8635614121995397877L;
    public static int counter = 1;
    public TimedEventSender sender;
    public boolean flag;
    public JSONArray array;
    public final TimedEventSender.ResultCallback callback;

    public ArrayPostTask(final TimedEventSender sender, final boolean flag,
                         final JSONArray array, final TimedEventSender.ResultCallback callback) {
        this.sender = sender;
        this.flag = flag;
        this.array = array;
        this.callback = callback;
    }

    @Override
    public final void safeRun() throws Exception {
        // Custom fields are null and f2 is false, so TimedEventSender.buildPayload skips
        // attachDeviceInfo and adds only the timing, session and source fields.
        JSONObject payload = sender.buildPayload(null, flag, false, false);
        try {
            payload.put(decodeString("").intern(),
                    array);
        } catch (JSONException e) {
            LogUtils.LogError(decodeString("").intern(), decodeString("").intern(), e);
        }

        BackgroundRunner.postToMain(new DispatchTask(this, payload));
    }

    // Decodes an obfuscated string.
    public static String decodeString(String key) {
        char[] chars = key != null ? key.toCharArray() : null;
        char[] result = CharPermuter.permuteChars(seedLong, chars);

        int index = 4;
        while (index < result.length) {
            // counter is never written in this class, so from its initial 1 step is 34, which is
            // even, and the XOR branch below handles every index from 4 upward.
            int step = counter + 33;
            if (step % 2 != 0) {
                result[index] = (char) ((result[index] | result[index >> 3]) - (index % 4 - seedLong));
                index += 44;
                continue;
            }
            // Example: at index 5 the char is XORed with result[1] and with (5 - 4) * seedLong,
            // and the cast keeps the low 16 bits.
            result[index] = (char) (result[index] ^ result[index % 4] ^ (index - 4) * seedLong);
            index++;
        }

        // The first four permuted chars serve only as XOR keys and are dropped from the returned
        // string.
        String ret = new String(result, 4, result.length - 4);
        int endStep = counter + 69;
        if (endStep % 2 != 0) {
            Object[] absent = null;
            int length = absent.length;
        }

        return ret;
    }
}
