/*
 * Exposes objects from the ad SDK's public and internal packages to a script runtime that an
 * IAgent drives. A host calls findClassImpl to turn a name into one of the SDK's classes or one of
 * this file's wrapper classes. It calls createFunctionMap to get named functions that read a
 * positional argument list, cast each entry and hand it to one of the static accessors near the
 * end. Every class name, function name and the agent lookup key is rebuilt at run time by
 * decodeString from the shared stringTable and stringKey, which the static initializer fills when
 * the class loads. resolveName asks the agent for a name once and caches it in sdkName, and
 * fallbackName cuts a shorter name from that result.
 */
package ads.bridge;

import com.millennialmedia.AppInfo;
import com.millennialmedia.BidRequestListener;
import com.millennialmedia.CreativeInfo;
import com.millennialmedia.InlineAd;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMSDK;
import com.millennialmedia.TestInfo;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.AdContainer;
import com.millennialmedia.internal.AdMetadata;
import com.millennialmedia.internal.AdPlacement;
import com.millennialmedia.internal.AdPlacementMetadata;
import com.millennialmedia.internal.AdPlacementReporter;
import com.millennialmedia.internal.MMActivity;
import com.millennialmedia.internal.MMIntentWrapperActivity;
import com.millennialmedia.internal.MMWebView;
import com.millennialmedia.internal.PlayList;
import com.millennialmedia.internal.adadapters.InlineAdapter;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;
import com.millennialmedia.internal.adcontrollers.AdController;
import com.millennialmedia.internal.adcontrollers.LightboxController;
import com.millennialmedia.internal.adcontrollers.VASTVideoController;
import com.millennialmedia.internal.adcontrollers.WebController;
import com.millennialmedia.internal.adwrapper.AdWrapper;
import com.millennialmedia.internal.video.InlineWebVideoView;
import com.millennialmedia.internal.video.LightboxView;
import com.millennialmedia.internal.video.MMVideoView;
import com.millennialmedia.internal.video.VASTParser;
import com.millennialmedia.internal.video.VASTVideoView;
import com.millennialmedia.internal.video.VPAIDWebView;
import com.soomla.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final subclass of ScriptBridge that supplies three things to the base: the class lookup, the
 * function table and the name resolution. The base's constructor receives the script name and
 * agent unchanged, and later the name resolved here replaces that script name.
 */
public final class MillennialBridge extends ScriptBridge
{



    /**
     * Pairs a bid request listener with ValueProvider, so the script side can hold the wrapper
     * while still reaching the original listener through get.
     */
    public class BidRequestListenerWrapper implements BidRequestListener,
                                                      ValueProvider
    {

        /**
         * Public and not final, so other code may swap the listener after construction, and get
         * then returns whichever listener is stored at that moment.
         */
        public BidRequestListener listener;

        /**
         * The CallContext is accepted so that every wrapper has the same constructor shape, but it
         * is not stored. The listener is kept exactly as passed, null included.
         */
        public BidRequestListenerWrapper(BidRequestListener listener, CallContext context)
        {


            
            this.listener = listener;
        }

        /**
         * Returns the wrapped listener itself, not this wrapper, so unwrapping yields the very
         * object given to the constructor.
         */
        @Override
        public final Object get()
        {




            return listener;
        }
    }

    /**
     * Wrapper for a web view listener. It works like the other wrappers in this file: it stores
     * the listener and get hands it back unchanged.
     */
    public class MMWebViewListenerWrapper implements MMWebView.MMWebViewListener,
                                                     ValueProvider
    {

        /**
         * Mutable public slot, read by get at each call rather than captured once.
         */
        public MMWebView.MMWebViewListener listener;

        /**
         * Only the listener is stored. The context parameter is dropped, so nothing about the
         * calling script is kept with the wrapper.
         */
        public MMWebViewListenerWrapper(MMWebView.MMWebViewListener listener, CallContext context)
        {


            
            this.listener = listener;
        }

        /**
         * Returns the stored web view listener as a plain Object, so callers must cast it back to
         * MMWebView.MMWebViewListener themselves.
         */
        @Override
        public final Object get()
        {




            return listener;
        }
    }

    /**
     * Wrapper for a VPAID video view listener, built by wrapVpaidListener and resolvable by name
     * through findClassImpl.
     */
    public class VpaidListenerWrapper implements VPAIDWebView.VPAIDVideoViewListener, ValueProvider
    {

        /**
         * Holds the listener exactly as given; a null here makes get return null.
         */
        public VPAIDWebView.VPAIDVideoViewListener listener;

        /**
         * Stores the listener and ignores the context argument.
         */
        public VpaidListenerWrapper(VPAIDWebView.VPAIDVideoViewListener listener, CallContext context)
        {

            
            this.listener = listener;
        }

        /**
         * Hands back the held listener, giving ValueProvider callers the original object.
         */
        @Override
        public final Object get()
        {

            return listener;

        }


    }

    /**
     * Wrapper for a VAST video view listener, created through wrapVastVideoListener with this
     * bridge as enclosing instance.
     */
    public class VastVideoListenerWrapper implements VASTVideoView.VASTVideoViewListener, ValueProvider
    {

        /**
         * Public field read directly by get, with no copy or check.
         */
        public VASTVideoView.VASTVideoViewListener listener;

        /**
         * Keeps the listener reference; the CallContext is not retained.
         */
        public VastVideoListenerWrapper(VASTVideoView.VASTVideoViewListener listener, CallContext context)
        {
            
            this.listener = listener;
        }

        /**
         * Returns the stored VAST listener unchanged.
         */
        @Override
        public final Object get()
        {

            return listener;
        }


    }

