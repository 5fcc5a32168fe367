/*
 * Exposes selected HyprMX ad SDK types and values to a script-driven agent by name: findClassImpl
 * turns a class name into a Class, and createFunctionMap returns named ScriptFunctions that read a
 * field or call a getter on the SDK object passed as the first argument. Every class name compared
 * and every function key is sliced out of a per-class character table by a decode method rather
 * than written as a literal. OfferBridge and AdBridge each check their own few names first and
 * defer to the base findClassImpl, and each starts from the base function map before adding
 * entries. Several functions form chains: one that returns a singleton or controller supplies the
 * argument for the next, and the listener wrappers let the agent hold SDK listeners while still
 * reading the original back through ValueProvider.get. The static counters are shared by all
 * instances and are updated on most calls without locking.
 */
package ads.bridge;

import app.sdk.ads.integration.ad.data.AdUtils;
import app.sdk.ads.integration.core.ControllerProvider;
import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXMraidViewController;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferWebViewController;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.activity.HyprMXVastViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebView;
import com.hyprmx.android.sdk.activity.HyprMXWebViewClient;
import com.hyprmx.android.sdk.activity.OfferViewerHandler;
import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.placement.PlacementController;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;
import com.soomla.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base bridge holding the classes and functions shared by both bridges below; it is abstract, so
 * only a subclass such as OfferBridge or AdBridge can be created.
 */
public abstract class ScriptBridge3 extends ScriptBridge {
    /**
     * Passes the name and agent straight to ScriptBridge; no field of this class is set here.
     */
    public ScriptBridge3(String s, IAgent iAgent) {
        super(s, iAgent);
    }

    /**
     * Reads a static String field of the HyprMX BuildConfig by reflection, using a field name
     * decoded from table slots 0 to 11. get(null) only works for a static field, so a missing
     * field, an instance field or a non-String value throws, and control moves to the catch.
     */
    @Override
    public final String fallbackName() {
        int i = stateNext + 77;
        stateCurrent = i % 128;
        int i2 = i % 2;
        String str = null;
        String str2;
        try {
            str2 = (String) BuildConfig.class.getDeclaredField(decodeString10(0, 12, '\u58a8').intern()).get(null);
        } catch (Exception unused) {
            // Field not readable: ask the agent instead, null if that fails too
            try {
                // The agent lookup uses the same BuildConfig class and a second decoded name from
                // the next twelve slots, 12 to 23, directly after the first name.
                str = getAgent().getFirstString(BuildConfig.class, decodeString10(12, 12, '\0').intern());
            } catch (Exception unused2) {
            }
            return str;
        }
        int i3 = stateCurrent + 37;
        stateNext = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i4 = 38 / 0;
                return str2;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str2;
    }

