/*
 * Exposes a set of InMobi SDK classes, enum constants and helper calls to a scripting layer,
 * looked up by name. The names are rebuilt when used, by decode, from a static character table.
 * findClassImpl and the three enum lookups compare an incoming string against those names and
 * return null when none match. createFunctionMap binds seven named ScriptFunction entries to the
 * static helpers. Each helper unpacks its first argument and converts it, reads a container's data
 * model, wraps an ad listener, or fetches an SDK identifier through a chain of fallbacks. The
 * static initializer must finish before any decode call, since every name depends on the table and
 * key it sets.
 */
package ads.bridge;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.hw;
import com.inmobi.hx;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;
import com.soomla.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InMobiAdsBridge extends ScriptBridge {

    // Character table and key used by decode().
    public static char[] cipherChars;
    public static long cipherKey;

    static {
        try {
            // The table holds 643 characters, which is exactly where the last range read ends
            // (offset 619 plus length 24 in creativeTypeOf). Adding a name means extending both
            // the table and this count.
            char[] chars = new char[643];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 643);
            cipherChars = chars;
            cipherKey = 1500853231969250079L;
        } catch (Throwable e) {
            // A failure while building the table is rethrown unchanged without being declared, so
            // class initialization fails and every later use of the class raises an initialization
            // error.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Class findClassImpl(String type) {
        // Names are compared by content with equals, so intern does not affect matching. Some
        // pairs of names here lead to the same class, and an unmatched name falls through to the
        // final null.
        if (type.equals(decode(0, 16, '\u1fc2').intern())) {
            return InMobiAdActivity.class;
        }
        if (type.equals(decode(16, 37, '\ud3b1').intern())) {
            return InMobiAdActivity.class;
        }
        if (type.equals(decode(53, 18, '\ua9d1').intern())) {
            return com.inmobi.ads.rendering.InMobiAdActivity.class;
        }
        if (type.equals(decode(71, 41, '\u2073').intern())) {
            return com.inmobi.ads.rendering.InMobiAdActivity.class;
        }
        if (type.equals(decode(112, 15, '\u290c').intern())) {
            return NativeVideoView.class;
        }
        if (type.equals(decode(127, 12, '\0').intern())) {
            return AdUnit.AdMarkupType.class;
        }
        if (type.equals(decode(139, 11, '\u7444').intern())) {
            return AdContainer.class;
        }
        if (type.equals(decode(150, 19, '\u66f4').intern())) {
            return AdContainer.RenderingProperties.class;
        }
        if (type.equals(decode(169, 13, '\u56ef').intern())) {
            return AdContainer.RenderingProperties.PlacementType.class;
        }
        if (type.equals(decode(182, 9, '\u83fc').intern())) {
            return AdContainer.EventType.class;
        }
        if (type.equals(decode(191, 12, '\0').intern())) {
            return InMobiBanner.class;
        }
        if (type.equals(decode(203, 16, '\u9bd6').intern())) {
            return InMobiBanner.BannerAdListener.class;
        }
        if (type.equals(decode(219, 18, '\0').intern())) {
            return InMobiInterstitial.class;
        }
        if (type.equals(decode(237, 23, '\0').intern())) {
            return InMobiInterstitial.InterstitialAdListener2.class;
        }
        if (type.equals(decode(260, 9, '\u55a4').intern())) {
            return InMobiSdk.class;
        }
        if (type.equals(decode(269, 15, '\ube7f').intern())) {
            return InMobiAdRequest.class;
        }
        if (type.equals(decode(284, 10, '\u6f6d').intern())) {
            return ViewableAd.class;
        }
        if (type.equals(decode(294, 6, '\u5999').intern())) {
            return AdUnit.class;
        }
        if (type.equals(decode(300, 25, '\0').intern())) {
            return NativeRecyclerViewAdapter.class;
        }

        // Null tells the caller that this bridge has no class for the given name.
        return null;
    }

    public InMobiAdsBridge(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * The SDK's own version string serves as the fallback name.
     */
    @Override
    public final String fallbackName() { return InMobiSdk.getVersion(); }

    @Override
    public final Map<String, ScriptFunction> createFunctionMap() {

        Map<String, ScriptFunction> map = new HashMap<>();

        // Each entry is keyed by a decoded name. A HashMap keeps one value per key, so two ranges
        // that decode to the same text would leave only the function put later.
        map.put(decode(325, 12, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // Runs the whole identifier fallback chain on every call; nothing is cached.
                return InMobiAdsBridge.getIdentifier();
            }
        });

        // This local copy of the bridge goes to the static wrap helpers, which need an enclosing
        // instance to construct the inner wrapper classes.
        final InMobiAdsBridge bridge = this;

        map.put(decode(337, 30, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // Arguments are taken by position and cast. An empty list raises
                // IndexOutOfBoundsException and a wrong type raises ClassCastException before the
                // helper runs; the same holds for every entry below.
                return wrapInterstitialListener(bridge, (InMobiInterstitial.InterstitialAdListener2) args.get(0), context);
            }
        });

        map.put(decode(367, 24, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return wrapBannerListener(bridge, (InMobiBanner.BannerAdListener) args.get(0),context);
            }
        });

        map.put(decode(391, 20, '\u7fbf').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return placementTypeOf((String) args.get(0));
            }
        });

        map.put(decode(411, 19, '\u546d').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return markupTypeOf((String) args.get(0));
            }
        });

        map.put(decode(430, 12, '\u5142').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return extractDataModel((AdContainer)args.get(0));
            }
        });

        map.put(decode(442, 17, '\u5b3d').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return creativeTypeOf((String)args.get(0));
            }
        });

        return map;
    }

    /**
     * Decodes an obfuscated string from the character table.
     */
    public static String decode(int offset, int length, char key) {
        // Each output character is the table character at offset+i, XORed with i times cipherKey
        // and with key, then narrowed to its low 16 bits. For i = 0 the product term is zero, so
        // the first character depends only on the table entry and key. Callers must keep
        // offset+length within the 643-entry table, or the loop throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (cipherChars[offset + i] ^ i * cipherKey ^ key);
        }
        return new String(chars);
    }

    public static Object extractDataModel(AdContainer container) {

        // The container is dereferenced directly, so a null argument throws NullPointerException.
        return container.getDataModel();
    }

    public static InterstitialListenerWrapper wrapInterstitialListener(InMobiAdsBridge bridge, InMobiInterstitial.InterstitialAdListener2 listener, CallContext context) {

        // The passed bridge qualifies the inner-class construction, which ties each wrapper to
        // that bridge instance.
        return bridge.new InterstitialListenerWrapper(listener, context);
    }

    public static BannerListenerWrapper wrapBannerListener(InMobiAdsBridge bridge, InMobiBanner.BannerAdListener listener, CallContext context) {

        return bridge.new BannerListenerWrapper(listener, context);
    }

    public static Enum placementTypeOf(String typeName)
    {
        // A null typeName throws NullPointerException here. Unmatched text returns null rather
        // than throwing, and markupTypeOf and creativeTypeOf behave the same way.
        if (typeName.equals(decode(459, 21, '\0').intern())) {
            return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
        }
        if (typeName.equals(decode(480, 25, '\u90ed').intern())) {
            return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
        }

        return null;
    }

    public static Enum markupTypeOf(String typeName)
    {
        if (typeName.equals(decode(505, 23, '\0').intern())) {
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
        }
        if (typeName.equals(decode(528, 23, '\0').intern())) {
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
        }
        if (typeName.equals(decode(551, 22, '\u7825').intern())) {
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
        }

        return null;
    }

    public static Enum creativeTypeOf(String typeName)
    {
        if (typeName.equals(decode(573, 24, '\0').intern())) {
            return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
        }
        if (typeName.equals(decode(597, 22, '\0').intern())) {
            return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
        }
        if (typeName.equals(decode(619, 24, '\u32b3').intern())) {
            return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
        }

        return null;
    }

    public static String getIdentifier() {

        return getSdkIdentifier();
    }

    /**
     * Tries the SDK's identifier accessors in turn, falling back to the next
     * one when a call fails.
     */
    public static String getSdkIdentifier() {

        try {
            try {
                // A NoSuchMethodError from d(), or a result that is not a String, falls through to
                // e(). Any other Throwable from d(), and anything thrown by e(), goes to the outer
                // handler and on to hw.e().
                Object id = com.inmobi.commons.a.a.d();
                if (id instanceof String) {
                    return id.toString();
                }
            } catch (NoSuchMethodError e) {
                // accessor missing; use the next one
            }
            return com.inmobi.commons.a.a.e();
        } catch (Throwable e) {
            // use the next accessor
        }
        try {
            // If hw.e() throws, hx.f() is the last resort, and its own exceptions reach the
            // caller.
            return hw.e();
        } catch (Throwable e) {
            return hx.f();
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees the path end.
        throw (T) thrown;
    }

    public final class InterstitialListenerWrapper implements InMobiInterstitial.InterstitialAdListener2, ValueProvider {

        /**
         * Holds the wrapped listener; the context argument is accepted but not kept.
         */
        public InMobiInterstitial.InterstitialAdListener2 listener;

        public InterstitialListenerWrapper(InMobiInterstitial.InterstitialAdListener2 listener, CallContext context) {

            this.listener = listener;
        }

        @Override
        public final Object get() { return listener; }
    }

    public final class BannerListenerWrapper implements InMobiBanner.BannerAdListener, ValueProvider {

        public InMobiBanner.BannerAdListener listener;

        public BannerListenerWrapper(InMobiBanner.BannerAdListener listener, CallContext context) {

            // As with the interstitial wrapper, only the listener is stored and get returns it
            // unchanged.
            this.listener = listener;
        }

        @Override
        public final Object get() { return listener; }
    }

}