    /**
     * Wrapper for an interstitial adapter listener, built by wrapInterstitialAdapterListener.
     */
    public class InterstitialAdapterListenerWrapper implements InterstitialAdapter.InterstitialAdapterListener,
                                                               ValueProvider
    {
        /**
         * The listener that get returns; it can be reassigned from outside because the field is
         * public.
         */
        public InterstitialAdapter.InterstitialAdapterListener listener;

        /**
         * Stores only the listener; the context argument exists to match the other wrappers'
         * constructors.
         */
        public InterstitialAdapterListenerWrapper(InterstitialAdapter.InterstitialAdapterListener listener,
                                                  CallContext context)
        {

            
            this.listener = listener;
        }

        /**
         * Returns the adapter listener held in the field at the time of the call.
         */
        @Override
        public final Object get()
        {

            
            return listener;
        }
    }

    /**
     * Wrapper for an inline adapter listener, built by wrapInlineAdapterListener.
     */
    public class InlineAdapterListenerWrapper implements InlineAdapter.InlineAdapterListener,
                                                         ValueProvider
    {

        /**
         * Public, mutable reference returned by get.
         */
        public InlineAdapter.InlineAdapterListener listener;

        /**
         * Saves the listener and discards the context.
         */
        public InlineAdapterListenerWrapper(InlineAdapter.InlineAdapterListener listener, CallContext context)
        {

            
            this.listener = listener;
        }

        /**
         * Gives back the inline adapter listener that was stored.
         */
        @Override
        public final Object get()
        {

            
            return listener;
        }
    }

    /**
     * Wrapper for an interstitial ad listener, created through wrapInterstitialListener.
     */
    public class InterstitialListenerWrapper implements InterstitialAd.InterstitialListener,
                                                        ValueProvider
    {

        /**
         * Listener returned by get; null is allowed and passed through.
         */
        public InterstitialAd.InterstitialListener listener;

        /**
         * Records the listener only; the context is unused here.
         */
        public InterstitialListenerWrapper(InterstitialAd.InterstitialListener listener,
                                           CallContext context)
        {

            
            this.listener = listener;
        }

        /**
         * Returns the stored interstitial listener.
         */
        @Override
        public final Object get()
        {

            return listener;
        }
    }

    /**
     * Wrapper for an inline ad listener, created through wrapInlineListener.
     */
    public class InlineListenerWrapper implements InlineAd.InlineListener,
                                                  ValueProvider
    {

        /**
         * Public slot holding the inline listener that get exposes.
         */
        public InlineAd.InlineListener listener;

        /**
         * Stores the listener; the CallContext is not kept.
         */
        public InlineListenerWrapper(InlineAd.InlineListener listener, CallContext context)
        {

            
            this.listener = listener;
        }

        /**
         * Returns the inline listener held by this wrapper.
         */
        @Override
        public final Object get()
        {

            
            return listener;
        }
    }

    /**
     * Wrapper for an incentivized event listener. wrapIncentivizedListener returns it typed as
     * XIncentivizedEventListener, which is valid because this class implements that interface.
     */
    public class IncentivizedListenerWrapper implements XIncentivizedEventListener,
                                                        ValueProvider
    {

        /**
         * Listener handed back by get, unchanged.
         */
        public XIncentivizedEventListener listener;

        /**
         * Keeps the listener and ignores the context.
         */
        public IncentivizedListenerWrapper(XIncentivizedEventListener listener, CallContext context)
        {

            
            this.listener = listener;
        }

        /**
         * Returns the stored incentivized listener.
         */
        @Override
        public final Object get()
        {

            
            return listener;
        }


    }

    /**
     * Table shared by every decodeString call. The slices this class reads run from index 0 up to
     * 2060 + 14 = 2074, which is exactly the allocated length, so every offset used here stays in
     * range.
     */
    public static char[] stringTable;
    /**
     * Multiplied by each character's position inside a slice, so the same table value decodes
     * differently at different positions.
     */
    public static long stringKey;

