/*
 * Wraps one JSON configuration object given as a string. The constructor parses it and reads five
 * string fields at once. The nested scope, remote-config map, response parameters and entry list
 * are built from the document on first request and then cached in fields. Every JSON key is
 * produced by decode, which slices a static character table. The scope's values are expression
 * strings, each tokenized by Lexer and parsed by ExprParser into an ExpressionNode. The static
 * counter and parity are shared by all instances and rewritten by most methods, and the modulo
 * keeps them within 0 to 127.
 */
package ads.bridge;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigSection {
    public static int counter;
    public static int parity = 1;
    public static char[] encodedChars = {};
    /**
     * decode multiplies this by the character index and XORs the product into each table char;
     * only the low 16 bits survive the cast to char.
     */
    public static long decodeKey = 662890291962906945L;
    /**
     * These four fields stay null until their getter first runs; each getter builds its value only
     * while the field is null and afterwards returns the cached object.
     */
    public ResponseParams responseParams;
    public Scope scope;
    public Map<String, RemoteConfig4> remoteConfigs;
    public List<String> entries;
    /**
     * The parsed document that every lazy getter reads from; it stays null if the constructor's
     * parse throws.
     */
    public JSONObject json;
    /**
     * Becomes the parent of the Scope that getScope builds, so lookups there can reach this outer
     * scope.
     */
    public Scope parentScope;
    /**
     * The tag for every log call made for this section, handed to nested expression parsing
     * through logTagOf.
     */
    public String logTag;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;

    /**
     * optString returns an empty string for a missing key, so after a successful parse all five
     * string fields are non-null. If any step throws, the error is logged under whatever tag was
     * read so far, null if the failure came first, and the remaining fields stay null.
     */
    public ConfigSection(String source, Scope parentScope) {
        try {
            json = new JSONObject(source);
            this.parentScope = parentScope;
            // The slices requested here and in the getters are adjacent: each start is the
            // previous start plus its length, 0+4=4, 4+11=15, 15+7=22 and so on up to 96+8=104.
            logTag = json.optString(decode(0, 4, '\u0c1c').intern());
            secondValue = json.optString(decode(4, 11, '\ucd63').intern());
            thirdValue = json.optString(decode(15, 7, '\0').intern());
            fourthValue = json.optString(decode(22, 6, '\0').intern());
            fifthValue = json.optString(decode(28, 6, '\ue6af').intern());
        } catch (Throwable e) {
            Logger.logError(logTag, decode(34, 31, '\u3410').intern(), e);
        }
    }

    /**
     * Static so the anonymous extractors, which hold the section in a captured local, can read its
     * tag while also advancing the shared counters.
     */
    public static String logTagOf(ConfigSection section) {
        int next = parity + 37;
        counter = next % 128;
        int odd = next % 2 != 0 ? 1 : 0;
        String tag = section.logTag;
        if (odd == 1) {
            try {
                ((ConfigSection) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = counter + 95;
        parity = after % 128;
        if ((after % 2 == 0 ? 82 : 15) != 82) {
            return tag;
        }
        try {
            ((ConfigSection) null).superHashCode();
            return tag;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds the scope only once, then reuses it. Each field of the nested object becomes a parsed
     * expression, and the keys list is attached afterwards.
     */
    public final Scope getScope() {
        int next = parity + 113;
        counter = next % 128;
        int nextParity = next % 2;
        if (this.scope == null) {
            ConfigSection section = this;
            // The extractor is called per field of the nested object and returns the
            // ExpressionNode stored under that key.
            this.scope = new Scope(JsonHelper.toMapWith(this.json.optJSONObject(decode(65, 6, '\0').intern()), new JsonHelper.JsonFieldExtractor<Object>() {
                public static int parity = 1;
                public static int[] keySchedule = {};

                @Override
                public final Object extract(JSONObject object, String key) {
                    ExpressionNode node;
                    try {
                        String tag = ConfigSection.logTagOf(section);
                        String expression = object.optString(key);
                        // The same expression string is passed to the lexer twice, and the
                        // resulting tokens are parsed as a comparison by a parser that also holds
                        // the raw text.
                        List<Token> tokens = Lexer.tokenize(tag, expression, expression);
                        node = new ExprParser(tag, expression).parseComparison(tokens);
                    } catch (Throwable e) {
                        // Any Throwable from tokenizing or parsing is logged with the key and its
                        // raw expression text, and the extractor yields null for that key instead
                        // of propagating.
                        Logger.logError(ConfigSection.logTagOf(section),
                                new StringBuilder()
                                .append(decode(new int[]{}, 14).intern()).append(key)
                                .append(decode(new int[]{}, 8).intern())
                                .append(object.optString(key)).toString(), e);
                        return null;
                    }
                    int step = parity + 23;
                    int stepState = step % 128;
                    if ((step % 2 != 0 ? 1 : 0) != 1) {
                        return node;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return node;
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                // Decodes packed char pairs through the block cipher.
                public static String decode(int[] data, int length) {
                    int start = parity + 115;
                    int startState = start % 128;
                    int startParity = start % 2;
                    char[] block = new char[4];
                    // Each int unpacks into two chars, so the buffer holds twice data.length chars
                    // and the final String keeps only its first length chars.
                    char[] result = new char[data.length << 1];
                    // The cipher works on a copy of the static schedule, so any changes it makes
                    // to the key never reach the shared array.
                    int[] key = (int[]) keySchedule.clone();
                    // Two ints are consumed per pass, so data.length must be even or data[i + 1]
                    // runs past the end.
                    for (int i = 0; (i < data.length ? 1 : 0) == 1; i += 2) {
                        int step = parity + 41;
                        int stepState = step % 128;
                        int stepParity = step % 2;
                        // The high half of an int goes first and the low half second, so
                        // 0x00410042 gives block chars 0x0041 and 0x0042.
                        block[0] = (char) (data[i] >> 16);
                        block[1] = (char) data[i];
                        int nextIndex = i + 1;
                        block[2] = (char) (data[nextIndex] >> 16);
                        block[3] = (char) data[nextIndex];
                        // The output is read back from block, so cipherBlock transforms the four
                        // chars in place.
                        BlockCipher2.cipherBlock(block, key, false);
                        // Ints i and i+1 fill result positions 2i to 2i+3, so for example i=2
                        // writes chars 4 through 7.
                        int offset = i << 1;
                        result[offset] = block[0];
                        result[offset + 1] = block[1];
                        result[offset + 2] = block[2];
                        result[offset + 3] = block[3];
                    }
                    return new String(result, 0, length);
                }
            }), parentScope, true);
            // Runs after the Scope exists. Each array element is read as a string and normalized
            // before the list becomes the scope's keys.
            this.scope.setKeys(JsonHelper.toListWith(this.json.optJSONArray(decode(71, 7, '\u90ee').intern()), new JsonHelper.JsonElementExtractor() {
                @Override
                public final Object extract(JSONArray array, int index) {
                    return StringUtils2.normalize(array.optString(index));
                }
            }));
            int after = counter + 27;
            parity = after % 128;
            int afterParity = after % 2;
        }
        return this.scope;
    }

    public final Map<String, RemoteConfig4> getRemoteConfigs() {
        int next = counter + 47;
        parity = next % 128;
        int nextParity = next % 2;
        if (this.remoteConfigs == null) {
            ConfigSection section = this;
            // Each key of the nested object maps to a RemoteConfig4 built from the section's tag,
            // the key and its value. optJSONObject gives null when that value is not an object.
            this.remoteConfigs = JsonHelper.toMapWith(this.json.optJSONObject(decode(87, 9, '\ud440').intern()), new JsonHelper.JsonFieldExtractor() {
                @Override
                public final Object extract(JSONObject object, String key) {
                    return new RemoteConfig4(ConfigSection.logTagOf(section), key, object.optJSONObject(key));
                }
            });
        }
        Map<String, RemoteConfig4> configs = this.remoteConfigs;
        int after = parity + 93;
        counter = after % 128;
        int afterParity = after % 2;
        return configs;
    }

    public final ResponseParams getResponseParams() {
        int next = parity + 7;
        counter = next % 128;
        int nextParity = next % 2;
        if (this.responseParams == null) {
            // optJSONObject returns null when the key is absent or not an object, and that null
            // goes to ResponseParams as is.
            this.responseParams = new ResponseParams(json.optJSONObject(decode(78, 9, '\u0797').intern()));
        }
        ResponseParams params = this.responseParams;
        int after = counter + 43;
        parity = after % 128;
        if ((after % 2 == 0 ? 25 : 50) != 50) {
            try {
                int length = ((Object[]) null).length;
                return params;
            } catch (Throwable e) {
                throw e;
            }
        }
        return params;
    }

    /**
     * Returns the stored field unchanged; the arithmetic around it only advances the shared
     * counters.
     */
    public final String getFourthValue() {
        int next = counter + 95;
        parity = next % 128;
        String value;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            value = this.fourthValue;
        } else {
            value = this.fourthValue;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    public final String getFifthValue() {
        int next = parity + 87;
        counter = next % 128;
        int nextParity = next % 2;
        String value = this.fifthValue;
        int after = parity + 9;
        counter = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Returns the same tag the constructor read and that logTagOf hands to the nested extractors.
     */
    public final String getLogTag() {
        int next = parity + 25;
        counter = next % 128;
        int nextParity = next % 2;
        String tag = logTag;
        int after = parity + 25;
        counter = after % 128;
        int afterParity = after % 2;
        return tag;
    }

    public final String getThirdValue() {
        int next = parity + 45;
        counter = next % 128;
        String value;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            value = this.thirdValue;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = this.thirdValue;
        }
        return value;
    }

    public final String getSecondValue() {
        int next = counter + 63;
        parity = next % 128;
        String value;
        if ((next % 2 == 0 ? 55 : 37) != 37) {
            value = secondValue;
            try {
                ((ConfigSection) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = secondValue;
        }
        int after = counter + 97;
        parity = after % 128;
        int afterParity = after % 2;
        return value;
    }

    public final List<String> getEntries() {
        int next = counter + 1;
        parity = next % 128;
        int nextParity = next % 2;
        if (entries == null) {
            // Built once. Each array element is read with optString and normalized, so the cached
            // list holds normalized strings.
            entries = JsonHelper.toListWith(json.optJSONArray(decode(96, 8, '\u7e02').intern()), new JsonHelper.JsonElementExtractor() {
                @Override
                public final Object extract(JSONArray array, int index) {
                    return StringUtils2.normalize(array.optString(index));
                }
            });
            int after = counter + 5;
            parity = after % 128;
            int afterParity = after % 2;
        }
        return entries;
    }

    // Decodes a slice of the encoded character table.
    public static String decode(int start, int length, char key) {
        int next = counter + 15;
        parity = next % 128;
        char[] chars;
        int index;
        if ((next % 2 == 0 ? 8 : 37) != 37) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        while ((index < length ? 0 : 1) != 1) {
            // Each output char is the table char XOR index*decodeKey XOR key, truncated to 16
            // bits. At index 0 the product is 0, so the first char is just the table char XOR key.
            // start + length must stay within encodedChars.
            chars[index] = (char) (int) (encodedChars[start + index] ^ index * decodeKey ^ key);
            index++;
            int step = counter + 5;
            parity = step % 128;
            int stepParity = step % 2;
        }
        String decoded = new String(chars);
        int after = counter + 31;
        parity = after % 128;
        if (after % 2 == 0) {
            try {
                int zero = 79 / 0;
                return decoded;
            } catch (Throwable e) {
                throw e;
            }
        }
        return decoded;
    }

    /**
     * Calls Object.hashCode directly, giving the identity hash whether or not a superclass
     * overrides it.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
