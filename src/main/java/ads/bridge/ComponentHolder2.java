/*
 * ComponentHolder2 keeps a Snapshot host, a FieldScopeStack, two hash sets and an on/off flag, and
 * hands each one back through plain getters. The two nested AgentBinding classes each report a
 * name, a key/value pair, a target class and a ScriptBridge built around an IAgent. Their text
 * comes from their own static decode method. Each binding class has two static int fields that are
 * reassigned modulo 128 on nearly every call, so all instances of that class share and change the
 * same pair of values.
 */
package ads.bridge;

import com.soomla.traceback.IAgent;
import com.upsight.mediation.al.sdk.AppLovinSdk;

import java.util.HashSet;
import java.util.Set;

public final class ComponentHolder2<T> {

    public Snapshot host;
    public boolean initialized;
    public FieldScopeStack policy;
    public Set<Object> extras;
    public Set<T> items;

    /**
     * Only host comes from the caller; the stack and both sets start new and empty, and
     * initialized keeps its default of false until enable() is called.
     */
    public ComponentHolder2(Snapshot sh) {
        host = sh;
        policy = new FieldScopeStack();
        extras = new HashSet<>();
        items = new HashSet<>();
    }

    public final void addItem(T item) {
        // items is a HashSet, so adding an item equal to one already held leaves the set
        // unchanged.
        items.add(item);
    }

    /**
     * Returns this so calls can be chained; nothing here sets the flag back to false, though the
     * public field can still be written directly.
     */
    public final ComponentHolder2 enable() {
        initialized = true;
        return this;
    }

    /**
     * Hands out the live set, not a copy, so a caller that changes it changes this holder's state;
     * the same holds for getItems.
     */
    public final Set<Object> getExtras() {
        return extras;
    }