    /**
     * Runs once when the class is initialized, before any static method or instance can read
     * stringTable.
     */
    static
    {
        try
        {
            // Fixed size, matching the highest end index used by decodeString callers in this
            // class.
            char[] table = new char[2074];
            // ISO-8859-1 turns each character of the literal into one byte. asCharBuffer then
            // reads byte pairs in the buffer's default big-endian order, so 2074 chars need 4148
            // bytes, and get throws BufferUnderflowException if fewer remain.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 2074);
            // Published only after the copy has succeeded, so this block never leaves a partly
            // filled table in stringTable.
            stringTable = table;
            // Assigned alongside the table so that decodeString always sees a matching table and
            // key pair.
            stringKey = -2820923768200323193L;
        }
        catch (Throwable thrown)
        {
            // The catch turns any failure, checked or not, into an exception from class
            // initialization. After that, later attempts to use the class fail with
            // NoClassDefFoundError.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Cache for resolveName. Null means either that no lookup has happened yet or that the last
     * lookup returned null.
     */
    public String sdkName;

    /**
     * Passes the script name and agent straight to the base class. The script name may later be
     * replaced by resolveName.
     */
    public MillennialBridge(String scriptName,
                            IAgent agent)
    {
        super(scriptName,
              agent);
    }

    /**
     * Derives a short name from resolveName by cutting at a one-character separator decoded from
     * slice 1014.
     */
    @Override
    public final String fallbackName()
    {

        // Goes through resolveName, so the first call here may trigger the agent lookup and the
        // setScriptName update.
        String name = resolveName();
        // Double negation of a null test: the split runs only when a name exists.
        if (!((name == null)))
        {
            // split treats its argument as a regular expression, and index 0 is the part before
            // the first match. A name with no separator comes back whole, and a name that starts
            // with the separator gives an empty string.
            return name.split(decodeString(1014,
                                           1,
                                           (char) 0xDBF8).intern())[0];
        }
        else
        {
            // No resolved name means no fallback name either.
            return null;
        }
    }

    /**
     * Maps a script-side name to a Class by testing each decoded name in order, and the first
     * match wins. Every test decodes and interns its string again, so a name near the end costs
     * decoding all the names before it. The slices tested here are contiguous: each offset is the
     * previous offset plus its length, from 0 to 1013.
     */
    @Override
    public final Class findClassImpl(String name)
    {
        // equals compares contents, so the intern call is not what makes the match succeed.
        if (name.equals(decodeString(0,
                                     5,
                                     (char) 0x468D).intern()))
        {
            // Entry point class of the SDK, also the class passed to the agent in resolveName.
            return MMSDK.class;
        }
        else if (name.equals(decodeString(5,
                                          10,
                                          (char) 0xF9FC).intern()))
        {
            // This name and the next one both resolve to MMActivity, so scripts may use either
            // spelling.
            return MMActivity.class;
        }
        else if (name.equals(decodeString(15,
                                          39,
                                          (char) 0).intern()))
        {
            return MMActivity.class;
        }
        else if (name.equals(decodeString(54,
                                          7,
                                          (char) 0xBD23).intern()))
        {
            // Returned for application info, the type that getAppInfo and getSiteId work with.
            return AppInfo.class;
        }
        else if (name.equals(decodeString(61,
                                          11,
                                          (char) 0xE5AE).intern()))
        {
            // Placement type used by several accessors, such as getPlacementId, getCreativeInfo
            // and the incentivized listener pair.
            return AdPlacement.class;
        }
        else if (name.equals(decodeString(72,
                                          11,
                                          (char) 0xB137).intern()))
        {
            // Nested types are returned as their own Class objects, so scripts can name VASTParser
            // members directly.
            return VASTParser.CompanionAd.class;
        }
        else if (name.equals(decodeString(83,
                                          8,
                                          (char) 0xEE34).intern()))
        {
            // One of two names that map to VASTParser.Creative; the other is tested further down.
            return VASTParser.Creative.class;
        }
        else if (name.equals(decodeString(91,
                                          12,
                                          (char) 0xFEFC).intern()))
        {
            return CreativeInfo.class;
        }
        else if (name.equals(decodeString(103,
                                          19,
                                          (char) 0x5DBD).intern()))
        {
            return AdPlacementReporter.class;
        }
        else if (name.equals(decodeString(122,
                                          12,
                                          (char) 0x25A3).intern()))
        {
            // RequestState is the argument type of getAdPlacementReporter.
            return AdPlacement.RequestState.class;
        }
        else if (name.equals(decodeString(134,
                                          8,
                                          (char) 0xD0B5).intern()))
        {
            return PlayList.class;
        }
        else if (name.equals(decodeString(142,
                                          9,
                                          (char) 0xF945).intern()))
        {
            // Together with the next branch, gives MMWebView two accepted names.
            return MMWebView.class;
        }
        else if (name.equals(decodeString(151,
                                          38,
                                          (char) 0).intern()))
        {
            return MMWebView.class;
        }
        else if (name.equals(decodeString(189,
                                          17,
                                          (char) 0).intern()))
        {
            return MMWebView.MMWebViewListener.class;
        }
        else if (name.equals(decodeString(206,
                                          16,
                                          (char) 0xC216).intern()))
        {
            // Options type whose interstitial flag is read by isInterstitial.
            return MMWebView.MMWebViewOptions.class;
        }
        else if (name.equals(decodeString(222,
                                          11,
                                          (char) 0x4FAC).intern()))
        {
            return MMVideoView.class;
        }
        else if (name.equals(decodeString(233,
                                          13,
                                          (char) 0x9ADB).intern()))
        {
            return VASTVideoView.class;
        }
        else if (name.equals(decodeString(246,
                                          10,
                                          (char) 0x9FD0).intern()))
        {
            // Outer VAST parser class. Its nested types each have their own branches.
            return VASTParser.class;
        }
        else if (name.equals(decodeString(256,
                                          18,
                                          (char) 0xC299).intern()))
        {
            // Second name for VASTParser.Creative, so the same Class is reachable by both names.
            return VASTParser.Creative.class;
        }
        else if (name.equals(decodeString(274,
                                          26,
                                          (char) 0x4C11).intern()))
        {
            // Listener type that the incentivized getter, setter and wrapper functions accept.
            return XIncentivizedEventListener.class;
        }
        else if (name.equals(decodeString(300,
                                          8,
                                          (char) 0).intern()))
        {
            return InlineAd.class;
        }
        else if (name.equals(decodeString(308,
                                          14,
                                          (char) 0xA8C8).intern()))
        {
            return InlineAd.InlineListener.class;
        }
        else if (name.equals(decodeString(322,
                                          14,
                                          (char) 0xA443).intern()))
        {
            return InterstitialAd.class;
        }
        else if (name.equals(decodeString(336,
                                          20,
                                          (char) 0xDED3).intern()))
        {
            return InterstitialAd.InterstitialListener.class;
        }
        else if (name.equals(decodeString(356,
                                          13,
                                          (char) 0x1C65).intern()))
        {
            return InlineAdapter.class;
        }
        else if (name.equals(decodeString(369,
                                          21,
                                          (char) 0).intern()))
        {
            // Listener interface wrapped by InlineAdapterListenerWrapper.
            return InlineAdapter.InlineAdapterListener.class;
        }
        else if (name.equals(decodeString(390,
                                          19,
                                          (char) 0).intern()))
        {
            return InterstitialAdapter.class;
        }
        else if (name.equals(decodeString(409,
                                          27,
                                          (char) 0x9692).intern()))
        {
            // Listener interface wrapped by InterstitialAdapterListenerWrapper.
            return InterstitialAdapter.InterstitialAdapterListener.class;
        }
        else if (name.equals(decodeString(436,
                                          6,
                                          (char) 0).intern()))
        {
            // Button type read by getButtonClicks.
            return VASTParser.Button.class;
        }
        else if (name.equals(decodeString(442,
                                          18,
                                          (char) 0).intern()))
        {
            return BidRequestListener.class;
        }
        else if (name.equals(decodeString(460,
                                          22,
                                          (char) 0x1A31).intern()))
        {
            return VPAIDWebView.VPAIDVideoViewListener.class;
        }
        else if (name.equals(decodeString(482,
                                          21,
                                          (char) 0).intern()))
        {
            return VASTVideoView.VASTVideoViewListener.class;
        }
        else if (name.equals(decodeString(503,
                                          8,
                                          (char) 0).intern()))
        {
            return TestInfo.class;
        }
        else if (name.equals(decodeString(511,
                                          9,
                                          (char) 0xC848).intern()))
        {
            return AdWrapper.class;
        }
        else if (name.equals(decodeString(520,
                                          10,
                                          (char) 0).intern()))
        {
            return AdMetadata.class;
        }
        else if (name.equals(decodeString(530,
                                          23,
                                          (char) 0x7C68).intern()))
        {
            // This name and the next one both resolve to MMIntentWrapperActivity.
            return MMIntentWrapperActivity.class;
        }
        else if (name.equals(decodeString(553,
                                          52,
                                          (char) 0).intern()))
        {
            return MMIntentWrapperActivity.class;
        }
        else if (name.equals(decodeString(605,
                                          6,
                                          (char) 0xF447).intern()))
        {
            // Reporter nested types follow, read by the bidder, demand source, auction and
            // playlist item accessors.
            return AdPlacementReporter.Bidder.class;
        }
        else if (name.equals(decodeString(611,
                                          12,
                                          (char) 0xEAF2).intern()))
        {
            return AdPlacementReporter.DemandSource.class;
        }
        else if (name.equals(decodeString(623,
                                          12,
                                          (char) 0x32CE).intern()))
        {
            return AdPlacementReporter.SuperAuction.class;
        }
        else if (name.equals(decodeString(635,
                                          20,
                                          (char) 0x3ED7).intern()))
        {
            return AdPlacementReporter.PlayListItemReporter.class;
        }
        else if (name.equals(decodeString(655,
                                          19,
                                          (char) 0x7985).intern()))
        {
            // Metadata class for a placement, separate from the map that getMetaDataMap returns.
            return AdPlacementMetadata.class;
        }
        else if (name.equals(decodeString(674,
                                          11,
                                          (char) 0x28A1).intern()))
        {
            return AdContainer.class;
        }
        else if (name.equals(decodeString(685,
                                          12,
                                          (char) 0).intern()))
        {
            return VPAIDWebView.class;
        }
        else if (name.equals(decodeString(697,
                                          9,
                                          (char) 0).intern()))
        {
            return VASTParser.MediaFile.class;
        }
        else if (name.equals(decodeString(706,
                                          2,
                                          (char) 0xB4F3).intern()))
        {
            // VAST ad type, the input of getCreatives and getAdCreatives.
            return VASTParser.Ad.class;
        }
        else if (name.equals(decodeString(708,
                                          12,
                                          (char) 0).intern()))
        {
            return LightboxView.class;
        }
        else if (name.equals(decodeString(720,
                                          18,
                                          (char) 0).intern()))
        {
            return InlineWebVideoView.class;
        }
        else if (name.equals(decodeString(738,
                                          12,
                                          (char) 0).intern()))
        {
            // Controller classes follow. No accessor in this file takes them, so only their Class
            // objects are offered.
            return AdController.class;
        }
        else if (name.equals(decodeString(750,
                                          18,
                                          (char) 0).intern()))
        {
            return LightboxController.class;
        }
        else if (name.equals(decodeString(768,
                                          10,
                                          (char) 0).intern()))
        {
            return LightboxController.LightboxAd.class;
        }
        else if (name.equals(decodeString(778,
                                          19,
                                          (char) 0x9CEC).intern()))
        {
            return VASTVideoController.class;
        }
        else if (name.equals(decodeString(797,
                                          13,
                                          (char) 0x94EB).intern()))
        {
            return WebController.class;
        }
        else if (name.equals(decodeString(810,
                                          28,
                                          (char) 0).intern()))
        {
            // The nine wrapper classes declared above can be resolved by name too, so scripts can
            // refer to the types that the wrap functions return.
            return IncentivizedListenerWrapper.class;
        }
        else if (name.equals(decodeString(838,
                                          16,
                                          (char) 0).intern()))
        {
            return InlineListenerWrapper.class;
        }
        else if (name.equals(decodeString(854,
                                          23,
                                          (char) 0).intern()))
        {
            return InlineAdapterListenerWrapper.class;
        }
        else if (name.equals(decodeString(877,
                                          22,
                                          (char) 0).intern()))
        {
            return InterstitialListenerWrapper.class;
        }
        else if (name.equals(decodeString(899,
                                          29,
                                          (char) 0xCCF4).intern()))
        {
            return InterstitialAdapterListenerWrapper.class;
        }
        else if (name.equals(decodeString(928,
                                          19,
                                          (char) 0x874F).intern()))
        {
            return MMWebViewListenerWrapper.class;
        }
        else if (name.equals(decodeString(947,
                                          20,
                                          (char) 0).intern()))
        {
            return BidRequestListenerWrapper.class;
        }
        else if (name.equals(decodeString(967,
                                          24,
                                          (char) 0xAEB5).intern()))
        {
            return VpaidListenerWrapper.class;
        }
        else if (name.equals(decodeString(991,
                                          23,
                                          (char) 0).intern()))
        {
            // Last branch: its slice ends at 991 + 23 = 1014, where the separator slice used by
            // fallbackName begins.
            return VastVideoListenerWrapper.class;
        }
        else
        {
            // Names not listed resolve to null and are not reported as an error.
            return null;
        }
    }

    /**
     * Builds a new HashMap on each call, keyed by interned names decoded from slices starting at
     * 1032. Each function reads its arguments by position and casts them. A wrong type raises
     * ClassCastException, and a list that is too short raises IndexOutOfBoundsException under the
     * List contract. A null entry passes the cast and reaches the accessor, where the getters
     * dereference it.
     */
    @Override
    public final Map<String, ScriptFunction> createFunctionMap()
    {

        // Raw HashMap assigned to a typed Map. The entries put below give it the ScriptFunction
        // values it needs.
        Map<String, ScriptFunction> map = new HashMap();



        // Captured so the anonymous functions can pass this bridge to the static wrap methods,
        // which need it as the enclosing instance for the inner wrapper classes.
        final MillennialBridge self = this;

        // Takes no arguments; args is never read.
        map.put(decodeString(1032,
                             10,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getAppInfo();
            }
        });

        map.put(decodeString(1042,
                             9,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // The first argument must be an AppInfo, such as one returned by the previous
                // function.
                return MillennialBridge.getSiteId((AppInfo) args.get(0));
            }
        });

        map.put(decodeString(1051,
                             14,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Reads the placement's public field directly instead of calling a method.
                return MillennialBridge.getPlacementId((AdPlacement) args.get(0));
            }
        });

