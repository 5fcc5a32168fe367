package ads.bridge;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import org.json.JSONObject;

public final class OfferLoader {

    public static char[] keyChars;
    public static char keyChar;
    // Parity counters; they only steer which branch runs.
    public static int seedIndex = 1;
    public static String logTag;
    public static int stepIndex;
    public boolean closed = false;
    public ConnectivityReceiver store;

    static {
        initKeys();
        logTag = decode((byte) 57, "", 21).intern();
        int state = seedIndex + 37;
        stepIndex = state % 128;
        if (state % 2 != 0) {
            try {
                ((OfferLoader) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    public OfferLoader(final Context context) {
        context.getApplicationContext();
        store = new ConnectivityReceiver(context.getApplicationContext());
    }

    public static void enqueueFor(final OfferLoader loader, final ResponseListener listener, final ResultProvider provider) {
        int state = seedIndex + 73;
        stepIndex = state % 128;
        boolean odd = state % 2 != 0;
        loader.enqueue(listener, provider);
        if (odd) {
            try {
                ((OfferLoader) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    public static String getLogTag() {
        int state = seedIndex + 61;
        stepIndex = state % 128;
        String tag;
        if (state % 2 != 0) {
            tag = logTag;
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            tag = logTag;
        }
        return tag;
    }

    public final ConnectivityReceiver getStore() {
        int state = stepIndex + 41;
        seedIndex = state % 128;
        ConnectivityReceiver current = store;
        int next = seedIndex + 45;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            return current;
        }
        try {
            ((OfferLoader) null).superHashCode();
            return current;
        } catch (Throwable t) {
            throw t;
        }
    }

    public static ConnectivityReceiver storeOf(final OfferLoader loader) {
        int state = stepIndex + 115;
        seedIndex = state % 128;
        boolean even = state % 2 == 0;
        ConnectivityReceiver current = loader.store;
        if (even) {
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        return current;
    }

    public final void close() {
        int state = seedIndex + 95;
        stepIndex = state % 128;
        store.unregister();
        closed = true;
        state = seedIndex + 49;
        stepIndex = state % 128;
    }

    public final void loadOffer(final String offer, final JSONObject params, final ResponseListener handler) {
        int state = stepIndex + 59;
        seedIndex = state % 128;

        if (TextUtils.isEmpty(offer)) {
            LogUtils.LogError(logTag, decode((byte) 104, "", 77).intern());
            int next = stepIndex + 61;
            seedIndex = next % 128;
            if (next % 2 != 0) {
                return;
            }
            try {
                int unused = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }

        enqueue(handler, new ResultProvider() {
            @Override
            public final SessionData provide() {
                return HttpFetcher.postJson(params, offer);
            }
        });
    }

    public final void enqueue(final ResponseListener handler, final ResultProvider provider) {
        int state = stepIndex + 15;
        seedIndex = state % 128;
        final boolean isClosed;
        if (state % 2 == 0) {
            isClosed = closed;
            try {
                int unused = 49 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            isClosed = closed;
        }
        if (isClosed) {
            int next = seedIndex + 43;
            stepIndex = next % 128;
            LogUtils.LogError(logTag, decode((byte) 113, "", 63).intern());
            return;
        }

        StringUtils2.executeAsyncTask(new LoadTask(this), new Object[]{handler, provider});
    }

    // Reverses a digraph substitution over the keyChars table.
    public static String decode(byte offset, String encoded, int length) {
        Object source = encoded;
        int state = stepIndex + 19;
        seedIndex = state % 128;
        boolean present;
        if (state % 2 == 0) {
            try {
                int unused = ((Object[]) null).length;
                present = encoded != null;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            present = encoded != null;
        }
        if (present) {
            int next = stepIndex + 53;
            seedIndex = next % 128;
            source = encoded.toCharArray();
            next = seedIndex + 105;
            stepIndex = next % 128;
        }
        char[] chars = (char[]) source;
        char[] keyTable = keyChars;
        char key = keyChar;
        char[] decoded = new char[length];
        // With an odd length the last char is not part of a pair and is only shifted.
        if (length % 2 != 0) {
            int next = seedIndex + 7;
            stepIndex = next % 128;
            length--;
            decoded[length] = (char) (chars[length] - offset);
        }
        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                char first = chars[pos];
                int pairPos = pos + 1;
                char second = chars[pairPos];
                if (first == second) {
                    decoded[pos] = (char) (first - offset);
                    decoded[pairPos] = (char) (second - offset);
                } else {
                    int firstRow = IntMath.row(first, key);
                    int firstColumn = IntMath.column(first, key);
                    int secondRow = IntMath.row(second, key);
                    int secondColumn = IntMath.column(second, key);
                    if (firstColumn != secondColumn) {
                        if (firstRow == secondRow) {
                            int shiftedFirst = IntMath.advance(firstColumn, key);
                            int shiftedSecond = IntMath.advance(secondColumn, key);
                            int firstIndex = IntMath.index(firstRow, shiftedFirst, key);
                            int secondIndex = IntMath.index(secondRow, shiftedSecond, key);
                            decoded[pos] = keyTable[firstIndex];
                            decoded[pairPos] = keyTable[secondIndex];
                        } else {
                            int firstIndex = IntMath.index(firstRow, secondColumn, key);
                            int secondIndex = IntMath.index(secondRow, firstColumn, key);
                            decoded[pos] = keyTable[firstIndex];
                            decoded[pairPos] = keyTable[secondIndex];
                        }
                    } else {
                        int shiftedFirst = IntMath.advance(firstRow, key);
                        int shiftedSecond = IntMath.advance(secondRow, key);
                        int firstIndex = IntMath.index(shiftedFirst, firstColumn, key);
                        int secondIndex = IntMath.index(shiftedSecond, secondColumn, key);
                        decoded[pos] = keyTable[firstIndex];
                        decoded[pairPos] = keyTable[secondIndex];
                    }
                }
            }
        }
        return new String(decoded);
    }

    public static void initKeys() {
        keyChar = '\u0006';
        keyChars = new char[]{};
    }

    public interface ResultProvider {
        SessionData provide();
    }

    private int superHashCode() {
        return super.hashCode();
    }

    public static final class LoadTask extends AsyncTask<Object, Object, Object> {

        public static int stateIndex;

        public static int lastIndex = 1;

        public static int[] keyInts = {};

        private final OfferLoader loader;

        public LoadTask(OfferLoader loader) {
            this.loader = loader;
        }

        public static String decodeInts(int[] input, int n) {
            int state = stateIndex + 83;
            lastIndex = state % 128;
            char[] block;
            char[] outArray;
            int[] rKeys;
            int i;
            if (state % 2 == 0) {
                block = new char[4];
                outArray = new char[input.length >>> 0];
                rKeys = keyInts.clone();
                i = 1;
            } else {
                block = new char[4];
                outArray = new char[input.length << 1];
                rKeys = keyInts.clone();
                i = 0;
            }
            while (i < input.length) {
                block[0] = ((char) (input[i] >> 16));
                block[1] = ((char) input[i]);
                block[2] = ((char) (input[(i + 1)] >> 16));
                block[3] = ((char) input[(i + 1)]);
                BlockCipher2.cipherBlock(block, rKeys, false);
                int offset = i << 1;
                outArray[offset] = block[0];
                outArray[(offset + 1)] = block[1];
                outArray[(offset + 2)] = block[2];
                outArray[(offset + 3)] = block[3];
                i += 2;
                state = stateIndex + 97;
                lastIndex = state % 128;
            }
            return new String(outArray, 0, n);
        }

        @Override
        public final Object doInBackground(Object... params) {
            int state = lastIndex + 29;
            stateIndex = state % 128;

            final ResponseListener handler;
            final ResultProvider provider;

            if (state % 2 == 0) {
                handler = (ResponseListener) params[0];
                provider = (ResultProvider) params[1];
            } else {
                handler = (ResponseListener) params[1];
                provider = (ResultProvider) params[1];
            }

            if (storeOf(loader).isActive()) {
                try {
                    final SessionData data = provider.provide();
                    if (data != null) {
                        final String json = HttpFetcher.responseBody(data);
                        LogUtils.LogDebug(getLogTag(), decodeInts(new int[]{}, 46).intern() + json);

                        BackgroundRunner.postToMain(new DeliverResultTask(handler, data));
                    } else {
                        BackgroundRunner.postToMain(new ReportErrorTask(this, data, handler));
                    }
                } catch (Exception e) {
                    final String reason = decodeInts(new int[]{}, 30).intern() + e.getLocalizedMessage();
                    handler.handleError(null, reason);
                }
            } else {
                // Retry once the store becomes active.
                storeOf(loader).addListener(new ReadyCallback(this, handler, provider));
                int next = stateIndex + 89;
                lastIndex = next % 128;
            }

            state = lastIndex + 79;
            stateIndex = state % 128;
            if (state % 2 != 0) {
                try {
                    int unused = ((Object[]) null).length;
                    return null;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return null;
        }

        public static final class DeliverResultTask
                extends SafeRunnable {
            public ResponseListener listener;
            public SessionData result;

            public DeliverResultTask(final ResponseListener listener, final SessionData result) {
                this.listener = listener;
                this.result = result;
            }

            @Override
            public final void safeRun() throws Exception {
                listener.onResponse(result);
            }
        }

        public static final class ReportErrorTask
                extends SafeRunnable {
            public static int seedIndex;
            public static int lastIndex = 1;
            public static char[] keyChars = {};
            public static long keyMask = -1806919580999633488L;
            public SessionData result;
            public ResponseListener handler;

            @SuppressWarnings("unused")
            public ReportErrorTask(final LoadTask loader,
                                   final SessionData result,
                                   final ResponseListener handler) {
                this.result = result;
                this.handler = handler;
            }

            public static String decodeChars(int start, int len, char salt) {
                int state = seedIndex + 51;
                lastIndex = state % 128;
                int i = 0;
                char[] decoded;
                if (state % 2 != 0) {
                    decoded = new char[len];
                } else {
                    decoded = new char[len];
                    i = 1;
                }
                state = seedIndex + 77;
                lastIndex = state % 128;
                for (; i < len; i++) {
                    decoded[i] = ((char) (int) (keyChars[(start + i)] ^ salt ^ i * keyMask));
                }
                return new String(decoded);
            }

            @Override
            public final void safeRun() throws Exception {
                final int responseCode;
                if (result != null) {
                    int state = seedIndex + 21;
                    lastIndex = state % 128;
                    if (state % 2 == 0) {
                        responseCode = result.getInfo().getCode();
                        try {
                            int unused = 72 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    } else {
                        responseCode = result.getInfo().getCode();
                    }
                } else {
                    responseCode = -1;
                    int state = lastIndex + 97;
                    seedIndex = state % 128;
                }
                handler.handleError(result, decodeChars(0, 69, (char) 0).intern() + responseCode);
            }
        }

        public static final class ReadyCallback implements ConnectivityListener {

            public LoadTask outer;
            public ResponseListener handler;
            public ResultProvider provider;

            public ReadyCallback(final LoadTask outer,
                                 final ResponseListener handler,
                                 final ResultProvider provider) {
                this.outer = outer;
                this.handler = handler;
                this.provider = provider;
            }

            @Override
            public final void execute() {
                storeOf(outer.loader).removeListener(this);

                enqueueFor(outer.loader, handler, provider);
            }
        }
    }
}
