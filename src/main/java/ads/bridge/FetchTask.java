/*
 * Runs one HTTP fetch off the main thread and turns the JSON reply into a cached string value.
 * doInBackground fetches the page, may decrypt fields of the reply, stores the text in the
 * ValueCache's AsyncStore and posts a ValueNotifier to the main thread. When the settings store
 * reports itself inactive, the request goes to a RetryOnConnect registered on that store instead
 * of failing. Errors go to ErrorReporter, and every path of the task returns null.
 */
package ads.bridge;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.soomla.traceback.OnValueReceivedListener;

import java.nio.charset.Charset;

import org.json.JSONObject;

public final class FetchTask extends AsyncTask<Object, Object, Object> {
    /**
     * This static state is read by decodeString; with decodeBytes true as declared, the byte path
     * is the one taken.
     */
    public static int shift = 195;
    public static int stepCounter;
    public static int roundCounter = 1;
    public static char[] table = {};
    public static boolean decodeChars = true;
    public static boolean decodeBytes = true;

    /**
     * Gives access to the owning ValueCache, whose settings store and client store the steps below
     * use.
     */
    public final ConnectionCallback connection;

    public FetchTask(ConnectionCallback connection) {
        this.connection = connection;
    }

    // Decodes an obfuscated string literal, read backwards through the lookup table.
    public static String decodeString(String chars, int offset, int[] codes, String source) {
        try {
            Object byteData = source;
            Object charData = chars;
            int next = stepCounter + 105;
            roundCounter = next % 128;
            int index = 0;
            if (source != null) {
                byteData = source.getBytes("");
            }
            byte[] bytes = (byte[]) byteData;
            if (chars != null) {
                charData = chars.toCharArray();
                int step = stepCounter + 87;
                roundCounter = step % 128;
            }
            char[] charArray = (char[]) charData;
            char[] alphabet = table;
            int base = shift;
            // The byte array is walked from its end, so result[0] comes from the last byte. Each
            // byte plus offset indexes the table, and base is subtracted from that entry; for a
            // 3-byte input, result[0] uses bytes[2] and result[2] uses bytes[0].
            if (decodeBytes) {
                int length = bytes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (alphabet[bytes[length - 1 - index] + offset] - base);
                }
                return new String(result);
            }
            // The char and int-array paths mirror the byte path but subtract offset from each code
            // instead of adding it.
            if (decodeChars) {
                int length = charArray.length;
                char[] result = new char[length];
                for (int position = 0; position < length; position++) {
                    result[position] = (char) (alphabet[charArray[length - 1 - position] - offset] - base);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                int step = roundCounter + 117;
                stepCounter = step % 128;
                result[index] = (char) (alphabet[codes[length - 1 - index] - offset] - base);
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Any failure, including a checked exception from getBytes, leaves through sneakyThrow
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object doInBackground(Object... objects) {
        String fullKey;
        String pageKey;
        OnValueReceivedListener listener;


        try {
            // Argument order must be URL, store key, listener. A wrong type throws
            // ClassCastException, which the outer catch reports.
            fullKey = (String) objects[0];
            pageKey = (String) objects[1];
            listener = (OnValueReceivedListener) objects[2];

            // Checking the store first avoids a network call while it is inactive. The retry
            // re-enters through ValueCache.requestFromClient, not through this task.
            if (!ValueCache.getSettings(connection.cache).getStore().isActive()) {
                ValueCache.getSettings(connection.cache).getStore().addListener(new RetryOnConnect(this, fullKey, pageKey, listener));
                return null;
            }
            SessionData sd = null;

            try {
                sd = HttpFetcher.httpGet(fullKey);

                // A null session or any status other than 200 skips parsing and falls through to
                // the inactive-store check below.
                if (sd != null && sd.getInfo().getCode() == 200) {
                    String body = HttpFetcher.responseBody(sd);
                    JSONObject json = new JSONObject(body);
                    String encKey = json.optString(decodeString(null, 127, null, "").intern());

                    // Decryption runs only when the key field is non-empty; otherwise the raw body
                    // is kept as the value.
                    if (!TextUtils.isEmpty(encKey)) {
                        String encrypted = json.optString(decodeString(null, 127, null, "").intern());
                        String encrypted2 = json.optString(decodeString(null, 127, null, "").intern());

                        body = StringUtils2.decrypt(encKey, ValueCache.getPrefix(), encrypted, encrypted2);
                    }

                    // Text that the named charset cannot encode is reported with the URL and
                    // discarded, so it is neither cached nor delivered.
                    if (!Charset.forName(decodeString(null, 127, null, "").intern()).newEncoder().canEncode(body)) {
                        ErrorReporter.report(decodeString(null, 127, null, "").intern(), new StringBuilder().append(decodeString(null, 127, null, "").intern()).append(fullKey).append(decodeString(null, 127, null, "").intern()).toString(), null, false);
                        return null;
                    }

                    // An empty body, including one produced by decryption, is dropped without
                    // notifying the listener.
                    if (TextUtils.isEmpty(body)) return null;
                    // The value is cached under the store key, not the URL, which is the same key
                    // fetchByKey reads with readString.
                    ValueCache.getClient(connection.cache).put(pageKey, body);
                    BackgroundRunner.runOnMainThread(new ValueNotifier(this, listener, pageKey, body));
                    return null;
                }


            } catch (Exception ex) {
                // An exception during fetch or parsing is queued for retry if the store is
                // inactive; otherwise it is reported with the URL. An exception thrown here goes
                // to the outer catch.
                if (!ValueCache.getSettings(connection.cache).getStore().isActive()) {
                    ValueCache.getSettings(connection.cache).getStore().addListener(new RetryOnConnect(this, fullKey, pageKey, listener));
                } else {
                    ErrorReporter.report(decodeString(null, 127, null, "").intern(), new StringBuilder().append(decodeString(null, 127, null, "").intern()).append(fullKey).toString(), ex, false);
                }
                return null;
            }

            // No usable response: retry once the store is ready again.
            if (!ValueCache.getSettings(connection.cache).getStore().isActive()) {
                ValueCache.getSettings(connection.cache).getStore().addListener(new RetryOnConnect(this, fullKey, pageKey, listener));
            }
            return null;

        } catch (Exception e) {
            // Reached for failures outside the inner try, such as bad arguments or an exception
            // thrown while registering a retry or reporting.
            ErrorReporter.report(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern(), e, false);

        }

        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