    /**
     * Builds a new HashMap on each call, so a subclass can add to the result without touching any
     * other map. Each function takes its argument from position 0 of the call's list: an empty
     * list throws IndexOutOfBoundsException, and an argument of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public Map<String, ScriptFunction> createFunctionMap() {
        Map<String, ScriptFunction> map = new HashMap<>();
        // Returns the urls field of a WebTrafficObject unchanged. The agent gets the list the
        // object holds, not a copy.
        map.put(decodeString10(835, 23, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return ScriptBridge3.getUrls((WebTrafficObject) list.get(0));
            }
        });
        // Reads the click-through URL field of a cached offer.
        map.put(decodeString10(858, 28, '\u867f').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return ScriptBridge3.getClickThroughUrl((OfferCacheEntity) list.get(0));
            }
        });
        // Captured for the anonymous functions below. They build inner wrapper classes, which need
        // an enclosing ScriptBridge3 instance, and inside a ScriptFunction the keyword this would
        // refer to the function itself.
        ScriptBridge3 bridge = this;
        // Wraps an offer viewer listener. The CallContext of this call goes to the wrapper
        // constructor together with the listener.
        map.put(decodeString10(886, 34, '\u7127').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return ScriptBridge3.wrapOfferViewerListener(bridge, (OfferViewerHandler.OfferViewerHandlerListener) list.get(0), context);
            }
        });
        // Same pattern for a web view client listener, producing a WebViewListenerWrapper bound to
        // this bridge.
        map.put(decodeString10(920, 35, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return ScriptBridge3.wrapWebViewClientListener(bridge, (HyprMXWebViewClient.HyprMXWebViewClientListener) list.get(0), context);
            }
        });
        // Same pattern for a skip controller listener, producing a SkipListenerWrapper bound to
        // this bridge.
        map.put(decodeString10(955, 36, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return ScriptBridge3.wrapSkipListener(bridge, (HyprMXSkipController.Listener) list.get(0), context);
            }
        });
        int i = stateNext + 33;
        stateCurrent = i % 128;
        if ((i % 2 == 0 ? 70 : 25) != 70) {
            return map;
        }
        try {
            ((ScriptBridge3) null).superHashCode();
            return map;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Resolves a name in two steps. The first switch matches the string's hashCode and then
     * confirms with equals against a decoded name, giving a small index, and the second switch
     * turns that index into a Class. A name with no case, or whose hash matches but whose text
     * differs, ends at -1 and returns null. A null name throws NullPointerException from hashCode.
     */
    @Override
    public Class findClassImpl(String className) {
        // String.hashCode is fixed by the Java specification, so each case constant must equal the
        // hash of the name decoded inside it. Changing a name in the table means changing its case
        // constant too, or the name is never reached.
        int hashCode = className.hashCode();
        // These markers feed the ternary tests below. At -1983556162 a match yields matchMarker
        // and a miss yields 80, so only a match passes the != 80 test. At 1775126662 a match
        // yields 0 and a miss yields missMarker.
        int matchMarker = 9;
        int missMarker = 1;
        // Starts at 0, the index of HyprMXProperties. The case at -1345825871 is the only one that
        // breaks on a match without assigning, so that name maps to 0.
        int i = 0;
        switch (hashCode) {
            case -2115661176:
                if (className.equals(decodeString10(438, 30, '\ua348').intern())) {
                    int i2 = stateCurrent + 21;
                    stateNext = i2 % 128;
                    if (i2 % 2 != 0) {
                        i = 7;
                        break;
                    }
                    i = 11;
                    break;
                }
                i = -1;
                break;
            case -2082076211:
                if (className.equals(decodeString10(720, 28, '\0').intern())) {
                    int i2 = stateCurrent + 121;
                    stateNext = i2 % 128;
                    if (i2 % 2 != 0) {
                        i = 94;
                        break;
                    }
                    i = 24;
                    break;
                }
                i = -1;
                break;
            case -1983556162:
                // A match gives 9, which differs from 80, so the index becomes 25, the offer
                // viewer wrapper. A miss gives 80 and falls to -1.
                if ((!className.equals(decodeString10(748, 28, '\ua173').intern()) ? 80 : matchMarker) != 80) {
                    i = 25;
                    break;
                }
                i = -1;
                break;
            case -1783324338:
                if (className.equals(decodeString10(156, 54, '\ubb5e').intern())) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case -1711062568:
                if (className.equals(decodeString10(40, 31, '\0').intern())) {
                    int i2 = stateNext + 115;
                    stateCurrent = i2 % 128;
                    int i3 = i2 % 2;
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case -1632261541:
                if (className.equals(decodeString10(591, 13, '\0').intern())) {
                    i = 18;
                    break;
                }
                i = -1;
                break;
            case -1625751435:
                if (className.equals(decodeString10(325, 65, '\0').intern())) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case -1531986516:
                if (className.equals(decodeString10(776, 29, '\u8626').intern())) {
                    i = 26;
                    break;
                }
                i = -1;
                break;
            case -1429076201:
                if (className.equals(decodeString10(563, 28, '\uf1a7').intern())) {
                    i = 17;
                    break;
                }
                i = -1;
                break;
            case -1345825871:
                // A match leaves i at its starting value 0, which the second switch maps to
                // HyprMXProperties.
                if (className.equals(decodeString10(24, 16, '\ub285').intern())) {
                    break;
                }
                i = -1;
                break;
            case -1289932600:
                if (className.equals(decodeString10(484, 16, '\0').intern())) {
                    int i2 = stateNext + 43;
                    stateCurrent = i2 % 128;
                    if (i2 % 2 == 0) {
                    }
                    i = 13;
                    break;
                }
                i = -1;
                break;
            case -1102538544:
                if (className.equals(decodeString10(674, 26, '\u1fa6').intern())) {
                    int i2 = stateNext + 109;
                    stateCurrent = i2 % 128;
                    int i3 = i2 % 2;
                    i = 22;
                    break;
                }
                i = -1;
                break;
            case -1056910325:
                if (className.equals(decodeString10(71, 63, '\ua6ba').intern())) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case -793729563:
                if (className.equals(decodeString10(134, 22, '\uda29').intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case -684201479:
                // A match yields 76 rather than 96, so the name maps to 23, the skip controller. A
                // miss yields 96 and goes to -1.
                if ((className.equals(decodeString10(700, 20, '\0').intern()) ? 76 : 96) != 96) {
                    int i2 = stateCurrent + 31;
                    stateNext = i2 % 128;
                    int i3 = i2 % 2;
                    i = 23;
                    break;
                }
                i = -1;
                break;
            case -411143178:
                if (className.equals(decodeString10(235, 57, '\ue0dc').intern())) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case -58290677:
                if (className.equals(decodeString10(414, 24, '\u1a7b').intern())) {
                    i = 10;
                    break;
                }
                i = -1;
                break;
            case -48720897:
                if (className.equals(decodeString10(210, 25, '\uf5a9').intern())) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case 9755866: {
                // This test is inverted: a miss yields 64, which is not 83, and goes to -1. A
                // match yields 83 and continues to index 20, the web view client listener type.
                if ((className.equals(decodeString10(623, 27, '\u6c0c').intern()) ? 83 : 64) != 83) {
                    i = -1;
                    break;
                }
                int i2 = stateNext + 55;
                stateCurrent = i2 % 128;
                int i3 = i2 % 2;
                i = 20;
                break;
            }
            case 748493318:
                // A match yields 17, which differs from 18, so the index is 19, the web view
                // client.
                if ((className.equals(decodeString10(604, 19, '\0').intern()) ? 17 : 18) != 18) {
                    i = 19;
                    break;
                }
                i = -1;
                break;
            case 902272186:
                if (className.equals(decodeString10(538, 25, '\ucc8b').intern())) {
                    i = 16;
                    break;
                }
                i = -1;
                break;
            case 1056638846:
                if (className.equals(decodeString10(292, 33, '\u1fdb').intern())) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case 1527993897:
                if (className.equals(decodeString10(468, 16, '\u26b5').intern())) {
                    i = 12;
                    break;
                }
                i = -1;
                break;
            case 1564846544:
                // A miss yields 68, which is not 39, and goes to -1. A match skips that branch and
                // sets 9, the base view controller.
                if ((className.equals(decodeString10(390, 24, '\u4280').intern()) ? 39 : 68) != 39) {
                    i = -1;
                    break;
                }
                i = 9;
                break;
            case 1575934042:
                // A match yields 0, which passes the != 1 test and enters the branch that picks
                // the offer viewer handler index.
                if ((className.equals(decodeString10(650, 24, '\u35d1').intern()) ? 0 : 1) != 1) {
                    int i2 = stateNext + 89;
                    stateCurrent = i2 % 128;
                    if (i2 % 2 != 0) {
                        i = 1;
                    }
                    if (i != 1) {
                        i = 65;
                        break;
                    }
                    i = 21;
                    break;
                }
                i = -1;
                break;
            case 1663517499:
                if (className.equals(decodeString10(805, 30, '\uf69e').intern())) {
                    i = 27;
                    break;
                }
                i = -1;
                break;
            case 1775126662:
                // A match yields 0, so the != 0 test is false and the index becomes 14, the URL
                // type nested in WebTrafficObject. A miss yields missMarker, 1, and goes to -1.
                if ((className.equals(decodeString10(500, 13, '\0').intern()) ? 0 : missMarker) != 0) {
                    i = -1;
                    break;
                }
                i = 14;
                break;
            case 1872662391:
                // A match yields 57, which differs from 9, so the index becomes 15, the learn-more
                // controller.
                if ((className.equals(decodeString10(513, 25, '\0').intern()) ? 57 : 9) != 9) {
                    i = 15;
                    break;
                }
                i = -1;
                break;
            // Any hash without a case goes to -1 without comparing text.
            default:
                i = -1;
                break;
        }
        // Several indices share a class: 1 and 2, 3 and 4, 5 and 6, and 7 and 8 each map to one
        // type, so two different names resolve to the same class. The value -1, and any value not
        // listed, returns null, which the caller receives instead of an exception.
        switch (i) {
            case 0:
                return HyprMXProperties.class;
            case 1:
            case 2:
                return HyprMXWebViewWithClosableNavBar.class;
            case 3:
            case 4:
                return HyprMXNoOffersActivity.class;
            case 5:
            case 6:
                return HyprMXOfferViewerActivity.class;
            case 7:
            case 8:
                return HyprMXRequiredInformationActivity.class;
            case 9:
                return HyprMXBaseViewController.class;
            case 10:
                return HyprMXVastViewController.class;
            case 11:
                return HyprMXWebTrafficViewController.class;
            case 12:
                return OfferCacheEntity.class;
            case 13:
                return WebTrafficObject.class;
            case 14:
                return WebTrafficObject.WebTrafficURL.class;
            case 15:
                return HyprMXLearnMoreController.class;
            case 16:
                return HyprMXMraidViewController.class;
            case 17:
                return HyprMXOfferWebViewController.class;
            case 18:
                return HyprMXWebView.class;
            case 19:
                return HyprMXWebViewClient.class;
            case 20:
                return HyprMXWebViewClient.HyprMXWebViewClientListener.class;
            case 21:
                return OfferViewerHandler.class;
            case 22:
                return OfferViewerHandler.OfferViewerHandlerListener.class;
            case 23:
                return HyprMXSkipController.class;
            case 24:
                return HyprMXSkipController.Listener.class;
            case 25:
                // Indices 25 to 27 return this class's own inner wrapper types, so the agent can
                // name them as well as the SDK types.
                return OfferViewerListenerWrapper.class;
            case 26:
                return WebViewListenerWrapper.class;
            case 27:
                return SkipListenerWrapper.class;
            default:
                return null;
        }
    }

    /**
     * An inner, non-static class, so each instance is tied to the ScriptBridge3 that created it,
     * as wrapSkipListener does with scriptBridge3.new. It keeps the wrapped skip listener and
     * hands it back through ValueProvider.get.
     */
    public class SkipListenerWrapper implements HyprMXSkipController.Listener, ValueProvider {
        /**
         * Counter read by get. get only computes local values from it and never assigns it.
         */
        public static int wrapperState = 1;
        /**
         * Public and not final, so any code holding the wrapper can replace the listener that get
         * returns.
         */
        public HyprMXSkipController.Listener listener;

        /**
         * The CallContext is accepted but not stored, so get has no access to it.
         */
        public SkipListenerWrapper(HyprMXSkipController.Listener listener2, CallContext callContext) {
            this.listener = listener2;
        }

        /**
         * Returns the listener held at the moment of the call, read once into a local. It is null
         * if the wrapper was built with null.
         */
        @Override
        public final Object get() {
            int i = wrapperState + 1;
            int i2 = i % 128;
            int i3 = i % 2;
            HyprMXSkipController.Listener listener2 = this.listener;
            int i4 = wrapperState + 33;
            int i5 = i4 % 128;
            if ((i4 % 2 != 0 ? 92 : 16) != 16) {
                try {
                    int length = ((Object[]) null).length;
                    return listener2;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return listener2;
        }
    }

    /**
     * Inner wrapper for a web view client listener, built only through an enclosing bridge. It
     * stores the listener and returns it from get.
     */
    public class WebViewListenerWrapper implements HyprMXWebViewClient.HyprMXWebViewClientListener, ValueProvider {
        /**
         * Counters private to this wrapper type, kept in 0 to 127 by % 128 and shared by all its
         * instances.
         */
        public static int wrapperStateNext;
        public static int wrapperStateCurrent = 1;
        /**
         * Public and mutable. get returns whatever this field holds when called.
         */
        public HyprMXWebViewClient.HyprMXWebViewClientListener listener;

        /**
         * Stores only the listener. The CallContext argument is not kept.
         */
        public WebViewListenerWrapper(HyprMXWebViewClient.HyprMXWebViewClientListener hyprMXWebViewClientListener, CallContext callContext) {
            this.listener = hyprMXWebViewClientListener;
        }

        /**
         * Reads this.listener on both branches, so either way the caller gets the stored listener.
         */
        @Override
        public final Object get() {
            int i = wrapperStateNext + 109;
            wrapperStateCurrent = i % 128;
            HyprMXWebViewClient.HyprMXWebViewClientListener hyprMXWebViewClientListener;
            if ((i % 2 == 0 ? 73 : 25) != 73) {
                hyprMXWebViewClientListener = this.listener;
            } else {
                hyprMXWebViewClientListener = this.listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i2 = wrapperStateCurrent + 13;
            wrapperStateNext = i2 % 128;
            int i3 = i2 % 2;
            return hyprMXWebViewClientListener;
        }
    }

    /**
     * Inner wrapper for an offer viewer handler listener, built by wrapOfferViewerListener and
     * returned to the agent as the function's result.
     */
    public class OfferViewerListenerWrapper implements OfferViewerHandler.OfferViewerHandlerListener, ValueProvider {
        /**
         * Counters for this wrapper type. They are separate from the web view wrapper's fields of
         * the same names, since each nested class declares its own.
         */
        public static int wrapperStateNext;
        public static int wrapperStateCurrent = 1;
        public OfferViewerHandler.OfferViewerHandlerListener listener;

        /**
         * Keeps the listener. The CallContext is dropped.
         */
        public OfferViewerListenerWrapper(OfferViewerHandler.OfferViewerHandlerListener offerViewerHandlerListener, CallContext callContext) {
            this.listener = offerViewerHandlerListener;
        }

        /**
         * Returns the stored listener, read into a local before the counters are advanced.
         */
        @Override
        public final Object get() {
            int i = wrapperStateNext + 99;
            wrapperStateCurrent = i % 128;
            int i2 = i % 2;
            OfferViewerHandler.OfferViewerHandlerListener offerViewerHandlerListener = this.listener;
            int i3 = wrapperStateCurrent + 117;
            wrapperStateNext = i3 % 128;
            if ((i3 % 2 != 0 ? 93 : 49) != 93) {
                return offerViewerHandlerListener;
            }
            try {
                int i4 = 81 / 0;
                return offerViewerHandlerListener;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Shared counters kept in 0 to 127 by the % 128 applied at every assignment. Because they are
     * static, all bridges built on ScriptBridge3 share them, and they are updated without
     * synchronization.
     */
    public static int stateNext = 0;
    public static int stateCurrent = 1;
    /**
     * Character table that decodeString10 slices. It is filled once in the static block below and
     * must hold at least 991 chars, since the last slice used, at offset 955 with length 36, ends
     * exactly at 991.
     */
    public static char[] decodeChars = null;
    /**
     * Per-position multiplier used by decodeString10. The XOR result is cast to char, so only the
     * low 16 bits of each product matter, and those depend only on the key's low 16 bits.
     */
    public static long decodeKey = 0;

    // Loads the encoded character table used by decodeString10
    static {
        try {
            // Converts the text to bytes as ISO-8859-1, one byte per char, and reads them through
            // a big-endian CharBuffer, so every two bytes form one table char. The get call throws
            // BufferUnderflowException if fewer than 991 chars are available.
            char[] cArr = new char[991];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 991);
            decodeChars = cArr;
            decodeKey = -2975524103775231427L;
        } catch (Throwable th) {
            // Rethrows the failure as is. A Throwable that is not an Error and escapes a static
            // initializer reaches the first user wrapped in ExceptionInInitializerError, and later
            // uses of the class fail with NoClassDefFoundError.
            throw rethrow(th);
        }
    }

    // Decodes a slice of the character table into a string
    public static String decodeString10(int i, int i2, char c) {
        int i3 = stateNext + 73;
        stateCurrent = i3 % 128;
        if (i3 % 2 == 0) {
        }
        // The result has exactly i2 chars, taken from table positions i through i + i2 - 1. A
        // slice running past the table end throws ArrayIndexOutOfBoundsException, and an i2 of 0
        // returns a string of length zero.
        char[] cArr = new char[i2];
        int i4 = 0;
        while ((i4 < i2 ? '[' : ')') == '[') {
            int i5 = stateNext + 83;
            stateCurrent = i5 % 128;
            int i6 = i5 % 2;
            // Each output char is table[i + k] XOR (k times decodeKey) XOR c, cut to 16 bits. For
            // k = 0 the product is 0, so the first char depends only on the table and c. When c is
            // '\0', the c term drops out at every position.
            cArr[i4] = (char) ((int) (decodeChars[i + i4] ^ (((long) i4) * decodeKey) ^ ((long) c)));
            i4++;
        }
        return new String(cArr);
    }

    /**
     * Returns the object's urls field directly. A null argument throws NullPointerException.
     */
    public static List getUrls(WebTrafficObject webTrafficObject) {
        int i = stateCurrent + 47;
        stateNext = i % 128;
        int i2 = i % 2;
        List urls = webTrafficObject.urls;
        int i3 = stateCurrent + 29;
        stateNext = i3 % 128;
        int i4 = i3 % 2;
        return urls;
    }

    /**
     * Bridge for offer-based ads. On top of everything ScriptBridge3 provides, it adds the Offer
     * and HyprMXHelper types and six functions that read offer reward data and helper identifiers.
     */
    public static final class OfferBridge extends ScriptBridge3 {
        /**
         * Table for this class's decodeString. The slices used here reach offset 110, so it needs
         * at least 111 chars.
         */
        public static char[] decodeChars2 = {};
        /**
         * Plays the role of decodeKey for decodeChars2.
         */
        public static long decodeKey2 = -7619366668806416196L;
        /**
         * Kept apart from the base counters, so OfferBridge methods advance these and touch
         * stateNext and stateCurrent only through calls into super.
         */
        public static int stateCurrent2 = 1;
        public static int stateNext2;

        /**
         * Passes both arguments through to ScriptBridge3, which passes them on to ScriptBridge.
         */
        public OfferBridge(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        /**
         * Checks this bridge's two names with the same hash-then-equals test as the base, and
         * hands anything else to ScriptBridge3.findClassImpl. Every base name therefore also
         * resolves here, and a name unknown to both returns null.
         */
        @Override
        public final Class findClassImpl(String str) {
            int i = stateNext2 + 65;
            stateCurrent2 = i % 128;
            int i2 = i % 2;
            int i3 = -1;
            int hashCode = str.hashCode();
            if (hashCode != 76098108) {
                // Both conditions must hold: the hash, and a match yielding 87 rather than 32.
                // Then index 0, HyprMXHelper, is set. On a miss i3 stays -1.
                if (hashCode == 1596441900 && (str.equals(decodeString(0, 12, '\0').intern()) ? 87 : 32) != 32) {
                    i3 = 0;
                }
            } else if (str.equals(decodeString(12, 5, '\0').intern())) {
                int i4 = stateNext2 + 1;
                stateCurrent2 = i4 % 128;
                int i5 = i4 % 2;
                i3 = 1;
            }
            // Index 0 returns HyprMXHelper at the bottom, index 1 returns Offer, and -1 defers to
            // super.
            if (i3 != 0) {
                if (i3 != 1) {
                    Class cls = super.findClassImpl(str);
                    int i4 = stateNext2 + 31;
                    stateCurrent2 = i4 % 128;
                    if ((i4 % 2 == 0 ? 69 : 55) != 69) {
                        return cls;
                    }
                    try {
                        ((OfferBridge) null).superHashCode();
                        return cls;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return Offer.class;
            }
            Class<HyprMXHelper> cls = HyprMXHelper.class;
            int i4 = stateCurrent2 + 119;
            stateNext2 = i4 % 128;
            int i5 = i4 % 2;
            return cls;
        }

        /**
         * Starts from the base map, so the shared functions stay available, then adds six offer
         * functions. HashMap.put overwrites, so a key equal to a base key would replace the base
         * entry.
         */
        @Override
        public final Map<String, ScriptFunction> createFunctionMap() {
            Map<String, ScriptFunction> createFunctionMap = super.createFunctionMap();
            createFunctionMap.put(decodeString(17, 12, '\u4133').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    // Reads the type field of an Offer.
                    return OfferBridge.getOfferType((Offer) list.get(0));
                }
            });
            createFunctionMap.put(decodeString(29, 17, '\u5219').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    // getRewardQuantity returns an int, which invoke boxes to Integer for the
                    // agent.
                    return OfferBridge.getRewardQuantity((Offer) list.get(0));
                }
            });
            createFunctionMap.put(decodeString(46, 13, '\0').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    return OfferBridge.getRewardText((Offer) list.get(0));
                }
            });
            createFunctionMap.put(decodeString(59, 16, '\ucbac').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    // Expects the HyprMXHelper produced by the function registered last in this
                    // map.
                    return OfferBridge.getDistributorId((HyprMXHelper) list.get(0));
                }
            });
            createFunctionMap.put(decodeString(75, 13, '\ub681').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    return OfferBridge.getPropertyId((HyprMXHelper) list.get(0));
                }
            });
            // Takes no argument, so the list may be empty. It is the source of the HyprMXHelper
            // that the distributor and property functions expect.
            createFunctionMap.put(decodeString(88, 23, '\ud54f').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    return OfferBridge.getHyprMXHelper();
                }
            });
            int i = stateNext2 + 35;
            stateCurrent2 = i % 128;
            int i2 = i % 2;
            return createFunctionMap;
        }

