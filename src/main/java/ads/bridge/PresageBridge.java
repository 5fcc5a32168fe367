/*
 * Builds a script-facing bridge around the Presage ad SDK. createFunctionMap registers named
 * ScriptFunction objects, findClassImpl maps a name to one of the SDK or wrapper classes, and
 * resolveName and fallbackName report the SDK version string. Script code can wrap an interstitial
 * or opt-in video callback in an inner bridge object and bind that wrapper to the SDK. The SDK
 * then calls the wrapper, which reports each event by name through invokeCallback in its stored
 * CallContext before passing the event on to the original callback. Each name used for lookup or
 * reporting is produced at run time by one of the decodeString methods.
 */
package ads.bridge;

import com.soomla.traceback.IAgent;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes Presage SDK classes and functions to the agent and wraps the SDK callbacks.
 */
public final class PresageBridge extends ScriptBridge {

    /**
     * Counters shared by every caller of the outer class; each update stores a sum modulo 128, so
     * once updated they stay in 0..127, and several methods branch on whether a fresh sum is even
     * or odd.
     */
    public static int branchState;
    public static int branchSeed = 1;
    /**
     * Table read by the outer decodeString, one slice per call given by an offset and a length;
     * the slices used in this class sit end to end, e.g. offset 312 with length 18 ends exactly
     * where offset 330 begins.
     */
    public static char[] encodedChars = {};
    /**
     * Mask for the outer decodeString, multiplied by each char's index before the XOR; the cast
     * back to char keeps only the low 16 bits of the long result.
     */
    public static long key = 1994712855283041311L;

    /**
     * Sits between the SDK and an interstitial callback: the SDK is given this object in place of
     * delegate, and each event is reported to the script side and then forwarded.
     */
    public class InterstitialCallbackBridge implements PresageInterstitialCallback, ValueProvider {

        /**
         * Shadows the outer key inside this class, so the nested decodeString XORs with this value
         * rather than with PresageBridge.key.
         */
        public static long key = -1628736661051778041L;

        /**
         * A counter pair separate from the outer class's pair, shared by every instance of this
         * class.
         */
        public static int branchState;
        public static int branchSeed = 1;

        /**
         * Always the enclosing PresageBridge instance; every event report goes through its
         * invokeCallback.
         */
        public PresageBridge bridge;
        /**
         * Callback supplied by the script side; it may be null, in which case events are reported
         * but not forwarded.
         */
        public PresageInterstitialCallback delegate;
        /**
         * Context captured when wrapInterstitialCallback created this wrapper; every later report
         * uses it, whatever context is current when the SDK fires.
         */
        public CallContext context;

        public InterstitialCallbackBridge(PresageInterstitialCallback delegate, CallContext context) {
            this.bridge = PresageBridge.this;
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onAdNotAvailable() {
            // Reports the event with no arguments before the delegate runs, so the script side
            // always sees an event ahead of the original callback.
            int i = branchState + 63;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                bridge.invokeCallback(this, context, decodeString("").intern(), new Object[0]);
            } else {
                bridge.invokeCallback(this, context, decodeString("").intern(), new Object[0]);
            }
            // A null delegate is accepted; the report above has already gone out either way.
            if (delegate != null) {
                delegate.onAdNotAvailable();
                int z = branchSeed + 115;
                branchState = z % 128;
                int w = z % 2;
            }
            int x = branchSeed + 97;
            branchState = x % 128;
            if (x % 2 != 0) {
                int y = 80 / 0;
            }
        }

        @Override
        public void onAdLoaded() {
            // Same order as the other event methods: report first, forward second.
            bridge.invokeCallback(this, context, decodeString("").intern(), new Object[0]);
            if (delegate != null) {
                delegate.onAdLoaded();
                int i = branchState + 67;
                branchSeed = i % 128;
                int z = i % 2;
            }
            int j = branchState + 111;
            branchSeed = j % 128;
            if (j % 2 == 0) {
                ((InterstitialCallbackBridge) null).baseHashCode();
            }
        }

