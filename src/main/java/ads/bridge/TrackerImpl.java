package ads.bridge;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;
import com.soomla.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TrackerImpl extends ScriptBridge {
    public static int stateCounter;
    public static int stateCounterAlt = 1;
    public static char[] charTable;
    public static long keyMask;

    static {
        initCharTable();
    }

    // Unpacks the packed character table used by decodeString.
    private static void initCharTable() {
        try {
            char[] chars = new char[826];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 826);
            charTable = chars;
            keyMask = 4201219527070024541L;
        } catch (Throwable t) {
            throw TrackerImpl.sneakyThrow(t);
        }
    }

    public TrackerImpl(String group, IAgent agent) {
        super(group, agent);
    }

    @Override
    public final String fallbackName() {
        int i = stateCounter + 7;
        stateCounterAlt = i % 128;
        String version;
        try {
            version = (String) getAgent().getFirstFieldOfType(AdSdkVersion.class, String.class).get(null);
        } catch (Throwable all1) {
            try {
                return (String) getAgent().getFirstFieldOfType(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable all2) {
                try {
                    return getAgent().getFirstString(BuildConfig.class, decodeString(773, 11, '\0').intern());
                } catch (Throwable all3) {
                    return null;
                }
            }
        }
        int i2 = stateCounterAlt + 27;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((TrackerImpl) null).superHashCode();
        }
        return version;
    }

    @Override
    public final Class findClassImpl(String name) {
        int index;
        switch (name.hashCode()) {
            case -2107186802:
                if (name.equals(decodeString(294, 16, '\u9bac').intern())) {
                    int i = stateCounterAlt + 97;
                    stateCounter = i % 128;
                    index = 19;
                } else {
                    index = -1;
                }
                break;
            case -1585374524:
                index = name.equals(decodeString(127, 23, '\0').intern()) ? 10 : -1;
                break;
            case -1513928064:
                index = name.equals(decodeString(188, 40, '\0').intern()) ? 13 : -1;
                break;
            case -1282232751:
                index = name.equals(decodeString(342, 24, '\0').intern()) ? 22 : -1;
                break;
            case -1256969519:
                index = name.equals(decodeString(310, 20, '\ub4d8').intern()) ? 20 : -1;
                break;
            case -837791748:
                index = name.equals(decodeString(366, 18, '\0').intern()) ? 23 : -1;
                break;
            case -501313640:
                index = name.equals(decodeString(228, 20, '\0').intern()) ? 14 : -1;
                break;
            case -498709917:
                index = name.equals(decodeString(91, 22, '\0').intern()) ? 8 : -1;
                break;
            case -105717264:
                index = name.equals(decodeString(150, 15, '\uce82').intern()) ? 11 : -1;
                break;
            case -104778602:
                index = name.equals(decodeString(405, 25, '\0').intern()) ? 25 : -1;
                break;
            case 2115:
                index = name.equals(decodeString(0, 2, '\uecb0').intern()) ? 0 : -1;
                break;
            case 289409084:
                if (name.equals(decodeString(57, 15, '\0').intern())) {
                    int i = stateCounter + 21;
                    stateCounterAlt = i % 128;
                    index = 6;
                } else {
                    index = -1;
                }
                break;
            case 320151695:
                if (name.equals(decodeString(113, 14, '\0').intern())) {
                    int i = stateCounter + 31;
                    stateCounterAlt = i % 128;
                    index = i % 2 == 0 ? 92 : 9;
                } else {
                    index = -1;
                }
                break;
            case 435867927:
                if (name.equals(decodeString(430, 21, '\0').intern())) {
                    int i = stateCounter + 89;
                    stateCounterAlt = i % 128;
                    index = 26;
                } else {
                    index = -1;
                }
                break;
            case 488344453:
                if (name.equals(decodeString(11, 7, '\u2231').intern())) {
                    int i = stateCounterAlt + 33;
                    stateCounter = i % 128;
                    index = 2;
                } else {
                    index = -1;
                }
                break;
            case 535330969:
                if (name.equals(decodeString(165, 23, '\ue75a').intern())) {
                    int i = stateCounterAlt + 33;
                    stateCounter = i % 128;
                    index = 12;
                } else {
                    index = -1;
                }
                break;
            case 553704929:
                index = name.equals(decodeString(72, 19, '\0').intern()) ? 7 : -1;
                break;
            case 783849221:
                index = name.equals(decodeString(330, 12, '\0').intern()) ? 21 : -1;
                break;
            case 1165508119:
                index = name.equals(decodeString(18, 10, '\0').intern()) ? 3 : -1;
                break;
            case 1237162638:
                index = name.equals(decodeString(384, 21, '\u5965').intern()) ? 24 : -1;
                break;
            case 1476063628:
                if (name.equals(decodeString(2, 9, '\udb05').intern())) {
                    int i = stateCounter + 109;
                    stateCounterAlt = i % 128;
                    index = 1;
                } else {
                    index = -1;
                }
                break;
            case 1838933446:
                if (name.equals(decodeString(260, 14, '\uce02').intern())) {
                    int i = stateCounter + 53;
                    stateCounterAlt = i % 128;
                    index = i % 2 == 0 ? 10 : 16;
                } else {
                    index = -1;
                }
                break;
            case 1908493505:
                if (name.equals(decodeString(34, 23, '\0').intern())) {
                    int i = stateCounter + 17;
                    stateCounterAlt = i % 128;
                    index = 5;
                } else {
                    index = -1;
                }
                break;
            case 1955913096:
                index = name.equals(decodeString(28, 6, '\0').intern()) ? 4 : -1;
                break;
            case 2035065003:
                index = name.equals(decodeString(248, 12, '\u9ec5').intern()) ? 15 : -1;
                break;
            case 2035668095:
                index = name.equals(decodeString(282, 12, '\ub7d2').intern()) ? 18 : -1;
                break;
            case 2110329530:
                if (name.equals(decodeString(274, 8, '\uadc8').intern())) {
                    int i = stateCounterAlt + 5;
                    stateCounter = i % 128;
                    index = i % 2 != 0 ? 119 : 17;
                } else {
                    index = -1;
                }
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return AdListenerWrapper.class;
            case 22:
                return InterstitialListener.class;
            case 23:
                return NativeListener.class;
            case 24:
                return ViewReferenceMap.class;
            case 25:
                return RewardedListener.class;
            case 26:
                return ClassProvider.provide();
            default:
                return null;
        }
    }

    @Override
    public final Map<String, ScriptFunction> createFunctionMap() {
        Map<String, ScriptFunction> result = new HashMap<String, ScriptFunction>();
        result.put(decodeString(451, 24, '\u0b60').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return getPlacementId((AdView) objects.get(0));
            }
        });
        result.put(decodeString(475, 20, '\ue4d9').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return getPlacementId((Ad) objects.get(0));
            }
        });
        result.put(decodeString(495, 18, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return createAdListener(TrackerImpl.this, (AdListener) objects.get(0), callContext);
            }
        });
        result.put(decodeString(513, 13, '\u4bd0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                setAdListener((AdView) objects.get(0), (AdListenerWrapper) objects.get(1));
                return null;
            }
        });
        result.put(decodeString(526, 37, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return getAdapterKey();
            }
        });
        result.put(decodeString(563, 42, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return getAdKey();
            }
        });
        result.put(decodeString(605, 30, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return createInterstitialListener(TrackerImpl.this, (InterstitialAdListener) objects.get(0), callContext);
            }
        });
        result.put(decodeString(635, 24, '\ud2e7').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                setAdListener((InterstitialAd) objects.get(0), (InterstitialListener) objects.get(1));
                return null;
            }
        });
        result.put(decodeString(659, 16, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return getDynamicLoader();
            }
        });
        result.put(decodeString(675, 16, '\ufa9e').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return getPlacementType((AdAdapter) objects.get(0));
            }
        });
        result.put(decodeString(691, 24, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return createNativeListener(TrackerImpl.this, (NativeAdListener) objects.get(0), callContext);
            }
        });
        result.put(decodeString(715, 27, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return createViewMap(TrackerImpl.this, (WeakHashMap) objects.get(0), callContext);
            }
        });
        result.put(decodeString(742, 31, '\u0e6f').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> objects, CallContext callContext) {
                return createRewardedListener(TrackerImpl.this, (RewardedVideoAdListener) objects.get(0), callContext);
            }
        });
        int i = stateCounter + 111;
        stateCounterAlt = i % 128;
        if (i % 2 == 0) {
            ((TrackerImpl) null).superHashCode();
        }
        return result;
    }

    public static String getAdKey() {
        int i = stateCounterAlt + 83;
        stateCounter = i % 128;
        int offset;
        int length;
        if (i % 2 == 0) {
            offset = 792;
            length = 34;
        } else {
            offset = 12356;
            length = 95;
        }
        String key = decodeString(offset, length, '\0').intern();
        int i2 = stateCounterAlt + 83;
        stateCounter = i2 % 128;
        return key;
    }

    public static DynamicLoader getDynamicLoader() {
        int i = stateCounter + 11;
        stateCounterAlt = i % 128;
        DynamicLoader loader;
        if (i % 2 == 0) {
            loader = DynamicLoaderFactory.getDynamicLoader();
            ((TrackerImpl) null).superHashCode();
        } else {
            loader = DynamicLoaderFactory.getDynamicLoader();
        }
        return loader;
    }

    public static WeakHashMap createViewMap(TrackerImpl outer, WeakHashMap referenceMap,
            CallContext context) {
        ViewReferenceMap result = outer.new ViewReferenceMap(referenceMap, context);
        int i = stateCounter + 123;
        stateCounterAlt = i % 128;
        return result;
    }

    public static String getAdapterKey() {
        int i = stateCounter + 13;
        stateCounterAlt = i % 128;
        String key = decodeString(784, 8, '\u442f').intern();
        int i2 = stateCounterAlt + 43;
        stateCounter = i2 % 128;
        return key;
    }

    public static InterstitialListener createInterstitialListener(TrackerImpl outer,
            InterstitialAdListener listener, CallContext context) {
        InterstitialListener result = outer.new InterstitialListener(listener, context);
        int i = stateCounterAlt + 51;
        stateCounter = i % 128;
        return result;
    }

    public static AdPlacementType getPlacementType(AdAdapter adapter) {
        int i = stateCounterAlt + 57;
        stateCounter = i % 128;
        AdPlacementType result = adapter.getPlacementType();
        int i2 = stateCounterAlt + 39;
        stateCounter = i2 % 128;
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }

    public static void setAdListener(InterstitialAd ad, InterstitialListener listener) {
        int i = stateCounter + 29;
        stateCounterAlt = i % 128;
        ad.setAdListener(listener);
        int i2 = stateCounterAlt + 117;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((TrackerImpl) null).superHashCode();
        }
    }

    public static String getPlacementId(AdView view) {
        int i = stateCounterAlt + 93;
        stateCounter = i % 128;
        String result = view.getPlacementId();
        int i2 = stateCounterAlt + 97;
        stateCounter = i2 % 128;
        return result;
    }

    public static String getPlacementId(Ad ad) {
        int i = stateCounterAlt + 91;
        stateCounter = i % 128;
        String result = ad.getPlacementId();
        int i2 = stateCounterAlt + 25;
        stateCounter = i2 % 128;
        return result;
    }

    // Decodes a slice of the packed character table.
    public static String decodeString(int offs, int len, char key) {
        int i = stateCounter + 31;
        stateCounterAlt = i % 128;
        int i1 = 1;
        char[] chars;
        if (i % 2 != 0) {
            chars = new char[len];
            i1 = 0;
        } else {
            chars = new char[len];
        }
        while (i1 < len) {
            int i2 = stateCounterAlt + 15;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                chars[i1] = (char) (charTable[offs + i1] + (i1 & keyMask) | key);
                i1 += 51;
                continue;
            }
            chars[i1] = (char) (charTable[offs + i1] ^ i1 * keyMask ^ key);
            i1++;
        }
        String str = new String(chars);
        int i3 = stateCounterAlt + 83;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int trap = 52 / 0;
        }
        return str;
    }

    public static AdListenerWrapper createAdListener(TrackerImpl outer, AdListener listener,
            CallContext context) {
        AdListenerWrapper result = outer.new AdListenerWrapper(listener, context);
        int i = stateCounterAlt + 43;
        stateCounter = i % 128;
        return result;
    }

    public static NativeListener createNativeListener(TrackerImpl outer, NativeAdListener listener,
            CallContext context) {
        NativeListener result = outer.new NativeListener(listener, context);
        int i = stateCounter + 3;
        stateCounterAlt = i % 128;
        return result;
    }

    public static void setAdListener(AdView adView, AdListenerWrapper listener) {
        int i = stateCounter + 101;
        stateCounterAlt = i % 128;
        adView.setAdListener(listener);
        int i2 = stateCounterAlt + 1;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int trap = 46 / 0;
        }
    }

    public static RewardedListener createRewardedListener(TrackerImpl outer,
            RewardedVideoAdListener listener, CallContext context) {
        RewardedListener result = outer.new RewardedListener(listener, context);
        int i = stateCounterAlt + 49;
        stateCounter = i % 128;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    public class AdListenerWrapper implements AdListener, ValueProvider {
        public static int keyOffset = 93;
        public static int stateCounter;
        public static int stateCounterAlt = 1;

        public TrackerImpl outer = TrackerImpl.this;
        public AdListener listener;
        public CallContext context;

        public AdListenerWrapper(AdListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            int i = stateCounter + 39;
            stateCounterAlt = i % 128;
            if (i % 2 == 0) {
                String name = decodeString("",
                        125, 48, 18357, false).intern();
                Object[] args = new Object[3];
                args[0] = ad;
                args[1] = adError;
                outer.invokeCallback(this, context, name, args);
                if (listener != null) {
                    listener.onError(ad, adError);
                }
            } else {
                outer.invokeCallback(this, context, decodeString("",
                        18, 13, 192, false).intern(), ad, adError);
                if (listener != null) {
                    listener.onError(ad, adError);
                }
            }
            int i2 = stateCounterAlt + 21;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                ((AdListenerWrapper) null).superHashCode();
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            int i = stateCounter + 121;
            stateCounterAlt = i % 128;
            outer.invokeCallback(this, context, decodeString("",
                    21, 11, 189, true).intern(), ad);
            if (listener != null) {
                listener.onAdLoaded(ad);
                int i2 = stateCounterAlt + 17;
                stateCounter = i2 % 128;
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            int i = stateCounter + 103;
            stateCounterAlt = i % 128;
            outer.invokeCallback(this, context, decodeString("",
                    22, 7, 189, true).intern(), ad);
            if (listener != null) {
                int i2 = stateCounter + 27;
                stateCounterAlt = i2 % 128;
                listener.onAdClicked(ad);
            }
            int i3 = stateCounter + 125;
            stateCounterAlt = i3 % 128;
        }

        public static String decodeString(String str, int len, int jump, int bias, boolean flip) {
            int i = stateCounter + 109;
            stateCounterAlt = i % 128;
            char[] c = (str != null) ? str.toCharArray() : null;
            char[] t = new char[len];
            int i2 = stateCounterAlt + 23;
            stateCounter = i2 % 128;
            for (int i3 = 0; i3 < len; ++i3) {
                t[i3] = (char) (c[i3] + bias);
                t[i3] -= keyOffset;
            }
            if (jump > 0) {
                char[] f = new char[len];
                System.arraycopy(t, 0, f, 0, len);
                System.arraycopy(f, 0, t, len - jump, jump);
                System.arraycopy(f, jump, t, 0, len - jump);
                int i4 = stateCounter + 67;
                stateCounterAlt = i4 % 128;
            }
            char[] result;
            if (flip) {
                result = new char[len];
                for (int i3 = 0; i3 < len; i3++) {
                    result[i3] = t[len - i3 - 1];
                }
            } else {
                result = t;
            }
            return new String(result);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            int i = stateCounter + 85;
            stateCounterAlt = i % 128;
            outer.invokeCallback(this, context, decodeString("",
                    30, 15, 194, false).intern(), ad);
            if (listener != null) {
                int i2 = stateCounter + 37;
                stateCounterAlt = i2 % 128;
                if (i2 % 2 == 0) {
                    listener.onLoggingImpression(ad);
                    int trap = 21 / 0;
                } else {
                    listener.onLoggingImpression(ad);
                }
            }
        }

        @Override
        public final Object get() {
            int i = stateCounterAlt + 79;
            stateCounter = i % 128;
            AdListener result = listener;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int i2 = stateCounterAlt + 79;
            stateCounter = i2 % 128;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public class NativeListener implements NativeAdListener, ValueProvider {
        public static char keyChar = '\u0006';
        public static int stateCounter;
        public static int stateCounterAlt = 1;
        public static char[] charTable = {};

        public TrackerImpl outer = TrackerImpl.this;
        public NativeAdListener listener;
        public CallContext context;

        public NativeListener(NativeAdListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            int i = stateCounter + 13;
            stateCounterAlt = i % 128;
            if (i % 2 != 0) {
                outer.invokeCallback(this, context, decodeString((byte) 22,
                        "", 24).intern(), ad, adError);
                if (listener != null) {
                    listener.onError(ad, adError);
                }
            } else {
                String name = decodeString((byte) 92,
                        "", 5).intern();
                Object[] args = new Object[4];
                args[0] = ad;
                args[0] = adError;
                outer.invokeCallback(this, context, name, args);
                if (listener != null) {
                    listener.onError(ad, adError);
                }
            }
            int i2 = stateCounterAlt + 119;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            outer.invokeCallback(this, context, decodeString((byte) 7,
                    "", 27).intern(), ad);
            if (listener != null) {
                int i = stateCounterAlt + 113;
                stateCounter = i % 128;
                listener.onAdLoaded(ad);
            }
            int i2 = stateCounterAlt + 105;
            stateCounter = i2 % 128;
        }

        @Override
        public void onAdClicked(Ad ad) {
            outer.invokeCallback(this, context, decodeString((byte) 20,
                    "", 28).intern(), ad);
            if (listener != null) {
                int i = stateCounter + 51;
                stateCounterAlt = i % 128;
                listener.onAdClicked(ad);
            }
            int i2 = stateCounterAlt + 107;
            stateCounter = i2 % 128;
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            int i = stateCounter + 37;
            stateCounterAlt = i % 128;
            if (i % 2 != 0) {
                outer.invokeCallback(this, context, decodeString((byte) 51,
                        "", 36).intern(), ad);
                if (listener != null) {
                    listener.onLoggingImpression(ad);
                }
            } else {
                String name = decodeString((byte) 57,
                        "", 4).intern();
                Object[] args = new Object[0];
                args[0] = ad;
                outer.invokeCallback(this, context, name, args);
                if (listener != null) {
                    listener.onLoggingImpression(ad);
                }
            }
            int i2 = stateCounterAlt + 23;
            stateCounter = i2 % 128;
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
            int i = stateCounterAlt + 3;
            stateCounter = i % 128;
            outer.invokeCallback(this, context, decodeString((byte) 74,
                    "", 34).intern(), ad);
            if (listener != null) {
                int i2 = stateCounter + 77;
                stateCounterAlt = i2 % 128;
                listener.onMediaDownloaded(ad);
                int i3 = stateCounter + 65;
                stateCounterAlt = i3 % 128;
            }
        }

        // Decodes character pairs through a key grid of width keyChar.
        public static String decodeString(byte key, String str, int len) {
            int i = stateCounterAlt + 17;
            stateCounter = i % 128;
            char[] c = (str != null) ? str.toCharArray() : null;
            char[] t = charTable;
            char kk = keyChar;
            char[] mt = new char[len];
            if (len % 2 != 0) {
                len--;
                mt[len] = (char) (c[len] - key);
            }
            if (len > 1) {
                for (int i2 = 0; i2 < len; i2 += 2) {
                    int i3 = stateCounterAlt + 101;
                    stateCounter = i3 % 128;
                    char c1 = c[i2];
                    char c2 = c[i2 + 1];
                    if (c1 == c2) {
                        int i4 = stateCounter + 69;
                        stateCounterAlt = i4 % 128;
                        mt[i2] = (char) (c1 - key);
                        mt[i2 + 1] = (char) (c2 - key);
                    } else {
                        int r1 = IntMath.divide(c1, kk);
                        int l1 = IntMath.modulo(c1, kk);
                        int r2 = IntMath.divide(c2, kk);
                        int l2 = IntMath.modulo(c2, kk);
                        if (l1 == l2) {
                            int p1 = IntMath.previousIndex(r1, kk);
                            int p2 = IntMath.previousIndex(r2, kk);
                            mt[i2] = t[IntMath.linearIndex(p1, l1, kk)];
                            mt[i2 + 1] = t[IntMath.linearIndex(p2, l2, kk)];
                        } else if (r1 == r2) {
                            int p1 = IntMath.previousIndex(l1, kk);
                            int p2 = IntMath.previousIndex(l2, kk);
                            mt[i2] = t[IntMath.linearIndex(r1, p1, kk)];
                            mt[i2 + 1] = t[IntMath.linearIndex(r2, p2, kk)];
                        } else {
                            mt[i2] = t[IntMath.linearIndex(r1, l2, kk)];
                            mt[i2 + 1] = t[IntMath.linearIndex(r2, l1, kk)];
                            int i5 = stateCounterAlt + 115;
                            stateCounter = i5 % 128;
                        }
                    }
                }
            }
            return new String(mt);
        }

        @Override
        public final Object get() {
            int i = stateCounter + 111;
            stateCounterAlt = i % 128;
            NativeAdListener result = listener;
            int i2 = stateCounterAlt + 43;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        }
    }

    public class ViewReferenceMap extends WeakHashMap implements ValueProvider {
        public static int stateCounter;
        public static int stateCounterAlt = 1;
        public static int[] keyWords = {};

        public TrackerImpl owner;
        public CallContext context;

        public ViewReferenceMap(
                WeakHashMap<View, WeakReference<Object>> viewWeakReferenceWeakHashMap,
                CallContext context) {
            super(viewWeakReferenceWeakHashMap);
            this.owner = TrackerImpl.this;
            this.context = context;
        }

        @Override
        public final Object get() {
            int i = stateCounter + 123;
            stateCounterAlt = i % 128;
            int i2 = stateCounter + 123;
            stateCounterAlt = i2 % 128;
            if (i2 % 2 == 0) {
                ((ViewReferenceMap) null).superHashCode();
            }
            return this;
        }

        @Override
        public Object put(Object o, Object o2) {
            int i = stateCounterAlt + 79;
            stateCounter = i % 128;
            View view = (View) o;
            WeakReference<Object> ref = (WeakReference<Object>) o2;
            owner.invokeCallback(this, context, decodeString(new int[] {}, 23).intern(), view, ref);
            WeakReference<Object> obj = (WeakReference<Object>) super.put(view, ref);
            int i2 = stateCounterAlt + 21;
            stateCounter = i2 % 128;
            return obj;
        }

        public static String decodeString(int[] arr, int count) {
            int i = stateCounterAlt + 27;
            stateCounter = i % 128;
            char[] data = (i % 2 != 0 ? new char[2] : new char[4]);
            char[] result = (i % 2 != 0 ? new char[arr.length - 1] : new char[arr.length << 1]);
            int[] keys = (int[]) keyWords.clone();
            for (int k = (i % 2 != 0 ? 1 : 0); k < arr.length; k += 2) {
                int i2 = stateCounterAlt + 51;
                stateCounter = i2 % 128;
                data[0] = (char) (arr[k] >> 16);
                data[1] = (char) arr[k];
                data[2] = (char) (arr[k + 1] >> 16);
                data[3] = (char) arr[k + 1];
                BlockCipher2.cipherBlock(data, keys, false);
                result[k << 1] = data[0];
                result[(k << 1) + 1] = data[1];
                result[(k << 1) + 2] = data[2];
                result[(k << 1) + 3] = data[3];
            }
            return new String(result, 0, count);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public class RewardedListener implements RewardedVideoAdListener, ValueProvider {
        public static int keyOffset = 247;
        public static int stateCounter;
        public static int stateCounterAlt = 1;
        public static char[] charTable = {};
        public static boolean useReverse = true;
        public static boolean useDirect = true;

        public TrackerImpl owner = TrackerImpl.this;
        public RewardedVideoAdListener listener;
        public CallContext context;

        public RewardedListener(RewardedVideoAdListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onRewardedVideoCompleted() {
            int i = stateCounter + 109;
            stateCounterAlt = i % 128;
            if (i % 2 == 0) {
                owner.invokeCallback(this, context, decodeString(null, 34, null,
                        "").intern(), new Object[0]);
            } else {
                owner.invokeCallback(this, context, decodeString(null, 127, null,
                        "").intern(), new Object[0]);
            }
            if (listener != null) {
                listener.onRewardedVideoCompleted();
                int i2 = stateCounterAlt + 73;
                stateCounter = i2 % 128;
            }
            int i3 = stateCounterAlt + 123;
            stateCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int trap = 22 / 0;
            }
        }

        @Override
        public void onRewardedVideoClosed() {
            int i = stateCounter + 89;
            stateCounterAlt = i % 128;
            if (i % 2 != 0) {
                owner.invokeCallback(this, context, decodeString(null, 127, null,
                        "").intern(), new Object[0]);
            } else {
                owner.invokeCallback(this, context, decodeString(null, 43, null,
                        "").intern(), new Object[1]);
            }
            if (listener == null) {
                return;
            }
            listener.onRewardedVideoClosed();
            int i2 = stateCounterAlt + 41;
            stateCounter = i2 % 128;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            int i = stateCounter + 95;
            stateCounterAlt = i % 128;
            if (i % 2 != 0) {
                owner.invokeCallback(this, context, decodeString(null, 127, null,
                        "").intern(), ad, adError);
            } else {
                String name = decodeString(null, 107, null,
                        "").intern();
                Object[] args = new Object[3];
                args[1] = ad;
                args[0] = adError;
                owner.invokeCallback(this, context, name, args);
            }
            if (listener == null) {
                return;
            }
            listener.onError(ad, adError);
            int i2 = stateCounter + 17;
            stateCounterAlt = i2 % 128;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            owner.invokeCallback(this, context, decodeString(null, 127, null,
                    "").intern(), ad);
            if (listener != null) {
                listener.onAdLoaded(ad);
                int i = stateCounter + 27;
                stateCounterAlt = i % 128;
            }
            int i2 = stateCounterAlt + 107;
            stateCounter = i2 % 128;
        }

        @Override
        public void onAdClicked(Ad ad) {
            int i = stateCounter + 73;
            stateCounterAlt = i % 128;
            if (i % 2 == 0) {
                owner.invokeCallback(this, context, decodeString(null, 10, null,
                        "").intern(), ad);
            } else {
                owner.invokeCallback(this, context, decodeString(null, 127, null,
                        "").intern(), ad);
            }
            if (listener != null) {
                listener.onAdClicked(ad);
            }
            int i2 = stateCounterAlt + 39;
            stateCounter = i2 % 128;
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            owner.invokeCallback(this, context, decodeString(null, 127, null,
                    "").intern(), ad);
            if (listener != null) {
                int i = stateCounter + 69;
                stateCounterAlt = i % 128;
                listener.onLoggingImpression(ad);
                int i2 = stateCounterAlt + 79;
                stateCounter = i2 % 128;
            }
        }

        public static String decodeString(String text, int step, int[] data, String key) {
            byte[] bytes;
            try {
                bytes = key != null ? key.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw TrackerImpl.sneakyThrow(e);
            }
            char[] buf = (text != null ? text.toCharArray() : null);
            char[] t = charTable;
            int k = keyOffset;
            if (useDirect) {
                int len = bytes.length;
                char[] mt = new char[len];
                for (int i = 0; i < len; i++) {
                    mt[i] = (char) (t[bytes[len - 1 - i] + step] - k);
                }
                return new String(mt);
            }
            if (useReverse) {
                int len2 = buf.length;
                char[] mt2 = new char[len2];
                for (int i2 = 0; i2 < len2; i2++) {
                    mt2[i2] = (char) (t[buf[len2 - 1 - i2] - step] - k);
                    int i3 = stateCounter + 17;
                    stateCounterAlt = i3 % 128;
                }
                String s = new String(mt2);
                int i4 = stateCounter + 75;
                stateCounterAlt = i4 % 128;
                if (i4 % 2 == 0) {
                    ((RewardedListener) null).superHashCode();
                }
                return s;
            }
            int len3 = data.length;
            char[] mt3 = new char[len3];
            for (int i5 = 0; i5 < len3; i5++) {
                mt3[i5] = (char) (t[data[len3 - 1 - i5] - step] - k);
            }
            String s = new String(mt3);
            int i6 = stateCounterAlt + 15;
            stateCounter = i6 % 128;
            if (i6 % 2 != 0) {
                ((RewardedListener) null).superHashCode();
            }
            return s;
        }

        @Override
        public final Object get() {
            int i = stateCounterAlt + 79;
            stateCounter = i % 128;
            RewardedVideoAdListener result = listener;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int i2 = stateCounter + 47;
            stateCounterAlt = i2 % 128;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public class InterstitialListener implements InterstitialAdListener, ValueProvider {
        public static short[] keyTable;
        public static int stateCounter;
        public static int stateCounterAlt = 1;
        public static byte[] byteTable = {};
        public static int keyBase = 2025671900;
        public static int keyOffset = 36;
        public static int keySeed = -2019951155;

        public TrackerImpl owner = TrackerImpl.this;
        public InterstitialAdListener listener;
        public CallContext context;

        public InterstitialListener(InterstitialAdListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            int i = stateCounterAlt + 23;
            stateCounter = i % 128;
            owner.invokeCallback(this, context, decodeString(2019951245, (short) 15, (byte) 70,
                    -6, -2025671827).intern(), ad, adError);
            if (listener != null) {
                listener.onError(ad, adError);
            }
            int i2 = stateCounterAlt + 25;
            stateCounter = i2 % 128;
        }

        public static String decodeString(int delta, short keyShort, byte keyByte, int len,
                int offset) {
            StringBuilder b = new StringBuilder();
            int kLen = len + keyOffset;
            int extra = 0;
            boolean fromTable;
            if (kLen != -1) {
                fromTable = false;
            } else {
                int i = stateCounter + 69;
                stateCounterAlt = i % 128;
                fromTable = true;
            }
            if (fromTable) {
                if (byteTable == null) {
                    kLen = (short) (keyTable[keySeed + delta] + keyOffset);
                } else {
                    kLen = (byte) (byteTable[keySeed + delta] + keyOffset);
                }
            }
            if (kLen > 0) {
                int start = delta + kLen - 2 + keySeed;
                if (fromTable) {
                    int i = stateCounterAlt + 63;
                    stateCounter = i % 128;
                    extra = 1;
                }
                int cur = start + extra;
                char v = (char) (offset + keyBase);
                b.append(v);
                for (int i2 = 1; i2 < kLen; i2++) {
                    int i3 = stateCounterAlt + 103;
                    stateCounter = i3 % 128;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        v += (byte) (bytes[cur] + keyShort) ^ keyByte;
                        int i4 = stateCounterAlt + 3;
                        stateCounter = i4 % 128;
                    } else {
                        v += (short) (keyTable[cur] + keyShort) ^ keyByte;
                    }
                    cur--;
                    b.append(v);
                }
            }
            return b.toString();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            owner.invokeCallback(this, context, decodeString(2019951274, (short) -61, (byte) -42,
                    -3, -2025671827).intern(), ad);
            if (listener != null) {
                int i = stateCounter + 51;
                stateCounterAlt = i % 128;
                listener.onAdLoaded(ad);
                int i2 = stateCounterAlt + 67;
                stateCounter = i2 % 128;
            }
            int i3 = stateCounterAlt + 19;
            stateCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int trap = 79 / 0;
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            owner.invokeCallback(this, context, decodeString(2019951306, (short) 27, (byte) 102,
                    -2, -2025671827).intern(), ad);
            if (listener != null) {
                int i = stateCounter + 79;
                stateCounterAlt = i % 128;
                listener.onAdClicked(ad);
            }
            int i2 = stateCounter + 55;
            stateCounterAlt = i2 % 128;
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            int i = stateCounterAlt + 47;
            stateCounter = i % 128;
            owner.invokeCallback(this, context, decodeString(2019951339, (short) 84, (byte) 46, 6,
                    -2025671827).intern(), ad);
            if (listener != null) {
                int i2 = stateCounterAlt + 51;
                stateCounter = i2 % 128;
                listener.onLoggingImpression(ad);
                int i3 = stateCounterAlt + 121;
                stateCounter = i3 % 128;
            }
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            int i = stateCounterAlt + 75;
            stateCounter = i % 128;
            if (i % 2 != 0) {
                String name = decodeString(2019951200, (short) 89, (byte) 22,
                        67, -2025671827).intern();
                Object[] args = new Object[0];
                args[0] = ad;
                owner.invokeCallback(this, context, name, args);
                if (listener != null) {
                    listener.onInterstitialDismissed(ad);
                }
            } else {
                owner.invokeCallback(this, context, decodeString(2019951200, (short) 46, (byte) -115,
                        10, -2025671827).intern(), ad);
                if (listener != null) {
                    listener.onInterstitialDismissed(ad);
                }
            }
            int i2 = stateCounter + 29;
            stateCounterAlt = i2 % 128;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            owner.invokeCallback(this, context, decodeString(2019951155, (short) 38, (byte) -117,
                    10, -2025671827).intern(), ad);
            if (listener != null) {
                listener.onInterstitialDisplayed(ad);
                int i = stateCounterAlt + 3;
                stateCounter = i % 128;
            }
            int i2 = stateCounter + 27;
            stateCounterAlt = i2 % 128;
        }

        @Override
        public final Object get() {
            int i = stateCounter + 25;
            stateCounterAlt = i % 128;
            InterstitialAdListener result = listener;
            int i2 = stateCounterAlt + 25;
            stateCounter = i2 % 128;
            return result;
        }
    }
}
