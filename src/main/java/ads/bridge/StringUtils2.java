package ads.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.soomla.traceback.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils2 {

    // XOR-encoded string table, decoded on demand by decodeStringTable
    public static char[] sEncodedChars;
    public static long sDecodeKey;

    static {
        try {
            char[] chars = new char[558];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 558);
            sEncodedChars = chars;
            sDecodeKey = 7836606089562719022L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void executeAsyncTask(AsyncTask<Object, Object, Object> asyncTask, Object... params) {
        if (Build.VERSION.SDK_INT >= 11) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            asyncTask.execute(params);
        }
    }

    // Follows URL-encoded redirect targets found in the query string.
    public static String decodeRecursive(String url) {
        if (!url.contains(decodeStringTable(61, 1, '\u41ed').intern())) {
            return url;
        }
        try {
            String[] params = url.substring(url.indexOf(decodeStringTable(61, 1, '\u41ed').intern()) + 1).split(decodeStringTable(5, 1, '\u0000').intern());

            int length = params.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                String[] pair = params[index].split(decodeStringTable(62, 1, '\u7d81').intern());
                if (pair.length > 1) {
                    String value = URLDecoder.decode(pair[1], decodeStringTable(63, 5, '\u0000').intern());
                    if (value.startsWith(decodeStringTable(68, 7, '\u4921').intern()) || value.startsWith(decodeStringTable(75, 8, '\u0000').intern())) {
                        return decodeRecursive(value);
                    }
                }
                index++;
            }
            return url;
        } catch (Exception e) {
            ErrorReporter.report(decodeStringTable(11, 21, '\ubf40').intern(), decodeStringTable(83, 29, '\u9d17').intern() + url, e, false);
            return url;
        }
    }

    public static int compareVersions(String version, String otherVersion) {
        String[] parts = version.replaceAll(decodeStringTable(112, 7, '\uaad3').intern(), "").split(decodeStringTable(119, 2, '\u0000').intern());
        String[] otherParts = otherVersion.replaceAll(decodeStringTable(112, 7, '\uaad3').intern(), "").split(decodeStringTable(119, 2, '\u0000').intern());
        int index = 0;
        while (index < parts.length) {
            if (index >= otherParts.length) {
                break;
            }
            if (parts[index].equals(otherParts[index])) {
                index++;
            } else {
                break;
            }
        }
        return (index >= parts.length || index >= otherParts.length) ? Integer.signum(parts.length - otherParts.length) : Integer.signum(Integer.valueOf(parts[index]).compareTo(Integer.valueOf(otherParts[index])));
    }

    public static String getQueryParameter(String url, String name) {
        try {
            UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(url.replace(decodeStringTable(0, 5, '\ufc4c').intern(), decodeStringTable(5, 1, '\u0000').intern()));
            if (urlQuerySanitizer.hasParameter(name)) {
                return urlQuerySanitizer.getValue(name);
            }
        } catch (Exception unused) {
        }
        return null;
    }

    public static String getHost(String url) {
        String decodedUrl = decodeRecursive(url);
        try {
            return new URI(decodedUrl).getHost();
        } catch (URISyntaxException e) {
            try {
                if (decodedUrl.contains(decodeStringTable(5, 1, '\u0000').intern())) {
                    return new URI(decodedUrl.substring(0, decodedUrl.indexOf(decodeStringTable(5, 1, '\u0000').intern()))).getHost();
                }
                if (!decodedUrl.contains(decodeStringTable(61, 1, '\u41ed').intern())) {
                    return null;
                }
                return new URI(decodedUrl.substring(0, decodedUrl.indexOf(decodeStringTable(61, 1, '\u41ed').intern()))).getHost();
            } catch (URISyntaxException e2) {
                LogUtils.LogError(decodeStringTable(11, 21, '\ubf40').intern(), decodeStringTable(515, 29, '\u8e7c').intern() + decodedUrl, e2);
                return null;
            }
        }
    }

    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return bytes;
    }

    public static List<String> findPrefixedTokens(String text, String marker) {
        ArrayList tokens = new ArrayList();
        try {
            String[] parts = text.split(marker);
            // the part before the first marker is skipped
            for (int i = 1; i < parts.length; i++) {
                tokens.add(marker + parts[i].split(decodeStringTable(6, 5, '\u9542').intern())[0]);
            }
        } catch (Exception e) {
            ErrorReporter.report(decodeStringTable(11, 21, '\ubf40').intern(), decodeStringTable(32, 14, '\u0000').intern() + marker + decodeStringTable(46, 15, '\u0000').intern(), e, false);
        }
        return tokens;
    }

    public static String extractIdentifier(String text) {
        if (text == null) {
            return null;
        }
        String decodedText = fullyDecode(text);
        String[] patterns = {decodeStringTable(216, 67, '\u0000').intern(), decodeStringTable(283, 34, '\u0000').intern(), decodeStringTable(317, 32, '\u0000').intern(), decodeStringTable(349, 36, '\u6b9c').intern(), decodeStringTable(385, 43, '\u0000').intern(), decodeStringTable(428, 49, '\ufb5d').intern()};
        for (int i = 0; i < 6; i++) {
            Matcher matcher = Pattern.compile(patterns[i]).matcher(decodedText);
            if (matcher.matches()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public static boolean hasAnyNonEmptyParam(JSONObject params) {
        if (params != null) {
            Iterator<String> it = getKnownParamNames().iterator();
            while (it.hasNext()) {
                if (!TextUtils.isEmpty(params.optString(it.next()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static JSONObject copyFilteredParams(JSONObject params) {
        JSONObject filtered = new JSONObject();
        if (params != null) {
            List<String> knownParamNames = getKnownParamNames();
            knownParamNames.add(EventKeys.AD_NETWORK);
            knownParamNames.add(EventKeys.AD_FORMAT);
            for (String key : knownParamNames) {
                try {
                    filtered.put(key, params.opt(key));
                } catch (JSONException unused) {
                }
            }
        }
        return filtered;
    }

    public static List<String> findMatches(String text, String regex) {
        return findMatchesInText(text, regex, false);
    }

    public static void removeTrackingParams(JSONObject params) {
        List<String> knownParamNames = getKnownParamNames();
        knownParamNames.add(EventKeys.AD_NETWORK);
        knownParamNames.add(EventKeys.AD_FORMAT);
        Iterator<String> it = knownParamNames.iterator();
        while (it.hasNext()) {
            params.remove(it.next());
        }
    }

    public static String extractPath(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = Pattern.compile(decodeStringTable(477, 38, '\ufc5d').intern()).matcher(fullyDecode(text));
        if (matcher.matches()) {
            return matcher.group(1);
        }
        return null;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(decodeStringTable(121, 16, '\u0000').intern(), 0);
    }

    public static String decrypt(String data, String password, String ivHex, String saltHex) {
        byte[] decoded = Base64.decode(data.getBytes(), 0);
        // the first 16 bytes are not part of the cipher text
        byte[] cipherText = Arrays.copyOfRange(decoded, 16, decoded.length);
        InputStream cipherInputStream = null;
        StringBuilder sb = new StringBuilder();
        try {
            byte[] iv = hexToBytes(ivHex);
            byte[] salt = hexToBytes(saltHex);
            Cipher cipher = Cipher.getInstance(decodeStringTable(137, 20, '\ud3fe').intern());
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
            cipher.init(2, SecretKeyFactory.getInstance(decodeStringTable(157, 34, '\u0000').intern(), decodeStringTable(191, 2, '\u093d').intern()).generateSecret(keySpec), new IvParameterSpec(iv, 0, cipher.getBlockSize()));
            cipherInputStream = new CipherInputStream(new ByteArrayInputStream(cipherText), cipher);
            byte[] buffer = new byte[8192];
            int read = cipherInputStream.read(buffer);
            while (true) {
                if (read < 0) {
                    break;
                }
                sb.append(new String(buffer, 0, read, decodeStringTable(63, 5, '\u0000').intern()));
                read = cipherInputStream.read(buffer);
            }
        } catch (Exception e) {
            ErrorReporter.report(decodeStringTable(11, 21, '\ubf40').intern(), decodeStringTable(193, 23, '\u0000').intern(), e, false);
        } finally {
            if (cipherInputStream != null) {
                try {
                    cipherInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return sb.toString();
    }

    public static List<String> getKnownParamNames() {
        ArrayList names = new ArrayList();
        names.add(EventKeys.CLICK_URL);
        names.add(EventKeys.TARGET_URL);
        names.add(EventKeys.AD_DOMAIN);
        names.add(EventKeys.STORE_ID);
        names.add(EventKeys.CREATIVE_ID);
        names.add(EventKeys.CAMPAIGN_ID);
        names.add(EventKeys.AD_ID);
        return names;
    }

    public static String findFirstMatch(String text, JSONArray patterns) {
        if (patterns == null) {
            return null;
        }
        for (int i = 0; i < patterns.length(); i++) {
            List<String> matches = findMatchesInText(text, patterns.optString(i), true);
            String firstMatch = matches.size() > 0 ? matches.get(0) : null;
            if (firstMatch != null) {
                return firstMatch;
            }
        }
        return null;
    }

    public static String findFirstQueryValue(String url, JSONArray names) {
        for (int i = 0; i < names.length(); i++) {
            String queryParameter = getQueryParameter(url, names.optString(i));
            if (queryParameter != null) {
                return queryParameter;
            }
        }
        return null;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.substring(0, text.length() - suffix.length());
    }

    public static String fullyDecode(String text) {
        try {
            while (true) {
                String decoded = URLDecoder.decode(text, decodeStringTable(63, 5, '\u0000').intern());
                if (decoded.equals(text)) {
                    return decoded;
                }
                text = decoded;
            }
        } catch (Exception unused) {
        }
        // URLDecoder failed: replace the escapes by hand until nothing changes
        String result = text;
        String replaced;
        while (!(replaced = result.replace(decodeStringTable(544, 3, '\u0000').intern(), decodeStringTable(547, 1, '\u4219').intern())).equals(result)) {
            result = replaced;
        }
        while (!(replaced = result.replace(decodeStringTable(548, 3, '\u0000').intern(), decodeStringTable(61, 1, '\u41ed').intern())).equals(result)) {
            result = replaced;
        }
        while (!(replaced = result.replace(decodeStringTable(551, 3, '\u0000').intern(), decodeStringTable(62, 1, '\u7d81').intern())).equals(result)) {
            result = replaced;
        }
        while (!(replaced = result.replace(decodeStringTable(554, 3, '\u0000').intern(), decodeStringTable(557, 1, '\u0000').intern())).equals(result)) {
            result = replaced;
        }
        return result;
    }

    public static List<String> findAllMatches(String text, JSONArray patterns) {
        ArrayList matches = new ArrayList();
        for (int i = 0; i < patterns.length(); i++) {
            matches.addAll(findMatchesInText(text, patterns.optString(i), false));
        }
        return matches;
    }

    public static List<String> findMatchesInText(String text, String regex, boolean firstOnly) {
        ArrayList matches = new ArrayList();
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            if (matcher.groupCount() != 0) {
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    matches.add(matcher.group(i));
                    if (firstOnly) {
                        return matches;
                    }
                }
            } else {
                matches.add(matcher.group());
                if (firstOnly) {
                    return matches;
                }
            }
        }
        return matches;
    }

    private static char decodeChar(char encoded, int index) {
        return (char) (encoded ^ (index * sDecodeKey));
    }

    public static String decodeStringTable(int start, int length, char xorConst) {
        char[] decodedChars = new char[length];
        for (int i = 0; i < length; i++) {
            decodedChars[i] = decodeChar(sEncodedChars[start + i], i);
            decodedChars[i] = (char) (decodedChars[i] ^ xorConst);
        }
        return new String(decodedChars);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The text with surrounding white space removed; null stays null. */
    public static String normalize(String text) {
        return text != null ? text.trim() : null;
    }

    /** Fills the value into the format. */
    public static String format(String value, String format) {
        return String.format(format, value);
    }
}
