package ads.bridge;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.kochava.base.Tracker;
import com.soomla.traceback.LogUtils;
import com.tenjin.android.TenjinSDK;
import com.yandex.metrica.YandexMetrica;

import app.vendor.ThirdPartySdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.singular.sdk.Singular;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdClient {
    // Counters advanced on every call; their parity selects between branches.
    public static int scratchIndex;
    public static int scratchNext = 1;
    public AsyncStore client;
    public SessionManager eventReporter;
    public List<AttributionProvider> trackers = new ArrayList<>();
    public static char[] encodedChars = new char[]{};
    public static long decodeKey = -6066611233656335742L;

    // Called on a null reference on some counter branches, which raises a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }

    public AdClient(Context context, SessionManager eventReporter) {
        String storeName = decodeString(0, 27, '\uc5d4').intern();
        String storeKey = decodeString(27, 26, '\uc3c6').intern();
        this.client = new AsyncStore(context, storeName, storeKey);
        this.eventReporter = eventReporter;
    }

    public static AsyncStore getClient(AdClient adClient) {
        scratchIndex = (scratchNext + 1) % 128;
        boolean odd = (scratchNext + 1) % 2 != 0;
        AsyncStore store = adClient.client;
        scratchNext = (scratchIndex + 93) % 128;
        if ((scratchIndex + 93) % 2 == 0) {
            ((AdClient) null).superHashCode();
        }
        return store;
    }

    public static SessionManager getEventReporter(AdClient adClient) {
        scratchNext = (scratchIndex + 67) % 128;
        boolean even = (scratchIndex + 67) % 2 == 0;
        SessionManager reporter = adClient.eventReporter;
        scratchIndex = (scratchNext + 23) % 128;
        even = (scratchNext + 23) % 2 == 0;
        return reporter;
    }

    public abstract Class getTenjinClass() throws ClassNotFoundException;

    public abstract Class getAdjustClass() throws ClassNotFoundException;

    public abstract Class getThirdPartyClass() throws ClassNotFoundException;

    public abstract Class getKochavaTrackerClass() throws ClassNotFoundException;

    public abstract Class getSingularClass() throws ClassNotFoundException;

    public abstract Class getYandexMetricaClass() throws ClassNotFoundException;

    public final boolean isAdjustPresent() {
        boolean present = true;
        scratchNext = (scratchIndex + 67) % 128;
        boolean odd = (scratchIndex + 67) % 2 != 0;

        try {
            this.getAdjustClass();
            String tag = decodeString(53, 25, '\u0000').intern();
            String message = decodeString(259, 20, '\u5778').intern();
            LogUtils.LogDebug(tag, message);
        } catch (Throwable e) {
            String tag = decodeString(53, 25, '\u0000').intern();
            String message = decodeString(279, 25, '\ubaa7').intern();
            LogUtils.LogDebug(tag, message);
            return false;
        }

        scratchNext = (scratchIndex + 1) % 128;
        odd = (scratchIndex + 1) % 2 != 0;
        return present;
    }

    public final boolean isSingularPresent() {
        scratchNext = (scratchIndex + 101) % 128;
        boolean even = (scratchIndex + 101) % 2 == 0;

        boolean present = true;
        try {
            String tag;
            String message;
            if (even) {
                this.getSingularClass();
                tag = decodeString(69, 52, '\u0000').intern();
                message = decodeString(31424, 108, '\u0000').intern();
                LogUtils.LogDebug(tag, message);
                present = false;
            } else {
                this.getSingularClass();
                tag = decodeString(53, 25, '\u0000').intern();
                message = decodeString(351, 22, '\u0000').intern();
                LogUtils.LogDebug(tag, message);
            }
        } catch (Throwable e) {
            String tag = decodeString(53, 25, '\u0000').intern();
            String message = decodeString(373, 27, '\udcb5').intern();
            LogUtils.LogDebug(tag, message);
            return false;
        }

        scratchIndex = (scratchNext + 79) % 128;
        even = (scratchNext + 79) % 2 == 0;
        return present;
    }

    public final boolean isThirdPartyPresent() {
        scratchNext = (scratchIndex + 53) % 128;
        boolean even = (scratchIndex + 53) % 2 == 0;

        try {
            String tag;
            String message;
            if (even) {
                this.getThirdPartyClass();
                tag = decodeString(66, 64, '\u0000').intern();
                message = decodeString(18201, 113, '\ue65f').intern();
                LogUtils.LogDebug(tag, message);
            } else {
                this.getThirdPartyClass();
                tag = decodeString(53, 25, '\u0000').intern();
                message = decodeString(208, 23, '\ue65f').intern();
                LogUtils.LogDebug(tag, message);
            }
        } catch (Throwable e) {
            String tag = decodeString(53, 25, '\u0000').intern();
            String message = decodeString(231, 28, '\u591a').intern();
            LogUtils.LogDebug(tag, message);
            return false;
        }

        scratchNext = (scratchIndex + 15) % 128;
        if ((scratchIndex + 15) % 2 == 0) {
            ((AdClient) null).superHashCode();
        }
        return true;
    }

    public final boolean isKochavaPresent() {
        scratchNext = (scratchIndex + 11) % 128;
        boolean odd = (scratchIndex + 11) % 2 != 0;
        boolean present = true;

        try {
            String tag;
            String message;
            if (odd) {
                this.getKochavaTrackerClass();
                tag = decodeString(53, 25, '\u0000').intern();
                message = decodeString(304, 21, '\u0000').intern();
                LogUtils.LogDebug(tag, message);
            } else {
                this.getKochavaTrackerClass();
                tag = decodeString(9, 51, '\u0000').intern();
                message = decodeString(26172, 55, '\u0000').intern();
                LogUtils.LogDebug(tag, message);
                present = false;
            }

            return present;
        } catch (Throwable e) {
            String tag = decodeString(53, 25, '\u0000').intern();
            String message = decodeString(325, 26, '\ue9d6').intern();
            LogUtils.LogDebug(tag, message);
            return false;
        }
    }

    public final boolean isTenjinPresent() {
        scratchNext = (scratchIndex + 27) % 128;
        boolean even = (scratchIndex + 27) % 2 == 0;
        boolean present = true;

        try {
            String tag;
            String message;
            if (even) {
                this.getTenjinClass();
                tag = decodeString(86, 53, '\u0000').intern();
                message = decodeString(10614, 36, '\u0000').intern();
                LogUtils.LogDebug(tag, message);
                present = false;
            } else {
                this.getTenjinClass();
                tag = decodeString(53, 25, '\u0000').intern();
                message = decodeString(400, 20, '\u0000').intern();
                LogUtils.LogDebug(tag, message);
            }

            return present;
        } catch (Throwable e) {
            String tag = decodeString(53, 25, '\u0000').intern();
            String message = decodeString(420, 25, '\u17a5').intern();
            LogUtils.LogDebug(tag, message);
            return false;
        }
    }

    public final boolean isYandexPresent() {
        scratchNext = (scratchIndex + 61) % 128;
        boolean even = (scratchIndex + 61) % 2 == 0;

        try {
            String tag;
            String message;
            if (even) {
                this.getYandexMetricaClass();
                tag = decodeString(108, 70, '\u0000').intern();
                message = decodeString(17299, 49, '\u0000').intern();
                LogUtils.LogDebug(tag, message);
            } else {
                this.getYandexMetricaClass();
                tag = decodeString(53, 25, '\u0000').intern();
                message = decodeString(445, 24, '\u0000').intern();
                LogUtils.LogDebug(tag, message);
            }
        } catch (Throwable e) {
            String tag = decodeString(53, 25, '\u0000').intern();
            String message = decodeString(469, 29, '\u1596').intern();
            LogUtils.LogDebug(tag, message);
            return false;
        }

        int next = (scratchIndex + 109) % 128;
        scratchNext = next;
        even = (scratchIndex + 109) % 2 == 0;
        return true;
    }

    public final void initializeTrackers(Context context) {
        try {
            if (this.isThirdPartyPresent()) {
                this.trackers.add(new ThirdPartyReporter());
            }

            if (this.isAdjustPresent()) {
                this.trackers.add(new AdjustAttributionFetcher());
            }

            if (this.isKochavaPresent()) {
                scratchIndex = (scratchNext + 31) % 128;
                boolean odd = (scratchNext + 31) % 2 != 0;

                try {
                    if (odd) {
                        this.trackers.add(AttributionHelper.create());
                        byte dividend = 7;
                        int quotient = dividend / 0;
                    } else {
                        this.trackers.add(AttributionHelper.create());
                    }
                } catch (Throwable e) {
                    String tag = decodeString(53, 25, '\u0000').intern();
                    String message = decodeString(78, 30, '\u1625').intern();
                    String detail = decodeString(108, 11, '\u0000').intern();
                    ErrorReporter.logWithObject(tag, message, detail, e, null);
                    return;
                }

                scratchNext = (scratchIndex + 93) % 128;
                boolean parity = (scratchIndex + 93) % 2 != 0;
            }

            if (this.isSingularPresent()) {
                this.trackers.add(new SingularAttributionTracker());
            }

            if (this.isTenjinPresent()) {
                this.trackers.add(new AttributionTracker());
            }

            if (this.isYandexPresent()) {
                this.trackers.add(new DeviceIdFetcher());
            }

            this.trackers.add(new ReferrerTracker());
            Iterator<AttributionProvider> iterator = this.trackers.iterator();

            scratchNext = (scratchIndex + 75) % 128;
            boolean odd = (scratchIndex + 75) % 2 != 0;

            while (iterator.hasNext()) {
                AttributionProvider provider = iterator.next();
                provider.load(context, new AttributionSink() {
                    @Override
                    public final void onEvent(String eventName, Map<String, String> params, String eventValue) {
                        AdClient.forwardEvent(AdClient.this, eventName, params, eventValue);
                    }
                });
            }
        } catch (Throwable e) {
            String tag = decodeString(53, 25, '\u0000').intern();
            String message = decodeString(78, 30, '\u1625').intern();
            String detail = decodeString(108, 11, '\u0000').intern();
            ErrorReporter.logWithObject(tag, message, detail, e, null);
        }
    }

    public static void forwardEvent(AdClient adClient, String eventName, Map params, String eventValue) {
        scratchIndex = (scratchNext + 49) % 128;
        boolean odd = (scratchNext + 49) % 2 != 0;
        if (params != null) {
            String paramsHash = Integer.toHexString(params.hashCode());
            String keyPrefix = decodeString(119, 14, '\u94f0').intern();
            adClient.client.readStringAsync(keyPrefix + eventName, new ForwardingCallback(adClient, paramsHash, eventName, params, eventValue));
            scratchIndex = (scratchNext + 23) % 128;
            odd = (scratchNext + 23) % 2 != 0;
        }
    }

    public final void reportEvent(Context context, JSONObject payload) {
        try {
            if (this.isThirdPartyPresent()) {
                scratchIndex = (scratchNext + 99) % 128;
                boolean odd = (scratchNext + 99) % 2 != 0;
                ThirdPartyReporter.report(context, payload);
            }
        } catch (Throwable e) {
            String tag = decodeString(53, 25, '\u0000').intern();
            String message = decodeString(133, 26, '\u0000').intern();
            String detail = decodeString(159, 9, '\u688a').intern();
            ErrorReporter.logWithObject(tag, message, detail, e, null);
            return;
        }

        scratchIndex = (scratchNext + 111) % 128;
        boolean odd = (scratchNext + 111) % 2 != 0;
    }

    public static JSONObject buildEventPayload(String eventName, Map params, String eventValue) {
        scratchNext = (scratchIndex + 39) % 128;
        boolean odd = (scratchIndex + 39) % 2 != 0;
        JSONObject payload = buildEventJson(eventName, params, eventValue);
        scratchNext = (scratchIndex + 85) % 128;
        odd = (scratchIndex + 85) % 2 != 0;
        return payload;
    }

    public static JSONObject buildEventJson(String eventName, Map<String, String> params, String eventValue) {
        JSONObject json = new JSONObject();

        try {
            String key = decodeString(168, 3, '\u800e').intern();
            json.put(key, eventName);
            key = decodeString(171, 3, '\u0000').intern();
            json.put(key, new JSONObject(params));
            key = decodeString(174, 4, '\u95dc').intern();
            json.put(key, eventValue);
        } catch (JSONException e) {
            String tag = decodeString(53, 25, '\u0000').intern();
            String message = decodeString(178, 30, '\u0000').intern();
            LogUtils.LogError(tag, message, e);
        }

        scratchNext = (scratchIndex + 47) % 128;
        boolean even = (scratchIndex + 47) % 2 == 0;
        return json;
    }

    public static String decodeString(int offset, int length, char mask) {
        scratchIndex = (scratchNext + 73) % 128;
        boolean even = (scratchNext + 73) % 2 == 0;
        char[] chars = new char[length];

        for (int index = 0; index < length; ++index) {
            scratchNext = (scratchIndex + 29) % 128;
            even = (scratchIndex + 29) % 2 == 0;
            chars[index] = (char) (mask ^ encodedChars[offset + index] ^ (int) (decodeKey * index));
        }

        String decoded = new String(chars);
        scratchIndex = (scratchNext + 19) % 128;
        if ((scratchNext + 19) % 2 != 0) {
            ((AdClient) null).superHashCode();
        }
        return decoded;
    }

    public static class ReflectiveSdkLookup extends AdClient {
        public static int stateIndexA;
        public static int stateIndexB = 1;
        public static boolean reverseMode = true;
        public static boolean forwardMode = true;
        public static int shiftBase = '\u00cf';
        public static char[] decodeTable = new char[]{};

        public ReflectiveSdkLookup(Context context, SessionManager eventReporter) {
            super(context, eventReporter);
        }

        @Override
        public Class getAdjustClass() throws ClassNotFoundException {
            stateIndexA = (stateIndexB + 69) % 128;
            boolean odd = (stateIndexB + 69) % 2 != 0;
            Class clazz = Class.forName(decodeClassName(null, 127, null, "").intern());
            stateIndexA = (stateIndexB + 31) % 128;
            if ((stateIndexB + 31) % 2 != 0) {
                int quotient = 28 / 0;
            }
            return clazz;
        }

        @Override
        public Class getTenjinClass() throws ClassNotFoundException {
            stateIndexA = (stateIndexB + 33) % 128;
            boolean odd = (stateIndexB + 33) % 2 != 0;
            Class clazz = Class.forName(decodeClassName(null, odd ? 48 : 127, null, "").intern());
            return clazz;
        }

        @Override
        public Class getSingularClass() throws ClassNotFoundException {
            stateIndexA = (stateIndexB + 13) % 128;
            boolean odd = (stateIndexB + 13) % 2 != 0;
            Class clazz = Class.forName(decodeClassName(null, 127, null, "").intern());
            stateIndexB = (stateIndexA + 9) % 128;
            odd = (stateIndexA + 9) % 2 != 0;
            return clazz;
        }

        @Override
        public Class getThirdPartyClass() throws ClassNotFoundException {
            stateIndexB = (stateIndexA + 51) % 128;
            boolean odd = (stateIndexA + 51) % 2 != 0;
            Class clazz = Class.forName(decodeClassName(null, 127, null, "").intern());
            stateIndexB = (stateIndexA + 7) % 128;
            odd = (stateIndexA + 7) % 2 != 0;
            return clazz;
        }

        @Override
        public Class getKochavaTrackerClass() throws ClassNotFoundException {
            stateIndexB = (stateIndexA + 35) % 128;
            boolean even = (stateIndexA + 35) % 2 == 0;
            Class clazz = Class.forName(decodeClassName(null, even ? 103 : 127, null, "").intern());
            stateIndexB = (stateIndexA + 103) % 128;
            boolean odd = (stateIndexA + 103) % 2 != 0;
            return clazz;
        }

        @Override
        public Class getYandexMetricaClass() throws ClassNotFoundException {
            stateIndexB = (stateIndexA + 81) % 128;
            boolean even = (stateIndexA + 81) % 2 == 0;
            Class clazz = Class.forName(decodeClassName(null, even ? 113 : 127, null, "").intern());
            stateIndexB = (stateIndexA + 91) % 128;
            if ((stateIndexA + 91) % 2 == 0) {
                int quotient = 82 / 0;
            }
            return clazz;
        }

        // Decodes the class names looked up by the methods above.
        public static String decodeClassName(String charSource, int offset, int[] codes, String byteSource) {
            try {
                byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
                char[] chars = charSource != null ? charSource.toCharArray() : null;
                char[] table = decodeTable;
                int base = ReflectiveSdkLookup.shiftBase;

                if (reverseMode) {
                    int length = bytes.length;
                    char[] result = new char[length];
                    int index = 0;
                    while (index < length) {
                        result[index] = (char) (table[bytes[length - 1 - index] + offset] - base);
                        index++;
                        stateIndexA = (stateIndexB + 67) % 128;
                        boolean odd = (stateIndexB + 67) % 2 != 0;
                    }

                    return new String(result);
                }

                if (forwardMode) {
                    stateIndexA = (stateIndexB + 101) % 128;
                    boolean odd = (stateIndexB + 101) % 2 != 0;
                    int length = chars.length;
                    char[] result = new char[length];
                    int index = 0;
                    while (index < length) {
                        stateIndexB = (stateIndexA + 77) % 128;
                        if ((stateIndexA + 77) % 2 == 0) {
                            result[index] = (char) (table[chars[(length + 1) / index] / offset] % base);
                            index += 116;
                            continue;
                        }
                        result[index] = (char) (table[chars[length - 1 - index] - offset] - base);
                        index++;
                    }

                    return new String(result);
                }

                int length = codes.length;
                char[] result = new char[length];
                int index = 0;
                while (index < length) {
                    stateIndexA = (stateIndexB + 95) % 128;
                    if ((stateIndexB + 95) % 2 != 0) {
                        result[index] = (char) (table[codes[length << 1 << index] >> offset] << base);
                        index += 14;
                        continue;
                    }
                    result[index] = (char) (table[codes[length - 1 - index] - offset] - base);
                    index++;
                }

                return new String(result);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class DirectSdkLookup extends ReflectiveSdkLookup {
        public DirectSdkLookup(Context context, SessionManager eventReporter) {
            super(context, eventReporter);
        }

        @Override
        public final Class getAdjustClass() throws ClassNotFoundException {
            return Adjust.class;
        }

        @Override
        public final Class getTenjinClass() throws ClassNotFoundException {
            return TenjinSDK.class;
        }

        @Override
        public final Class getSingularClass() throws ClassNotFoundException {
            return Singular.class;
        }

        @Override
        public final Class getThirdPartyClass() throws ClassNotFoundException {
            return ThirdPartySdk.class;
        }

        @Override
        public final Class getKochavaTrackerClass() throws ClassNotFoundException {
            return Tracker.class;
        }

        @Override
        public final Class getYandexMetricaClass() throws ClassNotFoundException {
            return YandexMetrica.class;
        }
    }
}