    public final Snapshot getHost() {
        return host;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final FieldScopeStack getPolicy() {
        return policy;
    }

    public final Set<T> getItems() {
        return items;
    }

    /**
     * Binds agents to com.applovin.sdk.AppLovinSdk; flowIndex and flowCounter are static, so every
     * instance and the static decode share and reassign them.
     */
    public static final class AppLovinInfoProvider implements AgentBinding {
        public static int flowIndex = 1;
        public static int flowCounter;
        /**
         * Mixed into every decoded char; the cast back to char keeps only the low 16 bits of the
         * result.
         */
        public static long keyXor = -5837561866214119577L;

        @Override
        public final String getName() {
            // With the starting flowIndex of 1, step is 52, so flowCounter becomes 52 and the even
            // branch runs.
            int step = flowIndex + 51;
            flowCounter = step % 128;
            String name;
            if (step % 2 != 0) {
                name = decode("").intern();
                // always throws ArithmeticException
                int quotient = 12 / 0;
            } else {
                name = decode("").intern();
            }
            return name;
        }

        @Override
        public final MediaBrixConfig.KeyValuePair getType() {
            // The key and the value are both produced by decode, so any decode failure surfaces
            // here before the pair is built.
            MediaBrixConfig.KeyValuePair decoder = new MediaBrixConfig.KeyValuePair(decode("").intern(), decode("").intern());
            int step = flowIndex + 29;
            flowCounter = step % 128;
            int parity = step % 2;
            return decoder;
        }

        @Override
        public final Class getTargetClass() {
            int step = flowCounter + 23;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                // always throws NullPointerException
                ((AppLovinInfoProvider) null).baseHashCode();
            }
            int next = flowCounter + 33;
            flowIndex = next % 128;
            if (next % 2 == 0) {
                // always throws NullPointerException
                int length = ((Object[]) null).length;
            }
            // Written fully qualified because the imported AppLovinSdk is a different class, the
            // one SdkInfoProvider returns.
            return com.applovin.sdk.AppLovinSdk.class;
        }

        @Override
        public final ScriptBridge createResult(IAgent agent) {
            // The agent is wrapped together with a decoded label; the counter updates after it do
            // not affect the returned bridge.
            AdEventBridge adEventBridge = new AdEventBridge(decode("").intern(), agent);
            int step = flowCounter + 41;
            flowIndex = step % 128;
            int parity = step % 2;
            return adEventBridge;
        }

        // The first char is the seed; the rest are XORed with it and the key.
        public static String decode(String source) {
            Object raw = source;
            int index = 1;
            if (source != null) {
                int step = flowCounter + 97;
                flowIndex = step % 128;
                int parity = step % 2;
                raw = source.toCharArray();
            }
            // A null source stays null here, so input[0] then throws; an empty string throws at
            // input[0] as well, so the input needs at least the seed char.
            char[] input = (char[]) raw;
            char seed = input[0];
            char[] output = new char[input.length - 1];
            for (; index < input.length; index++) {
                int step = flowCounter + 57;
                flowIndex = step % 128;
                int parity = step % 2;
                // Multiplication binds before XOR, so at index 2 the char is XORed with 2*seed and
                // then with the key; output is one char shorter than input because the seed is
                // dropped.
                output[index - 1] = (char) (int) (input[index] ^ index * seed ^ keyXor);
            }
            return new String(output);
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Binds to the imported AppLovinSdk class, decrypts its name with XteaDecipher under the four
     * key chars k0 to k3, and returns null from both getType and createResult.
     */
    public static final class SdkInfoProvider implements AgentBinding {
        public static char k0 = '\u606f';
        public static char k1 = '\u1d0f';
        public static int flowIndex = 1;
        public static char k2 = '\ue991';
        public static char k3 = '\ue6b8';
        public static int flowCounter;

        @Override
        public final String getName() {
            int step = flowIndex + 13;
            flowCounter = step % 128;
            int parity = step % 2;
            String str = decode("").intern();
            int next = flowIndex + 101;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                // always throws NullPointerException
                int length = ((Object[]) null).length;
            }
            return str;
        }

        @Override
        public final MediaBrixConfig.KeyValuePair getType() {
            int step = flowIndex + 59;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                // always throws ArithmeticException
                int quotient = 60 / 0;
            }
            int next = flowCounter + 113;
            flowIndex = next % 128;
            if (next % 2 == 0) {
                // always throws NullPointerException
                int length = ((Object[]) null).length;
            }
            // Callers get no key/value pair from this binding and must handle a null result.
            return null;
        }

        @Override
        public final Class getTargetClass() {
            int step = flowCounter + 3;
            flowIndex = step % 128;
            Class<AppLovinSdk> cls = AppLovinSdk.class;
            if (step % 2 == 0) {
                // always throws NullPointerException
                ((SdkInfoProvider) null).baseHashCode();
            }
            int next = flowIndex + 57;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                // always throws ArithmeticException
                int quotient = 11 / 0;
            }
            return cls;
        }

        @Override
        public final ScriptBridge createResult(IAgent agent) {
            int step = flowCounter + 117;
            flowIndex = step % 128;
            int parity = step % 2;
            int next = flowCounter + 13;
            flowIndex = next % 128;
            if (next % 2 == 0) {
                // always throws NullPointerException
                int length = ((Object[]) null).length;
            }
            // No bridge is created, and the agent argument is never read.
            return null;
        }

        // Deciphers the chars in pairs; the first result char holds the text length.
        public static String decode(String source) {
            int step = flowIndex + 113;
            flowCounter = step % 128;
            int parity = step % 2;
            // A null source leaves input null, and input.length on the next line then throws
            // NullPointerException.
            char[] input = source != null ? source.toCharArray() : null;
            char[] output = new char[input.length];
            char[] block = new char[2];
            int next = flowCounter + 49;
            flowIndex = next % 128;
            int nextParity = next % 2;
            int index = 0;
            // Reads input[index + 1] on each pass, so the source must have an even length or the
            // last pair indexes past the end.
            while (index < input.length) {
                block[0] = input[index];
                int pair = index + 1;
                block[1] = input[pair];
                // The output takes block's two chars after this call, so the deciphered pair is
                // whatever decipherBlock leaves in the array.
                XteaDecipher.decipherBlock(block, k0, k1, k2, k3);
                output[index] = block[0];
                output[pair] = block[1];
                index += 2;
                int loopStep = flowCounter + 35;
                flowIndex = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            // The first deciphered char is the length; for example, 6 chars with a leading 3 give
            // chars 1 to 3, and the last two are dropped; a length above input.length - 1 makes
            // the String constructor throw.
            char length = output[0];
            return new String(output, 1, length);
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }
}
