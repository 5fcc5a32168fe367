/*
 * Bridges a set of ad SDK classes and calls to a script layer built on ScriptBridge. Each concrete
 * adapter answers class-by-name lookups in findClassImpl by switching on the name's hashCode,
 * confirming with equals against a string decoded from its own table, and mapping the match index
 * to a Class. Each adapter also builds a map from function names to ScriptFunction objects that
 * unpack a List of arguments and call a static helper here. Adapters find an identifying string by
 * reading a static String field of an SDK class through the agent's reflection helpers;
 * BaseVungleAdapter.resolveName caches it and hands it to setScriptName. Wrapper classes keep the
 * original presenter, listener or callback and return it from get(), and PlayCallbackWrapper
 * reports each play event to its owning adapter before passing it on.
 */
package ads.bridge;

import ads.config.ConfigKeys;
import com.soomla.traceback.FieldDefinition;
import com.soomla.traceback.IAgent;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.FlexViewAdActivity;
import com.vungle.publisher.MraidFullScreenAdActivity;
import com.vungle.publisher.VideoFullScreenAdActivity;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.presenter.AdvertisementPresenter;
import com.vungle.warren.presenter.WebAdPresenter;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebClient;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.view.LocalAdView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Adds name caching and function-map creation to ScriptBridge. Subclasses supply the name lookup
 * in findNameField and the function entries in buildFunctionMap. The static counters below are
 * shared by every instance and every subclass that does not declare its own fields of the same
 * name.
 */
public abstract class BaseVungleAdapter extends ScriptBridge {
    /**
     * Three static values that decodeString folds into every output character, so changing any of
     * them changes every string it produces.
     */
    public static long xorLong = -5240041971081421278L;
    public static int xorInt;
    public static char xorChar;
    /**
     * stateIndex3 and stateCounter are advanced by most methods in this class and always reduced
     * modulo 128, so they stay in the range 0 to 127.
     */
    public static int stateIndex3;
    public static int stateCounter = 1;
    /**
     * Stays null until findNameField returns a non-null value. A null result is not cached, so
     * resolveName tries the lookup again on the next call.
     */
    public String cachedName;

