/*
 * Gives a scripting agent access by name to LifeStreet ad SDK types. findClassImpl resolves names
 * to SDK and wrapper classes, and createFunctionMap registers twenty functions that turn names
 * into SDK enum constants, read fields from slots, controllers and views, and wrap SDK listeners.
 * Every name compared or registered comes from decode, which reads slices of one char table built
 * in the static initializer, so that table must load before any lookup can match. Two static
 * counters are stepped on most calls, and in a few lookups their parity decides the result, so the
 * order of earlier calls can matter.
 */
package ads.bridge;

import com.lifestreet.android.lsmsdk.AdType;
import com.lifestreet.android.lsmsdk.BannerAdapter;
import com.lifestreet.android.lsmsdk.IntegrationType;
import com.lifestreet.android.lsmsdk.InterstitialAdapter;
import com.lifestreet.android.lsmsdk.InterstitialAdapterController;
import com.lifestreet.android.lsmsdk.InterstitialAdapterListener;
import com.lifestreet.android.lsmsdk.InterstitialSlot;
import com.lifestreet.android.lsmsdk.SlotContext;
import com.lifestreet.android.lsmsdk.SlotController;
import com.lifestreet.android.lsmsdk.SlotListener;
import com.lifestreet.android.lsmsdk.SlotResponse;
import com.lifestreet.android.lsmsdk.SlotType;
import com.lifestreet.android.lsmsdk.SlotView;
import com.lifestreet.android.lsmsdk.VideoPlayerActivity;
import com.lifestreet.android.lsmsdk.ads.AbstractAdActivity;
import com.lifestreet.android.lsmsdk.ads.AdListener;
import com.lifestreet.android.lsmsdk.ads.AdView;
import com.lifestreet.android.lsmsdk.ads.AdWebView;
import com.lifestreet.android.lsmsdk.ads.InterstitialAdActivity;
import com.lifestreet.android.lsmsdk.commons.StringUtils;
import com.lifestreet.android.lsmsdk.commons.Utils;
import com.lifestreet.android.lsmsdk.mraid.MRAIDController;
import com.lifestreet.android.lsmsdk.mraid.MRAIDInterstitialActivity;
import com.lifestreet.android.lsmsdk.mraid.MRAIDView;
import com.lifestreet.android.lsmsdk.mraid.MRAIDViewListener;
import com.lifestreet.android.lsmsdk.mraid.MRAIDWebView;
import com.lifestreet.android.lsmsdk.vast.VASTVideoViewController;
import com.lifestreet.android.lsmsdk.vast.representation.VASTAdRepresentation;
import com.soomla.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes LifeStreet SDK classes, enum lookups and accessors to the agent by name.
 */
public final class LsmAdBridge extends ScriptBridge {
    // Counters stepped on every call; their parity picks paths, some of which fail on purpose.
    public static int flowIndex;
    /**
     * flowToggle starts at 1 and flowIndex at 0. Each update stores a sum taken modulo 128, so
     * both stay within 0 to 127. They are static, so every bridge instance and thread shares one
     * pair. The nested wrapper classes declare their own fields of the same names, and those
     * shadow these inside them.
     */
    public static int flowToggle = 1;
    // Encoded string table and key read by decode().
    public static char[] encoded;
    /**
     * The slices decode reads lie end to end and cover the table without gaps: 0 to 16, 16 to 34,
     * and so on, up to the 6 chars at offset 1473 that end at 1479, the table size. Any change to
     * the table length means moving every later offset with it.
     */
    public static long key;