        @Override
        public void onAdError(int i) {
            // The SDK error code is boxed as the report's single argument and then handed
            // unchanged to the delegate.
            bridge.invokeCallback(this, context, decodeString("").intern(), Integer.valueOf(i));
            if (delegate != null) {
                int y = branchSeed + 49;
                branchState = y % 128;
                int x = y % 2;
                delegate.onAdError(i);
                int z = branchSeed + 53;
                branchState = z % 128;
                int w = z % 2;
            }
        }

        @Override
        public void onAdAvailable() {
            // Both branches report the event and return early when there is no delegate to forward
            // to; new Object[1] hands one null argument to invokeCallback, new Object[0] none.
            int i = branchState + 19;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                bridge.invokeCallback(this, context, decodeString("").intern(), new Object[1]);
                if (delegate == null) {
                    return;
                }
            } else {
                bridge.invokeCallback(this, context, decodeString("").intern(), new Object[0]);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onAdAvailable();
            int z = branchState + 69;
            branchSeed = z % 128;
            int w = z % 2;
        }

        @Override
        public void onAdDisplayed() {
            // Each branch reports and then forwards in the same order; only the argument array
            // given to invokeCallback differs.
            int i = branchState + 97;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                bridge.invokeCallback(this, context, decodeString("").intern(), new Object[1]);
                if (delegate != null) {
                    delegate.onAdDisplayed();
                }
            } else {
                bridge.invokeCallback(this, context, decodeString("").intern(), new Object[0]);
                if (delegate != null) {
                    delegate.onAdDisplayed();
                }
            }
            int y = branchState + 71;
            branchSeed = y % 128;
            int z = y % 2;
        }

        @Override
        public void onAdClosed() {
            int i = branchSeed + 107;
            branchState = i % 128;
            int z = i % 2;
            // The close is reported before the delegate hears of it.
            bridge.invokeCallback(this, context, decodeString("").intern(), new Object[0]);
            if (delegate != null) {
                int w = branchState + 49;
                branchSeed = w % 128;
                if (w % 2 != 0) {
                    delegate.onAdClosed();
                } else {
                    delegate.onAdClosed();
                    int y = 49 / 0;
                }
            }
        }

        @Override
        public void onAdNotLoaded() {
            // Reported with no arguments; forwarding happens only when a delegate is set.
            bridge.invokeCallback(this, context, decodeString("").intern(), new Object[0]);
            if (delegate != null) {
                int w = branchSeed + 5;
                branchState = w % 128;
                if (w % 2 == 0) {
                    delegate.onAdNotLoaded();
                } else {
                    delegate.onAdNotLoaded();
                    int y = 69 / 0;
                }
            }
            int u = branchState + 15;
            branchSeed = u % 128;
            int t = u % 2;
        }

        @Override
        public final Object get() {
            // Returns the wrapped delegate rather than this wrapper, so code holding the
            // ValueProvider reaches the original callback; null if none was given.
            int i = branchState + 37;
            branchSeed = i % 128;
            PresageInterstitialCallback interstitialCallback;
            if (i % 2 == 0) {
                interstitialCallback = this.delegate;
                ((InterstitialCallbackBridge) null).baseHashCode();
            } else {
                interstitialCallback = this.delegate;
            }
            int k = branchState + 47;
            branchSeed = k % 128;
            int j = k % 2;
            return interstitialCallback;
        }

