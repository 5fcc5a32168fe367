/*
 * Exposes part of the Flurry ads and agent API to a script layer built on ScriptBridge.
 * createFunctionMap registers named ScriptFunctions that cast their positional arguments and hand
 * them to the static helpers here, and findClassImpl maps class-name strings to Flurry classes and
 * to this file's listener wrappers. Every lookup name, the version pattern and the enum spellings
 * come from decodeString, which reads slices of the shared character table filled in the static
 * initializer, so that table must exist before any lookup or parse runs. Each listener wrapper
 * holds one delegate, forwards callbacks to it when it is not null and returns it from get(). Most
 * static helpers also advance the shared tick and tock counters, so the order of calls changes the
 * counter state that later calls start from.
 */
package ads.bridge;

import com.flurry.android.AdCreative;
import com.flurry.android.FlurryAdSettings;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.FlurryBrowserActivity;
import com.flurry.android.FlurryFullscreenTakeoverActivity;
import com.flurry.android.FlurryInstallReceiver;
import com.flurry.android.FlurryTileAdActivity;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeAssetType;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.soomla.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One bridge per namespace and agent handed to ScriptBridge; the overridden hooks (fallbackName,
 * findClassImpl, createFunctionMap, resolveName) are instance methods, while the helpers they
 * reach are static and act only on the arguments passed in plus the shared counters.
 */
public final class FlurryAdBridge extends ScriptBridge {
    // Rolling counters; their parity picks between the normal path and a failing one.
    public static int tick;
    /**
     * tock starts at 1 and tick at 0, so the two begin with opposite parity; each update in this
     * class reduces its sum modulo 128, and since both start non-negative and grow by small
     * positive steps they stay within 0 to 127.
     */
    public static int tock = 1;
    // Packed character table read by decodeString.
    public static char[] encodedChars;
    /**
     * Factor multiplied by each character's index in decodeString; the same key applies to every
     * slice of the table, and only the per-call char key differs between lookups.
     */
    public static long decodeKey;