        /**
         * Reads the public type field directly. A null offer throws NullPointerException.
         */
        public static String getOfferType(Offer offer) {
            int i = stateCurrent2 + 97;
            stateNext2 = i % 128;
            int i2 = i % 2;
            String type = offer.type;
            int i3 = stateNext2 + 17;
            stateCurrent2 = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return type;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return type;
        }

        /**
         * Returns the offer's reward quantity as a primitive int.
         */
        public static int getRewardQuantity(Offer offer) {
            int i = stateNext2 + 67;
            stateCurrent2 = i % 128;
            int i2 = i % 2 == 0 ? 40 : 82;
            int rewardQuantity = offer.getRewardQuantity();
            if (i2 != 82) {
                try {
                    ((OfferBridge) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return rewardQuantity;
        }

        /**
         * Returns the offer's reward text as given by Offer.getRewardText.
         */
        public static String getRewardText(Offer offer) {
            int i = stateCurrent2 + 17;
            stateNext2 = i % 128;
            int i2 = i % 2;
            String rewardText = offer.getRewardText();
            int i3 = stateCurrent2 + 119;
            stateNext2 = i3 % 128;
            int i4 = i3 % 2;
            return rewardText;
        }

        /**
         * Reads the distributor id from the helper. AdBridge reads the same kind of value from
         * DependencyHolder instead.
         */
        public static String getDistributorId(HyprMXHelper hyprMXHelper) {
            int i = stateNext2 + 115;
            stateCurrent2 = i % 128;
            int i2 = i % 2;
            String distributorId = hyprMXHelper.getDistributorId();
            int i3 = stateCurrent2 + 1;
            stateNext2 = i3 % 128;
            int i4 = i3 % 2;
            return distributorId;
        }

        /**
         * Reads the property id from the helper. A null helper throws NullPointerException.
         */
        public static String getPropertyId(HyprMXHelper hyprMXHelper) {
            int i = stateCurrent2 + 5;
            stateNext2 = i % 128;
            int i2 = i % 2 != 0 ? 72 : 75;
            String propertyId = hyprMXHelper.getPropertyId();
            if (i2 == 72) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return propertyId;
        }

        /**
         * Fetches the helper through HyprMXHelper.getInstance on both branches, so the value
         * returned never depends on the counter.
         */
        public static HyprMXHelper getHyprMXHelper() {
            int i = stateNext2 + 37;
            stateCurrent2 = i % 128;
            HyprMXHelper hyprMXHelper;
            if ((i % 2 == 0 ? 99 : 53) != 53) {
                hyprMXHelper = HyprMXHelper.getInstance();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                hyprMXHelper = HyprMXHelper.getInstance();
            }
            int i2 = stateNext2 + 61;
            stateCurrent2 = i2 % 128;
            if ((i2 % 2 == 0 ? 2 : 95) != 2) {
                return hyprMXHelper;
            }
            try {
                int i3 = 72 / 0;
                return hyprMXHelper;
            } catch (Throwable th) {
                throw th;
            }
        }

        // Decodes a slice of this bridge's character table into a string
        public static String decodeString(int i, int i2, char c) {
            int i3 = stateCurrent2 + 13;
            stateNext2 = i3 % 128;
            int i4 = i3 % 2;
            // Same scheme as decodeString10, but over decodeChars2 with decodeKey2: i2 chars from
            // offset i, each XORed with its position times the key and with c.
            char[] cArr = new char[i2];
            for (int i5 = 0; (i5 < i2 ? 75 : 32) != 32; i5++) {
                cArr[i5] = (char) ((int) (decodeChars2[i + i5] ^ (((long) i5) * decodeKey2) ^ ((long) c)));
            }
            String str = new String(cArr);
            int i5 = stateNext2 + 19;
            stateCurrent2 = i5 % 128;
            if ((i5 % 2 == 0 ? 1 : 0) != 1) {
                return str;
            }
            try {
                int i6 = 28 / 0;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Calls the inherited hashCode directly, bypassing any override below ScriptBridge3.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Bridge for placement-based ads. It adds four SDK types and ten functions that read ad
     * fields, map placement names to PlacementType, and walk from the DependencyHolder and
     * controller singletons to the distributor id, the placement controller and the preloaded VAST
     * parameters.
     */
    public static final class AdBridge extends ScriptBridge3 {
        /**
         * Table for this class's decodeString. The slices used here reach offset 277, so it needs
         * at least 278 chars.
         */
        public static char[] decodeChars3 = {};
        /**
         * Plays the role of decodeKey for decodeChars3.
         */
        public static long decodeKey3 = 7531290169716795707L;
        /**
         * Counters for AdBridge, separate from the base and OfferBridge counters.
         */
        public static int stateCurrent3 = 1;
        public static int stateNext3;

        public AdBridge(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        /**
         * Nested hash tests pick an index: 0 PlacementType, 1 Ad, 2 DependencyHolder, 3
         * PreloadedVastData. -1 defers to ScriptBridge3.findClassImpl, so all base names resolve
         * here too.
         */
        @Override
        public final Class findClassImpl(String str) {
            int hashCode = str.hashCode();
            int i = 0;
            if (hashCode != -2060981001) {
                if (hashCode != -352824194) {
                    if (hashCode != 2115) {
                        // i starts at 0, so a match here only has to avoid setting -1 to select
                        // PlacementType.
                        if (hashCode == 99044255 && (str.equals(decodeString(0, 13, '\0').intern()) ? 1 : 0) != 0) {
                            int i2 = stateNext3 + 11;
                            stateCurrent3 = i2 % 128;
                            int i3 = i2 % 2;
                        } else {
                            i = -1;
                        }
                    } else if (str.equals(decodeString(13, 2, '\0').intern())) {
                        int i2 = stateCurrent3 + 95;
                        stateNext3 = i2 % 128;
                        int i3 = i2 % 2;
                        i = 1;
                    } else {
                        i = -1;
                    }
                } else if ((str.equals(decodeString(31, 17, '\ue02a').intern()) ? 55 : 40) == 55) {
                    int i2 = stateNext3 + 53;
                    stateCurrent3 = i2 % 128;
                    int i3 = i2 % 2;
                    i = 3;
                } else {
                    i = -1;
                }
            } else if ((str.equals(decodeString(15, 16, '\u7d77').intern()) ? 99 : 26) != 26) {
                int i2 = stateNext3 + 93;
                stateCurrent3 = i2 % 128;
                int i3 = i2 % 2;
                i = 2;
            } else {
                i = -1;
            }
            // The ifs run from 0 to 3 in order, and only a value outside 0 to 3 reaches super.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            Class cls = super.findClassImpl(str);
                            int i2 = stateNext3 + 55;
                            stateCurrent3 = i2 % 128;
                            if ((i2 % 2 == 0 ? 64 : 74) != 74) {
                                try {
                                    int length = ((Object[]) null).length;
                                    return cls;
                                } catch (Throwable th) {
                                    throw th;
                                }
                            }
                            return cls;
                        }
                        Class<PreloadedVastData> cls = PreloadedVastData.class;
                        int i2 = stateNext3 + 81;
                        stateCurrent3 = i2 % 128;
                        int i3 = i2 % 2;
                        return cls;
                    }
                    return DependencyHolder.class;
                }
                return Ad.class;
            }
            return PlacementType.class;
        }

        /**
         * Extends the base map with ten ad functions. As with OfferBridge, a repeated key replaces
         * the base entry.
         */
        @Override
        public final Map<String, ScriptFunction> createFunctionMap() {
            Map<String, ScriptFunction> createFunctionMap = super.createFunctionMap();
            createFunctionMap.put(decodeString(48, 9, '\0').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    return AdBridge.getAdType((Ad) list.get(0));
                }
            });
            createFunctionMap.put(decodeString(57, 20, '\0').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    // The argument here must be a String placement name, not an SDK object.
                    return AdBridge.toPlacementType((String) list.get(0));
                }
            });
            createFunctionMap.put(decodeString(77, 25, '\u4061').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    return AdBridge.getAdCode((Ad) list.get(0));
                }
            });
            createFunctionMap.put(decodeString(102, 21, '\0').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    return AdBridge.getAdIdentifier((Ad) list.get(0));
                }
            });
            createFunctionMap.put(decodeString(123, 27, '\0').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    // Takes no argument. Its result feeds the distributor id and preloaded data
                    // functions.
                    return AdBridge.getDependencyHolder();
                }
            });
            createFunctionMap.put(decodeString(150, 16, '\ub847').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    // Expects the DependencyHolder returned by the function above.
                    return AdBridge.getDistributorId((DependencyHolder) list.get(0));
                }
            });
            createFunctionMap.put(decodeString(166, 19, '\u2eec').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    // Takes no argument. Its controller is the input to the placement controller
                    // function.
                    return AdBridge.getHyprMXController();
                }
            });
            createFunctionMap.put(decodeString(185, 22, '\0').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    // Chains from the controller: a null controller throws NullPointerException.
                    return AdBridge.getPlacementController((HyprMXController) list.get(0));
                }
            });
            createFunctionMap.put(decodeString(207, 16, '\u77af').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    // Reads preloaded VAST data from the holder. Its result is the argument of the
                    // parameters function.
                    return AdBridge.getPreloadedData((DependencyHolder) list.get(0));
                }
            });
            createFunctionMap.put(decodeString(223, 13, '\u4101').intern(), new ScriptFunction() {
                @Override
                public final Object invoke(List<Object> list, CallContext context) {
                    // Last step of the holder chain, returning the parameters JSONObject.
                    return AdBridge.getParameters((PreloadedVastData) list.get(0));
                }
            });
            int i = stateCurrent3 + 99;
            stateNext3 = i % 128;
            int i2 = i % 2;
            return createFunctionMap;
        }

        public static String getAdType(Ad ad) {
            int i = stateCurrent3 + 63;
            stateNext3 = i % 128;
            int i2 = i % 2 != 0 ? 1 : 0;
            String type = ad.type;
            if (i2 == 1) {
                try {
                    ((AdBridge) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i3 = stateNext3 + 91;
            stateCurrent3 = i3 % 128;
            int i4 = i3 % 2;
            return type;
        }

        /**
         * Maps one of four decoded placement names to a PlacementType constant. An unknown name
         * returns null rather than a default constant, and a null string throws
         * NullPointerException from hashCode. The return type is Object, so the agent receives the
         * constant untyped.
         */
        public static Object toPlacementType(String str) {
            int hashCode = str.hashCode();
            // Starts at 0, REWARDED. The case at 543046670 breaks on a match without assigning, so
            // that name maps to REWARDED.
            int i = 0;
            switch (hashCode) {
                case -1617199657:
                    // A match yields 34, which is not 29, so the name maps to INVALID.
                    if ((str.equals(decodeString(256, 7, '\uddc0').intern()) ? 34 : 29) != 29) {
                        i = 2;
                        break;
                    }
                    i = -1;
                    break;
                case -1372958932:
                    if (str.equals(decodeString(244, 12, '\u30a4').intern())) {
                        int i2 = stateCurrent3 + 41;
                        stateNext3 = i2 % 128;
                        int i3 = i2 % 2;
                        i = 1;
                        break;
                    }
                    i = -1;
                    break;
                case -65580248:
                    if (str.equals(decodeString(263, 15, '\0').intern())) {
                        i = 3;
                        break;
                    }
                    i = -1;
                    break;
                case 543046670:
                    // A match yields 21, which is not 50, so i stays 0.
                    if ((str.equals(decodeString(236, 8, '\ud99d').intern()) ? 21 : 50) != 50) {
                        int i2 = stateCurrent3 + 105;
                        stateNext3 = i2 % 128;
                        int i3 = i2 % 2;
                        break;
                    }
                    i = -1;
                    break;
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                case 0:
                    return PlacementType.REWARDED;
                case 1:
                    return PlacementType.INTERSTITIAL;
                case 2:
                    return PlacementType.INVALID;
                case 3:
                    return PlacementType.NOT_INITIALIZED;
                default:
                    return null;
            }
        }

        /**
         * Delegates to AdUtils.getCode. The int is boxed to Integer by invoke.
         */
        public static int getAdCode(Ad ad) {
            int i = stateCurrent3 + 85;
            stateNext3 = i % 128;
            int i2 = i % 2;
            int code = AdUtils.getCode(ad);
            int i3 = stateNext3 + 49;
            stateCurrent3 = i3 % 128;
            if ((i3 % 2 == 0 ? 85 : 67) != 85) {
                return code;
            }
            try {
                int length = ((Object[]) null).length;
                return code;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Delegates to AdUtils.getIdentifier for the ad's identifier string.
         */
        public static String getAdIdentifier(Ad ad) {
            int i = stateNext3 + 47;
            stateCurrent3 = i % 128;
            int i2 = i % 2;
            String identifier = AdUtils.getIdentifier(ad);
            int i3 = stateCurrent3 + 93;
            stateNext3 = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    ((AdBridge) null).superHashCode();
                    return identifier;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return identifier;
        }

        /**
         * Returns DependencyHolder.INSTANCE on both branches, the same object on every call.
         */
        public static DependencyHolder getDependencyHolder() {
            int i = stateCurrent3 + 59;
            stateNext3 = i % 128;
            DependencyHolder dependencyHolder;
            if ((i % 2 != 0 ? 88 : 62) != 62) {
                dependencyHolder = DependencyHolder.INSTANCE;
                try {
                    int i2 = 19 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                dependencyHolder = DependencyHolder.INSTANCE;
            }
            int i2 = stateNext3 + 67;
            stateCurrent3 = i2 % 128;
            int i3 = i2 % 2;
            return dependencyHolder;
        }

        /**
         * Reads the distributor id from the holder. A null holder throws NullPointerException.
         */
        public static String getDistributorId(DependencyHolder dependencyHolder) {
            int i = stateCurrent3 + 89;
            stateNext3 = i % 128;
            int i2 = i % 2;
            int i3 = 0;
            int i4 = i2 != 0 ? 1 : 0;
            String distributorId = dependencyHolder.getDistributorId();
            if (i4 == 1) {
                try {
                    ((AdBridge) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i5 = stateCurrent3 + 31;
            stateNext3 = i5 % 128;
            if ((i5 % 2 != 0 ? 1 : i3) != 0) {
                try {
                    ((AdBridge) null).superHashCode();
                    return distributorId;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return distributorId;
        }

        /**
         * Returns the controller from ControllerProvider.getController, with no argument needed.
         */
        public static HyprMXController getHyprMXController() {
            int i = stateCurrent3 + 41;
            stateNext3 = i % 128;
            int i2 = i % 2;
            HyprMXController controller = ControllerProvider.getController();
            int i3 = stateCurrent3 + 97;
            stateNext3 = i3 % 128;
            int i4 = i3 % 2;
            return controller;
        }

        /**
         * Asks the controller for its placement controller.
         */
        public static PlacementController getPlacementController(HyprMXController hyprMXController) {
            int i = stateNext3 + 79;
            stateCurrent3 = i % 128;
            int i2 = i % 2 == 0 ? 44 : 10;
            PlacementController placementController = hyprMXController.getPlacementController();
            if (i2 != 10) {
                try {
                    int i3 = 9 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i3 = stateCurrent3 + 19;
            stateNext3 = i3 % 128;
            int i4 = i3 % 2;
            return placementController;
        }

        /**
         * Reads preloaded VAST data from the holder.
         */
        public static PreloadedVastData getPreloadedData(DependencyHolder dependencyHolder) {
            int i = stateCurrent3 + 89;
            stateNext3 = i % 128;
            int i2 = i % 2;
            PreloadedVastData preloadedData = dependencyHolder.getPreloadedData();
            int i3 = stateCurrent3 + 45;
            stateNext3 = i3 % 128;
            if ((i3 % 2 != 0 ? 37 : 38) != 38) {
                try {
                    int i4 = 33 / 0;
                    return preloadedData;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return preloadedData;
        }

        /**
         * Returns the parameters JSONObject of the preloaded data as the SDK gives it.
         */
        public static JSONObject getParameters(PreloadedVastData preloadedVastData) {
            int i = stateNext3 + 51;
            stateCurrent3 = i % 128;
            int i2 = i % 2;
            int i3 = 1;
            int i4 = i2 == 0 ? 1 : 0;
            JSONObject parameters = preloadedVastData.getParameters();
            if (i4 == 1) {
                try {
                    int i5 = 48 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i5 = stateNext3 + 65;
            stateCurrent3 = i5 % 128;
            if ((i5 % 2 == 0 ? 0 : i3) != 0) {
                return parameters;
            }
            try {
                int length = ((Object[]) null).length;
                return parameters;
            } catch (Throwable th) {
                throw th;
            }
        }

        // Decodes a slice of this bridge's character table into a string
        public static String decodeString(int i, int i2, char c) {
            char[] cArr = new char[i2];
            int i3 = stateCurrent3 + 87;
            stateNext3 = i3 % 128;
            if (i3 % 2 != 0) {
            }
            int i4 = 0;
            while ((i4 < i2 ? 0 : 1) != 1) {
                int i5 = stateCurrent3 + 33;
                stateNext3 = i5 % 128;
                if ((i5 % 2 != 0 ? 4 : 16) != 4) {
                    // Same scheme as decodeString10, over decodeChars3 with decodeKey3, adding one
                    // char per step.
                    cArr[i4] = (char) ((int) (decodeChars3[i + i4] ^ (((long) i4) * decodeKey3) ^ ((long) c)));
                    i4++;
                    continue;
                }
                cArr[i4] = (char) ((int) (decodeChars3[i * i4] | (((long) i4) | decodeKey3) | ((long) c)));
                i4 += 38;
            }
            return new String(cArr);
        }

        /**
         * Calls the inherited hashCode directly.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Reads the public clickThroughUrl field. A null entity throws NullPointerException.
     */
    public static String getClickThroughUrl(OfferCacheEntity offerCacheEntity) {
        int i = stateCurrent + 103;
        stateNext = i % 128;
        int i2 = i % 2;
        String clickThroughUrl = offerCacheEntity.clickThroughUrl;
        int i3 = stateNext + 23;
        stateCurrent = i3 % 128;
        int i4 = i3 % 2;
        return clickThroughUrl;
    }

    /**
     * Static, so the enclosing bridge is passed explicitly and used as the outer instance of the
     * inner class. A null scriptBridge3 throws NullPointerException before the wrapper is built.
     */
    public static OfferViewerListenerWrapper wrapOfferViewerListener(ScriptBridge3 scriptBridge3, OfferViewerHandler.OfferViewerHandlerListener offerViewerHandlerListener, CallContext callContext) {
        OfferViewerListenerWrapper offerViewerListenerWrapper = scriptBridge3.new OfferViewerListenerWrapper(offerViewerHandlerListener, callContext);
        int i = stateNext + 27;
        stateCurrent = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return offerViewerListenerWrapper;
        }
        try {
            int i2 = 48 / 0;
            return offerViewerListenerWrapper;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a WebViewListenerWrapper whose outer instance is scriptBridge3. The context is passed
     * along but not kept by the wrapper.
     */
    public static WebViewListenerWrapper wrapWebViewClientListener(ScriptBridge3 scriptBridge3, HyprMXWebViewClient.HyprMXWebViewClientListener hyprMXWebViewClientListener, CallContext callContext) {
        WebViewListenerWrapper webViewListenerWrapper = scriptBridge3.new WebViewListenerWrapper(hyprMXWebViewClientListener, callContext);
        int i = stateNext + 77;
        stateCurrent = i % 128;
        if ((i % 2 == 0 ? 14 : 90) != 14) {
            return webViewListenerWrapper;
        }
        try {
            int length = ((Object[]) null).length;
            return webViewListenerWrapper;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a SkipListenerWrapper bound to scriptBridge3, as the skip function in
     * createFunctionMap requests.
     */
    public static SkipListenerWrapper wrapSkipListener(ScriptBridge3 scriptBridge3, HyprMXSkipController.Listener listener, CallContext callContext) {
        SkipListenerWrapper skipListenerWrapper = scriptBridge3.new SkipListenerWrapper(listener, callContext);
        int i = stateCurrent + 35;
        stateNext = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return skipListenerWrapper;
        }
        try {
            ((ScriptBridge3) null).superHashCode();
            return skipListenerWrapper;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged
        // whatever T is inferred as. The RuntimeException return type lets a caller write throw
        // rethrow(th), which the compiler treats as a statement that never completes.
        throw (T) thrown;
    }

    /**
     * Calls ScriptBridge's hashCode, bypassing any override in this class or its subclasses.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