    static {
        try {
            // ISO-8859-1 keeps one byte per char of the literal, and asCharBuffer pairs the bytes
            // big-endian into chars. Filling 1479 chars therefore needs 2958 bytes; with fewer,
            // get throws.
            char[] table = new char[1479];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1479);
            // encoded is assigned only after the read succeeds. An exception thrown in this
            // initializer surfaces as ExceptionInInitializerError, and the class cannot then be
            // used.
            encoded = table;
            // decode mixes this key into every char beyond the first of each slice. Changing it
            // changes every decoded name, so class lookups, enum lookups and function keys would
            // all stop matching.
            key = 5496466995165021838L;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Maps a name to a SlotType. hashCode filters first and equals then confirms against the
     * decoded name, so two strings that share a hash cannot match by mistake. The slice at offset
     * 1428 gives NORMAL and the slice at 1434 gives INTERSTITIAL; any other name returns null, and
     * a null name throws NullPointerException at hashCode.
     */
    public static Enum slotTypeOf(String name) {
        int match = -1;
        int hashCode = name.hashCode();
        if (hashCode != -1986416409) {
            if (hashCode == -1372958932 && name.equals(decode(1434, 12, '\ud017').intern())) {
                // With flowToggle at its starting value of 1, next is 116, so flowIndex becomes
                // 116.
                int next = flowToggle + 115;
                flowIndex = next % 128;
                match = 1;
            }
        } else if (name.equals(decode(1428, 6, '\u4317').intern())) {
            match = 0;
        }
        // match keeps -1 unless a hash and equals pair succeeded, so only the two known names
        // reach a constant.
        if (match == 0) {
            SlotType type = SlotType.NORMAL;
            int next = flowToggle + 35;
            flowIndex = next % 128;
            return type;
        }
        if (match == 1) {
            return SlotType.INTERSTITIAL;
        }
        int next = flowToggle + 103;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            ((LsmAdBridge) null).superHashCode();
        }
        return null;
    }

    /**
     * Uses the same hash-then-equals dispatch as slotTypeOf, over the slices at 1446 (ADMOB) and
     * 1451 (DIRECT); unknown names return null. The counters are stepped before the hash test, so
     * they advance even for names that do not match.
     */
    public static Enum integrationTypeOf(String name) {
        int next = flowToggle + 93;
        flowIndex = next % 128;
        int match = -1;
        int hashCode = name.hashCode();
        if (next % 2 != 0) {
            ((LsmAdBridge) null).superHashCode();
        }
        if (hashCode == 62131165) {
            if (name.equals(decode(1446, 5, '\u6f4b').intern())) {
                match = 0;
            }
        } else if (hashCode == 2016710633) {
            if (name.equals(decode(1451, 6, '\uddeb').intern())) {
                // On a DIRECT match both counters move: flowIndex from flowToggle plus 61, then
                // flowToggle from that new flowIndex plus 45.
                int step = flowToggle + 61;
                flowIndex = step % 128;
                step = flowIndex + 45;
                flowToggle = step % 128;
                match = 1;
            }
        }
        switch (match) {
            case 0:
                return IntegrationType.ADMOB;
            case 1:
                return IntegrationType.DIRECT;
            default:
                return null;
        }
    }

    /**
     * Resolves one of four names to an AdType. Match codes 0 to 3 come from the slices at 1457,
     * 1434, 1463 and 1468 and select BANNER, INTERSTITIAL, VIDEO and AUDIO. Unknown names keep -1
     * and return null.
     */
    public static Enum adTypeOf(String name) {
        int match = -1;
        switch (name.hashCode()) {
            // This is the same hash and the same slice (1434, 12 chars) that slotTypeOf and
            // placementTypeOf use for their interstitial constant, so all three lookups accept one
            // spelling for it.
            case -1372958932:
                if (name.equals(decode(1434, 12, '\ud017').intern())) {
                    int next = flowToggle + 39;
                    flowIndex = next % 128;
                    match = 1;
                }
                break;
            case 62628790:
                if (name.equals(decode(1468, 5, '\0').intern())) {
                    int next = flowIndex + 87;
                    flowToggle = next % 128;
                    match = 3;
                }
                break;
            case 81665115:
                if (name.equals(decode(1463, 5, '\udeb3').intern())) {
                    match = 2;
                }
                break;
            case 1951953708:
                if (name.equals(decode(1457, 6, '\0').intern())) {
                    int next = flowToggle + 123;
                    flowIndex = next % 128;
                    match = 0;
                }
                break;
            default:
                break;
        }
        switch (match) {
            case 0:
                return AdType.BANNER;
            case 1:
                return AdType.INTERSTITIAL;
            case 2:
                return AdType.VIDEO;
            case 3:
                return AdType.AUDIO;
            default:
                return null;
        }
    }