    /**
     * Passes the script name and agent unchanged to ScriptBridge.
     */
    public BaseVungleAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    // Decodes an obfuscated string using a key and a mixing state.
    public static String decodeString(String data, char mask, int shift, String keySource, String stateSource) {
        // The three inputs are held as Object so that each can be replaced by its char array when
        // it is non-null.
        Object stateChars = stateSource;
        Object keyChars = keySource;
        Object dataChars = data;
        int step = stateCounter + 85;
        stateIndex3 = step % 128;
        int parity = step % 2;
        int index = 0;
        // A null stateSource leaves state null, and the clone call further down then throws
        // NullPointerException, so callers must pass a non-null state.
        if ((stateSource != null ? 1 : 0) == 1) {
            stateChars = stateSource.toCharArray();
            int step2 = stateIndex3 + 5;
            stateCounter = step2 % 128;
            int parity2 = step2 % 2;
        }
        char[] state = (char[]) stateChars;
        // keySource is converted only when it is non-null. Otherwise the original reference is
        // kept, and it must still be non-null for the clone below.
        char[] keyArray = (char[]) ((keySource != null ? 95 : 12) != 12 ? keySource.toCharArray() : keyChars);
        if (data != null) {
            int step2 = stateCounter + 1;
            stateIndex3 = step2 % 128;
            if (step2 % 2 != 0) {
                dataChars = data.toCharArray();
                try {
                    int size = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                dataChars = data.toCharArray();
            }
        }
        char[] input = (char[]) dataChars;
        // Key and state are cloned so the writes to key[0] and mixState[2] and the CharMixer.mix
        // calls change copies and not the arrays built from the arguments.
        char[] key = (char[]) keyArray.clone();
        char[] mixState = (char[]) state.clone();
        // Only the first key character is masked. The key must hold at least one character or this
        // line throws ArrayIndexOutOfBoundsException.
        key[0] = (char) (mask ^ key[0]);
        // The shift is added to the third state character and the sum is narrowed to a char,
        // keeping its low 16 bits. For example, a shift of 70000 adds 4464, because 70000 minus
        // 65536 is 4464. The state therefore needs at least three characters.
        mixState[2] += (char) shift;
        int length = input.length;
        // The output always has exactly as many characters as the input, so an input of length
        // zero gives an empty result without touching the key.
        char[] output = new char[length];
        while ((index < length ? 9 : 4) == 9) {
            int step2 = stateCounter + 105;
            stateIndex3 = step2 % 128;
            if (step2 % 2 != 0) {
                CharMixer.mix(key, mixState, index);
                output[index] = (char) (int) ((input[index] ^ key[index - 2 - 4]) % xorLong ^ xorInt | xorChar);
                index += 10;
                continue;
            }
            CharMixer.mix(key, mixState, index);
            // The key index cycles 3, 0, 1, 2 for input positions 0, 1, 2, 3, so the key needs at
            // least four characters. The XOR with the long and int statics is narrowed back to a
            // char, so only their low 16 bits affect the output.
            output[index] = (char) (int) (input[index] ^ key[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
            index++;
        }
        return new String(output);
    }

    /**
     * Resolves the name first, so the cached lookup runs before the split. Returns null when no
     * name was found. Otherwise it returns the text after the first separator match. String.split
     * treats the decoded separator as a regular expression, and a name without it makes index [1]
     * throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public final String fallbackName() {
        int step = stateIndex3 + 7;
        stateCounter = step % 128;
        int parity = step % 2;
        String name = resolveName();
        if ((name != null ? 48 : 59) != 59) {
            int step2 = stateIndex3 + 5;
            stateCounter = step2 % 128;
            int parity2 = step2 % 2;
            // For a name of the form a, separator, b, split gives {a, b} and this returns b. Any
            // further separators split b into more elements, which are dropped.
            return name.split(decodeString("", '\u85dd', 179522765, "", "").intern())[1];
        }
        return null;
    }

    /**
     * Returns the map that buildFunctionMap produces. Every subclass shown builds a new HashMap on
     * each call, so the caller owns the map and may change it.
     */
    @Override
    public final Map<String, ScriptFunction> createFunctionMap() {
        int step = stateIndex3 + 89;
        stateCounter = step % 128;
        Map<String, ScriptFunction> map;
        if ((step % 2 == 0 ? 8 : 92) != 92) {
            // Both branches pick the same builder. Only the counter update differs with the
            // parity.
            map = buildFunctionMap();
            try {
                ((BaseVungleAdapter) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            map = buildFunctionMap();
        }
        int step2 = stateCounter + 7;
        stateIndex3 = step2 % 128;
        if ((step2 % 2 != 0 ? 67 : 6) != 6) {
            try {
                ((BaseVungleAdapter) null).super$hashCode();
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    // Returns the cached name, looking it up once on first use.
    @Override
    public final String resolveName() {
        int step = stateIndex3 + 89;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            if (this.cachedName != null) {
                return this.cachedName;
            }
        } else {
            String current = this.cachedName;
            try {
                int size = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (current != null) {
                return this.cachedName;
            }
        }
        // On a miss, the name is looked up and also passed to setScriptName, including when the
        // lookup returns null.
        int step2 = stateIndex3 + 57;
        stateCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 46 : 93) != 46) {
            this.cachedName = findNameField();
            setScriptName(this.cachedName);
        } else {
            this.cachedName = findNameField();
            setScriptName(this.cachedName);
            try {
                ((BaseVungleAdapter) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return this.cachedName;
    }

    /**
     * Subclasses return a mutable map from script function name to implementation.
     * createFunctionMap calls this each time it is invoked.
     */
    public abstract Map<String, ScriptFunction> buildFunctionMap();

    /**
     * Returns the identifying string, or null when none is found. resolveName caches only non-null
     * results.
     */
    public abstract String findNameField();

    /**
     * Handles the local-ad presentation types. It resolves nine more class names before falling
     * back to AdAdapter, and it adds placement loading and presenter wrapping to the shared
     * functions.
     */
    public static final class LocalAdAdapter extends BaseVungleAdapter.AdAdapter {
        /**
         * Counters and a table used by decodeText in this class. decodeText reads table entries by
         * offset and length.
         */
        public static int stateIndex;
        public static int stateCounter = 1;
        public static char[] charTable = {};
        public static long xorLong = -7359183919487819028L;

        /**
         * Passes the name and agent straight up to AdAdapter.
         */
        public LocalAdAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        /**
         * Returns null for a null repository instead of throwing. Otherwise it loads the Placement
         * stored under id and returns the result of get() on whatever load returns.
         */
        public static Placement loadPlacement(Repository repository, String id) {
            int step = stateCounter + 7;
            stateIndex = step % 128;
            int parity = step % 2;
            // The ternary is true only when repository is null (35 differs from 7), so this branch
            // is the null guard.
            if ((repository != null ? 7 : 35) != 7) {
                int step2 = stateIndex + 55;
                stateCounter = step2 % 128;
                int parity2 = step2 % 2;
                return null;
            }
            return (Placement) repository.load(id, Placement.class).get();
        }

        /**
         * Looks a class name up in two steps. The hash switch picks at most one candidate, then
         * equals confirms it, because different strings can share a hashCode. The match index then
         * selects the class, and names that are not found go to AdAdapter.findClassImpl.
         */
        @Override
        public final Class findClassImpl(String name) {
            int match = -1;
            int hashCode = name.hashCode();
            switch (hashCode) {
                case -1740904301:
                    // Inverted test: the value is 93, which is not 19, only when name equals the
                    // decoded entry, and only then is match set to 3.
                    if ((!name.equals(decodeText(35, 11, '\0').intern()) ? 19 : 93) != 19) {
                        match = 3;
                    }
                    break;
                case -747599243:
                    // The value is 73, which is not 81, only when the names are equal, so match
                    // becomes 1 on equality.
                    if ((name.equals(decodeText(10, 10, '\ue63a').intern()) ? 73 : 81) != 81) {
                        match = 1;
                    }
                    break;
                case -350701718:
                    // Offset 0 and length 10 select this candidate's slice of the string table. A
                    // match gives index 0, which is Repository.
                    if (name.equals(decodeText(0, 10, '\ufcbe').intern())) {
                        match = 0;
                    }
                    break;
                case 746354589:
                    if (name.equals(decodeText(55, 14, '\0').intern())) {
                        int step = stateIndex + 89;
                        stateCounter = step % 128;
                        if ((step % 2 == 0 ? 0 : 1) == 0) {
                            match = 3;
                            break;
                        }
                        match = 5;
                    }
                    break;
                case 798818448:
                    // Index 4 leads to LocalAdContract.LocalView in the second switch.
                    if (name.equals(decodeText(46, 9, '\0').intern())) {
                        match = 4;
                    }
                    break;
                case 1461477995:
                    if (name.equals(decodeText(102, 32, '\0').intern())) {
                        int step = stateIndex + 93;
                        stateCounter = step % 128;
                        match = (step % 2 == 0 ? 0 : 1) != 0 ? 7 : 54;
                    }
                    break;
                case 1525328267:
                    // Index 8 leads to the nested LocalPresenterWrapper type.
                    if (name.equals(decodeText(134, 16, '\0').intern())) {
                        int step = stateCounter + 49;
                        stateIndex = step % 128;
                        int parity = step % 2;
                        match = 8;
                    }
                    break;
                case 1731532800:
                    // The value is 0 only on equality, and 0 is not 1, so equality sets match to
                    // 2.
                    if ((!name.equals(decodeText(20, 15, '\0').intern()) ? 1 : 0) != 1) {
                        match = 2;
                    }
                    break;
                case 1861686093:
                    if (name.equals(decodeText(69, 33, '\0').intern())) {
                        match = 6;
                    }
                    break;
                default:
                    break;
            }
            // Several indices have no case, and -1 for no match falls through to the superclass
            // lookup. Names that AdAdapter knows therefore also resolve through this adapter.
            switch (match) {
                case 0:
                    return Repository.class;
                case 1:
                    return AdContract.class;
                case 2:
                    return LocalAdContract.class;
                case 3:
                    {
                        // The class is read before the counter update and returned unchanged.
                        Class<LocalAdView> type = LocalAdView.class;
                        int step = stateIndex + 71;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        return type;
                    }
                case 4:
                    return LocalAdContract.LocalView.class;
                case 5:
                    return LocalAdContract.LocalPresenter.class;
                case 6:
                    return AdContract.AdvertisementPresenter.class;
                case 7:
                    return AdvertisementPresentationFactory.class;
                case 8:
                    return LocalAdAdapter.LocalPresenterWrapper.class;
                default:
                    // Delegates to AdAdapter, which returns null for names it does not know.
                    return super.findClassImpl(name);
            }
        }

        /**
         * Builds a new map with two entries. AdAdapter.buildFunctionMap then adds its own five
         * entries to it, replacing any entry with the same name.
         */
        @Override
        public final Map<String, ScriptFunction> createBaseFunctionMap() {
            Map<String, ScriptFunction> map = new HashMap<>();
            // The script passes the Repository as args[0] and the placement id as args[1]. A
            // shorter list throws IndexOutOfBoundsException, and wrong types throw
            // ClassCastException.
            map.put(decodeText(150, 12, '\0').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> args, CallContext context) {
                    return LocalAdAdapter.loadPlacement((Repository) args.get(0), (String) args.get(1));
                }
            });
            // The wrapper is tied to this adapter instance through the qualified this, together
            // with the caller's context.
            map.put(decodeText(162, 22, '\u49cb').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> args, CallContext context) {
                    return LocalAdAdapter.createPresenterWrapper(LocalAdAdapter.this,
                            (LocalAdContract.LocalPresenter) args.get(0), context);
                }
            });
            int step = stateIndex + 13;
            stateCounter = step % 128;
            int parity = step % 2;
            return map;
        }

        /**
         * Creates the inner wrapper bound to the given adapter. The wrapper constructor stores
         * only the presenter and ignores the context.
         */
        public static LocalPresenterWrapper createPresenterWrapper(LocalAdAdapter adapter,
                LocalAdContract.LocalPresenter presenter, CallContext context) {
            LocalPresenterWrapper wrapper = adapter.new LocalPresenterWrapper(presenter, context);
            int step = stateCounter + 85;
            stateIndex = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int size = ((Object[]) null).length;
                    return wrapper;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return wrapper;
        }

        /**
         * Names the SDK class whose static String fields AdAdapter.findNameField scans for this
         * adapter.
         */
        @Override
        public final Class getSdkClass() {
            int step = stateCounter + 49;
            stateIndex = step % 128;
            int parity = step % 2;
            Class<VungleApiClient> type = VungleApiClient.class;
            int step2 = stateCounter + 75;
            stateIndex = step2 % 128;
            int parity2 = step2 % 2;
            return type;
        }

        // Decodes an entry of this class's string table.
        public static String decodeText(int offset, int length, char mask) {
            int step = stateIndex + 19;
            stateCounter = step % 128;
            int parity = step % 2;
            // Builds exactly length characters from charTable entries offset through offset plus
            // length minus 1. A slice running past the table end throws
            // ArrayIndexOutOfBoundsException.
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 1 : 0) == 1) {
                int step2 = stateIndex + 55;
                stateCounter = step2 % 128;
                if ((step2 % 2 == 0 ? 50 : 75) != 50) {
                    // Each character is the table entry XOR index times xorLong XOR mask, narrowed
                    // to 16 bits. At index 0 the product is zero, so the first character is just
                    // the entry XOR mask.
                    chars[index] = (char) (int) (charTable[offset + index] ^ index * xorLong ^ mask);
                    index++;
                    continue;
                }
                chars[index] = (char) (int) ((charTable[offset / index] + (index + xorLong)) / mask);
                index += 78;
            }
            return new String(chars);
        }

        /**
         * Gives the script a LocalPresenter object whose get() returns the presenter it was built
         * with.
         */
        public class LocalPresenterWrapper implements ValueProvider, LocalAdContract.LocalPresenter {
            public static int stateCounter;
            public LocalAdContract.LocalPresenter presenter;

            public LocalPresenterWrapper(LocalAdContract.LocalPresenter presenter, CallContext context) {
                // The context argument is accepted but not stored.
                this.presenter = presenter;
            }

            /**
             * Returns the wrapped presenter as given, which may be null.
             */
            @Override
            public final Object get() {
                int step = stateCounter + 97;
                int next = step % 128;
                LocalAdContract.LocalPresenter current;
                if ((step % 2 == 0 ? 6 : 35) != 35) {
                    current = presenter;
                    try {
                        int quotient = 83 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    current = presenter;
                }
                return current;
            }
        }
    }

    /**
     * Handles the API-client flavour of the SDK. It adds one class name on top of AdAdapter's
     * lookups and no base functions of its own, and it scans the network-package VungleApiClient
     * for its name field.
     */
    public static final class ApiAdapter extends BaseVungleAdapter.AdAdapter {
        public static int stateIndex;
        public static int stateCounter = 1;
        /**
         * Source tables for decodeChars. The byte table is used whenever it is non-null, and the
         * short table only when it is null.
         */
        public static short[] shortTable;
        public static byte[] byteTable = {};
        public static int xorInt = 1317277465;
        /**
         * Added to lengthBias, and to every length read from a table, in decodeChars.
         */
        public static int offset = 23;
        /**
         * Added to start to turn a caller's start value into a real table position.
         */
        public static int base = 1809510135;

        public ApiAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        // Decodes a string from the byte or short table.
        public static String decodeChars(int start, short delta, byte mask, int lengthBias, int firstChar) {
            StringBuilder builder = new StringBuilder();
            // The length comes from the arguments unless the sum is -1. For example, lengthBias
            // -24 plus offset 23 gives -1, which switches to reading the length from the table.
            int count = lengthBias + offset;
            int extra = 0;
            int position = 1;
            int fromTable;
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                // The ternary gives 22, which is not 42, only when byteTable is null, so this
                // branch uses the short table.
                if ((byteTable != null ? 42 : 22) != 42) {
                    count = (short) (shortTable[base + start] + offset);
                } else {
                    // The stored value plus offset is narrowed back to a byte. With start
                    // -1809510135 and base 1809510135 the position is 0, so the length comes from
                    // the first table slot.
                    count = (byte) (byteTable[base + start] + offset);
                    int step = stateIndex + 67;
                    stateCounter = step % 128;
                    if (step % 2 == 0) {}
                }
            }
            // A length of zero or less produces an empty string.
            if (count > 0) {
                // Starting point for a backward walk. When the length came from the table, extra
                // makes the walk begin at start plus base plus count minus 1, so slots down to
                // start plus base plus 1 are read and the length slot itself is skipped.
                int index = start + count - 2 + base;
                if ((fromTable != 0 ? 56 : 10) != 10) {
                    int step = stateIndex + 109;
                    stateCounter = step % 128;
                    int parity = step % 2;
                    extra = 1;
                }
                int cursor = index + extra;
                // The first character comes from the firstChar argument alone. The table supplies
                // only the count minus 1 characters after it.
                char current = (char) (firstChar + xorInt);
                builder.append(current);
                // For a count of 5 this runs four times, reading positions cursor, cursor minus 1,
                // cursor minus 2 and cursor minus 3.
                for (; position < count; position++) {
                    int nextCursor;
                    short value;
                    if ((byteTable != null ? 26 : 62) != 26) {
                        short[] shorts = shortTable;
                        nextCursor = cursor - 1;
                        value = (short) (shorts[cursor] + delta);
                    } else {
                        byte[] bytes = byteTable;
                        nextCursor = cursor - 1;
                        value = (byte) (bytes[cursor] + delta);
                    }
                    // Each table value, offset by delta and XORed with mask, is added to the
                    // previous character. Entries are therefore differences, and the char sum
                    // wraps modulo 65536.
                    current += value ^ mask;
                    cursor = nextCursor;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        /**
         * Recognises one extra class name and passes every other name to AdAdapter.findClassImpl.
         */
        @Override
        public final Class findClassImpl(String name) {
            int match = -1;
            // The cheap hashCode comparison runs first, so the string is decoded and compared only
            // for names with that hash.
            if (name.hashCode() == -1807437245
                    && (name.equals(decodeChars(-1809510135, (short) -28, (byte) -5, -24, -1317277400).intern()) ? 0 : 1) != 1) {
                int step = stateIndex + 119;
                stateCounter = step % 128;
                if (step % 2 == 0) {}
                match = 0;
            }
            // Any name that is not this one goes to the superclass, which returns null for names
            // it does not know.
            if (match != 0) {
                Class type = super.findClassImpl(name);
                int step = stateIndex + 1;
                stateCounter = step % 128;
                int parity = step % 2;
                return type;
            }
            return AdvertisementPresenter.class;
        }

        /**
         * Contributes no functions of its own, so buildFunctionMap returns only AdAdapter's five
         * entries for this adapter.
         */
        @Override
        public final Map<String, ScriptFunction> createBaseFunctionMap() {
            HashMap<String, ScriptFunction> map = new HashMap<>();
            int step = stateIndex + 99;
            stateCounter = step % 128;
            int parity = step % 2;
            return map;
        }

        /**
         * Returns the network-package VungleApiClient, which differs from the one LocalAdAdapter
         * uses.
         */
        @Override
        public final Class getSdkClass() {
            int step = stateCounter + 9;
            stateIndex = step % 128;
            if ((step % 2 != 0 ? 0 : 1) == 0) {
                try {
                    ((ApiAdapter) null).super$hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int step2 = stateIndex + 89;
            stateCounter = step2 % 128;
            if ((step2 % 2 == 0 ? 75 : 9) != 9) {
                try {
                    int size = ((Object[]) null).length;
                    return com.vungle.warren.network.VungleApiClient.class;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return com.vungle.warren.network.VungleApiClient.class;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    /**
     * Shared base for LocalAdAdapter and ApiAdapter. It resolves twelve SDK class names, adds five
     * Placement and Advertisement helper functions to the subclass's base map, and finds the name
     * field by scanning getSdkClass. Subclasses choose the SDK class and the starting function
     * map.
     */
    public abstract static class AdAdapter extends BaseVungleAdapter {
        public static int stateIndex;
        public static int stateCounter = 1;
        /**
         * String table read by this class's decodeString using an offset and a length.
         */
        public static char[] charTable = {};
        public static long xorLong2 = 3915304726825842026L;

        public AdAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        /**
         * Returns false for a null placement and for one whose isIncentivized() is false.
         */
        public static boolean isIncentivized(Placement placement) {
            // The ternary is 27, which is not 49, exactly when placement is null, so the || skips
            // the isIncentivized call in that case.
            if ((placement != null ? 49 : 27) != 49 || !placement.isIncentivized()) {
                int step = stateIndex + 123;
                stateCounter = step % 128;
                if (step % 2 == 0) {
                    try {
                        int quotient = 7 / 0;
                        return false;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return false;
            }
            int step = stateCounter + 97;
            stateIndex = step % 128;
            return (step % 2 != 0 ? 51 : 78) == 78;
        }

        /**
         * Returns the advertisement's downloadable URL map, or null for a null advertisement.
         */
        public static Map getDownloadUrls(Advertisement advertisement) {
            int step = stateIndex + 41;
            stateCounter = step % 128;
            int parity = step % 2;
            if ((advertisement != null ? 96 : 54) != 96) {
                int step2 = stateCounter + 101;
                stateIndex = step2 % 128;
                int parity2 = step2 % 2;
                return null;
            }
            int step2 = stateCounter + 9;
            stateIndex = step2 % 128;
            int parity2 = step2 % 2;
            return advertisement.getDownloadableUrls();
        }

        /**
         * Resolves twelve class names by hash switch followed by equals. Some pairs of names share
         * a class, for example indices 1 and 2 both give VungleActivity. Unknown names give null,
         * and nothing further up is consulted.
         */
        @Override
        public Class findClassImpl(String name) {
            int match = -1;
            int hashCode = name.hashCode();
            switch (hashCode) {
                case -1850654380:
                    if (name.equals(decodeString(192, 6, '\u4689').intern())) {
                        int step = stateCounter + 87;
                        stateIndex = step % 128;
                        int parity = step % 2;
                        match = 9;
                    }
                    break;
                case -1738296854:
                    if (name.equals(decodeString(212, 16, '\0').intern())) {
                        match = 11;
                    }
                    break;
                case -1721428911:
                    if (name.equals(decodeString(23, 6, '\ud144').intern())) {
                        match = 0;
                    }
                    break;
                case -899612152:
                    if (name.equals(decodeString(99, 42, '\0').intern())) {
                        int step = stateIndex + 1;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        match = 4;
                    }
                    break;
                case -498060603:
                    // The value is 32, which is not 90, when the names differ, and the break
                    // leaves match at -1. Equality reaches match = 6, which is Placement.
                    if ((name.equals(decodeString(154, 9, '\0').intern()) ? 90 : 32) != 90) {
                        break;
                    }
                    match = 6;
                    break;
                case 505165239:
                    if (name.equals(decodeString(78, 21, '\0').intern())) {
                        match = 3;
                    }
                    break;
                case 670892517:
                    if (name.equals(decodeString(141, 13, '\0').intern())) {
                        int step = stateCounter + 95;
                        stateIndex = step % 128;
                        int parity = step % 2;
                        match = 5;
                    }
                    break;
                case 1033471823:
                    if (name.equals(decodeString(43, 35, '\0').intern())) {
                        match = 2;
                    }
                    break;
                case 1205766784:
                    if ((name.equals(decodeString(29, 14, '\0').intern()) ? 1 : 0) != 0) {
                        match = 1;
                    }
                    break;
                case 1208038126:
                    // The same inverted pattern: only equality reaches match = 7, which is
                    // VungleWebClient.
                    if ((name.equals(decodeString(163, 15, '\ue906').intern()) ? 61 : 17) != 61) {
                        break;
                    }
                    match = 7;
                    break;
                case 1230133745:
                    {
                        // Breaks when the names differ, and otherwise sets match to 8, which is
                        // WebAdPresenter.
                        if ((!name.equals(decodeString(178, 14, '\u673d').intern()) ? 1 : 0) != 0) {
                            break;
                        }
                        int step = stateCounter + 1;
                        stateIndex = step % 128;
                        int parity = step % 2;
                        match = 8;
                        break;
                    }
                case 1777696764:
                    if (name.equals(decodeString(198, 14, '\0').intern())) {
                        int step = stateCounter + 79;
                        stateIndex = step % 128;
                        match = (step % 2 == 0 ? 1 : 0) != 1 ? 23 : 10;
                    }
                    break;
                default:
                    break;
            }
            // Converts the index into a Class. Two names can share an index target, as with
            // indices 3 and 4, which both give VungleWebViewActivity.
            switch (match) {
                case 0:
                    return Vungle.class;
                case 1:
                case 2:
                    {
                        int step = stateIndex + 35;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        return VungleActivity.class;
                    }
                case 3:
                case 4:
                    return VungleWebViewActivity.class;
                case 5:
                    return Advertisement.class;
                case 6:
                    return Placement.class;
                case 7:
                    return VungleWebClient.class;
                case 8:
                    return WebAdPresenter.class;
                case 9:
                    return Report.class;
                case 10:
                    return PlayAdCallback.class;
                case 11:
                    {
                        int step = stateCounter + 123;
                        stateIndex = step % 128;
                        int parity = step % 2;
                        // Returns the nested wrapper type so the script side can refer to wrapped
                        // play callbacks by name.
                        return PlayCallbackWrapper.class;
                    }
                default:
                    // A null result tells the caller the name is not handled here.
                    return null;
            }
        }

        // Returns the first static, non-final String field of the SDK class with a matching prefix.
        @Override
        public final String findNameField() {
            // The subclass decides which SDK class is scanned.
            Class type = getSdkClass();
            // Uses the java.lang.reflect.Modifier bit values: 8 is STATIC, which fields must have,
            // and 16 is FINAL, which they must not have. The result is a filter for static,
            // non-final String fields.
            FieldDefinition definition = getAgent().createFieldDefBuilder().setTypeToFind(String.class)
                    .addModifiersToInclude(8).addModifiersToExclude(16).build();
            // Fields come from the agent in the order it returns them, and the first accepted
            // value wins.
            List<Field> fields = getAgent().getFields(type, definition);
            Iterator iterator;
            // Any exception from obtaining the iterator, such as a null list, gives null.
            try {
                iterator = fields.iterator();
            } catch (Exception e) {
                return null;
            }
            // Scans until one field value passes the prefix test. An exception from the iterator
            // or from reading a field stops the scan and gives null.
            while (true) {
                try {
                    if ((iterator.hasNext() ? 1 : 37) != 1) {
                        return null;
                    }
                } catch (Exception e) {
                    break;
                }
                int step = stateCounter + 47;
                stateIndex = step % 128;
                int parity = step % 2;
                String value;
                matched: {
                    try {
                        // Field.get(null) reads the static value. A field holding null makes
                        // startsWith throw NullPointerException, which is caught and ends the scan
                        // with null instead of moving on to the next field.
                        value = (String) ((Field) iterator.next()).get(null);
                        int rejected = 0;
                        // A value is accepted if it starts with the first decoded prefix.
                        // Otherwise it is tested against the second prefix and accepted only if
                        // that matches.
                        if ((!value.startsWith(decodeString(0, 12, '\u0cde').intern()) ? 1 : 0) == 0) {
                            break matched;
                        }
                        if (!value.startsWith(decodeString(12, 11, '\0').intern())) {
                            rejected = 1;
                        }
                        if (rejected != 1) {
                            break matched;
                        }
                    } catch (Exception e) {
                        break;
                    }
                    int step2 = stateIndex + 105;
                    stateCounter = step2 % 128;
                    int parity2 = step2 % 2;
                    // Values matching neither prefix are skipped, and the scan moves on to the
                    // next field.
                    continue;
                }
                int step2 = stateIndex + 1;
                stateCounter = step2 % 128;
                int parity2 = step2 % 2;
                return value;
            }
            return null;
        }

        /**
         * Starts from the subclass's base map. Each put below replaces a base entry with the same
         * name, because HashMap keeps one value per key.
         */
        @Override
        public final Map<String, ScriptFunction> buildFunctionMap() {
            Map<String, ScriptFunction> map = createBaseFunctionMap();
            // Takes a Placement in args[0] and returns a boxed Boolean, which is false when the
            // placement is null.
            map.put(decodeString(228, 14, '\0').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> args, CallContext context) {
                    return AdAdapter.isIncentivized((Placement) args.get(0));
                }
            });
            // Takes an Advertisement and returns its ad market id, or null when none is passed.
            map.put(decodeString(242, 13, '\0').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> args, CallContext context) {
                    return AdAdapter.getMarketId((Advertisement) args.get(0));
                }
            });
            // Takes an Advertisement and returns its campaign string, or null for null.
            map.put(decodeString(255, 11, '\u8a4e').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> args, CallContext context) {
                    return AdAdapter.getCampaign((Advertisement) args.get(0));
                }
            });
            // Takes an Advertisement and returns its downloadable URL map, or null for null.
            map.put(decodeString(266, 19, '\u9a01').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> args, CallContext context) {
                    return AdAdapter.getDownloadUrls((Advertisement) args.get(0));
                }
            });
            // Wraps the script's PlayAdCallback so that each play event is also reported through
            // this adapter.
            map.put(decodeString(285, 22, '\0').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> args, CallContext context) {
                    return AdAdapter.createCallbackWrapper(AdAdapter.this, (PlayAdCallback) args.get(0), context);
                }
            });
            int step = stateIndex + 103;
            stateCounter = step % 128;
            if ((step % 2 == 0 ? 71 : 22) != 22) {
                try {
                    int size = ((Object[]) null).length;
                    return map;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return map;
        }

        // Decodes an entry of this class's string table.
        public static String decodeString(int offset, int length, char mask) {
            int step = stateCounter + 9;
            stateIndex = step % 128;
            int parity = step % 2;
            char[] chars;
            int index;
            if ((parity != 0 ? 1 : 0) != 1) {
                // Both branches allocate a buffer of the requested length. They differ only in the
                // starting index, which depends on the counter's parity.
                chars = new char[length];
                index = 0;
            } else {
                chars = new char[length];
                index = 1;
            }
            while (index < length) {
                // Same per-character rule as LocalAdAdapter.decodeText, but with this class's
                // table and xorLong2. At index 0 the result is the entry XOR mask.
                chars[index] = (char) (int) (charTable[offset + index] ^ index * xorLong2 ^ mask);
                index++;
                int step2 = stateCounter + 53;
                stateIndex = step2 % 128;
                int parity2 = step2 % 2;
            }
            String result = new String(chars);
            int step2 = stateIndex + 95;
            stateCounter = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int size = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        /**
         * Returns getAdMarketId() of the advertisement, or null when it is null.
         */
        public static String getMarketId(Advertisement advertisement) {
            int step = stateIndex + 107;
            stateCounter = step % 128;
            int parity = step % 2;
            // The ternary is 34, which is not 11, only for a null advertisement, so this is the
            // null guard.
            if ((advertisement != null ? 11 : 34) != 11) {
                return null;
            }
            int step2 = stateCounter + 43;
            stateIndex = step2 % 128;
            int trap = step2 % 2 != 0 ? 1 : 0;
            String marketId = advertisement.getAdMarketId();
            if (trap != 0) {
                try {
                    int size = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return marketId;
        }

        /**
         * Binds a new PlayCallbackWrapper to the given adapter, keeping both the callback and the
         * context for later event reports.
         */
        public static PlayCallbackWrapper createCallbackWrapper(AdAdapter adapter, PlayAdCallback callback, CallContext context) {
            PlayCallbackWrapper wrapper = adapter.new PlayCallbackWrapper(callback, context);
            int step = stateCounter + 17;
            stateIndex = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        /**
         * Returns the advertisement's campaign, or null when the advertisement is null. Both
         * parity branches perform the same null check.
         */
        public static String getCampaign(Advertisement advertisement) {
            int step = stateIndex + 53;
            stateCounter = step % 128;
            int parity = step % 2;
            if ((parity == 0 ? 0 : 1) != 1) {
                int missing;
                try {
                    int size = ((Object[]) null).length;
                    missing = advertisement == null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (missing == 1) {
                    return null;
                }
            } else if (advertisement == null) {
                return null;
            }
            String campaign = advertisement.getCampaign();
            int step2 = stateIndex + 11;
            stateCounter = step2 % 128;
            int parity2 = step2 % 2;
            return campaign;
        }

        /**
         * Names the SDK class that findNameField scans for static String fields.
         */
        public abstract Class getSdkClass();

        /**
         * Supplies the starting map that buildFunctionMap extends. It must be mutable, because
         * buildFunctionMap calls put on it.
         */
        public abstract Map<String, ScriptFunction> createBaseFunctionMap();

        // Forwards play callbacks to the agent and then to the wrapped callback.
        public class PlayCallbackWrapper implements ValueProvider, PlayAdCallback {
            public static long xorLong = -2396786786238356346L;
            public static int stateIndex;
            public static int stateCounter = 1;
            /**
             * The enclosing adapter is captured so each event can be reported through its
             * invokeCallback.
             */
            public AdAdapter owner = AdAdapter.this;
            public PlayAdCallback callback;
            public CallContext context;

            /**
             * The callback may be null, and each event method checks for null before forwarding to
             * it.
             */
            public PlayCallbackWrapper(PlayAdCallback callback, CallContext context) {
                this.callback = callback;
                this.context = context;
            }

            /**
             * Returns the wrapped callback unchanged, which may be null.
             */
            @Override
            public final Object get() {
                int step = stateIndex + 65;
                stateCounter = step % 128;
                int parity = step % 2;
                PlayAdCallback current;
                if ((parity == 0 ? 1 : 0) != 0) {
                    current = callback;
                    try {
                        int quotient = 44 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    current = callback;
                }
                int step2 = stateCounter + 83;
                stateIndex = step2 % 128;
                if ((step2 % 2 == 0 ? 1 : 0) != 1) {
                    try {
                        ((PlayCallbackWrapper) null).super$hashCode();
                        return current;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return current;
            }

            /**
             * Reports the end event to the owning adapter first, then forwards to the wrapped
             * callback when one is present. A null callback still gets the report.
             */
            @Override
            public void onAdEnd(String placementId, boolean completed, boolean clicked) {
                int step = stateCounter + 17;
                stateIndex = step % 128;
                if (step % 2 != 0) {
                    ScriptBridge handler = owner;
                    CallContext callContext = context;
                    String event = decodeString("").intern();
                    Object[] args = new Object[2];
                    args[1] = placementId;
                    args[1] = completed;
                    args[5] = clicked;
                    handler.invokeCallback(this, callContext, event, args);
                    if (callback == null) {
                        return;
                    }
                } else {
                    // Passes placement id, completed and clicked as three arguments, with both
                    // flags boxed.
                    owner.invokeCallback(this, context,
                            decodeString("").intern(), placementId, Boolean.valueOf(completed), Boolean.valueOf(clicked));
                    if ((callback == null ? 1 : 0) == 1) {
                        return;
                    }
                }
                // Reached only when a callback is present, after the report has been made.
                callback.onAdEnd(placementId, completed, clicked);
                int step2 = stateCounter + 71;
                stateIndex = step2 % 128;
                if (step2 % 2 != 0) {}
            }

            /**
             * Reports the start event with the placement id, then forwards it to the wrapped
             * callback if there is one.
             */
            @Override
            public void onAdStart(String placementId) {
                int step = stateIndex + 117;
                stateCounter = step % 128;
                int parity = step % 2;
                owner.invokeCallback(this, context, decodeString("").intern(), placementId);
                if ((callback != null ? 1 : 0) == 1) {
                    callback.onAdStart(placementId);
                }
                int step2 = stateIndex + 109;
                stateCounter = step2 % 128;
                int parity2 = step2 % 2;
            }

            /**
             * Reports the error as a two-element array of placement id and throwable, then
             * forwards it to the wrapped callback if one is present.
             */
            @Override
            public void onError(String placementId, Throwable error) {
                int step = stateCounter + 25;
                stateIndex = step % 128;
                int parity = step % 2;
                ScriptBridge handler = owner;
                CallContext callContext = context;
                String event = decodeString("").intern();
                Object[] args = new Object[2];
                args[0] = placementId;
                args[1] = error;
                handler.invokeCallback(this, callContext, event, args);
                if ((callback != null ? 1 : 0) == 1) {
                    int step2 = stateCounter + 81;
                    stateIndex = step2 % 128;
                    int marker = step2 % 2 == 0 ? 84 : 1;
                    callback.onError(placementId, error);
                    if (marker != 84) {
                        try {
                            ((PlayCallbackWrapper) null).super$hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            // Decodes a string whose first character is the key.
            public static String decodeString(String data) {
                // A null argument leaves source null, and reading chars[0] below then throws
                // NullPointerException, so data must be non-null.
                Object source = data;
                int step = stateCounter + 63;
                stateIndex = step % 128;
                int parity = step % 2;
                if (data != null) {
                    int step2 = stateIndex + 37;
                    stateCounter = step2 % 128;
                    if ((step2 % 2 == 0 ? 88 : 62) != 88) {
                        source = data.toCharArray();
                    } else {
                        source = data.toCharArray();
                        try {
                            ((PlayCallbackWrapper) null).super$hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                char[] chars = (char[]) source;
                // The first character is not part of the output. It acts only as the key for the
                // remaining characters.
                char key = chars[0];
                int length = chars.length;
                int index = 1;
                // The output is one character shorter than the input.
                char[] result = new char[length - 1];
                int step2 = stateCounter + 107;
                stateIndex = step2 % 128;
                if (step2 % 2 != 0) {}
                for (; (index < chars.length ? 90 : 91) == 90; index++) {
                    // The character at position i becomes chars[i] XOR i times key XOR xorLong,
                    // narrowed to 16 bits. At position 1 that is chars[1] XOR key XOR xorLong.
                    result[index - 1] = (char) (int) (chars[index] ^ index * key ^ xorLong);
                }
                return new String(result);
            }

            private int super$hashCode() {
                return super.hashCode();
            }
        }
    }

    /**
     * Adapter for the older VunglePub publisher API. It provides three script functions for
     * getting the singleton, creating a listener wrapper and registering it, resolves nine class
     * names with no fallback, and reads its name from the first String field found on VunglePub.
     */
    public static final class VungleSdkAdapter extends BaseVungleAdapter {
        public static int stateIndex;
        public static int stateCounter = 1;
        /**
         * String table read by decodeString in this class using an offset and a length.
         */
        public static char[] charTable = {};
        public static long xorLong = -1600798472540792608L;

        public VungleSdkAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        // Decodes an entry of this class's string table.
        public static String decodeString(int offset, int length, char mask) {
            // The output has exactly length characters, taken from the table slice that starts at
            // offset.
            char[] chars = new char[length];
            int step = stateIndex + 111;
            stateCounter = step % 128;
            int parity = step % 2;
            int index = 0;
            while ((index < length ? 1 : 0) != 0) {
                int step2 = stateCounter + 77;
                stateIndex = step2 % 128;
                if ((step2 % 2 != 0 ? 41 : 95) != 95) {
                    chars[index] = (char) (int) (charTable[offset % index] - (index & xorLong) ^ mask);
                    index += 52;
                    continue;
                }
                // Same rule as the other table decoders: entry XOR index times xorLong XOR mask,
                // narrowed to a char. Index 0 gives the entry XOR mask.
                chars[index] = (char) (int) (charTable[offset + index] ^ index * xorLong ^ mask);
                index++;
            }
            return new String(chars);
        }

        /**
         * Builds a new map of three functions on each call. The script is expected to create a
         * listener wrapper and then pass it to the add-listener function.
         */
        @Override
        public final Map<String, ScriptFunction> buildFunctionMap() {
            Map<String, ScriptFunction> map = new HashMap<>();
            // Takes no arguments and returns the VunglePub singleton.
            map.put(decodeString(0, 20, '\ud86c').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> args, CallContext context) {
                    return VungleSdkAdapter.getSdkInstance();
                }
            });
            // Expects the VunglePub in args[0] and a ListenerWrapper in args[1]. A plain
            // EventListener there fails the cast with ClassCastException. Returns null.
            map.put(decodeString(20, 16, '\u52c6').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> args, CallContext context) {
                    VungleSdkAdapter.addListener((VunglePub) args.get(0), (ListenerWrapper) args.get(1));
                    return null;
                }
            });
            // Wraps the EventListener in args[0] with this adapter and the caller's context.
            map.put(decodeString(36, 21, '\u3eaa').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> args, CallContext context) {
                    return VungleSdkAdapter.createListenerWrapper(VungleSdkAdapter.this, (EventListener) args.get(0), context);
                }
            });
            int step = stateIndex + 69;
            stateCounter = step % 128;
            if ((step % 2 == 0 ? 33 : 68) != 33) {
                return map;
            }
            try {
                int quotient = 78 / 0;
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Resolves nine names by hash switch and equals. Pairs of names share a class: indices 2
         * and 3, 4 and 5, and 6 and 7. Names not recognised give null, because this override does
         * not call the superclass.
         */
        @Override
        public final Class findClassImpl(String name) {
            int step = stateIndex + 71;
            stateCounter = step % 128;
            int parity = step % 2;
            int hashCode = name.hashCode();
            int match;
            switch (hashCode) {
                case -1586594172:
                    if (name.equals(decodeString(73, 25, '\0').intern())) {
                        match = 2;
                        break;
                    }
                    match = -1;
                    break;
                case -1179092756:
                    if (name.equals(decodeString(64, 9, '\0').intern())) {
                        int step2 = stateIndex + 99;
                        stateCounter = step2 % 128;
                        int parity2 = step2 % 2;
                        match = 1;
                        break;
                    }
                    match = -1;
                    break;
                case -1172071544:
                    // The value is 0 only when the names are equal, and 0 is not 1, so equality
                    // sets match to 4.
                    if ((!name.equals(decodeString(144, 25, '\0').intern()) ? 1 : 0) != 1) {
                        match = 4;
                        break;
                    }
                    match = -1;
                    break;
                case -994784974:
                    // Inequality gives 0, which is not 1, and match becomes -1. Equality reaches
                    // match = 7.
                    if ((name.equals(decodeString(233, 39, '\u40b5').intern()) ? 1 : 0) != 1) {
                        match = -1;
                        break;
                    }
                    match = 7;
                    break;
                case 236294478:
                    if (name.equals(decodeString(272, 13, '\0').intern())) {
                        match = 8;
                        break;
                    }
                    match = -1;
                    break;
                case 572770538:
                    if (name.equals(decodeString(57, 7, '\0').intern())) {
                        int step2 = stateCounter + 11;
                        stateIndex = step2 % 128;
                        if (step2 % 2 != 0) {
                            match = 1;
                            break;
                        }
                        match = 0;
                        break;
                    }
                    match = -1;
                    break;
                case 1555624034:
                    if ((name.equals(decodeString(98, 46, '\0').intern()) ? 1 : 0) != 1) {
                        match = -1;
                        break;
                    }
                    match = 3;
                    break;
                case 1797258576:
                    if (name.equals(decodeString(215, 18, '\0').intern())) {
                        match = 6;
                        int step2 = stateCounter + 85;
                        stateIndex = step2 % 128;
                        int parity2 = step2 % 2;
                        break;
                    }
                    match = -1;
                    break;
                case 1970146662:
                    // The value is 48, which is not 86, when the names differ, and match becomes
                    // -1. Equality gives 5, which is VideoFullScreenAdActivity.
                    if ((name.equals(decodeString(169, 46, '\0').intern()) ? 86 : 48) != 86) {
                        match = -1;
                        break;
                    }
                    match = 5;
                    break;
                default:
                    match = -1;
                    break;
            }
            // Converts the index into a class, and -1 reaches the null default.
            switch (match) {
                case 0:
                    return ConfigKeys.class;
                case 1:
                    return VunglePub.class;
                case 2:
                case 3:
                    {
                        Class<MraidFullScreenAdActivity> type = MraidFullScreenAdActivity.class;
                        int step2 = stateCounter + 115;
                        stateIndex = step2 % 128;
                        int parity2 = step2 % 2;
                        return type;
                    }
                case 4:
                case 5:
                    return VideoFullScreenAdActivity.class;
                case 6:
                case 7:
                    return FlexViewAdActivity.class;
                case 8:
                    return EventListener.class;
                default:
                    return null;
            }
        }

        /**
         * Reads the first String-typed field that the agent finds on VunglePub as a static value.
         * Any failure returns null, including a missing field, an instance field (get(null) then
         * throws) or an access error, and resolveName then retries later.
         */
        @Override
        public final String findNameField() {
            int step = stateIndex + 49;
            stateCounter = step % 128;
            int parity = step % 2;
            String name;
            try {
                name = (String) getAgent().getFirstFieldOfType(VunglePub.class, String.class).get(null);
            } catch (Throwable e) {
                return null;
            }
            int step2 = stateIndex + 1;
            stateCounter = step2 % 128;
            if ((step2 % 2 == 0 ? 65 : 15) != 15) {
                try {
                    int size = ((Object[]) null).length;
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return name;
        }

        /**
         * Registers the wrapper as the single listener in a new one-element array. A null pub
         * throws NullPointerException.
         */
        public static void addListener(VunglePub pub, ListenerWrapper listener) {
            int step = stateCounter + 93;
            stateIndex = step % 128;
            int parity = step % 2;
            pub.addEventListeners(new EventListener[]{listener});
            int step2 = stateCounter + 43;
            stateIndex = step2 % 128;
            int parity2 = step2 % 2;
        }

        /**
         * Creates the inner ListenerWrapper bound to this adapter. The wrapper constructor keeps
         * only the listener.
         */
        public static ListenerWrapper createListenerWrapper(VungleSdkAdapter adapter, EventListener listener, CallContext context) {
            ListenerWrapper wrapper = adapter.new ListenerWrapper(listener, context);
            int step = stateCounter + 69;
            stateIndex = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        /**
         * Both parity branches obtain the instance from VunglePub.getInstance().
         */
        public static VunglePub getSdkInstance() {
            int step = stateCounter + 97;
            stateIndex = step % 128;
            VunglePub instance;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                instance = VunglePub.getInstance();
            } else {
                instance = VunglePub.getInstance();
                try {
                    ((VungleSdkAdapter) null).super$hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return instance;
        }

        /**
         * Wraps an EventListener so the script can hold it as a ValueProvider, and get() returns
         * the wrapped listener.
         */
        public final class ListenerWrapper implements ValueProvider, EventListener {
            public static int stateCounter = 1;
            public EventListener listener;

            public ListenerWrapper(EventListener listener, CallContext context) {
                // The context argument is not stored.
                this.listener = listener;
            }

            /**
             * Returns the wrapped listener as given, which may be null. The counter arithmetic
             * here writes only local variables and leaves the static counter unchanged.
             */
            @Override
            public final Object get() {
                int step = stateCounter + 117;
                int next = step % 128;
                int parity = step % 2;
                EventListener current = listener;
                int step2 = stateCounter + 19;
                int next2 = step2 % 128;
                int parity2 = step2 % 2;
                return current;
            }
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
