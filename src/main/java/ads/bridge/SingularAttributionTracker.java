package ads.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;

import net.singular.sdk.Singular;

/**
 * Requests Singular attribution data for an {@link AttributionSink}. The
 * first request is posted to the main looper through
 * {@link AttributionStartTask}; {@link AttributionRetryTask} repeats it.
 */
public final class SingularAttributionTracker implements AttributionProvider {

    public static long decodeSeed = -1198040209943697534L; public static int decodeCounter = 0; public static char decodeKey = 0; public static int stateSlot = 0; public static int stateIndex = 1;

    public boolean attributionReady = false;
    public boolean singularStarted = false;
    public int retryCount = 0;
    public ComponentHolder fieldResolver = new ComponentHolder();

    public static boolean isAttributionReady(SingularAttributionTracker self) {
        stateIndex = (stateSlot + 111) % 128; int binaryContextIndex = stateIndex % 2;
        boolean ready = self.attributionReady;
        if (binaryContextIndex == 0) { int length = ((Object[]) null).length; }
        return ready;
    }

    public static int getRetryCount(SingularAttributionTracker self) {
        stateSlot = (stateIndex + 51) % 128;
        int count = self.retryCount;
        stateSlot = (stateIndex + 33) % 128;
        if (stateSlot % 2 != 0) { ((SingularAttributionTracker) null).superHashCode(); }
        return count;
    }

    public static boolean isStarted(SingularAttributionTracker self) {
        stateIndex = (stateSlot + 29) % 128;
        boolean started = self.singularStarted;
        stateIndex = (stateSlot + 87) % 128;
        if (stateIndex % 2 == 0) { ((SingularAttributionTracker) null).superHashCode(); }
        return started;
    }

    /** Increments the retry count and returns its previous value. */
    public static int nextRetry(SingularAttributionTracker self) {
        stateIndex = (stateSlot + 115) % 128;
        int count = self.retryCount;
        self.retryCount = count + 1;
        stateSlot = (stateIndex + 13) % 128;
        if (stateSlot % 2 != 0) { int length = ((Object[]) null).length; }
        return count;
    }

    @Override
    public final void load(Context ctx, AttributionSink callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new AttributionStartTask(this, callback));
        stateSlot = (stateIndex + 103) % 128; int binaryContextIndex = stateSlot % 2;
    }

    /**
     * Reads a boolean static field of {@link Singular} reflectively, marks the
     * tracker as started and, when the field is true, calls
     * {@link Singular#getAttributionData}. Failures are reported via
     * {@code ErrorLogger2}.
     */
    public static void fetchAttribution(SingularAttributionTracker self,
                                        AttributionSink callback) {
        stateIndex = (stateSlot + 87) % 128; int binaryContextIndex = stateIndex % 2;
        try {
            Field field = self.fieldResolver.getPrimary().findFieldOfType(
                    Singular.class, boolean.class, 0, true, 0, 0, false, 0);
            field.setAccessible(true);
            boolean fieldValue = (Boolean) field.get(field.getName());
            self.singularStarted = true;
            if (!fieldValue) {
                return;
            }
            AttributionCallbackAdapter adapter = new AttributionCallbackAdapter(self, callback);
            Singular.getAttributionData(adapter);
        } catch (Throwable t) {
            ErrorReporter.report(SingularAttributionTracker.decodeText("", '\u0000', 0, "", "").intern(),
                    SingularAttributionTracker.decodeText("", '\u0e36', 703170059, "", "").intern(),
                    SingularAttributionTracker.decodeText("", '\u0000', 0, "", "").intern(),
                    t,
                    null);
            return;
        }
        stateSlot = (stateIndex + 37) % 128;
    }
    public static String decodeText(
            String encoded1,
            char key1,
            int key2,
            String encoded2,
            String encoded3) {
        char[] keyChars2 = null;
        char[] keyChars3 = null;
        char[] encodedChars = null;
        if ((encoded3 != null ? 23 : 90) == 23) {
            stateIndex = (stateSlot + 63) % 128; if (stateIndex % 2 == 0) { keyChars3 = encoded3.toCharArray();
                int binaryContextIndex = 3 / 0; } else { keyChars3 = encoded3.toCharArray(); }
            stateSlot = (stateIndex + 109) % 128; if (stateSlot % 2 != 0) { }
        }
        if (encoded2 != null) {
            stateIndex = (stateSlot + 61) % 128; int binaryContextIndex = stateIndex % 2;
            keyChars2 = encoded2.toCharArray(); }
        if (encoded1 != null) {
            stateSlot = (stateIndex + 59) % 128; int binaryContextIndex = stateSlot % 2;
            encodedChars = encoded1.toCharArray(); }
        char[] key2Chars = keyChars2.clone();
        char[] key3Chars = keyChars3.clone();

        key2Chars[0] ^= key1;
        key3Chars[2] += (char) key2;

        int dataCount = encodedChars.length;
        char[] decodedChars = new char[dataCount];

        for (int dataIndex = 0; dataIndex < dataCount; dataIndex ++) {
            stateIndex = (stateSlot + 67) % 128; int binaryContextIndex = stateIndex % 2;
            CharMixer.mix(key2Chars, key3Chars, dataIndex);
            decodedChars[dataIndex] = (char)(encodedChars[dataIndex] ^ key2Chars[(dataIndex + 3) % 4] ^ decodeSeed ^ decodeCounter ^ decodeKey);
        }
        return new String(decodedChars); }

    private int superHashCode() {
        return super.hashCode();
    }}