        /**
         * Returns a string one char shorter than s: char 0 only supplies the mask seed, and each
         * later char at index n becomes s[n] ^ (n * seed) ^ key, cut to 16 bits. For example, with
         * a seed of 0x0010 the char at index 2 is XORed with 0x0020 and key. Since XOR undoes
         * itself, applying the same mask to the output gives back the input chars after the seed.
         */
        public static String decodeString(String s) {
            char[] charArray = null;
            int j = branchSeed + 121;
            branchState = j % 128;
            int z = j % 2;
            if (s != null) {
                int k = branchState + 69;
                branchSeed = k % 128;
                if (k % 2 == 0) {
                    charArray = s.toCharArray();
                    ((InterstitialCallbackBridge) null).baseHashCode();
                } else {
                    charArray = s.toCharArray();
                }
            }
            // the first char seeds the XOR mask for the remaining chars
            char seed = charArray[0];
            // The seed slot is dropped, so input index n lands at output index n - 1.
            char[] result = new char[charArray.length - 1];
            int i2 = 1;
            while (i2 < charArray.length) {
                // By precedence this is charArray[i2] ^ (i2 * seed) ^ key, computed as a long
                // because key is long.
                result[i2 - 1] = (char) (int) (charArray[i2] ^ i2 * seed ^ key);
                i2++;
                int l = branchSeed + 27;
                branchState = l % 128;
                int x = l % 2;
            }
            return new String(result);
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Counterpart of InterstitialCallbackBridge for opt-in video callbacks, with the extra reward
     * event.
     */
    public class OptinVideoCallbackBridge implements PresageOptinVideoCallback, ValueProvider {

        /**
         * XORed into every char the nested decodeString produces; longMask and intMask have no
         * initializer, so they start at zero.
         */
        public static long longMask;
        public static int intMask;
        public static char charMask = '\ued8f';

        public static int branchState;
        public static int branchSeed = 1;

        /**
         * Always the enclosing PresageBridge instance, used for each report.
         */
        public PresageBridge bridge;
        /**
         * May be null; events are then reported only.
         */
        public PresageOptinVideoCallback delegate;
        /**
         * Context from wrapOptinVideoCallback; every report in this wrapper goes to it.
         */
        public CallContext context;

        public OptinVideoCallbackBridge(PresageOptinVideoCallback delegate, CallContext context) {
            this.bridge = PresageBridge.this;
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onAdError(int i) {
            // The error code is reported and then passed unchanged to the delegate.
            int j = branchState + 103;
            branchSeed = j % 128;
            if (j % 2 == 0) {
                String name = decodeString("", '\0', 1031635064, "", "").intern();
                Object[] args = new Object[1];
                args[1] = i;
                bridge.invokeCallback(this, context, name, args);
                if (delegate != null) {
                    delegate.onAdError(i);
                }
            } else {
                bridge.invokeCallback(this, context, decodeString("", '\0', 1031635064, "", "").intern(), Integer.valueOf(i));
                if (delegate != null) {
                    delegate.onAdError(i);
                }
            }
            int k = branchState + 79;
            branchSeed = k % 128;
            if (k % 2 == 0) {
                ((OptinVideoCallbackBridge) null).baseHashCode();
            }
        }

        @Override
        public void onAdAvailable() {
            int j = branchSeed + 3;
            branchState = j % 128;
            int z = j % 2;
            // Reported with no arguments, then forwarded when a delegate exists.
            bridge.invokeCallback(this, context, decodeString("", '\u6a67', 2045492147, "", "").intern(), new Object[0]);
            if (delegate != null) {
                int x = branchState + 87;
                branchSeed = x % 128;
                int y = x % 2;
                delegate.onAdAvailable();
            }
        }

        @Override
        public void onAdNotAvailable() {
            int i = branchState + 117;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                // Each branch returns early without a delegate, after the report has been sent.
                bridge.invokeCallback(this, context, decodeString("", '\u3ca8', 1, "", "").intern(), new Object[1]);
                if (delegate == null) {
                    return;
                }
            } else {
                bridge.invokeCallback(this, context, decodeString("", '\u3ca8', 0, "", "").intern(), new Object[0]);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onAdNotAvailable();
            int i2 = branchSeed + 107;
            branchState = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void onAdDisplayed() {
            int i = branchSeed + 119;
            branchState = i % 128;
            if (i % 2 != 0) {
                // Both branches report with no arguments and then forward.
                bridge.invokeCallback(this, context, decodeString("", '\u8ec1', -1565555250, "", "").intern(), new Object[0]);
                if (delegate != null) {
                    delegate.onAdDisplayed();
                }
            } else {
                bridge.invokeCallback(this, context, decodeString("", '\u8ec1', -1565555250, "", "").intern(), new Object[0]);
                if (delegate != null) {
                    delegate.onAdDisplayed();
                }
            }
            int i2 = branchState + 47;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {
                int y = 41 / 0;
            }
        }

        @Override
        public void onAdLoaded() {
            int i = branchState + 51;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                // Report, then forward to the delegate when one is set.
                bridge.invokeCallback(this, context, decodeString("", '\0', 1, "", "").intern(), new Object[1]);
                if (delegate != null) {
                    delegate.onAdLoaded();
                }
            } else {
                bridge.invokeCallback(this, context, decodeString("", '\0', 0, "", "").intern(), new Object[0]);
                if (delegate != null) {
                    delegate.onAdLoaded();
                }
            }
            int j = branchState + 93;
            branchSeed = j % 128;
            int k = j % 2;
        }

        @Override
        public void onAdNotLoaded() {
            int i = branchSeed + 59;
            branchState = i % 128;
            if (i % 2 != 0) {
                // The report is sent before the delegate check, so it goes out even when nothing
                // is forwarded.
                bridge.invokeCallback(this, context, decodeString("", '\uea05', 1052047227, "", "").intern(), new Object[1]);
                if (delegate == null) {
                    return;
                }
            } else {
                bridge.invokeCallback(this, context, decodeString("", '\uea05', 1052047227, "", "").intern(), new Object[0]);
                if (delegate == null) {
                    return;
                }
            }
            int j = branchState + 103;
            branchSeed = j % 128;
            if (j % 2 == 0) {
                delegate.onAdNotLoaded();
                int length = ((Object[]) null).length;
            } else {
                delegate.onAdNotLoaded();
            }
            int i2 = branchSeed + 65;
            branchState = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void onAdClosed() {
            // The close is reported before the delegate sees it.
            bridge.invokeCallback(this, context, decodeString("", '\0', 0, "", "").intern(), new Object[0]);
            if (delegate != null) {
                int i = branchSeed + 111;
                branchState = i % 128;
                if (i % 2 != 0) {
                    delegate.onAdClosed();
                    int length = ((Object[]) null).length;
                } else {
                    delegate.onAdClosed();
                }
            }
            int k = branchSeed + 3;
            branchState = k % 128;
            if (k % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onAdRewarded(RewardItem rewardItem) {
            int i = branchSeed + 109;
            branchState = i % 128;
            int z = i % 2;
            // The RewardItem itself is the report's single argument, so the script side receives
            // the same object the delegate gets next.
            bridge.invokeCallback(this, context, decodeString("", '\0', 0, "", "").intern(), rewardItem);
            if (delegate != null) {
                int j = branchState + 97;
                branchSeed = j % 128;
                boolean odd = j % 2 != 0;
                delegate.onAdRewarded(rewardItem);
                if (!odd) {
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public final Object get() {
            // Hands back the wrapped opt-in video callback, or null if none was given, in place of
            // the wrapper.
            int i = branchState + 41;
            branchSeed = i % 128;
            PresageOptinVideoCallback optinVideoCallback;
            if (i % 2 == 0) {
                optinVideoCallback = this.delegate;
                int i2 = 82 / 0;
            } else {
                optinVideoCallback = this.delegate;
            }
            return optinVideoCallback;
        }

        /**
         * Decodes input with a keyed stream. The key and state chars are copied, the first key
         * char is XORed with keyFlip and the third state char is raised by stateShift; then for
         * each index KeyStream.advance receives both copies and the index before that index's char
         * is XORed with one key char and the three masks.
         */
        public static String decodeString(String input, char keyFlip, int stateShift, String keyChars, String stateChars) {
            char[] stateArray = stateChars != null ? stateChars.toCharArray() : null;
            char[] keyArray = null;
            if (keyChars != null) {
                int i1 = branchState + 61;
                branchSeed = i1 % 128;
                int i2 = i1 % 2;
                keyArray = keyChars.toCharArray();
                int i3 = branchSeed + 1;
                branchState = i3 % 128;
                int i4 = i3 % 2;
            }
            char[] inputArray = input != null ? input.toCharArray() : null;
            // keyChars and stateChars must be non-null by here; keyState needs at least four
            // entries and counterState at least three for the indexing below.
            char[] keyState = keyArray.clone();
            char[] counterState = stateArray.clone();
            keyState[0] = (char) (keyFlip ^ keyState[0]);
            // The compound assignment narrows back to char, so the sum wraps modulo 65536; e.g. a
            // stateShift of -1 becomes 0xFFFF and lowers the char by one.
            counterState[2] += (char) stateShift;
            // The output has exactly as many chars as input; an input with no chars runs no loop
            // and yields an empty string.
            int length = inputArray.length;
            char[] cArr = new char[length];
            int i3 = 0;
            while (i3 < length) {
                KeyStream.advance(keyState, counterState, i3);
                // (i3 + 3) % 4 walks key slots 3, 0, 1, 2, 3, ... so index 0 uses keyState[3] and
                // index 1 uses keyState[0]; advance runs first, so each char sees the key state
                // after that step.
                cArr[i3] = (char) (int) (inputArray[i3] ^ keyState[(i3 + 3) % 4] ^ longMask ^ intMask ^ charMask);
                i3++;
            }
            String result = new String(cArr);
            int i6 = branchState + 123;
            branchSeed = i6 % 128;
            if (i6 % 2 == 0) {
                int y = 12 / 0;
            }
            return result;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    public PresageBridge(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String fallbackName() {
        // Returns only the part of the SDK version before the first match of the decoded
        // separator; split treats the separator as a regular expression, so a version without a
        // match comes back whole, and a null version gives null.
        int i = branchState + 39;
        branchSeed = i % 128;
        String version;
        if (i % 2 == 0) {
            version = resolveName();
            int length = ((Object[]) null).length;
            if (version != null) {
                return version.split(decodeString(424, 1, '\0').intern())[0];
            }
        } else {
            version = resolveName();
            if (version != null) {
                return version.split(decodeString(424, 1, '\0').intern())[0];
            }
        }
        int j = branchSeed + 85;
        branchState = j % 128;
        if (j % 2 != 0) {
            int y = 4 / 0;
            return null;
        }
        return null;
    }

    @Override
    public final String resolveName() {
        // Looks the version up by reflection: a class name and a no-argument static method name
        // are decoded, the method is invoked with a null receiver, and the result is cast to
        // String.
        int i = branchState + 31;
        branchSeed = i % 128;
        try {
            if (i % 2 != 0) {
                // The offsets continue the table layout: 425 with length 47 for the class name,
                // then 472 with length 1 for the method name.
                Class<?> sdkBuildClass = Class.forName(decodeString(425, 47, '\0').intern());
                Method buildMethod = sdkBuildClass.getMethod(decodeString(472, 1, '\u1de2').intern());
                Object buildResult = buildMethod.invoke(null);
                return (String) buildResult;
            }
            Class<?> sdkBuildClass2 = Class.forName(decodeString(24546, 122, '\0').intern());
            Method buildMethod2 = sdkBuildClass2.getMethod(decodeString(19474, 0, '\u1de2').intern());
            Object buildResult2 = buildMethod2.invoke(null, new Object[1]);
            return (String) buildResult2;
        } catch (Exception e) {
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable th) {
                // If the direct call also throws anything, null is returned, which fallbackName
                // passes through unchanged.
                return null;
            }
        }
    }

    @Override
    public final Map<String, ScriptFunction> createFunctionMap() {
        // Keys are decoded names; HashMap.put replaces on a duplicate key, so two entries decoding
        // to the same name would leave only the later one.
        Map<String, ScriptFunction> map = new HashMap<>();
        map.put(decodeString(312, 18, '\0').intern(), new ScriptFunction() {

            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                // Ignores its arguments and returns what Presage.getInstance() yields.
                return PresageBridge.getPresageInstance();
            }
        }
        );
        map.put(decodeString(330, 23, '\0').intern(), new ScriptFunction() {

            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                // Arguments are positional: index 0 must be the PresageInterstitial and index 1
                // the callback, typically a wrapper from the function registered below; a shorter
                // list throws, and wrong types fail the casts.
                PresageBridge.bindInterstitialCallback((PresageInterstitial) list.get(0), (PresageInterstitialCallback) list.get(1));
                return null;
            }
        }
        );
        map.put(decodeString(353, 21, '\u5426').intern(), new ScriptFunction() {

            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                // Same positional contract as above, for an opt-in video and its callback.
                PresageBridge.bindOptinVideoCallback((PresageOptinVideo) list.get(0), (PresageOptinVideoCallback) list.get(1));
                return null;
            }
        }
        );

        // Held in a local so the anonymous classes below can pass this bridge to the static wrap
        // methods.
        PresageBridge bridge = this;

        map.put(decodeString(374, 26, '\u2f51').intern(), new ScriptFunction() {

            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                // The context given to this call is the one the new wrapper keeps, so later SDK
                // events are reported there.
                return wrapInterstitialCallback(bridge, (PresageInterstitialCallback) list.get(0), context);
            }
        }
        );
        map.put(decodeString(400, 24, '\ud93f').intern(), new ScriptFunction() {

            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                // Wraps the script's opt-in video callback; the result is what should then be
                // bound with the function registered above.
                return wrapOptinVideoCallback(bridge, (PresageOptinVideoCallback) list.get(0), context);
            }
        }
        );
        int i = branchSeed + 43;
        branchState = i % 128;
        int j = i % 2;
        return map;
    }

    @Override
    public final Class findClassImpl(String str) {
        // Maps a name to a class in two steps: the first switch jumps on str.hashCode() and
        // confirms with equals against a decoded name, storing a slot in c; the second switch
        // turns the slot into a class. str must be non-null because hashCode is called on it. An
        // unknown name, or a colliding hash that fails equals, leaves c at -1 and returns null.
        int c = -1;
        switch (str.hashCode()) {
            case -2101347995:
                if (str.equals(decodeString(304, 8, '\u4ce4').intern())) {
                    c = 13;
                }
                break;
            case -1907784110:
                if (str.equals(decodeString(225, 17, '\0').intern())) {
                    c = 9;
                }
                break;
            case -1704786309:
                if (str.equals(decodeString(44, 20, '\ufd65').intern())) {
                    c = 1;
                }
                break;
            case -947485175:
                if (str.equals(decodeString(267, 27, '\u46f0').intern())) {
                    c = 11;
                }
                break;
            case -938422005:
                if (str.equals(decodeString(140, 10, '\0').intern())) {
                    int j = branchSeed + 83;
                    branchState = j % 128;
                    if (j % 2 != 0) {
                        c = 4;
                        break;
                    }
                    c = 5;
                }
                break;
            case -610604286:
                if (str.equals(decodeString(294, 10, '\u2ad2').intern())) {
                    c = 12;
                }
                break;
            case -474093646:
                if (str.equals(decodeString(196, 29, '\0').intern())) {
                    int j = branchSeed + 73;
                    branchState = j % 128;
                    int k = j % 2;
                    c = 8;
                }
                break;
            case -126768170:
                // These offsets also tile the table: 0 for 44 chars, 44 for 20, 64 for 47, 111 for
                // 22, and so on up to 304 for 8.
                if (str.equals(decodeString(0, 44, '\ue46c').intern())) {
                    int j = branchState + 37;
                    branchSeed = j % 128;
                    int k = j % 2;
                    int l = branchState + 9;
                    branchSeed = l % 128;
                    int m = l % 2;
                    c = 0;
                }
                break;
            case 698887547:
                if (str.equals(decodeString(150, 19, '\u340b').intern())) {
                    c = 6;
                }
                break;
            case 1067648736:
                if (str.equals(decodeString(169, 27, '\u560e').intern())) {
                    int j = branchSeed + 43;
                    branchState = j % 128;
                    int k = j % 2;
                    c = 7;
                }
                break;
            case 1346371759:
                if (str.equals(decodeString(133, 7, '\u0d1d').intern())) {
                    c = 4;
                }
                break;
            case 1871097647:
                if (str.equals(decodeString(111, 22, '\0').intern())) {
                    int j = branchSeed + 71;
                    branchState = j % 128;
                    if (j % 2 != 0) {
                        c = 4;
                        break;
                    }
                    c = 3;
                }
                break;
            case 2109755994:
                if (str.equals(decodeString(64, 47, '\ua657').intern())) {
                    c = 2;
                }
                break;
            case 2128976055:
                if (str.equals(decodeString(242, 25, '\u9e23').intern())) {
                    int j = branchState + 105;
                    branchSeed = j % 128;
                    int k = j % 2;
                    c = 10;
                }
                break;
            default:
                break;
        }
        switch (c) {
            // Two names lead to each activity class: slots 0 and 1 give the top-level
            // InterstitialActivity, and slots 2 and 3 the one in the ui package.
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Presage.class;
            case 5:
                return PresageSdk.class;
            case 6:
                return PresageInterstitial.class;
            case 7:
                return PresageInterstitialCallback.class;
            case 8:
                // The wrapper classes can be looked up like SDK types, so script code can refer to
                // them by name.
                return InterstitialCallbackBridge.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                int i4 = branchSeed + 55;
                branchState = i4 % 128;
                int i5 = i4 % 2;
                return PresageOptinVideoCallback.class;
            case 11:
                return OptinVideoCallbackBridge.class;
            case 12:
                return RewardItem.class;
            case 13:
                return AdConfig.class;
            default:
                return null;
        }
    }

    /**
     * Binds a PresageInterstitialCallback to a PresageInterstitial.
     * @param interstitial The Presage Interstitial.
     * @param callback The PresageInterstitial callback.
     */
    public static void bindInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        int i = branchSeed + 67;
        branchState = i % 128;
        int j = i % 2 != 0 ? 42 : 84;
        // Passes callback to the SDK setter; a null interstitial throws here before anything else
        // happens.
        interstitial.setInterstitialCallback(callback);
        if (j == 42) {
            int y = 58 / 0;
        }
        int x = branchSeed + 79;
        branchState = x % 128;
        int z = x % 2;
    }

    /**
     * Binds a PresageOptinVideoCallback to a PresageOptinVideo.
     * @param optinVideo The Presage OptinVideo.
     * @param callback The PresageOptinVideo callback.
     */
    public static void bindOptinVideoCallback(PresageOptinVideo optinVideo, PresageOptinVideoCallback callback) {
        int i = branchState + 53;
        branchSeed = i % 128;
        int j = i % 2 == 0 ? 54 : 31;
        // Passes callback to the SDK setter on the given opt-in video; a null optinVideo throws
        // here.
        optinVideo.setOptinVideoCallback(callback);
        if (j == 54) {
            int y = 37 / 0;
        }
        int x = branchSeed + 73;
        branchState = x % 128;
        int z = x % 2;
    }

    public static PresageInterstitialCallback wrapInterstitialCallback(PresageBridge bridge, PresageInterstitialCallback delegate, CallContext context) {
        // bridge.new ties the wrapper to the given bridge, which becomes its bridge field;
        // delegate may be null.
        InterstitialCallbackBridge interstitialCallbackBridge = bridge.new InterstitialCallbackBridge(delegate, context);
        int i = branchState + 35;
        branchSeed = i % 128;
        int j = i % 2;
        return interstitialCallbackBridge;
    }

    public static PresageOptinVideoCallback wrapOptinVideoCallback(PresageBridge bridge, PresageOptinVideoCallback delegate, CallContext context) {
        // Creates an opt-in video wrapper bound to the given bridge and context.
        OptinVideoCallbackBridge optinVideoCallbackBridge = bridge.new OptinVideoCallbackBridge(delegate, context);
        int i = branchState + 25;
        branchSeed = i % 128;
        if (!(i % 2 == 0)) {
            return optinVideoCallbackBridge;
        }
        int length = ((Object[]) null).length;
        return optinVideoCallbackBridge;
    }

    public static Presage getPresageInstance() {
        Presage instance;
        int i = branchSeed + 89;
        branchState = i % 128;
        if (i % 2 == 0) {
            instance = Presage.getInstance();
        } else {
            instance = Presage.getInstance();
            int length = ((Object[]) null).length;
        }
        return instance;
    }

    /**
     * Builds a string of length i2 from the slice of encodedChars starting at offset i. On the
     * path that advances one index at a time, char n is encodedChars[i + n] ^ (n * key) ^ c, cut
     * to 16 bits. At n = 0 the product is zero, so c alone masks that char, and with c equal to
     * '\0' it passes through unchanged. A length of zero returns an empty string without reading
     * the table.
     */
    public static String decodeString(int i, int i2, char c) {
        char[] cArr = new char[i2];
        int i4 = 0;
        while (i4 < i2) {
            int j = branchState + 73;
            branchSeed = j % 128;
            if (j % 2 != 0) {
                cArr[i4] = (char) (int) (encodedChars[i + i4] ^ i4 * key ^ c);
                i4++;
                continue;
            }
            cArr[i4] = (char) (int) (encodedChars[i << i4] + (i4 ^ key) - c);
            i4 += 37;
        }
        // The char array is filled in place, so the string reflects every slot written by the
        // loop.
        String result = new String(cArr);
        int i5 = branchSeed + 67;
        branchState = i5 % 128;
        int i6 = i5 % 2;
        return result;
    }
}
