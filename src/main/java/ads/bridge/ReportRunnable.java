package ads.bridge;

import com.soomla.traceback.SafeRunnable;

import java.util.Map;

public final class ReportRunnable extends SafeRunnable {

    public AttributionSink callback;
    public Map extras;
    public String deviceId;

    public static int charOffset = 110;
    public static int branchSeed = 1;

    public ReportRunnable(DeviceIdFetcher fetcher, AttributionSink sink, Map extras, String deviceId) {
        this.callback = sink;
        this.extras = extras;
        this.deviceId = deviceId;
    }

    @Override
    public final void safeRun() {
        int step = branchSeed + 17;
        AttributionSink sink;
        String event;
        if (step % 2 != 0) {
            sink = this.callback;
            event = decode("", 4, 3, 22482, true);
        } else {
            sink = this.callback;
            event = decode("", 2, 2, 213, true);
        }

        sink.onEvent(event.intern(), this.extras, this.deviceId);
    }

    // Shifts each character, optionally rotates the result and optionally reverses it.
    public static String decode(String source, int length, int rotation, int shift, boolean reverse) {
        char[] chars = source != null ? source.toCharArray() : null;
        char[] shifted = new char[length];
        for (int i = 0; i < length; i++) {
            shifted[i] = (char) (chars[i] + shift);
            shifted[i] -= charOffset;
        }

        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, shifted, tail, rotation);
            System.arraycopy(copy, rotation, shifted, 0, tail);
        }

        char[] result;
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = shifted[length - i - 1];
            }
        } else {
            result = shifted;
        }

        return new String(result);
    }
}
