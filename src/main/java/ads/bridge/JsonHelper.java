/*
 * Static JSON utilities. They deep-copy objects by reserializing, merge keys into a base, turn
 * arrays and objects into lists and maps through pluggable extractors, shorten long strings
 * recursively, build a four-field metrics object, and find matching keys or patterns. Field names,
 * log tags and the truncation suffix come from decodeString, which deciphers two chars per step
 * with the four char keys kept in static fields. Two shared counters are advanced by most methods.
 * Their parity selects among branches and in some methods changes the result, such as whether the
 * stripped key is removed or the first entry is skipped.
 */
package ads.bridge;

import com.soomla.traceback.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    /**
     * Four keys handed to XteaDecipher for every two-char block in decodeString.
     */
    public static char keyOne = '\u4be5';
    public static char keyTwo = '\u26a8';
    public static char keyThree = '\u2442';
    public static char keyFour = '\ub537';
    /**
     * Shared counters advanced across calls; their parity steers branches in most methods here.
     */
    public static int opCounter = 0;
    public static int opCounter2 = 1;
    /**
     * Returns an independent copy by turning the object into text and parsing it again, so nested
     * objects and arrays are not shared with the input. When z is true, the EventKeys.STRIPPED_KEY
     * entry is removed from the copy only. A null input or a parse failure yields a new empty
     * object.
     */
    public static JSONObject copyWithoutField(JSONObject json, boolean z) {
        int i2 = opCounter + 1;
        opCounter2 = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (json != null) {
            try {
                JSONObject copy = new JSONObject(new String(json.toString()));
                if (z) {
                    int i3 = opCounter2 + 111;
                    opCounter = i3 % 128;
                    if (i3 % 2 == 0) {
                        copy.remove(EventKeys.STRIPPED_KEY);
                    } else {
                        copy.remove(EventKeys.STRIPPED_KEY);
                    }
                }
                return copy;
            } catch (JSONException e) {
                // an unparsable copy falls back to an empty object
            }
        }
        return new JSONObject();
    }
    /**
     * Whether the stripped key is removed depends on counter parity. With opCounter at 1, the sum
     * is 36, which is even, so the key is stripped. With opCounter at 0, the sum is 35, so the key
     * is kept.
     */
    public static JSONObject copyWithoutFieldAuto(JSONObject json) {
        int i = opCounter + 35;
        opCounter2 = i % 128;
        if (i % 2 == 0) {
            return copyWithoutField(json, true);
        }
        return copyWithoutField(json, false);
    }
    /**
     * Stripping is chosen by parity. With opCounter2 at 1, the sum is 36, which is even, so the
     * key is kept. With opCounter2 at 0, the sum is 35, which is odd, so the key is stripped.
     */
    public static JSONObject mergeInto(JSONObject base, JSONObject overrides) {
        int i = opCounter2 + 35;
        opCounter = i % 128;
        return mergeKeysInto(base, overrides, i % 2 != 0);
    }
    /**
     * Writes every override entry into base in place, replacing existing values under the same
     * key, and returns base itself, not a copy. A put that throws is logged, and the loop moves on
     * to the next key.
     */
    public static JSONObject mergeKeysInto(JSONObject base, JSONObject overrides, boolean z) {
        int i2 = opCounter2 + 55;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        } else if (overrides == null) {
            return base;
        }
        Iterator<String> keys = overrides.keys();
        while (true) {
            if (keys.hasNext()) {
                int i3 = opCounter + 75;
                opCounter2 = i3 % 128;
                if (i3 % 2 == 0) {
                    String next = keys.next();
                    try {
                        base.put(next, overrides.get(next));
                        int i4 = 21 / 0;
                    } catch (JSONException exc) {
                        LogUtils.LogError(decodeString("").intern(), decodeString("").intern(), exc);
                    }
                } else {
                    String next2 = keys.next();
                    try {
                        base.put(next2, overrides.get(next2));
                    } catch (JSONException exc) {
                        LogUtils.LogError(decodeString("").intern(), decodeString("").intern(), exc);
                    }
                }
            } else {
                if (!z) {
                    return base;
                }
                // Removal happens after all puts, so the stripped key is gone even when the
                // overrides supplied it.
                base.remove(EventKeys.STRIPPED_KEY);
                return base;
            }
        }
    }
    /**
     * Uses the default extractor, so elements are kept as stored with no type conversion; a null
     * array gives null.
     */
    public static <T> List<T> toList(JSONArray array) {
        List<T> listWith = toListWith(array, new DefaultElementExtractor());
        int i = opCounter2 + 115;
        opCounter = i % 128;
        return listWith;
    }
    /**
     * Calls the extractor for each index in order and skips any element it maps to null. For
     * example, an extractor that keeps only strings turns ["a", 5] into ["a"]. A null array
     * returns null rather than an empty list, so callers must check for it.
     */
    public static <T> List<T> toListWith(JSONArray array, JsonElementExtractor<T> jsonElementExtractor) {
        int i2 = opCounter + 27;
        opCounter2 = i2 % 128;
        if (array != null) {
            ArrayList arrayList = new ArrayList();
            for (int i3 = 0; i3 < array.length(); i3++) {
                T extract = jsonElementExtractor.extract(array, i3);
                if (extract != null) {
                    int i5 = opCounter2 + 11;
                    opCounter = i5 % 128;
                    arrayList.add(extract);
                }
            }
            int i6 = opCounter + 9;
            opCounter2 = i6 % 128;
            return arrayList;
        }
        return null;
    }
    /**
     * Shortens string values in place and recurses into nested objects and arrays through
     * truncateValue. Any JSONException is logged here rather than thrown.
     */
    public static void truncateObjectStrings(JSONObject obj, int maxLength) {
        try {
            JSONArray names = obj.names();
            if (names != null) {
                int i = opCounter + 69;
                opCounter2 = i % 128;
                // the counter parity decides whether the first name is skipped
                int i2 = i % 2 == 0 ? 1 : 0;
                for (; i2 < names.length(); i2++) {
                    String optString = names.optString(i2);
                    String truncateValue = truncateValue(obj.opt(optString), maxLength);
                    // Nested containers and non-string values give null from truncateValue and are
                    // edited in place, so nothing is written back for them.
                    if (truncateValue != null) {
                        int i3 = opCounter2 + 59;
                        opCounter = i3 % 128;
                        if (i3 % 2 != 0) {
                            ((Object) null).hashCode();
                        }
                        // an empty result removes the entry
                        if (truncateValue.equals("")) {
                            // Storing null with org.json put removes the key, so an empty string
                            // leaves the object entirely.
                            truncateValue = null;
                        }
                        obj.put(optString, truncateValue);
                    }
                }
            }
        } catch (JSONException exc) {
            LogUtils.LogError(decodeString("").intern(), decodeString("").intern(), exc);
        }
    }
    /**
     * Array counterpart of truncateObjectStrings. It replaces each string element with its
     * possibly shortened form, in the same slot. An empty string stays as an empty string here,
     * and a JSONException propagates to the caller.
     */
    public static void truncateArrayStrings(JSONArray array, int maxLength) throws JSONException {
        int i2 = opCounter + 85;
        opCounter2 = i2 % 128;
        // the counter parity decides whether the first element is skipped
        int i3 = i2 % 2 == 0 ? 1 : 0;
        for (; i3 < array.length(); i3++) {
            String truncateValue = truncateValue(array.opt(i3), maxLength);
            if (truncateValue != null) {
                int i4 = opCounter + 117;
                opCounter2 = i4 % 128;
                array.put(i3, truncateValue);
                if (i4 % 2 == 0) {
                    int i5 = 50 / 0;
                }
            }
        }
    }
    /**
     * Returns null for containers after shortening their contents recursively, and also for any
     * value that is not a string. A string of length at most maxLength comes back unchanged. A
     * longer one is cut to its first maxLength chars, and a deciphered suffix is appended. For
     * example, with maxLength 3, "abc" is returned as is, while "abcdef" becomes "abc" plus the
     * suffix.
     */
    public static String truncateValue(Object value, int maxLength) throws JSONException {
        int i2 = opCounter + 109;
        opCounter2 = i2 % 128;
        if (value instanceof JSONObject) {
            truncateObjectStrings((JSONObject) value, maxLength);
        } else if (value instanceof JSONArray) {
            truncateArrayStrings((JSONArray) value, maxLength);
        } else {
            if (value instanceof String) {
                String str = (String) value;
                int i3 = opCounter2 + 117;
                opCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    ((Object) null).hashCode();
                }
                if (str.length() <= maxLength) {
                    return str;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(str.substring(0, maxLength));
                sb.append(decodeString("").intern());
                String truncated = sb.toString();
                int i4 = opCounter + 85;
                opCounter2 = i4 % 128;
                if (i4 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return truncated;
            }
        }
        return null;
    }
    /**
     * Each key maps to optString with a null fallback; a null object yields null instead of an
     * empty map.
     */
    public static Map<String, String> toStringMap(JSONObject json) {
        Map<String, String> mapWith = toMapWith(json, new JsonFieldExtractor<String>() {
            @Override
            public final String extract(JSONObject obj, String key) {
                return obj.optString(key, null);
            }
        });
        int i = opCounter + 113;
        opCounter2 = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return mapWith;
    }
    /**
     * Builds a new HashMap with one entry per key, holding whatever the extractor returns, even
     * null. Iteration order therefore does not follow the JSON order. A null object returns null.
     */
    public static <T> Map<String, T> toMapWith(JSONObject json, JsonFieldExtractor<T> jsonFieldExtractor) {
        int i2 = opCounter + 97;
        opCounter2 = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 94 / 0;
        }
        if (json == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            hashMap.put(next, jsonFieldExtractor.extract(json, next));
            int i3 = opCounter + 93;
            opCounter2 = i3 % 128;
        }
        return hashMap;
    }
    /**
     * Writes four numbers under deciphered names. When third is negative, all four are written as
     * -1 instead. For example, third 0 keeps the given values, while third -1 or -5 gives four -1
     * entries. A JSONException is logged, and the object is returned as filled so far.
     */
    public static JSONObject buildMetricsJson(int first, int second, long third, long fourth) {
        JSONObject json = new JSONObject();
        try {
            if (third > -1) {
                int i3 = opCounter + 63;
                opCounter2 = i3 % 128;
                json.put(decodeString("").intern(), first);
                json.put(decodeString("").intern(), second);
                json.put(decodeString("").intern(), third);
                json.put(decodeString("").intern(), fourth);
            } else {
                json.put(decodeString("").intern(), -1);
                json.put(decodeString("").intern(), -1);
                json.put(decodeString("").intern(), -1);
                json.put(decodeString("").intern(), -1);
                int i4 = opCounter2 + 125;
                opCounter = i4 % 128;
            }
        } catch (JSONException exc) {
            LogUtils.LogError(decodeString("").intern(), decodeString("").intern(), exc);
        }
        int i5 = opCounter + 119;
        opCounter2 = i5 % 128;
        if (i5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return json;
    }
    /**
     * Returns true at the first array entry that the whole string matches as a regular expression,
     * since String.matches needs a full match. For example, "abc" fails against "b" but matches
     * "a.*". A null string or a null array gives false.
     */
    public static boolean matchesAnyPattern(String It, JSONArray extractor) {
        int i;
        if (It != null) {
            i = 'F';
        } else {
            i = 'C';
        }
        if (i == 'F' && extractor != null) {
            int i3 = 0;
            while (i3 < extractor.length()) {
                int i4 = opCounter + 119;
                opCounter2 = i4 % 128;
                if (It.matches(extractor.optString(i3))) {
                    int i5 = opCounter2 + 51;
                    opCounter = i5 % 128;
                    return true;
                }
                i3++;
            }
        }
        return false;
    }
    /**
     * Returns the first name in the array, in array order, that obj contains. For example, {b:1}
     * with ["a","b"] gives "b". It returns null when none is present or when either argument is
     * null.
     */
    public static String findFirstKey(JSONObject obj, JSONArray keyAndValue) {
        int i;
        if (obj != null) {
            i = 'V';
        } else {
            i = '4';
        }
        if (i == 'V') {
            int i2 = opCounter2 + 47;
            opCounter = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
            }
            if (keyAndValue != null) {
                int i3 = opCounter2 + 89;
                opCounter = i3 % 128;
                for (int i4 = 0; i4 < keyAndValue.length(); i4++) {
                    String optString = keyAndValue.optString(i4);
                    if (obj.has(optString)) {
                        int i5 = opCounter2 + 49;
                        opCounter = i5 % 128;
                        return optString;
                    }
                }
            }
        }
        return null;
    }
    /**
     * Returns the caller's fallback list when the key is missing or does not hold an array.
     * Otherwise it returns a new list of the array's elements as stored, so non-string entries are
     * not converted despite the declared type.
     */
    public static List<String> getStringList(JSONObject json, String key, List<String> list) {
        int i2 = opCounter2 + 73;
        opCounter = i2 % 128;
        JSONArray optJSONArray = json.optJSONArray(key);
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (optJSONArray == null) {
            return list;
        }
        if (optJSONArray == null) {
            int i3 = opCounter + 113;
            opCounter2 = i3 % 128;
            int i4 = opCounter2 + 41;
            opCounter = i4 % 128;
            if (i4 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }
        return toListWith(optJSONArray, new DefaultElementExtractor());
    }
    // Deciphers two chars at a time; the first plain char holds the text length.
    public static String decodeString(String cipherText) {
        int i = opCounter2 + 105;
        opCounter = i % 128;
        char[] cipherChars = cipherText != null ? cipherText.toCharArray() : null;
        // Output has the same length as the input. The loop reads two chars per step, so the
        // cipher text must have an even length.
        char[] plainChars = new char[cipherChars.length];
        int i2 = 0;
        char[] block = new char[2];
        while (true) {
            if ((i2 < cipherChars.length ? '>' : '3') == '>') {
                int i3 = opCounter2 + 57;
                opCounter = i3 % 128;
                block[0] = cipherChars[i2];
                block[1] = cipherChars[i2 + 1];
                XteaDecipher.decipherBlock(block, keyOne, keyTwo, keyThree, keyFour);
                plainChars[i2] = block[0];
                plainChars[i2 + 1] = block[1];
                i2 += 2;
            } else {
                // The first deciphered char gives the text length. If it is 5, chars 1 through 5
                // form the result, and any trailing chars are ignored.
                String str = new String(plainChars, 1, plainChars[0]);
                int i4 = opCounter + 83;
                opCounter2 = i4 % 128;
                if (i4 % 2 == 0) {
                    ((Object) null).hashCode();
                }
                return str;
            }
        }
    }
    /**
     * Produces the map value for one key. toMapWith stores the result even when it is null.
     */
    public interface JsonFieldExtractor<T> {
        T extract(JSONObject json, String key);
    }
    /**
     * Produces the list element for one index. toListWith drops any element for which this returns
     * null.
     */
    public interface JsonElementExtractor<T> {
        T extract(JSONArray array, int index);
    }
}
