/*
 * Implements an in-process event bus on intents that BroadcastDispatcher delivers by action
 * string. sendEvent turns a JSONObject into one string extra. It stores each extra argument object
 * in payloads under a random UUID and passes only the UUIDs in numbered extras. storePayload also
 * records, per action and UUID, how many receivers that action had when the event was sent.
 * registerEvent wraps a LocalEvent in a BroadcastReceiver and bumps that action's receiver count.
 * Each delivery rebuilds the JSON and arguments, counts the payload down and drops it after the
 * last receiver, then calls LocalEvent.onEvent, with the shared maps guarded by the
 * EventBroadcaster class lock.
 */
package ads.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.soomla.traceback.LocalEvent;
import com.soomla.traceback.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBroadcaster {
    public static long cipherKey;
    public static int cursor = 1;
    public static int nextCursor = 0;

    static {
        initCipherKey();
    }

    /**
     * Argument objects awaiting delivery, keyed by UUID; an entry is removed once its pending
     * count runs out or is absent.
     */
    public static Map<String, Object> payloads;
    /**
     * Receivers registered per action; registerEvent increments it, and storePayload reads it as
     * the starting count for a new payload.
     */
    public static Map<String, Integer> receiverCounts;
    /**
     * Remaining deliveries per payload, keyed by action plus a separator string plus UUID; a null
     * value is stored when the action had no registered receivers.
     */
    public static Map<String, Integer> pendingCounts;

    static {
        payloads = new HashMap<String, Object>();
        receiverCounts = new HashMap<String, Integer>();
        pendingCounts = new HashMap<String, Integer>();
        int i = cursor + 125;
        nextCursor = i % 128;
        if ((i % 2 != 0 ? 62 : '\f') == 62) {
            Object obj = null;
            Object[] objArr = (Object[]) obj;
            try {
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public static Map getPayloads() {
        Object obj;
        int i = nextCursor + 87;
        cursor = i % 128;
        if ((i % 2 != 0 ? ' ' : 27) != ' ') {
            obj = payloads;
            Object obj2 = null;
            try {
                ((EventBroadcaster) obj2).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            obj = payloads;
        }
        int i2 = cursor + 73;
        nextCursor = i2 % 128;
        int i3 = i2 % 2;
        return (Map) obj;
    }

    /**
     * Delegates to the synchronized getPayload, so the lookup takes the class lock.
     */
    public static Object fetchPayload(String str) {
        int i = cursor + 125;
        nextCursor = i % 128;
        int i2 = i % 2;
        Object payload = getPayload(str);
        int i3 = cursor + 121;
        nextCursor = i3 % 128;
        if ((i3 % 2 != 0 ? '\'' : '0') != '0') {
            Object obj = null;
            try {
                ((EventBroadcaster) obj).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return payload;
    }

    // Decodes an obfuscated string; the first four chars of the permuted array seed the XOR
    public static String decryptString(String str) {
        Object obj = str;
        if (str != null) {
            int i2 = nextCursor + 113;
            cursor = i2 % 128;
            if ((i2 % 2 == 0 ? '>' : '(') != '(') {
                obj = str.toCharArray();
                Object obj3 = null;
                try {
                    int length = ((Object[]) obj3).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                obj = str.toCharArray();
            }
        }
        char[] charArray = (char[]) obj;
        char[] c = CharPermuter.permuteChars(cipherKey, charArray);
        int i = 4;
        while (i < c.length) {
            int i3 = nextCursor + 121;
            cursor = i3 % 128;
            if (i3 % 2 == 0) {
                c[i] = (char) (int) ((c[i] ^ c[i << 2]) * (i - 3 + cipherKey));
                i += 96;
            } else {
                // From position 4 on, each char is XORed with the permuted char at i % 4 and with
                // (i - 4) * cipherKey narrowed to 16 bits. At i = 4 the key term is 0; at i = 5 it
                // is cipherKey once.
                c[i] = (char) (int) (c[i] ^ c[i % 4] ^ (i - 4) * cipherKey);
                i++;
            }
        }
        // The first four positions serve only as XOR seeds and are dropped; if the permuted array
        // has fewer than four chars, the String constructor throws.
        String str2 = new String(c, 4, c.length - 4);
        int i4 = cursor + 29;
        nextCursor = i4 % 128;
        if (i4 % 2 != 0) {
            try {
                int i5 = 17 / 0;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return str2;
    }

    public static void sendEvent(Context context, String str, JSONObject jSONObject, Object... objArr) {
        // jSONObject must be non-null, since toString is called on it; it travels as a string
        // extra that the receiver parses back.
        Intent putExtra = new Intent(str).putExtra(EventKeys.EXTRA_DATA, jSONObject.toString());
        if (objArr != null) {
            int i = cursor + 25;
            nextCursor = i % 128;
            int i2 = i % 2;
            // Each argument goes in as EXTRA_ARGUMENT_PREFIX plus its index, holding its UUID, for
            // indices 0, 1, 2 without gaps, because the receiver stops at the first missing index.
            // A null element is still stored under its own UUID.
            for (int i3 = 0; i3 < objArr.length; i3++) {
                putExtra.putExtra(EventKeys.EXTRA_ARGUMENT_PREFIX + i3, storePayload(objArr[i3], str));
                int i4 = nextCursor + 121;
                cursor = i4 % 128;
                int i5 = i4 % 2;
            }
        }
        // Dispatched through the same BroadcastDispatcher that registerEvent registers receivers
        // with.
        BroadcastDispatcher.getInstance(context).dispatchIntent(putExtra);
    }

    public static Map getPendingCounts() {
        int i = cursor + 45;
        nextCursor = i % 128;
        int i1 = i % 2;
        Map map = pendingCounts;
        int i2 = cursor + 85;
        nextCursor = i2 % 128;
        int i3 = i2 % 2;
        return map;
    }

    public static synchronized String storePayload(Object obj, String str) {
        // A fresh random UUID per argument keeps payloads from concurrent sends apart in the
        // shared map.
        String uuid = UUID.randomUUID().toString();
        payloads.put(uuid, obj);
        // The pending count starts at this action's receiver count at send time, so receivers
        // registered later do not raise it; with none registered the stored value is null.
        pendingCounts.put(str + decryptString("").intern() + uuid, receiverCounts.get(str));
        int i = nextCursor + 59;
        cursor = i % 128;
        int i2 = i % 2;
        return uuid;
    }

    /**
     * Returns null for a null id and for an unknown id, so callers cannot tell a missing payload
     * from a stored null.
     */
    public static synchronized Object getPayload(String str) {
        int i = cursor + 29;
        nextCursor = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            try {
                ((EventBroadcaster) obj).hashCode();
            } catch (Throwable th) {
                throw th;
            }
            if (str != null) {
                return payloads.get(str);
            }
        } else if (str != null) {
            return payloads.get(str);
        }
        int i3 = cursor + 125;
        nextCursor = i3 % 128;
        if (i3 % 2 != 0) {
            Object[] objArr = null;
            try {
                int length = objArr.length;
                return null;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return null;
    }

    public static void registerEvent(Context context, String str, final LocalEvent localEvent) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            public static int receiverNextCursor;
            public static int receiverCursor = 1;
            public static char[] receiverChars = {};
            public static long receiverKey = -7446077854937651515L;

            // Builds a string of length i2 from receiverChars starting at index i. Element k is
            // XORed with k * receiverKey and with c1, and the low 16 bits are kept.
            public static String decodeMessage(int i, int i2, char c1) {
                char[] cArr = new char[i2];
                int i3 = receiverNextCursor + 37;
                receiverCursor = i3 % 128;
                int i4 = i3 % 2;
                for (int i5 = 0; i5 < i2; i5++) {
                    int i6 = receiverCursor + 123;
                    receiverNextCursor = i6 % 128;
                    int i7 = i6 % 2;
                    cArr[i5] = (char) (int) (receiverChars[i + i5] ^ i5 * receiverKey ^ c1);
                }
                return new String(cArr);
            }

            @Override
            public final void onReceive(Context context, Intent intent) {
                // The separator is one character long (length 1 requested), which the substring
                // step further down relies on when it skips exactly one char.
                String separator = decodeMessage(84, 1, '\u0550').intern();
                String logTag = decodeMessage(0, 32, '\0').intern();
                LogUtils.LogDebug(logTag, decodeMessage(32, 15, '\0').intern() + intent.getAction() + decodeMessage(47, 13, '\0').intern() + intent.getExtras());
                JSONObject jSONObject = new JSONObject();
                List<String> payloadIds = new ArrayList<String>();
                List<Object> payloadValues = new ArrayList<Object>();
                try {
                    // A missing data extra leaves the empty JSONObject in place. A malformed one
                    // throws JSONException before any argument is read, so onEvent then gets an
                    // empty object and no arguments.
                    String stringExtra = intent.getStringExtra(EventKeys.EXTRA_DATA);
                    if (stringExtra != null) {
                        jSONObject = new JSONObject(stringExtra);
                    }
                    // Reads argument UUIDs at indices 0, 1, 2 and so on until the first absent
                    // extra, matching how sendEvent numbers them.
                    for (int i = 0; ; i++) {
                        String stringExtra2 = intent.getStringExtra(EventKeys.EXTRA_ARGUMENT_PREFIX + i);
                        if (stringExtra2 == null) {
                            break;
                        }
                        payloadIds.add(stringExtra2);
                        Object fetchPayload = EventBroadcaster.fetchPayload(stringExtra2);
                        payloadValues.add(fetchPayload);
                        LogUtils.LogDebug(logTag, decodeMessage(60, 13, '\ud6a4').intern() + fetchPayload + decodeMessage(73, 11, '\0').intern() + stringExtra2);
                    }
                    // A payload is dropped once the last registered receiver has seen it
                    synchronized (EventBroadcaster.class) {
                        // Holds the same class lock as the synchronized static methods, so two
                        // receivers cannot read and rewrite one count at the same time.
                        for (String payloadId : payloadIds) {
                            // The lookup uses intent.getAction() while updates use str; the
                            // IntentFilter matches only action str, so both build the same key.
                            // With two receivers, the stored 2 becomes 1 after the first; the
                            // second sees 1 and removes both entries. A null count also removes.
                            Integer num = (Integer) EventBroadcaster.getPendingCounts().get(intent.getAction() + separator + payloadId);
                            if (num != null && num.intValue() != 1) {
                                EventBroadcaster.getPendingCounts().put(str + separator + payloadId, num.intValue() - 1);
                                continue;
                            }
                            EventBroadcaster.getPayloads().remove(payloadId);
                            EventBroadcaster.getPendingCounts().remove(str + separator + payloadId);
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.LogError(logTag, decodeMessage(85, 39, '\u1f67').intern() + str);
                    LogUtils.LogError(logTag, decodeMessage(124, 8, '\u9a80').intern() + e.getLocalizedMessage());
                }
                try {
                    // Runs even after a JSON error, and any Throwable from the listener is caught
                    // so it cannot escape onReceive.
                    localEvent.onEvent(jSONObject, payloadValues.toArray());
                } catch (Throwable th) {
                    try {
                        String eventName = str;
                        // Keeps only the text after the first separator, so action x<sep>y gives
                        // y; an action without the separator is used whole.
                        if (eventName.contains(separator)) {
                            eventName = eventName.substring(eventName.indexOf(separator) + 1);
                        }
                        ErrorReporter.logWithCause(logTag, decodeMessage(132, 21, '\u82bb').intern() + str, decodeMessage(153, 6, '\u09c7').intern() + eventName + decodeMessage(159, 1, '\0').intern(), th);
                        LogUtils.LogError(logTag, decodeMessage(132, 21, '\u82bb').intern() + eventName);
                        LogUtils.LogError(logTag, decodeMessage(160, 8, '\u5e09').intern(), th);
                    } catch (Exception e2) {
                    }
                }
            }
        };
        // The receiver is kept on the LocalEvent so unregisterEvent can hand the same instance
        // back to the dispatcher.
        localEvent.setBroadcastReceiver(receiver);
        BroadcastDispatcher.getInstance(context).registerReceiver(receiver, new IntentFilter(str));
        // Counted after registration and under the class lock, so any payload stored from now on
        // expects this receiver as well.
        synchronized (EventBroadcaster.class) {
            Integer num = (Integer) receiverCounts.get(str);
            if (num == null) {
                num = Integer.valueOf(0);
            }
            receiverCounts.put(str, Integer.valueOf(num.intValue() + 1));
        }
    }

    public static void unregisterEvent(Context context, LocalEvent localEvent) {
        int i = nextCursor + 13;
        cursor = i % 128;
        char marker = i % 2 == 0 ? '7' : '\r';
        // Unregisters the receiver that registerEvent attached to this LocalEvent.
        BroadcastDispatcher.getInstance(context).unregisterReceiver(localEvent.getBroadcastReceiver());
        if (marker != '\r') {
            try {
                Object obj = null;
                Object[] objArr = (Object[]) obj;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = nextCursor + 11;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        try {
            int i3 = 93 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static void initCipherKey() {
        // Key read by decryptString. The static block calling this comes before the maps' block,
        // so the key is set first.
        cipherKey = 4531894325342462787L;
    }
}
