/*
 * Exposes parts of the IronSource mediation SDK to a script layer run by ScriptBridge.
 * findClassImpl maps names to classes. The names are decoded at call time from a shared character
 * table, and the classes are SDK types or the listener wrappers defined here; anything else gets
 * null. createFunctionMap builds a fresh map from decoded names to ScriptFunction objects. Each
 * function casts its positional parameters and forwards them to a static helper that reaches the
 * SDK through its singleton, or wraps a script-supplied listener in an inner wrapper whose get()
 * hands the original listener back.
 */
package ads.bridge;

import android.content.Context;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoApi;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManagerListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.mediationsdk.utils.RewardedVideoHelper;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.IronSourceWebView;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.ironsource.sdk.controller.VideoEventsListener;
import com.soomla.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MediationBridge extends ScriptBridge {

    /**
     * Shared table that decode slices. It is filled once in the static initializer and read by
     * every decode call, so each offset and length pair must stay inside its 778 chars; the last
     * slice used, offset 742 with length 36, ends exactly at 778.
     */
    public static char[] encodedChars;
    /**
     * Mixed into each decoded char as i * stringKey, so every position in a slice gets a different
     * mask; changing it alters every decoded class name and function key at once.
     */
    public static long stringKey;

    static {
        try {
            char[] chars = new char[778];
            // The literal's bytes are read as ISO-8859-1 and then taken two at a time as
            // big-endian chars, the ByteBuffer default, to fill the table.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 778);
            encodedChars = chars;
            stringKey = -7482291428223464001L;
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 is a charset every Java platform must support, so this only converts the
            // checked exception; if it is thrown, the class fails to load.
            throw new ExceptionInInitializerError(e);
        }
    }

    // IronSource singleton
    public static IronSourceObject getSdkInstance() {
        // Every SDK access in this class goes through this singleton, so all helpers and script
        // functions work on one shared SDK state.
        return IronSourceObject.getInstance();
    }

    public static String getAppKey() {
        return getSdkInstance().getIronSourceAppKey();
    }

    public static Object getAdapterSafe(String name) {
        // Any Throwable from the lookup, Errors included, is swallowed and reported as null, so a
        // caller cannot tell a missing adapter from a failed lookup.
        try {
            return getSdkInstance().getExistingAdapter(name);
        } catch (Throwable ignored) {}
        return null;
    }

    public static Object findAdapter(String name) {
        // Script-facing name for the same null-on-failure adapter lookup.
        return getAdapterSafe(name);
    }

    // Placement
    public static String getPlacementName(Placement placement) {
        // A null placement yields null rather than an exception; the helper variant below follows
        // the same rule.
        return placement != null ? placement.getPlacementName() : null;
    }

    public static String getHelperPlacementName(RewardedVideoHelper helper) {
        return helper != null ? helper.getPlacementName() : null;
    }

    // WebView listener
    public static void setVideoListener(IronSourceWebView webView, VideoEventsListener listener) {
        // Unlike the placement helpers this has no null check, so a null webView throws
        // NullPointerException, while the listener, null or not, goes straight to the SDK.
        webView.setVideoEventsListener(listener);
    }

    // Context
    public static Object getAdvertiserId(Context context) {
        // Forwards the context to the SDK singleton and returns whatever the SDK returns, typed as
        // Object.
        return getSdkInstance().getAdvertiserId(context);
    }

    public MediationBridge(String name, IAgent agent) {
        // The name and agent are only handed to ScriptBridge; this class keeps no instance state
        // of its own beyond the static table.
        super(name, agent);
    }

    /**
     * Each case constant must equal String.hashCode of one decoded name, so if a decode slice or
     * key changes, its case value must be recomputed or that name falls to the default and returns
     * null. The full equals check covers other names that share the hash. InterstitialActivity,
     * ControllerActivity and OpenUrlActivity are each reachable under two different names.
     */
    @Override
    public final Class findClassImpl(String name) {
        // Class names are matched by the hash of their decoded form, then compared in full
        switch (name.hashCode()) {
            case -1704786309:
                if (name.equals(decode(141, 20, '\0').intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case -1678289205:
                if (name.equals(decode(93, 48, '\0').intern())) {
                    return ControllerActivity.class;
                }
                break;
            case -1564436952:
                if (name.equals(decode(288, 19, '\0').intern())) {
                    return VideoEventsListener.class;
                }
                break;
            case -1474736959:
                if (name.equals(decode(344, 21, '\0').intern())) {
                    return RewardedVideoListener.class;
                }
                break;
            case -1406023077:
                if (name.equals(decode(161, 50, '\u691f').intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case -1361464557:
                if (name.equals(decode(434, 23, '\0').intern())) {
                    // The wrapper types defined in this class resolve by name alongside the SDK
                    // types; they are the same classes the listener functions create.
                    return RewardedVideoWrapper.class;
                }
                break;
            case -1331404914:
                if (name.equals(decode(393, 22, '\0').intern())) {
                    return InterstitialWrapper.class;
                }
                break;
            case -755171110:
                if (name.equals(decode(327, 17, '\u2654').intern())) {
                    return OfferwallListener.class;
                }
                break;
            case -643050252:
                if (name.equals(decode(243, 45, '\uaa91').intern())) {
                    return OpenUrlActivity.class;
                }
                break;
            case -498060603:
                if (name.equals(decode(31, 9, '\ud231').intern())) {
                    return Placement.class;
                }
                break;
            case -184312970:
                if (name.equals(decode(211, 17, '\0').intern())) {
                    return IronSourceWebView.class;
                }
                break;
            case -58630100:
                if (name.equals(decode(415, 19, '\u69a8').intern())) {
                    return OfferwallWrapper.class;
                }
                break;
            case -3460030:
                if (name.equals(decode(478, 30, '\u4684').intern())) {
                    return RewardedManagerWrapper.class;
                }
                break;
            case 316692546:
                if (name.equals(decode(15, 16, '\0').intern())) {
                    return IronSourceObject.class;
                }
                break;
            case 545913556:
                if (name.equals(decode(365, 28, '\u3bec').intern())) {
                    return RewardedVideoManagerListener.class;
                }
                break;
            case 663296747:
                if (name.equals(decode(75, 18, '\ua5a0').intern())) {
                    return ControllerActivity.class;
                }
                break;
            case 1017732589:
                if (name.equals(decode(40, 16, '\u29fd').intern())) {
                    return RewardedVideoApi.class;
                }
                break;
            case 1287862011:
                if (name.equals(decode(56, 19, '\0').intern())) {
                    return RewardedVideoHelper.class;
                }
                break;
            case 1297340448:
                if (name.equals(decode(307, 20, '\u9e3b').intern())) {
                    return InterstitialListener.class;
                }
                break;
            case 1304950957:
                if (name.equals(decode(0, 15, '\0').intern())) {
                    return AbstractAdapter.class;
                }
                break;
            case 1517126868:
                if (name.equals(decode(228, 15, '\0').intern())) {
                    return OpenUrlActivity.class;
                }
                break;
            case 2091542778:
                if (name.equals(decode(457, 21, '\0').intern())) {
                    return VideoEventsWrapper.class;
                }
                break;
            default:
                break;
        }

        // Reached for any unmatched name, including one whose hash matches a case but whose full
        // text differs.
        return null;
    }

    @Override
    public final String fallbackName() {
        // The SDK version string serves as this bridge's fallback name.
        return IronSourceUtils.getSDKVersion();
    }

    @Override
    public final Map<String, ScriptBridge.ScriptFunction> createFunctionMap() {
        // A new map is built on every call, keyed by decoded names, so a later put with an equal
        // key would replace the earlier function.
        final Map<String, ScriptBridge.ScriptFunction> answer = new HashMap<>();

        // Takes no arguments and returns the SDK singleton. Functions that do take arguments read
        // them by position: a missing one throws IndexOutOfBoundsException and a wrong type throws
        // ClassCastException before any helper runs.
        answer.put(decode(508, 19, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public Object invoke(List<Object> parameters, CallContext context) {
                return getSdkInstance();
            }
        });

        answer.put(decode(527, 8, '\u168f').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public Object invoke(List<Object> parameters, CallContext context) {
                return getAppKey();
            }
        });
        answer.put(decode(535, 10, '\udb7f').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public Object invoke(List<Object> parameters, CallContext context) {
                // Only the first argument is used; a non-String throws ClassCastException, while
                // null reaches the guarded lookup, where any failure becomes null.
                return findAdapter((String)parameters.get(0));
            }
        });

        // Placement
        answer.put(decode(545, 16, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public Object invoke(List<Object> parameters, CallContext context) {
                // A null argument passes the cast and yields null from the helper rather than an
                // exception.
                return getPlacementName((Placement)parameters.get(0));
            }
        });
        answer.put(decode(561, 35, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public Object invoke(List<Object> parameters, CallContext context) {
                return getHelperPlacementName((RewardedVideoHelper)parameters.get(0));
            }
        });

        answer.put(decode(596, 22, '\uf17c').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public Object invoke(List<Object> parameters, CallContext context) {
                // Expects two arguments in order, the web view and then the listener; the function
                // itself always returns null to the script.
                setVideoListener(
                        (IronSourceWebView)parameters.get(0),
                        (VideoEventsListener)parameters.get(1)
                );
                return null;
            }
        });

        answer.put(decode(618, 15, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public Object invoke(List<Object> parameters, CallContext context) {
                // A non-Context first argument throws ClassCastException here, before the SDK is
                // called.
                return getAdvertiserId((Context)parameters.get(0));
            }
        });

        // listeners
        final MediationBridge bridge = this;
        // bridge keeps the enclosing instance, because inside each anonymous ScriptFunction "this"
        // refers to the function; the wrap helpers need it to create inner wrappers bound to this
        // bridge.
        answer.put(decode(633, 28, '\u6cd0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public Object invoke(List<Object> parameters, CallContext context) {
                // The call's CallContext is passed to the wrapper constructor together with the
                // listener.
                return wrapInterstitialListener(
                        bridge,
                        (InterstitialListener)parameters.get(0),
                        context
                );
            }
        });
        answer.put(decode(661, 25, '\ue0eb').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public Object invoke(List<Object> parameters, CallContext context) {
                // Same shape as the interstitial function, for offerwall listeners.
                return wrapOfferwallListener(
                        bridge,
                        (OfferwallListener)parameters.get(0),
                        context
                );
            }
        });
        answer.put(decode(686, 29, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public Object invoke(List<Object> parameters, CallContext context) {
                // Same shape, for rewarded video listeners.
                return wrapRewardedVideoListener(
                        bridge,
                        (RewardedVideoListener)parameters.get(0),
                        context
                );
            }
        });
        answer.put(decode(715, 27, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public Object invoke(List<Object> parameters, CallContext context) {
                // Same shape, for video event listeners from the web view controller.
                return wrapVideoEventsListener(
                        bridge,
                        (VideoEventsListener)parameters.get(0),
                        context
                );
            }
        });
        answer.put(decode(742, 36, '\u473c').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public Object invoke(List<Object> parameters, CallContext context) {
                // Same shape, for rewarded video manager listeners.
                return wrapManagerListener(
                        bridge,
                        (RewardedVideoManagerListener)parameters.get(0),
                        context
                );
            }
        });

        return answer;
    }

    // Decodes an obfuscated string from the shared character table
    public static String decode(int offset, int length, char key) {
        // Each output char is table char XOR (i * stringKey) XOR key, computed as a long and cut
        // to its low 16 bits by the char cast. At i = 0 the product is zero, so the first char is
        // just table char XOR key, and with key '\0' it is the table char itself. If offset +
        // length exceeds 778, the read throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The long product may wrap around, but the low bits of a product depend only on the
            // low bits of its factors, so the wrap does not change the 16 bits kept.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Holds a script-supplied listener. As an inner class, each instance also refers to the
     * MediationBridge that created it, which is why the static factory below uses bridge.new.
     */
    public class InterstitialWrapper implements InterstitialListener, ValueProvider {
        public InterstitialListener listener;
        public InterstitialWrapper(InterstitialListener listener, CallContext context) {
            this.listener = listener;
        }

        /**
         * Returns the wrapped listener, not the wrapper, so ValueProvider callers get back the
         * original object.
         */
        @Override
        public final Object get() {
            return listener;
        }
    }

    /**
     * Same pattern as InterstitialWrapper, for offerwall listeners.
     */
    public class OfferwallWrapper implements OfferwallListener, ValueProvider {
        public OfferwallListener listener;
        public OfferwallWrapper(OfferwallListener listener, CallContext context) {
            this.listener = listener;
        }

        @Override
        public final Object get() {
            return listener;
        }
    }

    /**
     * Same pattern, for rewarded video listeners.
     */
    public class RewardedVideoWrapper implements RewardedVideoListener, ValueProvider {
        public RewardedVideoListener listener;
        public RewardedVideoWrapper(RewardedVideoListener listener, CallContext context) {
            this.listener = listener;
        }

        @Override
        public final Object get() {
            return listener;
        }
    }

    /**
     * Same pattern, for video event listeners.
     */
    public class VideoEventsWrapper implements VideoEventsListener, ValueProvider {
        public VideoEventsListener listener;
        public VideoEventsWrapper(VideoEventsListener listener, CallContext context) {
            this.listener = listener;
        }

        @Override
        public final Object get() {
            return listener;
        }
    }

    /**
     * Same pattern, for rewarded video manager listeners.
     */
    public class RewardedManagerWrapper implements RewardedVideoManagerListener, ValueProvider {
        public RewardedVideoManagerListener listener;
        public RewardedManagerWrapper(RewardedVideoManagerListener listener, CallContext context) {
            this.listener = listener;
        }

        @Override
        public final Object get() {
            return listener;
        }
    }

    /**
     * Static so the anonymous script functions can call it; the bridge argument supplies the
     * enclosing instance the inner class needs, and a null bridge throws NullPointerException.
     */
    public static InterstitialWrapper wrapInterstitialListener(MediationBridge bridge, InterstitialListener listener, CallContext context) {
        return bridge.new InterstitialWrapper(listener, context);
    }

    /**
     * Creates an offerwall wrapper bound to the given bridge, under the same null rule.
     */
    public static OfferwallWrapper wrapOfferwallListener(MediationBridge bridge, OfferwallListener listener, CallContext context) {
        return bridge.new OfferwallWrapper(listener, context);
    }

    /**
     * Creates a rewarded video wrapper bound to the given bridge.
     */
    public static RewardedVideoWrapper wrapRewardedVideoListener(MediationBridge bridge, RewardedVideoListener listener, CallContext context) {
        return bridge.new RewardedVideoWrapper(listener, context);
    }

    /**
     * Creates a video events wrapper bound to the given bridge.
     */
    public static VideoEventsWrapper wrapVideoEventsListener(MediationBridge bridge, VideoEventsListener listener, CallContext context) {
        return bridge.new VideoEventsWrapper(listener, context);
    }

    /**
     * Creates a rewarded manager wrapper bound to the given bridge; like the others, it stores the
     * listener as given, null included.
     */
    public static RewardedManagerWrapper wrapManagerListener(MediationBridge bridge, RewardedVideoManagerListener listener, CallContext context) {
        return bridge.new RewardedManagerWrapper(listener, context);
    }
}
