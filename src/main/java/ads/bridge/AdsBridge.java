/*
 * Exposes an ads library to a script layer as a ScriptBridge subclass. findClassImpl maps string
 * names to library classes and to this class's two proxy types, and createFunctionMap registers
 * five named functions that forward to the static helpers. resolveName and fallbackName report the
 * library version. Every lookup key and pattern comes from decrypt, which slices the shared
 * cipherChars table. Most methods also step the static branchState and branchSeed counters, which
 * carry state from call to call. In a few places their parity picks which pattern or result is
 * used.
 */
package ads.bridge;

import ads.adapter.AdapterInfo;
import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdActivity;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.amazon.device.ads.ModelessInterstitialAd;
import com.soomla.traceback.IAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AdsBridge
extends ScriptBridge {
    // Counters stepped by the opaque branch checks below.
    public static int branchState;
    public static int branchSeed = 1;
    /**
     * Encoded character table that decrypt reads by offset and length; every offset plus length
     * passed to decrypt must fit inside it, or the read throws ArrayIndexOutOfBoundsException.
     */
    public static char[] cipherChars = {};
    /**
     * Position mask: decrypt XORs character i with cipherKey * i, so position 0 is masked by the
     * per-call key alone.
     */
    public static long cipherKey = -4322723360766537014L;

    public AdsBridge(String string, IAgent iAgent) {
        super(string, iAgent);
    }

    /**
     * Attaches the listener to the ad; the counter updates around the call do not touch either
     * argument.
     */
    public static void setAdListener(Ad ad, AdListener adListener) {
        int step = branchSeed + 29;
        branchState = step % 128;
        int parity = step % 2;
        ad.setListener(adListener);
        int nextStep = branchState + 37;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Derives a short name from the version string returned by resolveName: a full match of the
     * decrypted pattern returns its first capture group, otherwise the text after the last
     * separator is returned.
     */
    @Override
    public final String fallbackName() {
        int step = branchSeed + 105;
        branchState = step % 128;
        String string;
        Matcher matcher;
        // Counter parity picks one of two decrypted patterns; each must define at least one
        // capturing group, because group(1) is read after a full match.
        if (step % 2 != 0) {
            string = resolveName();
            matcher = Pattern.compile(decrypt(1, 27, '\u0eec').intern()).matcher(string);
            if (matcher.matches()) {
                return matcher.group(1);
            }
        } else {
            string = resolveName();
            matcher = Pattern.compile(decrypt(0, 13, '\u0eec').intern()).matcher(string);
            if (matcher.matches()) {
                return matcher.group(1);
            }
        }
        // No match: fall back to the last part of the raw version string.
        String[] parts = string.split(decrypt(13, 1, '\0').intern());
        // If the separator never occurs, split yields one element, so the whole version string is
        // returned.
        String last = parts[parts.length - 1];
        int nextStep = branchSeed + 29;
        branchState = nextStep % 128;
        if (nextStep % 2 != 0) {
            Object[] array = null;
            int length = array.length;
        }
        return last;
    }

    /**
     * Resolves a name in two steps: the first switch turns it into an index by hash code and then
     * an exact equals against a decrypted string, so a hash collision alone never selects a class;
     * the second switch maps the index to a class, and an unknown name keeps index -1 and yields
     * null.
     */
    @Override
    public final Class findClassImpl(String string) {
        int index = -1;
        switch (string.hashCode()) {
            case -2007616762: {
                if (string.equals(decrypt(64, 30, '\u05fd').intern())) {
                    int step = branchSeed + 13;
                    branchState = step % 128;
                    int parity = step % 2;
                    index = 3;
                }
                break;
            }
            case -1856278195: {
                if (string.equals(decrypt(56, 8, '\uf5a7').intern())) {
                    index = 2;
                }
                break;
            }
            case -1836618638: {
                if (string.equals(decrypt(14, 10, '\u40c2').intern())) {
                    int step = branchSeed + 121;
                    branchState = step % 128;
                    int parity = step % 2;
                    index = 0;
                }
                break;
            }
            case -1244093461: {
                if (string.equals(decrypt(24, 32, '\u3564').intern())) {
                    int step = branchState + 125;
                    branchSeed = step % 128;
                    int parity = step % 2;
                    index = 1;
                }
                break;
            }
            case 2115: {
                if (string.equals(decrypt(94, 2, '\0').intern())) {
                    index = 4;
                }
                break;
            }
            case 297297259: {
                if (string.equals(decrypt(110, 22, '\0').intern())) {
                    index = 6;
                }
                break;
            }
            case 320151695: {
                if (string.equals(decrypt(96, 14, '\0').intern())) {
                    index = 5;
                }
                break;
            }
            case 783849221: {
                if (string.equals(decrypt(191, 12, '\u4350').intern())) {
                    int step = branchState + 45;
                    branchSeed = step % 128;
                    int parity = step % 2;
                    index = 12;
                }
                break;
            }
            case 930237053: {
                if (string.equals(decrypt(174, 17, '\0').intern())) {
                    int step = branchSeed + 59;
                    branchState = step % 128;
                    // Parity decides the result for this name: branchSeed 0 gives 59, which is
                    // odd, so the index is 90, which the second switch does not list, and null is
                    // returned; branchSeed 1 gives 60, which is even, so the index is 11 and
                    // AdActivity.AdActivityAdapter is returned.
                    index = step % 2 != 0 ? 90 : 11;
                }
                break;
            }
            case 1036908700: {
                if (string.equals(decrypt(132, 14, '\u3e9a').intern())) {
                    index = 7;
                }
                break;
            }
            case 1165508119: {
                if (string.equals(decrypt(164, 10, '\0').intern())) {
                    index = 10;
                }
                break;
            }
            case 1561344470: {
                if (string.equals(decrypt(146, 12, '\0').intern())) {
                    index = 8;
                }
                break;
            }
            case 1626778063: {
                if (string.equals(decrypt(203, 19, '\0').intern())) {
                    index = 13;
                }
                break;
            }
            case 1955869213: {
                if (string.equals(decrypt(158, 6, '\ufb8d').intern())) {
                    int step = branchSeed + 93;
                    branchState = step % 128;
                    int parity = step % 2;
                    index = 9;
                }
                break;
            }
            default: {
                break;
            }
        }
        // Indexes 0 and 1 both give AdActivity, and 2 and 3 both give AdLayout, so two different
        // names resolve to each of those classes.
        switch (index) {
            case 0: 
            case 1: {
                Class<AdActivity> clazz = AdActivity.class;
                int step = branchState + 67;
                branchSeed = step % 128;
                int parity = step % 2;
                return clazz;
            }
            case 2: 
            case 3: {
                return AdLayout.class;
            }
            case 4: {
                return Ad.class;
            }
            case 5: {
                return InterstitialAd.class;
            }
            case 6: {
                return ModelessInterstitialAd.class;
            }
            case 7: {
                return AdRegistration.class;
            }
            case 8: {
                return AdProperties.class;
            }
            case 9: {
                return AdProperties.AdType.class;
            }
            case 10: {
                return AdListener.class;
            }
            case 11: {
                return AdActivity.AdActivityAdapter.class;
            }
            // The last two names resolve to this class's own proxy types, the objects that
            // wrapListener and wrapAdapter hand back to scripts.
            case 12: {
                return AdListenerProxy.class;
            }
            case 13: {
                return AdActivityAdapterProxy.class;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Builds a new map on each call, keyed by five decrypted names. Each entry reads its script
     * arguments by position and casts them, so a caller must pass the types each entry expects, in
     * that order, or the cast fails with ClassCastException.
     */
    @Override
    public final Map<String, ScriptFunction> createFunctionMap() {
        Map<String, ScriptFunction> map = new HashMap<String, ScriptFunction>();
        map.put(decrypt(222, 15, '\0').intern(), new ScriptFunction(){

            @Override
            public final Object invoke(List<Object> list, CallContext eventSink) {
                return AdsBridge.getAdapterName();
            }
        });
        map.put(decrypt(237, 13, '\0').intern(), new ScriptFunction(){

            @Override
            public final Object invoke(List<Object> list, CallContext eventSink) {
                // Position 0 must be a String; a string that parseAdType does not recognise gives
                // null.
                return AdsBridge.parseAdType((String)list.get(0));
            }
        });
        map.put(decrypt(250, 13, '\0').intern(), new ScriptFunction(){

            @Override
            public final Object invoke(List<Object> list, CallContext eventSink) {
                // Position 0 must be an Ad and position 1 an AdListener; the entry returns null
                // because the call has no result.
                AdsBridge.setAdListener((Ad)list.get(0), (AdListener)list.get(1));
                return null;
            }
        });
        map.put(decrypt(263, 18, '\u8b05').intern(), new ScriptFunction(){

            @Override
            public final Object invoke(List<Object> list, CallContext eventSink) {
                // Passes this bridge as the outer instance so the proxy is tied to it, along with
                // the caller's CallContext.
                return AdsBridge.wrapListener(AdsBridge.this, (AdListener)list.get(0), eventSink);
            }
        });
        map.put(decrypt(281, 25, '\u80b7').intern(), new ScriptFunction(){

            @Override
            public final Object invoke(List<Object> list, CallContext eventSink) {
                return AdsBridge.wrapAdapter(AdsBridge.this, (AdActivity.AdActivityAdapter)list.get(0), eventSink);
            }
        });
        int step = branchSeed + 109;
        branchState = step % 128;
        int parity = step % 2;
        return map;
    }

    /**
     * Returns the version string reported by AdRegistration, which fallbackName then parses.
     */
    @Override
    public final String resolveName() {
        String string;
        int step = branchSeed + 7;
        branchState = step % 128;
        int parity = step % 2;
        if (parity != 0) {
            string = AdRegistration.getVersion();
            int quotient = 68 / 0;
        } else {
            string = AdRegistration.getVersion();
        }
        return string;
    }

    /**
     * Creates an AdListenerProxy as an inner instance of the given bridge; the proxy constructor
     * keeps only the listener.
     */
    public static AdListenerProxy wrapListener(AdsBridge adsBridge, AdListener adListener, CallContext eventSink) {
        AdListenerProxy adListenerProxy = adsBridge.new AdListenerProxy(adListener, eventSink);
        int step = branchSeed + 39;
        branchState = step % 128;
        int parity = step % 2;
        if (parity != 0) {
            int quotient = 88 / 0;
        }
        return adListenerProxy;
    }

    /**
     * Maps a string to an AdProperties.AdType constant with the same hash-then-equals scheme as
     * findClassImpl; a string matching no case returns null.
     */
    public static Enum parseAdType(String string) {
        int step = branchState + 59;
        branchSeed = step % 128;
        int marker = step % 2 == 0 ? 99 : 57;
        int index = -1;
        int hashCode;
        if (marker != 99) {
            hashCode = string.hashCode();
        } else {
            hashCode = string.hashCode();
            int quotient = 99 / 0;
        }
        switch (hashCode) {
            case -1386349364: {
                if (string.equals(decrypt(306, 30, '\0').intern())) {
                    index = 0;
                }
                break;
            }
            case -751287757: {
                if (string.equals(decrypt(416, 39, '\0').intern())) {
                    index = 4;
                }
                break;
            }
            case 637293896: {
                if (string.equals(decrypt(386, 30, '\u136f').intern())) {
                    int innerStep = branchState + 69;
                    branchSeed = innerStep % 128;
                    int innerParity = innerStep % 2;
                    index = 3;
                }
                break;
            }
            case 787808173: {
                if (string.equals(decrypt(336, 25, '\0').intern())) {
                    int innerStep = branchState + 89;
                    branchSeed = innerStep % 128;
                    // Parity splits this name between IMAGE_BANNER and MRAID_1: branchState 1
                    // gives 90, which is even, so index 0; branchState 0 gives 89, which is odd,
                    // so index 1.
                    index = innerStep % 2 == 0 ? 0 : 1;
                }
                break;
            }
            case 787808174: {
                if (string.equals(decrypt(361, 25, '\u71dc').intern())) {
                    index = 2;
                }
                break;
            }
            default: {
                break;
            }
        }
        switch (index) {
            case 0: {
                return AdProperties.AdType.IMAGE_BANNER;
            }
            case 1: {
                AdProperties.AdType adType = AdProperties.AdType.MRAID_1;
                int nextStep = branchSeed + 121;
                branchState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    Object[] array = null;
                    int length = array.length;
                }
                return adType;
            }
            case 2: {
                return AdProperties.AdType.MRAID_2;
            }
            case 3: {
                return AdProperties.AdType.INTERSTITIAL;
            }
            case 4: {
                return AdProperties.AdType.MODELESS_INTERSTITIAL;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Does what wrapListener does, but for an AdActivity.AdActivityAdapter; the declared return
     * type is Object, so callers receive the proxy without its static type.
     */
    public static Object wrapAdapter(AdsBridge adsBridge, AdActivity.AdActivityAdapter adActivityAdapter, CallContext eventSink) {
        AdActivityAdapterProxy adActivityAdapterProxy = adsBridge.new AdActivityAdapterProxy(adActivityAdapter, eventSink);
        int step = branchSeed + 115;
        branchState = step % 128;
        int parity = step % 2;
        return adActivityAdapterProxy;
    }

    /**
     * Builds a string of the given length from cipherChars, starting at offset. Each character is
     * key XOR the table character XOR cipherKey times its position. A length of 0 gives an empty
     * string and reads nothing from the table.
     */
    public static String decrypt(int offset, int length, char key) {
        char[] chars = new char[length];
        int step = branchState + 81;
        branchSeed = step % 128;
        int parity = step % 2;
        int index = 0;
        while (index < length) {
            int loopStep = branchState + 93;
            branchSeed = loopStep % 128;
            int loopParity = loopStep % 2;
            // The product is computed in 64-bit long arithmetic and then cut to its low 16 bits by
            // the char cast, so overflow in cipherKey * index does not affect the result.
            chars[index] = (char)(key ^ AdsBridge.cipherChars[offset + index] ^ cipherKey * (long)index);
            ++index;
            int nextStep = branchState + 117;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return new String(chars);
    }

    /**
     * Returns the adapter name from AdapterInfo; scripts reach it through the first entry in
     * createFunctionMap.
     */
    public static String getAdapterName() {
        int step = branchState + 89;
        branchSeed = step % 128;
        int parity = step % 2;
        String string = AdapterInfo.getName();
        int nextStep = branchState + 107;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            Object[] array = null;
            int length = array.length;
        }
        return string;
    }

    /**
     * Wraps an AdActivity.AdActivityAdapter so a script can hold it, and gives the wrapped adapter
     * back through ValueProvider.get.
     */
    public class AdActivityAdapterProxy
    implements AdActivity.AdActivityAdapter,
    ValueProvider {
        /**
         * Static counter of this nested class, separate from the outer class's branchState; get
         * reads it without writing it.
         */
        public static int branchState;
        /**
         * Adapter set by the constructor and returned by get.
         */
        public AdActivity.AdActivityAdapter delegate;

        public AdActivityAdapterProxy(AdActivity.AdActivityAdapter adActivityAdapter, CallContext eventSink) {
            this.delegate = adActivityAdapter;
        }

        /**
         * Returns the delegate adapter; both branches load the same field.
         */
        @Override
        public final Object get() {
            AdActivity.AdActivityAdapter adActivityAdapter;
            int step = branchState + 39;
            int next = step % 128;
            if (step % 2 != 0) {
                adActivityAdapter = this.delegate;
            } else {
                adActivityAdapter = this.delegate;
                ((AdActivityAdapterProxy) null).superHashCode();
            }
            return adActivityAdapter;
        }

        /**
         * Returns Object's hashCode for this proxy instance.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps an AdListener so a script can hold it, with its own pair of static counters separate
     * from those of the outer class.
     */
    public class AdListenerProxy
    implements AdListener,
    ValueProvider {
        public static int branchState;
        public static int branchSeed = 1;
        /**
         * Listener set by the constructor and returned by get.
         */
        public AdListener delegate;

        public AdListenerProxy(AdListener adListener, CallContext eventSink) {
            this.delegate = adListener;
        }

        /**
         * Returns the stored listener; both branches load the same field.
         */
        @Override
        public final Object get() {
            AdListener adListener;
            int step = branchState + 75;
            branchSeed = step % 128;
            if (step % 2 != 0) {
                adListener = this.delegate;
            } else {
                adListener = this.delegate;
                Object[] array = null;
                int length = array.length;
            }
            int nextStep = branchSeed + 71;
            branchState = nextStep % 128;
            if (nextStep % 2 == 0) {
                return adListener;
            }
            int quotient = 16 / 0;
            return adListener;
        }
    }

}
