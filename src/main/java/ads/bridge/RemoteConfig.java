/*
 * Typed getters over the JSON object that DataHolder.getData returns, each reading one key named
 * by decode and falling back to a default when the key is missing or has the wrong type. Several
 * getters choose between two keys or defaults by the parity of the shared static branch counters,
 * and some branches throw. The constructor registers a RemoteConfig3 as listener, and
 * getMergedExtras and getMergedStrings append JSON string lists to lists that listener returns.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfig extends DataHolder {

    /**
     * Both counters stay in 0..127; their parity after each update picks which path a getter
     * takes.
     */
    public static int branchCounter;
    public static int branchSeed = 1;
    public static char[] encodedChars = {};
    /**
     * Mixed into every decoded char together with the index, so the same encoded char decodes
     * differently at different positions.
     */
    public static long charKey = 6237626678841490203L;

    /**
     * TimeUnit converts 120 seconds to 120000 ms, the default for getTimeout.
     */
    public final int timeoutMillis = (int) TimeUnit.SECONDS.toMillis(120L);

    public RemoteConfig(RemoteConfig3 remoteConfig) {
        // The two decode results are interned but not stored; the calls also advance the branch
        // counters.
        decode(0, 7, '\ub08e').intern();
        decode(7, 9, '\u1f35').intern();
        setListener(remoteConfig);
    }

    // Decodes a slice of encodedChars; the branch counters pick the decoding step.
    public static String decode(int start, int length, char key) {
        // branchSeed does not change inside the loop, so step has the same parity on every pass
        // and all characters take one branch. On the even branch the char is encodedChars[start +
        // index] ^ index * charKey ^ key, cut to 16 bits, so at index 0 it is just
        // encodedChars[start] ^ key, and a key of '\0' leaves the XOR with key without effect.
        char[] chars = new char[length];
        int flow = branchCounter + 95;
        branchSeed = flow % 128;
        int index = 0;
        while (index < length) {
            int step = branchSeed + 27;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                chars[index] = (char) (int) (encodedChars[start + index] ^ index * charKey ^ key);
                index++;
            } else {
                chars[index] = (char) (int) ((encodedChars[start - index] ^ (index ^ charKey)) & key);
                index += 51;
            }
        }
        return new String(chars);
    }

    /**
     * Even flow reads one key with default 0, odd flow another key with default 1. Example: with
     * branchSeed 1, flow is 44, which is even, so decode(44, 2) is read with fallback 0.
     */
    public final long getLongSetting() {
        int flow = branchSeed + 43;
        branchCounter = flow % 128;
        JSONObject data;
        String key;
        long fallback;
        if (flow % 2 == 0) {
            data = getData();
            key = decode(44, 2, '\0').intern();
            fallback = 0L;
        } else {
            data = getData();
            key = decode(2, 4, '\0').intern();
            fallback = 1L;
        }
        // optLong also returns the fallback when the value exists but cannot be read as a number.
        long value = data.optLong(key, fallback);
        int next = branchSeed + 87;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            // throws ArithmeticException
            int fail = 94 / 0;
        }
        return value;
    }

    /**
     * Reads a field from a nested object. The same default string comes back whether the section
     * is missing or the field is missing, so callers cannot tell the two cases apart.
     */
    public final String getLabel() {
        int flow = branchCounter + 15;
        branchSeed = flow % 128;
        JSONObject section;
        if (flow % 2 != 0) {
            section = getData().optJSONObject(decode(34, 3, '\0').intern());
            if (section != null) {
                return section.optString(decode(38, 1, '\u3276').intern(), decode(7, 9, '\u1f35').intern());
            }
        } else {
            section = getData().optJSONObject(decode(33, 2, '\0').intern());
            if (section != null) {
                return section.optString(decode(38, 1, '\u3276').intern(), decode(7, 9, '\u1f35').intern());
            }
        }
        String fallback = decode(7, 9, '\u1f35').intern();
        int next = branchSeed + 7;
        branchCounter = next % 128;
        return fallback;
    }

    /**
     * Example: with branchSeed 1, flow is 120, which is even, so the decode(39, 3) key is read
     * with fallback 0; an odd flow reads decode(87, 4) with fallback 1.
     */
    public final long getLongFlag() {
        int flow = branchSeed + 119;
        branchCounter = flow % 128;
        JSONObject data;
        String key;
        long fallback;
        if (flow % 2 == 0) {
            data = getData();
            key = decode(39, 3, '\0').intern();
            fallback = 0L;
        } else {
            data = getData();
            key = decode(87, 4, '\0').intern();
            fallback = 1L;
        }
        return data.optLong(key, fallback);
    }

    /**
     * The decode(0, 7) default is returned for a missing section and also for a missing field; it
     * is the same string the constructor decodes first.
     */
    public final String getMessage() {
        int flow = branchCounter + 69;
        branchSeed = flow % 128;
        JSONObject section;
        if (flow % 2 == 0) {
            section = getData().optJSONObject(decode(108, 5, '\0').intern());
            if (section == null) {
                return decode(0, 7, '\ub08e').intern();
            }
        } else {
            section = getData().optJSONObject(decode(34, 3, '\0').intern());
            if (section == null) {
                return decode(0, 7, '\ub08e').intern();
            }
        }
        String value = section.optString(decode(37, 1, '\u807f').intern(), decode(0, 7, '\ub08e').intern());
        int next = branchSeed + 41;
        branchCounter = next % 128;
        return value;
    }

    public final long getLongCount() {
        int flow = branchSeed + 47;
        branchCounter = flow % 128;
        long value = getData().optLong(decode(42, 2, '\ue6e4').intern(), 0L);
        int next = branchCounter + 123;
        branchSeed = next % 128;
        return value;
    }

    /**
     * optString(index) yields an empty string for a null or missing element. step depends only on
     * branchSeed, which the loop leaves alone, so the loop adds either every element or only
     * elements 0, 5, 10 and so on.
     */
    public final List<String> getListSetting() {
        List<String> list = new ArrayList<>();
        JSONArray array = getData().optJSONArray(decode(31, 3, '\ue688').intern());
        if (array != null) {
            int flow = branchSeed + 23;
            branchCounter = flow % 128;
            int index = 0;
            while (index < array.length()) {
                int step = branchSeed + 101;
                branchCounter = step % 128;
                list.add(array.optString(index));
                if (step % 2 == 0) {
                    index++;
                } else {
                    index += 5;
                }
            }
        }
        int next = branchCounter + 41;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            // throws ArithmeticException
            int fail = 67 / 0;
        }
        return list;
    }

    public final int getPort() {
        int flow = branchSeed + 45;
        branchCounter = flow % 128;
        // 9850 is returned when the key is absent or not an int.
        int value = getData().optInt(decode(22, 3, '\0').intern(), 9850);
        int next = branchCounter + 11;
        branchSeed = next % 128;
        return value;
    }

    public final List<String> getMergedExtras() {
        // The list from getServerList is extended in place and returned without being copied.
        List<String> list = getListener().getServerList();
        list.addAll(JsonHelper.getStringList(getData(), decode(25, 3, '\u3a6b').intern(), new ArrayList()));
        int next = branchCounter + 21;
        branchSeed = next % 128;
        return list;
    }

    /**
     * An odd flow reads the decode(5, 2) key and an even flow the decode(16, 3) key; both fall
     * back to timeoutMillis, 120000.
     */
    public final int getTimeout() {
        int flow = branchSeed + 1;
        branchCounter = flow % 128;
        JSONObject data;
        String key;
        if (flow % 2 != 0) {
            data = getData();
            key = decode(5, 2, '\0');
        } else {
            data = getData();
            key = decode(16, 3, '\0');
        }
        int value = data.optInt(key.intern(), timeoutMillis);
        int next = branchCounter + 103;
        branchSeed = next % 128;
        return value;
    }

    public final int getRetryCount() {
        int flow = branchSeed + 51;
        branchCounter = flow % 128;
        // 40 is returned when the key is absent or not an int.
        int value = getData().optInt(decode(19, 3, '\0').intern(), 40);
        int next = branchSeed + 9;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            // throws NullPointerException
            ((RemoteConfig) null).superHashCode();
        }
        return value;
    }

    public final List<String> getMergedStrings() {
        // As in getMergedExtras, the listener's list from getTags gets the JSON strings appended
        // in place and is itself returned.
        List<String> list = getListener().getTags();
        list.addAll(JsonHelper.getStringList(getData(), decode(28, 3, '\u586e').intern(), new ArrayList()));
        int next = branchCounter + 69;
        branchSeed = next % 128;
        return list;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