    /**
     * Maps a name to an MRAIDPlacementType. The slice at 1473 gives INLINE, the slice at 1434
     * gives INTERSTITIAL, and the slice at 866 gives the constant named MRAIDPlacementType; any
     * other name returns null.
     */
    public static Enum placementTypeOf(String name) {
        int match = -1;
        int hashCode = name.hashCode();
        if (hashCode != -2130667879) {
            if (hashCode != -1372958932) {
                // The slice at 866 is also the name findClassImpl resolves to the
                // MRAIDPlacementType class (index 36), so one string serves both as a class name
                // and as a placement name.
                if (hashCode == -524969048 && name.equals(decode(866, 18, '\u97c1').intern())) {
                    match = 1;
                }
            } else if (name.equals(decode(1434, 12, '\ud017').intern())) {
                match = 2;
            }
        } else if (name.equals(decode(1473, 6, '\0').intern())) {
            int next = flowIndex + 105;
            flowToggle = next % 128;
            match = 0;
        }
        switch (match) {
            case 0:
                return MRAIDController.MRAIDPlacementType.INLINE;
            case 1: {
                MRAIDController.MRAIDPlacementType type = MRAIDController.MRAIDPlacementType.MRAIDPlacementType;
                int next = flowToggle + 105;
                flowIndex = next % 128;
                if (next % 2 != 0) {
                    int quotient = 65 / 0;
                }
                return type;
            }
            case 2:
                return MRAIDController.MRAIDPlacementType.INTERSTITIAL;
            default:
                return null;
        }
    }

    /**
     * Returns c.isInterstitial() as the SDK reports it; the counter updates around the call leave
     * the result untouched.
     */
    public static boolean isInterstitialController(MRAIDController c) {
        int next = flowIndex + 19;
        flowToggle = next % 128;
        boolean interstitial = c.isInterstitial();
        next = flowIndex + 39;
        flowToggle = next % 128;
        return interstitial;
    }

    /**
     * Reads the live placement type from the controller. placementTypeOf, by contrast, converts a
     * name into a constant without consulting any controller.
     */
    public static MRAIDController.MRAIDPlacementType getPlacementType(MRAIDController c) {
        int next = flowIndex + 39;
        flowToggle = next % 128;
        boolean even = next % 2 == 0;
        MRAIDController.MRAIDPlacementType placementType = c.getPlacementType();
        if (even) {
            int length = ((Object[]) null).length;
        }
        next = flowIndex + 1;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return placementType;
    }

    /**
     * Hands the bytes to the SDK's Utils.decompress and returns its text unchanged; how empty or
     * malformed input is treated is up to that method.
     */
    public static String decompress(byte[] b) {
        int next = flowToggle + 99;
        flowIndex = next % 128;
        String text = Utils.decompress(b);
        next = flowToggle + 91;
        flowIndex = next % 128;
        return text;
    }

    /**
     * Passes v and q to StringUtils.containsIgnoreCase in that order and returns its answer. The
     * function map passes args 0 and 1 in the same order.
     */
    public static boolean containsText(String v, String q) {
        int next = flowToggle + 107;
        flowIndex = next % 128;
        boolean contains = StringUtils.containsIgnoreCase(v, q);
        next = flowToggle + 9;
        flowIndex = next % 128;
        return contains;
    }

    /**
     * Returns the tag from a SlotContext. interstitialSlotTag reads the tag of an InterstitialSlot
     * instead.
     */
    public static String slotTag(SlotContext ctx) {
        int next = flowIndex + 61;
        flowToggle = next % 128;
        String tag = ctx.getSlotTag();
        next = flowToggle + 107;
        flowIndex = next % 128;
        return tag;
    }

    /**
     * Returns ctx.getSlotUrl(); a null context throws NullPointerException before any result.
     */
    public static String slotUrl(SlotContext ctx) {
        int next = flowIndex + 65;
        flowToggle = next % 128;
        boolean even = next % 2 == 0;
        String url = ctx.getSlotUrl();
        if (even) {
            ((LsmAdBridge) null).superHashCode();
        }
        return url;
    }

    /**
     * No copy is made here: the caller receives whatever map object the context returns.
     */
    public static Map slotQueryParams(SlotContext ctx) {
        int next = flowIndex + 55;
        flowToggle = next % 128;
        Map params = ctx.getSlotQueryParams();
        next = flowIndex + 45;
        flowToggle = next % 128;
        return params;
    }