        map.put(decodeString(1065,
                             15,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getCreativeInfo((AdPlacement) args.get(0));
            }
        });

        map.put(decodeString(1080,
                             13,
                             (char) 0xF471).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getCreativeId((CreativeInfo) args.get(0));
            }
        });

        map.put(decodeString(1093,
                             15,
                             (char) 0xBDB8).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getDemandSource((CreativeInfo) args.get(0));
            }
        });

        map.put(decodeString(1108,
                             22,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // The first argument must be a RequestState; the result is the reporter that other
                // functions take apart.
                return MillennialBridge.getAdPlacementReporter((AdPlacement.RequestState) args.get(0));
            }
        });

        map.put(decodeString(1130,
                             14,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // The primitive boolean is boxed to Boolean because invoke returns Object.
                return MillennialBridge.isInterstitial((MMWebView.MMWebViewOptions) args.get(0));
            }
        });

        map.put(decodeString(1144,
                             25,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Returns the placement's metadata map as the SDK provides it, untyped.
                return MillennialBridge.getMetaDataMap((AdPlacement) args.get(0));
            }
        });

        map.put(decodeString(1169,
                             23,
                             (char) 0x5949).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Reads the listener through the placement's x-prefixed getter.
                return MillennialBridge.getIncentivizedListener((AdPlacement) args.get(0));
            }
        });

        map.put(decodeString(1192,
                             23,
                             (char) 0xF070).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {

                // Two arguments, placement then listener; the order matches
                // setIncentivizedListener.
                setIncentivizedListener((AdPlacement) args.get(0),
                                        (XIncentivizedEventListener) args.get(1));
                // Setters have no result, so null is returned to satisfy the Object return type.
                return null;
            }
        });

        map.put(decodeString(1215,
                             17,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {

                // Installs the listener on the inline ad. A script can pass a wrapper from the
                // wrap functions here, since each wrapper implements the listener interface.
                setInlineListener((InlineAd) args.get(0),
                                  (InlineAd.InlineListener) args.get(1));
                // No value to return from a setter.
                return null;
            }
        });

        map.put(decodeString(1232,
                             23,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {

                // Same shape as the inline setter, for interstitial ads.
                setInterstitialListener((InterstitialAd) args.get(0),
                                        (InterstitialAd.InterstitialListener) args.get(1));
                return null;
            }
        });

        map.put(decodeString(1255,
                             28,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Each wrap function passes the caller's CallContext along, although the wrapper
                // constructors do not keep it.
                return MillennialBridge.wrapIncentivizedListener(self,
                                                                 (XIncentivizedEventListener) args.get(0),
                                                                 callContext);
            }
        });

        map.put(decodeString(1283,
                             22,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Returns a new wrapper on each call; nothing is cached, so wrapping the same
                // listener twice gives two distinct objects.
                return MillennialBridge.wrapInlineListener(self,
                                                           (InlineAd.InlineListener) args.get(0),
                                                           callContext);
            }
        });

        map.put(decodeString(1305,
                             29,
                             (char) 0xF9BB).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.wrapInlineAdapterListener(self,
                                                                  (InlineAdapter.InlineAdapterListener) args.get(0),
                                                                  callContext);
            }
        });

        map.put(decodeString(1334,
                             28,
                             (char) 0x7FB9).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.wrapInterstitialListener(self,
                                                                 (InterstitialAd.InterstitialListener) args.get(0),
                                                                 callContext);
            }
        });

        map.put(decodeString(1362,
                             35,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Adapter-level listeners get their own wrap functions, separate from the ad-level
                // listeners above.
                return MillennialBridge.wrapInterstitialAdapterListener(self,
                                                                        (InterstitialAdapter.InterstitialAdapterListener) args.get(0),
                                                                        callContext);
            }
        });

        map.put(decodeString(1397,
                             25,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.wrapMMWebViewListener(self,
                                                              (MMWebView.MMWebViewListener) args.get(0),
                                                              callContext);
            }
        });

        map.put(decodeString(1422,
                             26,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Wraps a bid request listener using the same pattern as the other wrap functions.
                return MillennialBridge.wrapBidRequestListener(self,
                                                               (BidRequestListener) args.get(0),
                                                               callContext);

            }
        });

        map.put(decodeString(1448,
                             30,
                             (char) 0xE5E3).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.wrapVpaidListener(self,
                                                          (VPAIDWebView.VPAIDVideoViewListener) args.get(0),
                                                          callContext);
            }
        });

        map.put(decodeString(1478,
                             29,
                             (char) 0x65A6).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.wrapVastVideoListener(self,
                                                              (VASTVideoView.VASTVideoViewListener) args.get(0),
                                                              callContext);
            }
        });

        map.put(decodeString(1507,
                             12,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Reads the same field as the function registered last in this map.
                return MillennialBridge.getAdCreatives((VASTParser.Ad) args.get(0));
            }
        });

        map.put(decodeString(1519,
                             11,
                             (char) 0x78A1).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Returns the linear part of a creative, which the video-click, icon and
                // media-file functions then accept.
                return MillennialBridge.getLinearAd((VASTParser.Creative) args.get(0));
            }
        });

        map.put(decodeString(1530,
                             15,
                             (char) 0xA3E8).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getCompanionAds((VASTParser.Creative) args.get(0));
            }
        });

        map.put(decodeString(1545,
                             26,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // The first argument must be a VASTParser.CompanionAd, such as one taken from the
                // list that getCompanionAds returns.
                return MillennialBridge.getCompanionClickThrough((VASTParser.CompanionAd) args.get(0));
            }
        });

        map.put(decodeString(1571,
                             27,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getCompanionClickTracking((VASTParser.CompanionAd) args.get(0));
            }
        });

        map.put(decodeString(1598,
                             14,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // The result is a VideoClicks object, the input of the click-through, tracking and
                // custom click functions below.
                return MillennialBridge.getVideoClicks((VASTParser.LinearAd) args.get(0));
            }
        });

        map.put(decodeString(1612,
                             8,
                             (char) 0x5AFB).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getIcons((VASTParser.LinearAd) args.get(0));
            }
        });

        map.put(decodeString(1620,
                             13,
                             (char) 0x6208).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // The result is an IconClicks object, read by the next two functions.
                return MillennialBridge.getIconClicks((VASTParser.Icon) args.get(0));
            }
        });

        map.put(decodeString(1633,
                             25,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getIconClickThrough((VASTParser.IconClicks) args.get(0));
            }
        });

        map.put(decodeString(1658,
                             30,
                             (char) 0x1BB4).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getIconClickTrackingUrls((VASTParser.IconClicks) args.get(0));
            }
        });

        map.put(decodeString(1688,
                             13,
                             (char) 0x581B).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getMediaFiles((VASTParser.LinearAd) args.get(0));
            }
        });

        map.put(decodeString(1701,
                             15,
                             (char) 0xF14C).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Returns the media file's URL field as a String.
                return MillennialBridge.getMediaFileUrl((VASTParser.MediaFile) args.get(0));
            }
        });

        map.put(decodeString(1716,
                             26,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getVideoClickThrough((VASTParser.VideoClicks) args.get(0));
            }
        });

        map.put(decodeString(1742,
                             20,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getVideoClickTrackingUrls((VASTParser.VideoClicks) args.get(0));
            }
        });

        map.put(decodeString(1762,
                             18,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getCustomClickUrls((VASTParser.VideoClicks) args.get(0));
            }
        });

        map.put(decodeString(1780,
                             15,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // The result is a ButtonClicks object, read by the click-through and tracking
                // functions that follow.
                return MillennialBridge.getButtonClicks((VASTParser.Button) args.get(0));
            }
        });

        map.put(decodeString(1795,
                             27,
                             (char) 0x271E).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getButtonClickThrough((VASTParser.ButtonClicks) args.get(0));
            }
        });

        map.put(decodeString(1822,
                             32,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getButtonClickTrackingUrls((VASTParser.ButtonClicks) args.get(0));
            }
        });
        map.put(decodeString(1822,
                             32,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getButtonClickTrackingUrls((VASTParser.ButtonClicks) args.get(0));
            }
        });

        map.put(decodeString(1854,
                             13,
                             (char) 0xF55F).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Two static getType overloads exist; the cast on the argument picks the Bidder
                // version at compile time.
                return MillennialBridge.getType((AdPlacementReporter.Bidder) args.get(0));
            }
        });

        map.put(decodeString(1867,
                             14,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // The price is returned as the String stored in the field, not parsed into a
                // number.
                return MillennialBridge.getPrice((AdPlacementReporter.Bidder) args.get(0));
            }
        });

        map.put(decodeString(1881,
                             18,
                             (char) 0x2102).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getTag((AdPlacementReporter.DemandSource) args.get(0));
            }
        });

        map.put(decodeString(1899,
                             19,
                             (char) 0x0BA8).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // The DemandSource cast selects the other getType overload.
                return MillennialBridge.getType((AdPlacementReporter.DemandSource) args.get(0));
            }
        });

        map.put(decodeString(1918,
                             22,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Returns the auction's bidder list. Its elements are the input of the bidder type
                // and price functions.
                return MillennialBridge.getBidders((AdPlacementReporter.SuperAuction) args.get(0));
            }
        });

        map.put(decodeString(1940,
                             28,
                             (char) 0x7E19).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getDemandSources((AdPlacementReporter.SuperAuction) args.get(0));
            }
        });

        map.put(decodeString(1968,
                             29,
                             (char) 0x789A).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getItemId((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });

        map.put(decodeString(1997,
                             28,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                return MillennialBridge.getBuyer((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });

        map.put(decodeString(2025,
                             35,
                             (char) 0).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // Goes through the reporter's getter, while the item id and buyer functions read
                // fields directly.
                return MillennialBridge.getSuperAuction((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });

        map.put(decodeString(2060,
                             14,
                             (char) 0x7504).intern(),
                new ScriptBridge.ScriptFunction()
        {
            @Override
            public final Object invoke(List<Object> args,
                                       CallContext callContext)
            {
                // The last slice ends at 2060 + 14 = 2074, the full table length.
                return MillennialBridge.getCreatives((VASTParser.Ad) args.get(0));
            }
        });

        // The caller gets a new map each time, so changes to one map do not affect later calls.
        return map;
    }

    /**
     * Resolves the name once through the agent, caches it, and pushes it into the base class as
     * the script name.
     */
    @Override
    public final String resolveName()
    {
        // Tests the cached value itself rather than a separate flag, so a null answer from the
        // agent is retried on the next call.
        if (!((sdkName != null)))
        {
            // The key slice 1015 to 1031 sits right after the one-character separator slice at
            // 1014.
            sdkName = getAgent().getFirstString(MMSDK.class,
                                                decodeString(1015,
                                                             17,
                                                             (char) 0).intern());
            // Runs only after a fresh lookup, so the base class sees the script name change at
            // most once per successful lookup.
            setScriptName(sdkName);
        }

        return sdkName;
    }

    // Decodes a slice of the packed string table.
    public static String decodeString(int offset,
                                      int length,
                                      char mask)
    {
        // A length of 0 gives an empty string. A negative length makes the allocation throw
        // NegativeArraySizeException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++)
        {
            // Multiplication binds tighter than XOR, so i * stringKey is computed as a long, the
            // char is widened to long for the XOR, and the cast keeps only the low 16 bits. At i =
            // 0 the key term is 0, so the first char is just the table value XOR mask, copied
            // unchanged when the mask is 0. An offset plus length past 2074 throws
            // ArrayIndexOutOfBoundsException.
            chars[i] = (char) (stringTable[offset + i] ^ i * stringKey ^ mask);
        }
        // A new String is built on every call; callers intern it when they need a canonical
        // instance.
        return new String(chars);
    }

    /**
     * Static SDK call that needs no argument, exposed through the first function in the map.
     */
    public static AppInfo getAppInfo()
    {

        return com.millennialmedia.MMSDK.getAppInfo();
    }

    public static String getSiteId(AppInfo appInfo)
    {

        // A null AppInfo makes this throw NullPointerException before the SDK is reached.
        return appInfo.getSiteId();
    }

    public static String getPlacementId(AdPlacement adPlacement)
    {

        // Direct read of the public placementId field.
        return adPlacement.placementId;
    }

    public static com.millennialmedia.CreativeInfo getCreativeInfo(AdPlacement placement)
    {

        // Delegates to the placement; the result goes to getCreativeId and getDemandSource.
        return placement.getCreativeInfo();
    }

    public static Map getMetaDataMap(AdPlacement placement)
    {

        // Raw Map returned without copying it here.
        return placement.getAdPlacementMetaDataMap();
    }

    public static String getCreativeId(com.millennialmedia.CreativeInfo creativeInfo)
    {

        // Reads the creative id from the CreativeInfo passed in.
        return creativeInfo.getCreativeId();
    }

    public static String getDemandSource(com.millennialmedia.CreativeInfo creativeInfo)
    {

        // Reads the demand source string from the same CreativeInfo type.
        return creativeInfo.getDemandSource();
    }

    public static AdPlacementReporter getAdPlacementReporter(AdPlacement.RequestState requestState)
    {

        // Gets the reporter from the request state. Its nested types are read by the later
        // accessors.
        return requestState.getAdPlacementReporter();
    }

    public static boolean isInterstitial(MMWebView.MMWebViewOptions mmWebViewOptions)
    {

        // Reads the public interstitial flag; it is boxed when it goes through the function map.
        return mmWebViewOptions.interstitial;
    }

    /**
     * Calls the placement's x-prefixed getter as it stands.
     */
    public static XIncentivizedEventListener getIncentivizedListener(AdPlacement adPlacement)
    {

        return adPlacement.xGetIncentivizedListener();
    }

    //com.millennialmedia.XIncentivizedEventListener
    public static void setIncentivizedListener(AdPlacement adPlacement,
                                               XIncentivizedEventListener xIncentivizedEventListener)
    {
        // Calls the placement's x-prefixed setter as it stands.
        adPlacement.xSetIncentivizedListener(xIncentivizedEventListener);
    }

    //com.millennialmedia.XIncentivizedEventListener
    public static XIncentivizedEventListener wrapIncentivizedListener(MillennialBridge self,
                                                                      XIncentivizedEventListener listener,
                                                                      CallContext callContext)
    {
        // An inner class needs an enclosing instance, and a static method has none, so the bridge
        // arrives as self and is used with self.new.
        return self.new IncentivizedListenerWrapper(listener,
                                                    callContext);
    }

    //com.millennialmedia.InlineAd.InlineListener
    public static void setInlineListener(InlineAd inlineAd,
                                         InlineAd.InlineListener inlineListener)
    {
        // Replaces the inline ad's listener through the ad's own setListener.
        inlineAd.setListener(inlineListener);
    }

    //com.millennialmedia.InlineAd.InlineListener
    public static Object wrapInlineListener(MillennialBridge self,
                                            InlineAd.InlineListener listener,
                                            CallContext callContext)
    {
        // Returned as Object even though the wrapper implements InlineAd.InlineListener.
        return self.new InlineListenerWrapper(listener,
                                              callContext);
    }

    //com.millennialmedia.InterstitialAd.InterstitialListener
    public static void setInterstitialListener(InterstitialAd interstitialAd,
                                               InterstitialAd.InterstitialListener interstitialListener)
    {
        // Hands the interstitial listener to the ad's own setter.
        interstitialAd.setListener(interstitialListener);
    }

    //com.millennialmedia.InterstitialAd.InterstitialListener
    public static Object wrapInterstitialListener(MillennialBridge self,
                                                  InterstitialAd.InterstitialListener listener,
                                                  CallContext callContext)
    {
        // Creates the interstitial wrapper with self as its enclosing instance.
        return self.new InterstitialListenerWrapper(listener,
                                                    callContext);
    }

    /**
     * Pairs with InlineAdapterListenerWrapper; the context goes to a constructor that ignores it.
     */
    public static Object wrapInlineAdapterListener(MillennialBridge self,
                                                   InlineAdapter.InlineAdapterListener listener,
                                                   CallContext callContext)
    {
        return self.new InlineAdapterListenerWrapper(listener,
                                                     callContext);
    }

    /**
     * Builds an InterstitialAdapterListenerWrapper around the given listener.
     */
    public static Object wrapInterstitialAdapterListener(MillennialBridge self,
                                                         InterstitialAdapter.InterstitialAdapterListener listener,
                                                         CallContext callContext)
    {
        return self.new InterstitialAdapterListenerWrapper(listener,
                                                           callContext);
    }

    /**
     * Builds a VastVideoListenerWrapper around the given listener.
     */
    public static Object wrapVastVideoListener(MillennialBridge self,
                                               VASTVideoView.VASTVideoViewListener listener,
                                               CallContext callContext)
    {
        return self.new VastVideoListenerWrapper(listener,
                                                 callContext);
    }

    /**
     * Builds a VpaidListenerWrapper around the given listener.
     */
    public static Object wrapVpaidListener(MillennialBridge self,
                                           VPAIDWebView.VPAIDVideoViewListener listener,
                                           CallContext callContext)
    {
        return self.new VpaidListenerWrapper(listener,
                                             callContext);
    }

    /**
     * Builds an MMWebViewListenerWrapper around the given listener.
     */
    public static Object wrapMMWebViewListener(MillennialBridge self,
                                               MMWebView.MMWebViewListener listener,
                                               CallContext callContext)
    {
        return self.new MMWebViewListenerWrapper(listener,
                                                 callContext);
    }

    //com.millennialmedia.BidRequestListener
    public static Object wrapBidRequestListener(MillennialBridge self,
                                                BidRequestListener listener,
                                                CallContext callContext)
    {
        // Builds a BidRequestListenerWrapper; null listeners are wrapped without a check.
        return self.new BidRequestListenerWrapper(listener,
                                                  callContext);
    }

    /**
     * Reads the same creatives field as getAdCreatives; the two are registered under different
     * function names.
     */
    public static List getCreatives(VASTParser.Ad ad)
    {

        return ad.creatives;
    }

    /**
     * Identical in effect to getCreatives.
     */
    public static List getAdCreatives(VASTParser.Ad ad)
    {

        return ad.creatives;
    }

    public static VASTParser.LinearAd getLinearAd(VASTParser.Creative creative)
    {

        // Public field read; the result feeds getMediaFiles, getVideoClicks and getIcons.
        return creative.linearAd;
    }

    public static List getCompanionAds(VASTParser.Creative creative)
    {

        // The list elements are companion ads, read by the two companion click functions.
        return creative.companionAds;
    }

    public static List getMediaFiles(VASTParser.LinearAd linearAd)
    {

        // The list elements are media files whose URLs getMediaFileUrl reads.
        return linearAd.mediaFiles;
    }

    public static String getMediaFileUrl(VASTParser.MediaFile mediaFile)
    {

        // Returns the media file's url field directly.
        return mediaFile.url;
    }

    public static VASTParser.VideoClicks getVideoClicks(VASTParser.LinearAd linearAd)
    {

        // The result is the input of the three video click accessors below.
        return linearAd.videoClicks;
    }

    public static List getIcons(VASTParser.LinearAd linearAd)
    {

        // The list elements are icons, the input of getIconClicks.
        return linearAd.icons;
    }

    public static String getVideoClickThrough(VASTParser.VideoClicks videoClicks)
    {

        // A single click-through string, unlike the tracking lists next to it.
        return videoClicks.clickThrough;
    }

    public static List getVideoClickTrackingUrls(VASTParser.VideoClicks videoClicks)
    {

        // Tracking URLs as the raw list stored on the object.
        return videoClicks.clickTrackingUrls;
    }

    public static List getCustomClickUrls(VASTParser.VideoClicks videoClicks)
    {

        // Custom click URLs, kept in a list separate from the tracking URLs.
        return videoClicks.customClickUrls;
    }

    public static String getCompanionClickThrough(VASTParser.CompanionAd companionAd)
    {

        // Click-through target of a companion ad.
        return companionAd.companionClickThrough;
    }

    public static List getCompanionClickTracking(VASTParser.CompanionAd companionAd)
    {

        // Tracking entries of a companion ad, returned as stored.
        return companionAd.companionClickTracking;
    }

    public static VASTParser.IconClicks getIconClicks(VASTParser.Icon icon)
    {

        // The result feeds getIconClickThrough and getIconClickTrackingUrls.
        return icon.iconClicks;
    }

    public static String getIconClickThrough(VASTParser.IconClicks iconClicks)
    {

        // Click-through string of an icon's clicks.
        return iconClicks.clickThrough;
    }

    public static List getIconClickTrackingUrls(VASTParser.IconClicks iconClicks)
    {

        // Tracking URL list of an icon's clicks.
        return iconClicks.clickTrackingUrls;
    }

    public static VASTParser.ButtonClicks getButtonClicks(VASTParser.Button button)
    {

        // The result feeds the two button click accessors below.
        return button.buttonClicks;
    }

    public static String getButtonClickThrough(VASTParser.ButtonClicks buttonClicks)
    {

        // Click-through string of a button's clicks.
        return buttonClicks.clickThrough;
    }

    public static List getButtonClickTrackingUrls(VASTParser.ButtonClicks buttonClicks)
    {

        // Tracking URL list of a button's clicks.
        return buttonClicks.clickTrackingUrls;
    }

    public static String getType(AdPlacementReporter.Bidder bidder)
    {

        // Overload for bidders; which overload runs depends on the argument's static type at the
        // call site.
        return bidder.type;
    }

    public static String getPrice(AdPlacementReporter.Bidder bidder)
    {

        // Price stays the field's String value with no conversion.
        return bidder.price;
    }

    public static String getTag(AdPlacementReporter.DemandSource demandSource)
    {

        // Tag string of a demand source.
        return demandSource.tag;
    }

    public static String getType(AdPlacementReporter.DemandSource demandSource)
    {

        // Same name as the bidder overload but reads DemandSource.type.
        return demandSource.type;
    }

    public static List getBidders(AdPlacementReporter.SuperAuction superAuction)
    {

        // List of bidders from the auction.
        return superAuction.bidders;
    }

    public static List getDemandSources(AdPlacementReporter.SuperAuction superAuction)
    {

        // List of demand sources from the auction.
        return superAuction.demandSources;
    }

    public static AdPlacementReporter.SuperAuction getSuperAuction(AdPlacementReporter.PlayListItemReporter playListItemReporter)
    {

        // The only reporter accessor that calls a method rather than reading a field.
        return playListItemReporter.getSuperAuction();
    }

    public static String getItemId(AdPlacementReporter.PlayListItemReporter playListItemReporter)
    {

        // Item id string of the playlist item reporter.
        return playListItemReporter.itemId;
    }

    public static String getBuyer(AdPlacementReporter.PlayListItemReporter playListItemReporter)
    {

        // Buyer string of the playlist item reporter.
        return playListItemReporter.buyer;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // Generic types are erased, so at run time the cast checks nothing and the original
        // throwable is thrown unchanged. At the call site T is inferred as RuntimeException, which
        // is why the static initializer needs no throws clause. The declared return type only lets
        // the caller write throw in front of the call, since the method never returns.
        throw (T) thrown;
    }
}