    static {
        // Runs once when the class loads; every decodeString call reads encodedChars, so all name
        // lookups, parse methods and the function map depend on this block completing.
        try {
            // The length must cover the furthest slice requested anywhere in the class:
            // parseAdErrorType reads offset 1031 with length 6, which ends exactly at index 1036,
            // the last slot of 1037.
            char[] chars = new char[1037];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1037);
            encodedChars = chars;
            decodeKey = -6149030327368118126L;
        } catch (Throwable thrown) {
            // rethrow passes the original throwable on without wrapping, so class initialization
            // fails with its real cause rather than leaving the table unset for later calls.
            throw rethrow(thrown);
        }
    }

    /**
     * Namespace and agent go straight to ScriptBridge; this class keeps no field of its own for
     * them.
     */
    public FlurryAdBridge(String namespace, IAgent agent) {
        super(namespace, agent);
    }

    /**
     * Adapter handed to script code in place of a FlurryAgentListener; as an inner class it must
     * be created through an enclosing FlurryAdBridge, which wrapAgentListener does with
     * bridge.new.
     */
    public class FlurryAgentListenerWrapper implements FlurryAgentListener, ValueProvider {
        public static int tick;

        /**
         * Delegate for callbacks; it may be null, and then every callback is silently dropped.
         */
        public FlurryAgentListener listener;

        public FlurryAgentListenerWrapper(FlurryAgentListener listener, CallContext context) {
            this.listener = listener;
        }

        @Override
        public final Object get() {
            int next = tick + 79;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // Returns the wrapped delegate rather than the wrapper, so whoever unwraps through
            // ValueProvider reaches the original listener.
            return listener;
        }

        @Override
        public final void onSessionStarted() {
            // The null check lets a wrapper built around a null listener receive the session
            // callback without throwing.
            if (listener != null) {
                listener.onSessionStarted();
            }
        }
    }

    /**
     * Forwards each FlurryAdNativeListener callback, with the same ad object, to the wrapped
     * listener when one is set.
     */
    public class FlurryAdNativeListenerWrapper implements FlurryAdNativeListener, ValueProvider {
        public static int tick = 1;

        public FlurryAdNativeListener listener;

        public FlurryAdNativeListenerWrapper(FlurryAdNativeListener listener, CallContext context) {
            this.listener = listener;
        }

        @Override
        public final Object get() {
            // Unlike the interstitial wrapper's get(), this one reads and writes no counter.
            return listener;
        }

        @Override
        public final void onFetched(com.flurry.android.ads.FlurryAdNative p0) {
            if (listener != null) {
                listener.onFetched(p0);
            }
        }

        @Override
        public final void onShowFullscreen(com.flurry.android.ads.FlurryAdNative p0) {
            if (listener != null) {
                listener.onShowFullscreen(p0);
            }
        }

        @Override
        public final void onCloseFullscreen(com.flurry.android.ads.FlurryAdNative p0) {
            if (listener != null) {
                listener.onCloseFullscreen(p0);
            }
        }

        @Override
        public final void onAppExit(com.flurry.android.ads.FlurryAdNative p0) {
            if (listener != null) {
                listener.onAppExit(p0);
            }
        }

        @Override
        public final void onClicked(com.flurry.android.ads.FlurryAdNative p0) {
            if (listener != null) {
                listener.onClicked(p0);
            }
        }

        @Override
        public final void onImpressionLogged(com.flurry.android.ads.FlurryAdNative p0) {
            if (listener != null) {
                listener.onImpressionLogged(p0);
            }
        }

        @Override
        public final void onExpanded(com.flurry.android.ads.FlurryAdNative p0) {
            if (listener != null) {
                listener.onExpanded(p0);
            }
        }

        @Override
        public final void onCollapsed(com.flurry.android.ads.FlurryAdNative p0) {
            if (listener != null) {
                listener.onCollapsed(p0);
            }
        }

        @Override
        public final void onError(com.flurry.android.ads.FlurryAdNative p0, com.flurry.android.ads.FlurryAdErrorType p1, int p2) {
            // Error type and code pass through untouched; the wrapper adds no mapping or filtering
            // of its own.
            if (listener != null) {
                listener.onError(p0, p1, p2);
            }
        }
    }

    /**
     * Interstitial counterpart of the other wrappers; its class-level tick and tock are separate
     * variables from FlurryAdBridge's counters of the same names.
     */
    public class FlurryAdInterstitialListenerWrapper implements FlurryAdInterstitialListener, ValueProvider {
        public static int tick;
        public static int tock = 1;

        public FlurryAdInterstitialListener listener;

        public FlurryAdInterstitialListenerWrapper(FlurryAdInterstitialListener listener, CallContext context) {
            this.listener = listener;
        }

        @Override
        public final Object get() {
            int next = tick + 17;
            tock = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // The second step feeds tock back into tick: starting from tick 0, next is 17 so tock
            // becomes 17, then next is 114 so tick becomes 114.
            next = tock + 97;
            tick = next % 128;
            return listener;
        }

        @Override
        public final void onFetched(com.flurry.android.ads.FlurryAdInterstitial p0) {
            if (listener != null) {
                listener.onFetched(p0);
            }
        }

        @Override
        public final void onRendered(com.flurry.android.ads.FlurryAdInterstitial p0) {
            if (listener != null) {
                listener.onRendered(p0);
            }
        }

        @Override
        public final void onDisplay(com.flurry.android.ads.FlurryAdInterstitial p0) {
            if (listener != null) {
                listener.onDisplay(p0);
            }
        }

        @Override
        public final void onClose(com.flurry.android.ads.FlurryAdInterstitial p0) {
            if (listener != null) {
                listener.onClose(p0);
            }
        }

        @Override
        public final void onAppExit(com.flurry.android.ads.FlurryAdInterstitial p0) {
            if (listener != null) {
                listener.onAppExit(p0);
            }
        }

        @Override
        public final void onClicked(com.flurry.android.ads.FlurryAdInterstitial p0) {
            if (listener != null) {
                listener.onClicked(p0);
            }
        }

        @Override
        public final void onVideoCompleted(com.flurry.android.ads.FlurryAdInterstitial p0) {
            if (listener != null) {
                listener.onVideoCompleted(p0);
            }
        }

        @Override
        public final void onError(com.flurry.android.ads.FlurryAdInterstitial p0, com.flurry.android.ads.FlurryAdErrorType p1, int p2) {
            if (listener != null) {
                listener.onError(p0, p1, p2);
            }
        }
    }

    /**
     * Banner counterpart, with the same null-tolerant forwarding for fetch, render, fullscreen,
     * exit, click, video-completed and error events.
     */
    public class FlurryAdBannerListenerWrapper implements FlurryAdBannerListener, ValueProvider {
        public static int tick = 1;

        public FlurryAdBannerListener listener;

        public FlurryAdBannerListenerWrapper(FlurryAdBannerListener listener, CallContext context) {
            this.listener = listener;
        }

        @Override
        public final Object get() {
            int next = tick + 63;
            if (next % 2 != 0) {
                int quotient = 18 / 0;
            }
            return listener;
        }

        @Override
        public final void onFetched(com.flurry.android.ads.FlurryAdBanner p0) {
            if (listener != null) {
                listener.onFetched(p0);
            }
        }

        @Override
        public final void onRendered(com.flurry.android.ads.FlurryAdBanner p0) {
            if (listener != null) {
                listener.onRendered(p0);
            }
        }

        @Override
        public final void onShowFullscreen(com.flurry.android.ads.FlurryAdBanner p0) {
            if (listener != null) {
                listener.onShowFullscreen(p0);
            }
        }

        @Override
        public final void onCloseFullscreen(com.flurry.android.ads.FlurryAdBanner p0) {
            if (listener != null) {
                listener.onCloseFullscreen(p0);
            }
        }

        @Override
        public final void onAppExit(com.flurry.android.ads.FlurryAdBanner p0) {
            if (listener != null) {
                listener.onAppExit(p0);
            }
        }

        @Override
        public final void onClicked(com.flurry.android.ads.FlurryAdBanner p0) {
            if (listener != null) {
                listener.onClicked(p0);
            }
        }

        @Override
        public final void onVideoCompleted(com.flurry.android.ads.FlurryAdBanner p0) {
            if (listener != null) {
                listener.onVideoCompleted(p0);
            }
        }

        @Override
        public final void onError(com.flurry.android.ads.FlurryAdBanner p0, com.flurry.android.ads.FlurryAdErrorType p1, int p2) {
            if (listener != null) {
                listener.onError(p0, p1, p2);
            }
        }
    }

    /**
     * Returns AdCreative.getFormat() unchanged; a null creative throws NullPointerException after
     * tock has already been advanced, so the counters stay partly updated.
     */
    public static String getCreativeFormat(AdCreative creative) {
        int next = tick + 61;
        tock = next % 128;
        String format = creative.getFormat();
        next = tock + 117;
        tick = next % 128;
        return format;
    }

    /**
     * Maps a script-side name to a FlurryAdErrorType, or returns null when no name matches; a null
     * text throws NullPointerException from hashCode before any decoding happens.
     */
    public static Enum parseAdErrorType(String text) {
        int index = -1;
        int hash = text.hashCode();
        // The hash comparison only narrows the candidates; equals against the decoded name
        // confirms each one, so a string that merely collides on hashCode never selects a type and
        // leaves index at -1.
        if (hash != -1881262698) {
            if (hash != 64212328) {
                if (hash == 66784922 && text.equals(decodeString(1026, 5, '\u2160').intern())) {
                    int next = tock + 15;
                    tick = next % 128;
                    index = 1;
                }
            } else if (text.equals(decodeString(1021, 5, '\u18a5').intern())) {
                index = 0;
            }
        } else if (text.equals(decodeString(1031, 6, '\ub564').intern())) {
            int next = tock + 93;
            tick = next % 128;
            if (next % 2 != 0) {
                index = 3;
            } else {
                index = 2;
            }
        }
        // Index 0 returns CLICK, index 1 returns FETCH and index 2 returns RENDER; any other
        // value, including the starting -1, returns null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return FlurryAdErrorType.RENDER;
            }
            FlurryAdErrorType type = FlurryAdErrorType.FETCH;
            int next = tock + 71;
            tick = next % 128;
            if (next % 2 != 0) {
                ((FlurryAdBridge) null).baseHashCode();
            }
            return type;
        }
        return FlurryAdErrorType.CLICK;
    }

    /**
     * Maps a script-side name to a FlurryAdSize in the same two-step way: hash and equals choose
     * an index, then the index chooses the constant, and unmatched or null-free unknown text
     * yields null.
     */
    public static Enum parseAdSize(String text) {
        int index = -1;
        int hash = text.hashCode();
        // As in parseAdErrorType, each hash branch still compares with the decoded name, so only
        // an exact string match sets index.
        if (hash != -1860931938) {
            if (hash != -545295966) {
                if (hash == 595158971 && text.equals(decodeString(1002, 10, '\0').intern())) {
                    index = 2;
                }
            } else if (text.equals(decodeString(979, 10, '\u015a').intern())) {
                int next = tock + 53;
                tick = next % 128;
                if (next % 2 == 0) {
                    index = 0;
                } else {
                    index = 1;
                }
            }
        } else if (text.equals(decodeString(989, 13, '\0').intern())) {
            index = 1;
        }
        // Index 0 returns BANNER_TOP, index 1 returns BANNER_BOTTOM and index 2 returns
        // FULLSCREEN; anything else returns null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                FlurryAdSize size = FlurryAdSize.FULLSCREEN;
                int next = tock + 49;
                tick = next % 128;
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return size;
            }
            return FlurryAdSize.BANNER_BOTTOM;
        }
        return FlurryAdSize.BANNER_TOP;
    }

    /**
     * Derives a name from the SDK release version string reported by resolveName.
     */
    @Override
    public final String fallbackName() {
        String version = resolveName();
        // matches() requires the decoded pattern to cover the whole version string, not just a
        // part of it, so surrounding text makes the match fail.
        Matcher matcher = Pattern.compile(decodeString(0, 13, '\u21e6').intern()).matcher(version);
        // No match returns null rather than the raw version, so callers must be ready for null.
        if (!matcher.matches()) {
            int next = tick + 87;
            tock = next % 128;
            return null;
        }
        int next = tock + 21;
        tick = next % 128;
        // Capture group 1 becomes the result; if that group took no part in the match, group
        // returns null.
        String group = matcher.group(1);
        next = tock + 25;
        tick = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return group;
    }

    /**
     * Resolves a class name in two passes: the first switch turns the name into an index, the
     * second maps the index to a class object, and unknown names return null.
     */
    @Override
    public final Class findClassImpl(String className) {
        int index = -1;
        int hash = className.hashCode();
        int next;
        // Each case value only preselects by hashCode; the equals call inside it decides, and a
        // failed equals leaves index at -1, which the second switch sends to null.
        switch (hash) {
            case -1857627431:
                if (className.equals(decodeString(254, 14, '\u37fd').intern())) {
                    index = 9;
                }
                break;
            case -1833880442:
                if (className.equals(decodeString(538, 24, '\u874e').intern())) {
                    index = 23;
                }
                break;
            case -1693513332:
                if (className.equals(decodeString(352, 19, '\ue487').intern())) {
                    next = tick + 121;
                    tock = next % 128;
                    index = 14;
                }
                break;
            case -1513903164:
                if (className.equals(decodeString(338, 14, '\u253e').intern())) {
                    index = 13;
                }
                break;
            case -1307213243:
                if (className.equals(decodeString(45, 51, '\0').intern())) {
                    index = 1;
                }
                break;
            case -1050357608:
                if (className.equals(decodeString(394, 22, '\ueacc').intern())) {
                    index = 16;
                }
                break;
            case -460046995:
                if (className.equals(decodeString(96, 21, '\u04e9').intern())) {
                    next = tick + 3;
                    tock = next % 128;
                    index = 2;
                }
                break;
            case -87188927:
                if (className.equals(decodeString(562, 21, '\0').intern())) {
                    next = tock + 85;
                    tick = next % 128;
                    index = next % 2 != 0 ? 86 : 24;
                }
                break;
            case 14548751:
                if (className.equals(decodeString(13, 32, '\ub0db').intern())) {
                    index = 0;
                }
                break;
            case 37709542:
                if (className.equals(decodeString(371, 23, '\uedbe').intern())) {
                    next = tock + 39;
                    tick = next % 128;
                    index = 15;
                }
                break;
            case 87195291:
                if (className.equals(decodeString(484, 24, '\u8f5a').intern())) {
                    index = 21;
                }
                break;
            case 521920656:
                if (className.equals(decodeString(228, 16, '\u9ccd').intern())) {
                    index = 7;
                }
                break;
            case 551798639:
                if (className.equals(decodeString(448, 19, '\uea15').intern())) {
                    next = tock + 45;
                    tick = next % 128;
                    index = next % 2 != 0 ? 107 : 19;
                }
                break;
            case 735472027:
                if (className.equals(decodeString(416, 11, '\uf050').intern())) {
                    index = 17;
                }
                break;
            case 870718125:
                if (className.equals(decodeString(268, 22, '\0').intern())) {
                    next = tick + 115;
                    tock = next % 128;
                    index = next % 2 == 0 ? 99 : 10;
                }
                break;
            case 909025271:
                if (className.equals(decodeString(117, 40, '\u0b01').intern())) {
                    index = 3;
                }
                break;
            case 1201456731:
                if (className.equals(decodeString(508, 30, '\u1970').intern())) {
                    next = tock + 83;
                    tick = next % 128;
                    index = next % 2 != 0 ? 38 : 22;
                }
                break;
            case 1213505482:
                if (className.equals(decodeString(157, 20, '\u1bc5').intern())) {
                    next = tick + 37;
                    tock = next % 128;
                    index = 4;
                }
                break;
            case 1321485038:
                if (className.equals(decodeString(216, 12, '\u4521').intern())) {
                    index = 6;
                }
                break;
            case 1639770386:
                if (className.equals(decodeString(244, 10, '\u644b').intern())) {
                    index = 8;
                }
                break;
            case 1676086208:
                if (className.equals(decodeString(427, 21, '\u419d').intern())) {
                    index = 18;
                }
                break;
            case 1750830317:
                if (className.equals(decodeString(310, 28, '\ucab0').intern())) {
                    index = 12;
                }
                break;
            case 1811858432:
                if (className.equals(decodeString(177, 39, '\u7841').intern())) {
                    next = tick + 45;
                    tock = next % 128;
                    if (next % 2 == 0) {
                        index = 4;
                    } else {
                        index = 5;
                    }
                }
                break;
            case 2054327577:
                if (className.equals(decodeString(290, 20, '\u6870').intern())) {
                    index = 11;
                }
                break;
            case 2100296341:
                if (className.equals(decodeString(467, 17, '\u2865').intern())) {
                    next = tick + 93;
                    tock = next % 128;
                    index = 20;
                }
                break;
            default:
                break;
        }
        // Index values 0 and 1 both return the fullscreen takeover activity, 2 and 3 the browser
        // activity, and 4 and 5 the tile ad activity.
        switch (index) {
            case 0:
            case 1:
                return FlurryFullscreenTakeoverActivity.class;
            case 2:
            case 3:
            	return FlurryBrowserActivity.class;
            case 4:
            case 5:
               	return FlurryTileAdActivity.class;
            case 6:
                return FlurryAdSize.class;
            case 7:
                return FlurryAdSettings.class;
            case 8:
                return AdCreative.class;
            case 9:
                return FlurryAdBanner.class;
            case 10:
                return FlurryAdBannerListener.class;
            case 11:
                return FlurryAdInterstitial.class;
            case 12:
                return FlurryAdInterstitialListener.class;
            case 13:
                return FlurryAdNative.class;
            case 14:
                return FlurryAdNativeAsset.class;
            case 15:
                return FlurryAdNativeAssetType.class;
            case 16:
                return FlurryAdNativeListener.class;
            case 17:
                return FlurryAgent.class;
            case 18:
            	return FlurryInstallReceiver.class;
            case 19:
                return FlurryAgentListener.class;
            case 20:
                return FlurryAdErrorType.class;
            case 21:
                // Indices 21 to 24 return this file's wrapper classes, so script code can name
                // them the same way it names the Flurry types.
                return FlurryAdBannerListenerWrapper.class;
            case 22:
                return FlurryAdInterstitialListenerWrapper.class;
            case 23:
                return FlurryAdNativeListenerWrapper.class;
            case 24:
                return FlurryAgentListenerWrapper.class;
 			default:
				return null;
        }

    }

    /**
     * Builds a fresh map on every call, keyed by decoded function names; each entry casts its
     * positional arguments and delegates to one static helper.
     */
    @Override
    public final Map<String, ScriptFunction> createFunctionMap() {
        Map<String, ScriptFunction> functions = new HashMap<String, ScriptBridge.ScriptFunction>();
        // Captured for the wrap functions, so each wrapper they build is an inner instance bound
        // to this bridge.
        final FlurryAdBridge bridge = this;

        functions.put(decodeString(583, 19, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                // Argument 0 must be a String; a wrong type throws ClassCastException and an empty
                // list throws IndexOutOfBoundsException, and both escape invoke to the caller.
                return parseAdSize((String) objects.get(0));
            }
        });

        functions.put(decodeString(602, 17, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                return getCreativeFormat((AdCreative) objects.get(0));
            }
        });

        functions.put(decodeString(619, 16, '\u88a7').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                // The same cast-and-forward pattern repeats for every entry below; only the
                // argument types and the helper differ.
                return getBannerAdSpace((FlurryAdBanner) objects.get(0));
            }
        });

        functions.put(decodeString(635, 17, '\u369e').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                // Two arguments are needed here, the banner at position 0 and its listener at 1;
                // setter entries return null so every function gives the script side some value.
                setBannerListener((FlurryAdBanner) objects.get(0), (FlurryAdBannerListener) objects.get(1));
                return null;
            }
        });

        functions.put(decodeString(652, 22, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                return getInterstitialAdSpace((FlurryAdInterstitial) objects.get(0));
            }
        });

        functions.put(decodeString(674, 23, '\u2e7d').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                setInterstitialListener((FlurryAdInterstitial) objects.get(0),
                        (FlurryAdInterstitialListener) objects.get(1));
                return null;
            }
        });

        functions.put(decodeString(697, 16, '\u7349').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                return getNativeAdSpace((FlurryAdNative) objects.get(0));
            }
        });

        functions.put(decodeString(713, 13, '\u106a').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                // The helper's boolean is autoboxed to Boolean, since invoke returns Object.
                return isNativeVideoAd((FlurryAdNative) objects.get(0));
            }
        });

        functions.put(decodeString(726, 17, '\ue743').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                setNativeListener((FlurryAdNative) objects.get(0), (FlurryAdNativeListener) objects.get(1));
                return null;
            }
        });

        functions.put(decodeString(743, 18, '\uf409').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                // The returned list's elements are the asset objects that the asset name, value
                // and type functions below accept as their argument.
                return getAssetList((FlurryAdNative) objects.get(0));
            }
        });

        functions.put(decodeString(761, 18, '\uf24d').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                return getAssetName((FlurryAdNativeAsset) objects.get(0));
            }
        });

        functions.put(decodeString(779, 19, '\u2a10').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                return getAssetValue((FlurryAdNativeAsset) objects.get(0));
            }
        });

        functions.put(decodeString(798, 18, '\u60af').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                return getAssetType((FlurryAdNativeAsset) objects.get(0));
            }
        });

        functions.put(decodeString(816, 22, '\uce27').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                return parseAssetType((String) objects.get(0));
            }
        });

        functions.put(decodeString(838, 18, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                return parseAdErrorType((String) objects.get(0));
            }
        });

        functions.put(decodeString(856, 30, '\ue854').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                // The script's call context is passed through to the wrapper constructor along
                // with the listener.
                return wrapBannerListener(bridge, (FlurryAdBannerListener) objects.get(0), context);
            }
        });

        functions.put(decodeString(886, 36, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                return wrapInterstitialListener(bridge, (FlurryAdInterstitialListener) objects.get(0), context);
            }
        });

        functions.put(decodeString(922, 30, '\ufd60').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                return wrapNativeListener(bridge, (FlurryAdNativeListener) objects.get(0), context);
            }
        });

        functions.put(decodeString(952, 27, '\ua470').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext context) {
                return wrapAgentListener(bridge, (FlurryAgentListener) objects.get(0), context);
            }
        });
        // The counter update runs only after every function has been registered, and the map is
        // returned to ScriptBridge.
        int next = tock + 89;
        tick = next % 128;
        return functions;
    }

    /**
     * Reports FlurryAgent's release version; fallbackName parses this same value.
     */
    @Override
    public final String resolveName() {
        int next = tock + 25;
        tick = next % 128;
        // Read fresh on each call, so no version is cached in this class.
        String releaseVersion = FlurryAgent.getReleaseVersion();
        next = tock + 1;
        tick = next % 128;
        return releaseVersion;
    }

    /**
     * Returns the banner's ad space name straight from FlurryAdBanner.getAdSpace().
     */
    public static String getBannerAdSpace(FlurryAdBanner banner) {
        int next = tock + 35;
        tick = next % 128;
        String adSpace = banner.getAdSpace();
        if (next % 2 != 0) {
            ((FlurryAdBridge) null).baseHashCode();
        }
        next = tock + 95;
        tick = next % 128;
        if (next % 2 != 0) {
            ((FlurryAdBridge) null).baseHashCode();
        }
        return adSpace;
    }

    /**
     * Maps a script-side name to a FlurryAdNativeAssetType with the same hash-then-equals check;
     * index 0 returns IMAGE, index 1 returns TEXT and anything else returns null.
     */
    public static Enum parseAssetType(String text) {
        int index = -1;
        int hash = text.hashCode();
        if (hash != 2571565) {
            if (hash == 69775675 && text.equals(decodeString(1012, 5, '\0').intern())) {
                int next = tick + 31;
                tock = next % 128;
                index = 0;
            }
        } else if (text.equals(decodeString(1017, 4, '\u618e').intern())) {
            int next = tick + 31;
            tock = next % 128;
            index = 1;
        }
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return FlurryAdNativeAssetType.TEXT;
        }
        return FlurryAdNativeAssetType.IMAGE;
    }

    /**
     * Installs the listener on the banner directly; to have callbacks routed through this bridge,
     * pass a wrapper from wrapBannerListener, which is itself a FlurryAdBannerListener.
     */
    public static void setBannerListener(FlurryAdBanner banner,
                                         FlurryAdBannerListener listener) {
        int next = tock + 85;
        tick = next % 128;

        // The banner keeps whatever listener it receives, including a wrapper holding a null
        // delegate.
        banner.setListener(listener);

        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        next = tock + 71;
        tick = next % 128;
        if (next % 2 != 0) {
            int quotient = 54 / 0;
        }
    }

    /**
     * Returns the interstitial's ad space name unchanged.
     */
    public static String getInterstitialAdSpace(FlurryAdInterstitial interstitial) {
        int next = tock + 59;
        tick = next % 128;
        String adSpace = interstitial.getAdSpace();
        next = tock + 7;
        tick = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return adSpace;
    }

    /**
     * Interstitial counterpart of setBannerListener; a wrapper from wrapInterstitialListener can
     * be passed here as the listener.
     */
    public static void setInterstitialListener(FlurryAdInterstitial interstitial, FlurryAdInterstitialListener listener) {
        int next = tock + 43;
        tick = next % 128;
        interstitial.setListener(listener);
        if (next % 2 != 0) {
            ((FlurryAdBridge) null).baseHashCode();
        }
    }

    /**
     * Returns the native ad's ad space name unchanged.
     */
    public static String getNativeAdSpace(FlurryAdNative nativeAd) {
        int next = tock + 11;
        tick = next % 128;
        String adSpace = nativeAd.getAdSpace();
        next = tock + 7;
        tick = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return adSpace;
    }

    /**
     * Native counterpart of setBannerListener; it changes only the counters and the ad's listener.
     */
    public static void setNativeListener(FlurryAdNative nativeAd, FlurryAdNativeListener listener) {
        int next = tock + 53;
        tick = next % 128;
        nativeAd.setListener(listener);

        next = tock + 1;
        tick = next % 128;
    }

    /**
     * Reports whether the native ad is a video ad, straight from FlurryAdNative.isVideoAd().
     */
    public static boolean isNativeVideoAd(FlurryAdNative nativeAd) {
        int next = tock + 41;
        tick = next % 128;
        boolean videoAd = nativeAd.isVideoAd();

        next = tock + 3;
        tick = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return videoAd;
    }

    /**
     * Returns the asset's type constant, the same enum parseAssetType produces from a name.
     */
    public static FlurryAdNativeAssetType getAssetType(FlurryAdNativeAsset asset) {
        int next = tock + 73;
        tick = next % 128;
        FlurryAdNativeAssetType type = asset.getType();
        // This step reads the tick just written: from tock 1, tick becomes 74, then next is 155
        // and tock becomes 27.
        next = tick + 81;
        tock = next % 128;
        return type;
    }

    /**
     * Returns the asset's value string unchanged.
     */
    public static String getAssetValue(FlurryAdNativeAsset asset) {
        int next = tock + 101;
        tick = next % 128;
        String value = asset.getValue();
        next = tick + 57;
        tock = next % 128;
        if (next % 2 == 0) {
            int quotient = 87 / 0;
        }
        return value;
    }

    /**
     * bridge.new makes the given bridge the wrapper's enclosing instance; a null bridge throws
     * NullPointerException before any wrapper exists.
     */
    public static FlurryAdBannerListenerWrapper wrapBannerListener(FlurryAdBridge bridge,
                                                                   FlurryAdBannerListener listener,
                                                                   CallContext context) {
        FlurryAdBannerListenerWrapper wrapper = bridge.new FlurryAdBannerListenerWrapper(listener, context);
        int next = tock + 33;
        tick = next % 128;
        return wrapper;
    }

    /**
     * Same as wrapBannerListener for interstitial listeners; the result can be passed to
     * setInterstitialListener.
     */
    public static FlurryAdInterstitialListenerWrapper wrapInterstitialListener(FlurryAdBridge bridge,
                                                                              FlurryAdInterstitialListener listener,
                                                                              CallContext context) {
        FlurryAdInterstitialListenerWrapper wrapper = bridge.new FlurryAdInterstitialListenerWrapper(listener, context);
        int next = tock + 19;
        tick = next % 128;
        return wrapper;
    }

    /**
     * Same as wrapBannerListener for native ad listeners; the result can be passed to
     * setNativeListener.
     */
    public static FlurryAdNativeListenerWrapper wrapNativeListener(FlurryAdBridge bridge,
                                                                   FlurryAdNativeListener listener,
                                                                   CallContext context) {
        FlurryAdNativeListenerWrapper wrapper = bridge.new FlurryAdNativeListenerWrapper(listener, context);
        int next = tock + 57;
        tick = next % 128;
        return wrapper;
    }

    /**
     * Same as wrapBannerListener for agent listeners; no setter in this class installs the result.
     */
    public static FlurryAgentListenerWrapper wrapAgentListener(FlurryAdBridge bridge,
                                                               FlurryAgentListener listener,
                                                               CallContext context) {
        FlurryAgentListenerWrapper wrapper = bridge.new FlurryAgentListenerWrapper(listener, context);
        int next = tock + 109;
        tick = next % 128;
        return wrapper;
    }

    // Decodes a run of the packed character table into a string.
    public static String decodeString(int offset, int length, char key) {
        // The output always has exactly length chars; slots the loop does not fill stay at char
        // zero.
        char[] result = new char[length];
        int i = 0;
        // tick is set once here and not changed inside the loop, so next, and with it the chosen
        // path, is the same on every pass of one call; with tock 1, tick becomes 98 and next is
        // 165, which is odd.
        int next = tock + 97;
        tick = next % 128;
        while (i < length) {
            next = tick + 67;
            tock = next % 128;
            if (next % 2 != 0) {
                // Each char is the table entry XOR (i * decodeKey) XOR key, computed as a long and
                // cut to its low 16 bits by the char cast; at i 0 the product is zero, so the
                // first char depends only on the entry and the key.
                result[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ key);
                i++;
                continue;
            }
            result[i] = (char) (int) ((encodedChars[offset / i] & i + decodeKey) - key);
            i += 4;
        }
        // new String copies the array, so the returned string shares nothing with result.
        return new String(result);
    }

    /**
     * Returns the native ad's asset list as a raw List, without copying or filtering it.
     */
    public static List getAssetList(FlurryAdNative nativeAd) {
        int next = tick + 23;
        tock = next % 128;
        List assetList = nativeAd.getAssetList();
        next = tick + 113;
        tock = next % 128;
        return assetList;
    }

    /**
     * Returns the asset's name unchanged; like the other asset helpers it advances tock from tick
     * twice.
     */
    public static String getAssetName(FlurryAdNativeAsset asset) {
        int next = tick + 81;
        tock = next % 128;
        String name = asset.getName();
        next = tick + 115;
        tock = next % 128;
        return name;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as-is; the
        // RuntimeException return type only lets callers write throw rethrow(x) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}