    /**
     * Returns the context's SlotType. slotTypeOf produces constants of the same enum from names,
     * so a script can compare the two.
     */
    public static SlotType contextSlotType(SlotContext ctx) {
        int next = flowToggle + 29;
        flowIndex = next % 128;
        SlotType slotType = ctx.getSlotType();
        next = flowIndex + 43;
        flowToggle = next % 128;
        return slotType;
    }

    /**
     * Returns the tag read from the interstitial slot itself, not from a SlotContext.
     */
    public static String interstitialSlotTag(InterstitialSlot slot) {
        int next = flowIndex + 83;
        flowToggle = next % 128;
        boolean even = next % 2 == 0;
        String tag = slot.getSlotTag();
        if (even) {
            int length = ((Object[]) null).length;
        }
        next = flowToggle + 73;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            ((LsmAdBridge) null).superHashCode();
        }
        return tag;
    }

    /**
     * Returns the click-through value held by the VAST representation.
     */
    public static String clickThroughUrl(VASTAdRepresentation representation) {
        int next = flowIndex + 103;
        flowToggle = next % 128;
        boolean even = next % 2 == 0;
        String clickThrough = representation.getClickThrough();
        if (even) {
            int length = ((Object[]) null).length;
        }
        return clickThrough;
    }

    /**
     * Returns the listener currently set on the view; together with setAdListener, a script can
     * read and then replace it.
     */
    public static AdListener getAdListener(AdView view) {
        int next = flowToggle + 105;
        flowIndex = next % 128;
        boolean odd = next % 2 != 0;
        AdListener listener = view.getListener();
        if (odd) {
            ((LsmAdBridge) null).superHashCode();
        }
        next = flowIndex + 91;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            return listener;
        }
        ((LsmAdBridge) null).superHashCode();
        return listener;
    }

    /**
     * Installs listener on the view through the SDK's setter; this bridge returns nothing from the
     * call.
     */
    public static void setAdListener(AdView view, AdListener listener) {
        int next = flowToggle + 87;
        flowIndex = next % 128;
        boolean odd = next % 2 != 0;
        view.setListener(listener);
        if (odd) {
            int quotient = 31 / 0;
        }
    }

    /**
     * The wrapper is an inner class, so creating it needs an enclosing bridge, which bridge.new
     * supplies. For that reason these static factories take the bridge as an argument.
     */
    public static VASTVideoListenerWrapper newVastListener(LsmAdBridge bridge, VASTVideoViewController.VASTVideoViewControllerListener listener, CallContext context) {
        VASTVideoListenerWrapper wrapper = bridge.new VASTVideoListenerWrapper(listener, context);
        int next = flowIndex + 97;
        flowToggle = next % 128;
        return wrapper;
    }

    /**
     * Same pattern as newVastListener, for an MRAIDViewListener.
     */
    public static MRAIDViewListenerWrapper newMraidListener(LsmAdBridge bridge, MRAIDViewListener listener, CallContext context) {
        MRAIDViewListenerWrapper wrapper = bridge.new MRAIDViewListenerWrapper(listener, context);
        int next = flowToggle + 87;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return wrapper;
    }

    /**
     * Same pattern again, wrapping an InterstitialAdapterListener with the given bridge as the
     * enclosing instance.
     */
    public static InterstitialAdapterListenerWrapper newAdapterListener(LsmAdBridge bridge, InterstitialAdapterListener listener, CallContext context) {
        InterstitialAdapterListenerWrapper wrapper = bridge.new InterstitialAdapterListenerWrapper(listener, context);
        int next = flowIndex + 27;
        flowToggle = next % 128;
        return wrapper;
    }

    /**
     * Builds the SlotListener wrapper; as with the other factories, the CallContext is passed
     * through to the constructor.
     */
    public static SlotListenerWrapper newSlotListener(LsmAdBridge bridge, SlotListener listener, CallContext context) {
        SlotListenerWrapper wrapper = bridge.new SlotListenerWrapper(listener, context);
        int next = flowIndex + 101;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            int quotient = 31 / 0;
        }
        return wrapper;
    }

    @Override
    public final String fallbackName() {
        // Asks the agent for the first string it holds for the SlotController class under the key
        // decoded from the first slice (offset 0, 16 chars), and returns that string unchanged.
        int next = flowToggle + 103;
        flowIndex = next % 128;
        String name = getAgent().getFirstString(SlotController.class, decode(0, 16, '\ua08c').intern());
        next = flowToggle + 97;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int quotient = 6 / 0;
        }
        return name;
    }

    @Override
    public final Class findClassImpl(String name) {
        int index = -1;
        switch (name.hashCode()) {
            case -2091081886:
                if (name.equals(decode(578, 61, '\u3b82').intern())) {
                    index = 26;
                }
                break;
            case -1988973374:
                if (name.equals(decode(941, 19, '\0').intern())) {
                    int next = flowIndex + 21;
                    flowToggle = next % 128;
                    index = 40;
                }
                break;
            case -1815178558:
                if (name.equals(decode(708, 12, '\0').intern())) {
                    int next = flowIndex + 31;
                    flowToggle = next % 128;
                    // Here the counter parity picks the index. With flowIndex at 0, next is 31,
                    // which is odd, so index 30 (MRAIDWebView) is chosen; an even sum would give
                    // 17 (InterstitialSlot).
                    index = next % 2 == 0 ? 17 : 30;
                }
                break;
            case -1597683118:
                if (name.equals(decode(553, 25, '\0').intern())) {
                    index = 25;
                }
                break;
            case -1571318934:
                if (name.equals(decode(423, 16, '\ue76b').intern())) {
                    int next = flowIndex + 85;
                    flowToggle = next % 128;
                    // With flowIndex at 0, next is 85, which is odd, giving 17. An even sum gives
                    // 77, which has no case in the second switch and so returns null.
                    index = next % 2 == 0 ? 77 : 17;
                }
                break;
            case -1246480821:
                if (name.equals(decode(86, 19, '\uaca7').intern())) {
                    index = 2;
                }
                break;
            case -1244359940:
                if (name.equals(decode(330, 38, '\0').intern())) {
                    index = 12;
                }
                break;
            case -1106933518:
                if (name.equals(decode(439, 12, '\0').intern())) {
                    index = 18;
                }
                break;
            case -1021894024:
                if (name.equals(decode(368, 8, '\ud699').intern())) {
                    int next = flowIndex + 43;
                    flowToggle = next % 128;
                    index = 13;
                }
                break;
            case -1021850141:
                if (name.equals(decode(322, 8, '\0').intern())) {
                    index = 11;
                }
                break;
            case -963432161:
                if (name.equals(decode(823, 43, '\0').intern())) {
                    int next = flowToggle + 111;
                    flowIndex = next % 128;
                    // The ternary tests for odd here: with flowToggle at 1, next is 112, which is
                    // even, so index 35 (AdWebView) results.
                    index = next % 2 != 0 ? 95 : 35;
                }
                break;
            case -844922724:
                if (name.equals(decode(654, 9, '\ud220').intern())) {
                    index = 28;
                }
                break;
            case -839731829:
                if (name.equals(decode(34, 52, '\0').intern())) {
                    index = 1;
                }
                break;
            case -834087372:
                if (name.equals(decode(16, 18, '\0').intern())) {
                    index = 0;
                }
                break;
            case -809080567:
                if (name.equals(decode(960, 29, '\u45c7').intern())) {
                    index = 41;
                }
                break;
            case -626900046:
                if (name.equals(decode(720, 48, '\0').intern())) {
                    index = 31;
                }
                break;
            case -524969048:
                if (name.equals(decode(866, 18, '\u97c1').intern())) {
                    index = 36;
                }
                break;
            case -523611553:
                if (name.equals(decode(501, 29, '\0').intern())) {
                    index = 22;
                }
                break;
            case -444924330:
                if (name.equals(decode(814, 9, '\0').intern())) {
                    index = 34;
                }
                break;
            case -371084400:
                if (name.equals(decode(232, 23, '\ud2b6').intern())) {
                    int next = flowIndex + 93;
                    flowToggle = next % 128;
                    index = next % 2 == 0 ? 63 : 6;
                }
                break;
            case 82059409:
                if (name.equals(decode(306, 5, '\0').intern())) {
                    int next = flowToggle + 63;
                    flowIndex = next % 128;
                    index = next % 2 != 0 ? 17 : 9;
                }
                break;
            case 148294400:
                if (name.equals(decode(311, 11, '\0').intern())) {
                    index = 10;
                }
                break;
            case 219434084:
                if (name.equals(decode(275, 31, '\u37db').intern())) {
                    int next = flowIndex + 5;
                    flowToggle = next % 128;
                    index = 8;
                }
                break;
            case 649032291:
                if (name.equals(decode(404, 19, '\ubc15').intern())) {
                    index = 16;
                }
                break;
            case 732661815:
                if (name.equals(decode(474, 27, '\0').intern())) {
                    int next = flowIndex + 49;
                    flowToggle = next % 128;
                    index = next % 2 == 0 ? 108 : 21;
                }
                break;
            case 794130622:
                if (name.equals(decode(154, 22, '\0').intern())) {
                    index = 4;
                }
                break;
            case 806364942:
                if (name.equals(decode(389, 15, '\u6a8b').intern())) {
                    index = 15;
                }
                break;
            case 934279740:
                if (name.equals(decode(255, 20, '\ua0e8').intern())) {
                    index = 7;
                }
                break;
            case 970310243:
                if (name.equals(decode(376, 13, '\0').intern())) {
                    index = 14;
                }
                break;
            case 1151799386:
                if (name.equals(decode(884, 14, '\ucfee').intern())) {
                    index = 37;
                }
                break;
            case 1165508119:
                if (name.equals(decode(898, 10, '\u4163').intern())) {
                    index = 38;
                }
                break;
            case 1250301011:
                if (name.equals(decode(639, 15, '\0').intern())) {
                    index = 27;
                }
                break;
            case 1288040881:
                if (name.equals(decode(463, 11, '\ua742').intern())) {
                    index = 20;
                }
                break;
            case 1363789663:
                if (name.equals(decode(774, 40, '\0').intern())) {
                    index = 33;
                }
                break;
            case 1486052960:
                if (name.equals(decode(989, 14, '\uadbf').intern())) {
                    index = 42;
                }
                break;
            case 1501550719:
                if (name.equals(decode(451, 12, '\0').intern())) {
                    index = 19;
                }
                break;
            case 1609452912:
                if (name.equals(decode(536, 17, '\u51f8').intern())) {
                    index = 24;
                }
                break;
            case 1764160940:
                if (name.equals(decode(663, 45, '\u0a53').intern())) {
                    index = 29;
                }
                break;
            case 1779660690:
                if (name.equals(decode(105, 49, '\0').intern())) {
                    int next = flowIndex + 57;
                    flowToggle = next % 128;
                    index = 3;
                }
                break;
            case 1951298614:
                if (name.equals(decode(908, 33, '\0').intern())) {
                    index = 39;
                }
                break;
            case 1955869213:
                if (name.equals(decode(530, 6, '\0').intern())) {
                    index = 23;
                }
                break;
            case 1955913096:
                if (name.equals(decode(768, 6, '\uef74').intern())) {
                    index = 32;
                }
                break;
            case 2109854869:
                if (name.equals(decode(176, 56, '\ub1ec').intern())) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        // Cases are grouped so that each shared class is listed once; adding a name means adding a
        // hash case above and an index here.
        switch (index) {
            case 0:
            case 1:
                return AbstractAdActivity.class;
            case 2:
            case 3:
                return VideoPlayerActivity.class;
            case 4:
            case 5:
                return InterstitialAdActivity.class;
            case 6:
                return VASTVideoViewController.class;
            case 7:
                return VASTAdRepresentation.class;
            case 8:
                return VASTVideoViewController.VASTVideoViewControllerListener.class;
            case 9:
                return Utils.class;
            case 10:
                return StringUtils.class;
            case 11:
            case 12:
                return SlotView.class;
            case 13:
                return SlotType.class;
            case 14:
                return BannerAdapter.class;
            case 15:
                return IntegrationType.class;
            case 16:
                return InterstitialAdapter.class;
            case 17:
                return InterstitialSlot.class;
            case 18:
                return SlotListener.class;
            case 19:
                return SlotResponse.class;
            case 20:
                return SlotContext.class;
            case 21:
                return InterstitialAdapterListener.class;
            case 22:
                return InterstitialAdapterController.class;
            case 23:
                return AdType.class;
            case 24:
                return MRAIDViewListener.class;
            case 25:
            case 26:
                return MRAIDInterstitialActivity.class;
            case 27:
                return MRAIDController.class;
            case 28:
            case 29:
                return MRAIDView.class;
            case 30:
            case 31:
                return MRAIDWebView.class;
            case 32:
            case 33:
                return AdView.class;
            case 34:
            case 35:
                return AdWebView.class;
            case 36:
                return MRAIDController.MRAIDPlacementType.class;
            case 37:
                return SlotController.class;
            case 38:
                return AdListener.class;
            case 39:
                return VASTVideoListenerWrapper.class;
            case 40:
                return MRAIDViewListenerWrapper.class;
            case 41:
                return InterstitialAdapterListenerWrapper.class;
            case 42:
                return SlotListenerWrapper.class;
            default:
                return null;
        }
    }

    @Override
    public final Map<String, ScriptFunction> createFunctionMap() {
        // Inside the anonymous classes, this would mean the ScriptFunction, so outer carries the
        // bridge that the wrapper factories need as the enclosing instance.
        LsmAdBridge outer = this;
        Map<String, ScriptFunction> map = new HashMap<>();
        map.put(decode(1003, 15, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return clickThroughUrl((VASTAdRepresentation) args.get(0));
            }
        });
        map.put(decode(1018, 19, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return decompress((byte[]) args.get(0));
            }
        });
        map.put(decode(1037, 18, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return containsText((String) args.get(0), (String) args.get(1));
            }
        });
        map.put(decode(1055, 15, '\ua0f5').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return slotTypeOf((String) args.get(0));
            }
        });
        map.put(decode(1070, 22, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return integrationTypeOf((String) args.get(0));
            }
        });
        map.put(decode(1092, 22, '\u3f61').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return interstitialSlotTag((InterstitialSlot) args.get(0));
            }
        });
        map.put(decode(1114, 13, '\u3630').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return adTypeOf((String) args.get(0));
            }
        });
        map.put(decode(1127, 19, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return isInterstitialController((MRAIDController) args.get(0));
            }
        });
        map.put(decode(1146, 31, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getPlacementType((MRAIDController) args.get(0));
            }
        });
        map.put(decode(1177, 21, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return placementTypeOf((String) args.get(0));
            }
        });
        map.put(decode(1198, 17, '\ua740').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getAdListener((AdView) args.get(0));
            }
        });
        map.put(decode(1215, 17, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                setAdListener((AdView) args.get(0), (AdListener) args.get(1));
                // The setter has no result, so the function reports null to the script.
                return null;
            }
        });
        map.put(decode(1232, 18, '\u1997').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return contextSlotType((SlotContext) args.get(0));
            }
        });
        map.put(decode(1250, 17, '\u23a7').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return slotUrl((SlotContext) args.get(0));
            }
        });
        map.put(decode(1267, 17, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return slotTag((SlotContext) args.get(0));
            }
        });
        map.put(decode(1284, 25, '\ua760').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return slotQueryParams((SlotContext) args.get(0));
            }
        });
        // The four wrapper factories are the only functions that use the CallContext of the call;
        // the other functions ignore it.
        map.put(decode(1309, 39, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return newVastListener(outer, (VASTVideoViewController.VASTVideoViewControllerListener) args.get(0), context);
            }
        });
        map.put(decode(1348, 25, '\u22a4').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return newMraidListener(outer, (MRAIDViewListener) args.get(0), context);
            }
        });
        map.put(decode(1373, 35, '\u60f5').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return newAdapterListener(outer, (InterstitialAdapterListener) args.get(0), context);
            }
        });
        map.put(decode(1408, 20, '\ub737').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return newSlotListener(outer, (SlotListener) args.get(0), context);
            }
        });
        // The counter is stepped only after every entry is in place, so it moves once per map
        // built.
        int next = flowIndex + 89;
        flowToggle = next % 128;
        return map;
    }

    /**
     * Hands scope and agent to ScriptBridge; fallbackName later reaches the agent through
     * getAgent.
     */
    public LsmAdBridge(String scope, IAgent agent) {
        super(scope, agent);
    }

    /**
     * Holds an SDK VAST listener and returns it from get, so the agent can recover the wrapped
     * object. As an inner class, each instance is tied to the bridge that created it.
     */
    public class VASTVideoListenerWrapper implements VASTVideoViewController.VASTVideoViewControllerListener, ValueProvider {
        public static int flowIndex;
        public static int flowToggle = 1;
        public VASTVideoViewController.VASTVideoViewControllerListener listener;

        public VASTVideoListenerWrapper(VASTVideoViewController.VASTVideoViewControllerListener listener, CallContext context) {
            // The listener is stored as given; a null here makes get return null.
            this.listener = listener;
        }

        @Override
        public final Object get() {
            // These counters belong to this wrapper class and are separate from the bridge's pair.
            int next = flowIndex + 17;
            flowToggle = next % 128;
            VASTVideoViewController.VASTVideoViewControllerListener value = listener;
            next = flowToggle + 25;
            flowIndex = next % 128;
            return value;
        }
    }

    /**
     * Wraps an MRAIDViewListener the same way, exposing it through get as a ValueProvider.
     */
    public class MRAIDViewListenerWrapper implements MRAIDViewListener, ValueProvider {
        public static int flowIndex;
        public static int flowToggle = 1;
        public MRAIDViewListener listener;

        public MRAIDViewListenerWrapper(MRAIDViewListener listener, CallContext context) {
            // The constructor stores the listener reference and nothing else.
            this.listener = listener;
        }

        @Override
        public final Object get() {
            int next = flowIndex + 17;
            flowToggle = next % 128;
            MRAIDViewListener value = listener;
            next = flowToggle + 81;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return value;
        }
    }

    /**
     * Wraps an InterstitialAdapterListener; get returns the stored reference.
     */
    public class InterstitialAdapterListenerWrapper implements InterstitialAdapterListener, ValueProvider {
        public static int flowIndex;
        public static int flowToggle = 1;
        public InterstitialAdapterListener listener;

        public InterstitialAdapterListenerWrapper(InterstitialAdapterListener listener, CallContext context) {
            // The reference is kept in a public field, so code holding the wrapper can also reach
            // it directly.
            this.listener = listener;
        }

        @Override
        public final Object get() {
            int next = flowIndex + 43;
            flowToggle = next % 128;
            InterstitialAdapterListener value = listener;
            if (next % 2 == 0) {
                int quotient = 15 / 0;
            }
            next = flowToggle + 111;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return value;
        }
    }

    /**
     * Wraps a SlotListener. Unlike the other wrappers it has one counter, starting at 1, and a
     * static initializer of its own.
     */
    public class SlotListenerWrapper implements SlotListener, ValueProvider {
        public static int flowIndex = 1;
        public SlotListener listener;

        static {
            try {
                // Reads 553 chars from the literal's bytes, two bytes per char; any exception goes
                // through the outer rethrow and fails initialization of this class.
                char[] table = new char[553];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 553);
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        public SlotListenerWrapper(SlotListener listener, CallContext context) {
            // The listener is stored as given; the CallContext does not affect what get returns.
            this.listener = listener;
        }

        @Override
        public final Object get() {
            // next is computed from flowIndex but never stored back, so this class's counter keeps
            // its starting value of 1 across calls.
            int next = flowIndex + 77;
            SlotListener value = listener;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return value;
        }
    }

    /**
     * Builds a string of exactly length chars from encoded, starting at offset, so offset plus
     * length must not pass 1479. The counter parity is re-read for each char. On an odd sum, the
     * char at position index is the table char XORed with index times key and with mask, and the
     * position then advances by one.
     */
    public static String decode(int offset, int length, char mask) {
        int next = flowToggle + 63;
        flowIndex = next % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            next = flowIndex + 69;
            flowToggle = next % 128;
            if (next % 2 != 0) {
                // The XOR is done in long arithmetic and the cast keeps the low 16 bits. At index
                // 0 the product is 0, so the first char is encoded[offset] XOR mask, which with
                // mask '\0' is encoded[offset] itself.
                chars[index] = (char) (encoded[offset + index] ^ index * key ^ mask);
                index++;
                continue;
            }
            chars[index] = (char) (encoded[offset + index] & index % key | mask);
            index += 91;
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites and the cast is erased, so a checked
        // exception passes through unchanged. The declared return type lets callers write throw
        // rethrow(error), which tells the compiler the block cannot complete normally.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Calls the hashCode inherited through ScriptBridge.
        return super.hashCode();
    }
}
