package ads.bridge;

import android.view.View;

import com.mopub.common.AdReport;
import com.mopub.common.Constants;
import com.mopub.common.IntentActions;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubBrowser;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.AdAlertGestureListener;
import com.mopub.mobileads.BaseHtmlWebView;
import com.mopub.mobileads.BaseVideoPlayerActivity;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.EventForwardingBroadcastReceiver;
import com.mopub.mobileads.HtmlBannerWebView;
import com.mopub.mobileads.MoPubActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.MraidActivity;
import com.mopub.mobileads.MraidVideoPlayerActivity;
import com.mopub.mobileads.ResponseBodyInterstitial;
import com.mopub.mobileads.RewardedMraidActivity;
import com.mopub.mobileads.VastAbsoluteProgressTracker;
import com.mopub.mobileads.VastTracker;
import com.mopub.mobileads.VastVideoConfig;
import com.mopub.mobileads.VastVideoView;
import com.mopub.mobileads.ViewGestureDetector;
import com.mopub.mraid.MraidBridge;
import com.mopub.mraid.MraidController;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.ImpressionInterface;
import com.mopub.nativeads.MediaLayout;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubCustomEventVideoNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.nativeads.SoomlaBridge;
import com.mopub.network.AdResponse;
import com.mopub.network.ImpressionData;
import com.soomla.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class MoPubSoomlaBridge extends ScriptBridge {
    // Counter state whose parity selects between the normal path and a path that throws.
    public static int stateIndex2;
    public static int stateCounter = 1;
    public static char[] encodedChars2;
    public static long xorKey3;

    static {
        try {
            char[] chars = new char[1939];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1939);
            encodedChars2 = chars;
            xorKey3 = -4467682836708703173L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public MoPubSoomlaBridge(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    public static String extractDspCreativeId(AdReport adReport) {
        int i = stateIndex2 + 47;
        stateCounter = i % 128;
        boolean even = i % 2 == 0;
        String dspCreativeId = adReport.getDspCreativeId();
        if (even) {
            ((Object) null).hashCode();
        }
        int i2 = stateIndex2 + 107;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return dspCreativeId;
    }

    public static String extractNetworkType(AdResponse adResponse) {
        int i = stateCounter + 51;
        stateIndex2 = i % 128;
        int i2 = i % 2;
        String networkType = adResponse.getNetworkType();
        int i3 = stateIndex2 + 35;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return networkType;
    }

    public static String extractStringBody(AdResponse adResponse) {
        int i = stateCounter + 9;
        stateIndex2 = i % 128;
        int i2 = i % 2;
        String stringBody = adResponse.getStringBody();
        int i3 = stateIndex2 + 13;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return stringBody;
    }

    public static String extractDspCreativeIdFromResponse(AdResponse adResponse) {
        int i = stateCounter + 45;
        stateIndex2 = i % 128;
        boolean odd = i % 2 != 0;
        String dspCreativeId = adResponse.getDspCreativeId();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int i2 = stateCounter + 85;
        stateIndex2 = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return dspCreativeId;
    }

    public static String extractAdType(AdResponse adResponse) {
        int i = stateCounter + 69;
        stateIndex2 = i % 128;
        boolean odd = i % 2 != 0;
        String adType = adResponse.getAdType();
        if (odd) {
            ((Object) null).hashCode();
        }
        int i2 = stateCounter + 47;
        stateIndex2 = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return adType;
    }

    @Override
    public final String fallbackName() {
        int i = stateCounter + 119;
        stateIndex2 = i % 128;
        String sdkVersion;
        if (i % 2 != 0) {
            sdkVersion = readSdkVersion();
            ((Object) null).hashCode();
            if (sdkVersion == null) {
                return null;
            }
        } else {
            sdkVersion = readSdkVersion();
            if (sdkVersion == null) {
                return null;
            }
        }
        String str = sdkVersion.split(decodeChars(0, 2, '\0').intern())[0];
        int i2 = stateCounter + 47;
        stateIndex2 = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    @Override
    public final Class findClassImpl(String str) {
        int index = 0;
        resolve: {
            switch (str.hashCode()) {
                case -1957496808:
                    if (str.equals(decodeChars(401, 21, '\0').intern())) {
                        int i = stateCounter + 83;
                        stateIndex2 = i % 128;
                        if (i % 2 == 0) {
                            index = 20;
                            break resolve;
                        }
                        index = 127;
                        break resolve;
                    }
                    break;
                case -1859121126:
                    if (str.equals(decodeChars(486, 43, '\0').intern())) {
                        index = 23;
                        break resolve;
                    }
                    break;
                case -1843648026:
                    if (str.equals(decodeChars(300, 33, '\0').intern())) {
                        index = 17;
                        break resolve;
                    }
                    break;
                case -1681077417:
                    if (str.equals(decodeChars(13, 8, '\0').intern())) {
                        int i = stateIndex2 + 109;
                        stateCounter = i % 128;
                        int i2 = i % 2;
                        break resolve;
                    }
                    break;
                case -1546580470:
                    if (str.equals(decodeChars(241, 13, '\ubdd4').intern())) {
                        index = 14;
                        break resolve;
                    }
                    break;
                case -1523939670:
                    if (str.equals(decodeChars(129, 19, '\ucdc3').intern())) {
                        index = 7;
                        break resolve;
                    }
                    break;
                case -1519949615:
                    if (str.equals(decodeChars(1048, 18, '\u056f').intern())) {
                        index = 52;
                        break resolve;
                    }
                    break;
                case -1459653372:
                    if (str.equals(decodeChars(21, 22, '\0').intern())) {
                        index = 1;
                        break resolve;
                    }
                    break;
                case -1346252346:
                    if (str.equals(decodeChars(818, 26, '\0').intern())) {
                        index = 39;
                        break resolve;
                    }
                    break;
                case -1282232751:
                    if (str.equals(decodeChars(1066, 24, '\ua469').intern())) {
                        index = 53;
                        break resolve;
                    }
                    break;
                case -1192098278:
                    if (str.equals(decodeChars(873, 18, '\udf22').intern())) {
                        index = 42;
                        break resolve;
                    }
                    break;
                case -1115843213:
                    if (str.equals(decodeChars(1016, 14, '\u5c80').intern())) {
                        index = 50;
                        break resolve;
                    }
                    break;
                case -860477833:
                    if (str.equals(decodeChars(911, 19, '\u8ebf').intern())) {
                        int i = stateIndex2 + 113;
                        stateCounter = i % 128;
                        if (i % 2 == 0) {
                            index = 74;
                            break resolve;
                        }
                        index = 45;
                        break resolve;
                    }
                    break;
                case -847432435:
                    if (str.equals(decodeChars(1030, 18, '\0').intern())) {
                        index = 51;
                        break resolve;
                    }
                    break;
                case -837791748:
                    if (str.equals(decodeChars(1118, 18, '\u2600').intern())) {
                        index = 55;
                        break resolve;
                    }
                    break;
                case -680569736:
                    if (str.equals(decodeChars(422, 41, '\u072f').intern())) {
                        index = 21;
                        break resolve;
                    }
                    break;
                case -625390662:
                    if (str.equals(decodeChars(463, 23, '\ud94d').intern())) {
                        index = 22;
                        break resolve;
                    }
                    break;
                case -600124587:
                    if (str.equals(decodeChars(619, 23, '\u09a9').intern())) {
                        index = 29;
                        break resolve;
                    }
                    break;
                case -599487321:
                    if (str.equals(decodeChars(742, 17, '\0').intern())) {
                        index = 35;
                        break resolve;
                    }
                    break;
                case -520974940:
                    if (str.equals(decodeChars(190, 10, '\0').intern())) {
                        index = 11;
                        break resolve;
                    }
                    break;
                case -498709917:
                    if (str.equals(decodeChars(759, 22, '\u3e24').intern())) {
                        index = 36;
                        break resolve;
                    }
                    break;
                case -490747286:
                    if (str.equals(decodeChars(254, 33, '\0').intern())) {
                        index = 15;
                        break resolve;
                    }
                    break;
                case -378856365:
                    if (str.equals(decodeChars(727, 15, '\0').intern())) {
                        int i = stateIndex2 + 71;
                        stateCounter = i % 128;
                        int i2 = i % 2;
                        index = 34;
                        break resolve;
                    }
                    break;
                case -333998703:
                    if (str.equals(decodeChars(529, 15, '\u5c1d').intern())) {
                        index = 24;
                        break resolve;
                    }
                    break;
                case -127988960:
                    if (str.equals(decodeChars(75, 9, '\uea0b').intern())) {
                        int i = stateIndex2 + 117;
                        stateCounter = i % 128;
                        int i2 = i % 2;
                        index = 4;
                        break resolve;
                    }
                    break;
                case -125315287:
                    if (str.equals(decodeChars(642, 31, '\0').intern())) {
                        index = 30;
                        break resolve;
                    }
                    break;
                case 263549601:
                    if (str.equals(decodeChars(705, 13, '\0').intern())) {
                        index = 32;
                        break resolve;
                    }
                    break;
                case 268785273:
                    if (str.equals(decodeChars(855, 18, '\0').intern())) {
                        index = 41;
                        break resolve;
                    }
                    break;
                case 466311110:
                    if (str.equals(decodeChars(963, 27, '\0').intern())) {
                        index = 48;
                        break resolve;
                    }
                    break;
                case 527300157:
                    if (str.equals(decodeChars(43, 15, '\0').intern())) {
                        index = 2;
                        break resolve;
                    }
                    break;
                case 539257967:
                    if (str.equals(decodeChars(582, 24, '\0').intern())) {
                        index = 27;
                        break resolve;
                    }
                    break;
                case 540740779:
                    if (str.equals(decodeChars(891, 12, '\uc6ae').intern())) {
                        index = 43;
                        break resolve;
                    }
                    break;
                case 683297969:
                    if (str.equals(decodeChars(930, 14, '\0').intern())) {
                        int i = stateIndex2 + 119;
                        stateCounter = i % 128;
                        if (i % 2 == 0) {
                            index = 79;
                            break resolve;
                        }
                        index = 46;
                        break resolve;
                    }
                    break;
                case 708658381:
                    if (str.equals(decodeChars(200, 12, '\0').intern())) {
                        int i = stateIndex2 + 81;
                        stateCounter = i % 128;
                        int i2 = i % 2;
                        index = 12;
                        break resolve;
                    }
                    break;
                case 719491988:
                    if (str.equals(decodeChars(333, 24, '\0').intern())) {
                        index = 18;
                        break resolve;
                    }
                    break;
                case 757310401:
                    if (str.equals(decodeChars(781, 19, '\ue1bb').intern())) {
                        index = 37;
                        break resolve;
                    }
                    break;
                case 920318205:
                    if (str.equals(decodeChars(990, 26, '\0').intern())) {
                        index = 49;
                        break resolve;
                    }
                    break;
                case 959583554:
                    if (str.equals(decodeChars(58, 17, '\u2685').intern())) {
                        index = 3;
                        break resolve;
                    }
                    break;
                case 1044810434:
                    if (str.equals(decodeChars(159, 12, '\ue4ec').intern())) {
                        index = 9;
                        break resolve;
                    }
                    break;
                case 1100362096:
                    if (str.equals(decodeChars(212, 29, '\uc1d0').intern())) {
                        index = 13;
                        break resolve;
                    }
                    break;
                case 1112966158:
                    if (str.equals(decodeChars(844, 11, '\0').intern())) {
                        index = 40;
                        break resolve;
                    }
                    break;
                case 1128553268:
                    if (str.equals(decodeChars(357, 44, '\u3b86').intern())) {
                        int i = stateCounter + 101;
                        stateIndex2 = i % 128;
                        if (i % 2 != 0) {
                            index = 79;
                            break resolve;
                        }
                        index = 19;
                        break resolve;
                    }
                    break;
                case 1395486086:
                    if (str.equals(decodeChars(287, 13, '\u56d0').intern())) {
                        index = 16;
                        break resolve;
                    }
                    break;
                case 1505622627:
                    if (str.equals(decodeChars(113, 16, '\ud0c7').intern())) {
                        index = 6;
                        break resolve;
                    }
                    break;
                case 1581691183:
                    if (str.equals(decodeChars(718, 9, '\0').intern())) {
                        index = 33;
                        break resolve;
                    }
                    break;
                case 1588054472:
                    if (str.equals(decodeChars(555, 27, '\u3ae5').intern())) {
                        index = 26;
                        break resolve;
                    }
                    break;
                case 1694993196:
                    if (str.equals(decodeChars(544, 11, '\0').intern())) {
                        index = 25;
                        break resolve;
                    }
                    break;
                case 1698534580:
                    if (str.equals(decodeChars(606, 13, '\0').intern())) {
                        index = 28;
                        break resolve;
                    }
                    break;
                case 1745091856:
                    if (str.equals(decodeChars(944, 19, '\u8503').intern())) {
                        index = 47;
                        break resolve;
                    }
                    break;
                case 1775957888:
                    if (str.equals(decodeChars(84, 29, '\ue120').intern())) {
                        index = 5;
                        break resolve;
                    }
                    break;
                case 1937356948:
                    if (str.equals(decodeChars(171, 19, '\u12f0').intern())) {
                        index = 10;
                        break resolve;
                    }
                    break;
                case 2006398329:
                    if (str.equals(decodeChars(673, 32, '\0').intern())) {
                        index = 31;
                        break resolve;
                    }
                    break;
                case 2067697332:
                    if (str.equals(decodeChars(1090, 28, '\0').intern())) {
                        int i = stateIndex2 + 67;
                        stateCounter = i % 128;
                        if (i % 2 == 0) {
                            index = 14;
                            break resolve;
                        }
                        index = 54;
                        break resolve;
                    }
                    break;
                case 2077118400:
                    if (str.equals(decodeChars(148, 11, '\ubc23').intern())) {
                        index = 8;
                        break resolve;
                    }
                    break;
                case 2102639346:
                    if (str.equals(decodeChars(800, 18, '\ub59f').intern())) {
                        index = 38;
                        break resolve;
                    }
                    break;
                case 2110329530:
                    if (str.equals(decodeChars(903, 8, '\0').intern())) {
                        int i = stateCounter + 29;
                        stateIndex2 = i % 128;
                        if (i % 2 != 0) {
                            index = 95;
                            break resolve;
                        }
                        index = 44;
                        break resolve;
                    }
                    break;
                default:
                    break;
            }
            index = -1;
        }
        switch (index) {
            case 0:
                return AdReport.class;
            case 1:
                return AdAlertGestureListener.class;
            case 2:
                return BaseHtmlWebView.class;
            case 3:
                return HtmlBannerWebView.class;
            case 4:
            case 5:
                return MoPubView.class;
            case 6:
                return MoPubView.BannerAdListener.class;
            case 7:
                return ViewGestureDetector.class;
            case 8:
                return MraidBridge.class;
            case 9:
                return MraidBridge.MraidWebView.class;
            case 10:
                return MraidBridge.MraidBridgeListener.class;
            case 11:
                return AdResponse.class;
            case 12:
            case 13:
                return MoPubBrowser.class;
            case 14:
            case 15:
                return MoPubActivity.class;
            case 16:
            case 17:
                return MraidActivity.class;
            case 18:
            case 19:
                return MraidVideoPlayerActivity.class;
            case 20:
            case 21:
                return RewardedMraidActivity.class;
            case 22:
            case 23:
                return BaseVideoPlayerActivity.class;
            case 24:
                return VastVideoConfig.class;
            case 25:
                return VastTracker.class;
            case 26:
                return VastAbsoluteProgressTracker.class;
            case 27:
                return ResponseBodyInterstitial.class;
            case 28:
                return VastVideoView.class;
            case 29:
                return CustomEventInterstitial.class;
            case 30:
                return CustomEventInterstitial.CustomEventInterstitialListener.class;
            case 31:
                return EventForwardingBroadcastReceiver.class;
            case 32:
                return IntentActions.class;
            case 33:
                return Constants.class;
            case 34:
                return MraidController.class;
            case 35:
                return MoPubInterstitial.class;
            case 36:
                return MoPubInterstitial.InterstitialAdListener.class;
            case 37:
                return MoPubRewardedVideos.class;
            case 38:
                return MoPubRewardedVideo.class;
            case 39:
                return MoPubRewardedVideoListener.class;
            case 40:
                return MediaLayout.class;
            case 41:
                return NativeClickHandler.class;
            case 42:
                return MoPubCustomEventVideoNative.MoPubVideoNativeAd.class;
            case 43:
                return BaseNativeAd.class;
            case 44:
                return NativeAd.class;
            case 45:
                return BaseNativeAd.NativeEventListener.class;
            case 46:
                return ClickInterface.class;
            case 47:
                return ImpressionInterface.class;
            case 48:
                return MoPubStaticNativeAdRenderer.class;
            case 49:
                return MoPubVideoNativeAdRenderer.class;
            case 50:
                return ImpressionData.class;
            case 51:
                return SoomlaBridge.ﾇ();
            case 52:
                return BannerForwarder.class;
            case 53:
                return InterstitialForwarder.class;
            case 54:
                return RewardedVideoForwarder.class;
            case 55:
                return NativeEventForwarder.class;
            default:
                return null;
        }
    }

    @Override
    public final Map<String, ScriptBridge.ScriptFunction> createFunctionMap() {
        Map<String, ScriptBridge.ScriptFunction> functionMap = new HashMap<>();
        functionMap.put(decodeChars(1136, 17, '\u7166').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractResponseString((AdReport) list.get(0));
            }
        });
        functionMap.put(decodeChars(1153, 24, '\u6cb3').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractDspCreativeId((AdReport) list.get(0));
            }
        });
        functionMap.put(decodeChars(1177, 11, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractAdUnitId((AdResponse) list.get(0));
            }
        });
        functionMap.put(decodeChars(1188, 26, '\ucb3d').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractDspCreativeIdFromResponse((AdResponse) list.get(0));
            }
        });
        functionMap.put(decodeChars(1214, 14, '\uf3c2').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractNetworkType((AdResponse) list.get(0));
            }
        });
        functionMap.put(decodeChars(1228, 9, '\u8263').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractAdType((AdResponse) list.get(0));
            }
        });
        functionMap.put(decodeChars(1237, 13, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractStringBody((AdResponse) list.get(0));
            }
        });
        functionMap.put(decodeChars(1250, 19, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractClickTrackingUrl((AdResponse) list.get(0));
            }
        });
        functionMap.put(decodeChars(1269, 24, '\u4732').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractImpressionTrackingUrl((AdResponse) list.get(0));
            }
        });
        functionMap.put(decodeChars(1293, 25, '\u7004').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractImpressionTrackingUrls((AdResponse) list.get(0));
            }
        });
        functionMap.put(decodeChars(1318, 17, '\u75e0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractImpressionData((AdResponse) list.get(0));
            }
        });
        functionMap.put(decodeChars(1335, 25, '\u204e').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.wasViewClicked((BaseHtmlWebView) list.get(0));
            }
        });
        functionMap.put(decodeChars(1360, 20, '\u389b').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.isMraidBridgeReady((MraidBridge) list.get(0));
            }
        });
        functionMap.put(decodeChars(1380, 15, '\u81b4').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.isRewardedVideo((VastVideoConfig) list.get(0));
            }
        });
        functionMap.put(decodeChars(1395, 31, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractDspCreativeIdFromConfig((VastVideoConfig) list.get(0));
            }
        });
        functionMap.put(decodeChars(1426, 36, '\u01c8').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractImpressionTrackers((VastVideoConfig) list.get(0));
            }
        });
        functionMap.put(decodeChars(1462, 34, '\u0176').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractAbsoluteTrackers((VastVideoConfig) list.get(0));
            }
        });
        functionMap.put(decodeChars(1496, 34, '\u86a9').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractCompleteTrackers((VastVideoConfig) list.get(0));
            }
        });
        functionMap.put(decodeChars(1530, 33, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractClickThroughUrl((VastVideoConfig) list.get(0));
            }
        });
        functionMap.put(decodeChars(1563, 37, '\uba23').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractNetworkMediaFileUrl((VastVideoConfig) list.get(0));
            }
        });
        functionMap.put(decodeChars(1600, 15, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractBaseNativeAd((NativeAd) list.get(0));
            }
        });
        functionMap.put(decodeChars(1615, 17, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractNativeAdUnitId((NativeAd) list.get(0));
            }
        });
        functionMap.put(decodeChars(1632, 26, '\ue613').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractImpressionMinTimeViewed((ImpressionInterface) list.get(0));
            }
        });
        functionMap.put(decodeChars(1658, 24, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractAdRenderer((NativeAd) list.get(0));
            }
        });
        functionMap.put(decodeChars(1682, 28, '\ufd54').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.extractJsonRepresentation((ImpressionData) list.get(0));
            }
        });
        MoPubSoomlaBridge bridge = this;
        functionMap.put(decodeChars(1710, 24, '\u4c52').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.createBannerForwarder(bridge, (MoPubView.BannerAdListener) list.get(0), callContext);
            }
        });
        functionMap.put(decodeChars(1734, 19, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                MoPubSoomlaBridge.attachBannerListener((MoPubView) list.get(0), (BannerForwarder) list.get(1));
                return null;
            }
        });
        functionMap.put(decodeChars(1753, 30, '\u29f9').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.createInterstitialForwarder(bridge, (MoPubInterstitial.InterstitialAdListener) list.get(0), callContext);
            }
        });
        functionMap.put(decodeChars(1783, 25, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                MoPubSoomlaBridge.attachInterstitialListener((MoPubInterstitial) list.get(0), (InterstitialForwarder) list.get(1));
                return null;
            }
        });
        functionMap.put(decodeChars(1808, 34, '\u9a19').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.createRewardedVideoForwarder(bridge, (MoPubRewardedVideoListener) list.get(0), callContext);
            }
        });
        functionMap.put(decodeChars(1842, 24, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                MoPubSoomlaBridge.attachRewardedVideoListener((RewardedVideoForwarder) list.get(0));
                return null;
            }
        });
        functionMap.put(decodeChars(1866, 24, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.createNativeEventForwarder(bridge, (BaseNativeAd.NativeEventListener) list.get(0), callContext);
            }
        });
        functionMap.put(decodeChars(1890, 22, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                MoPubSoomlaBridge.attachNativeEventListener((BaseNativeAd) list.get(0), (NativeEventForwarder) list.get(1));
                return null;
            }
        });
        functionMap.put(decodeChars(1912, 27, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MoPubSoomlaBridge.createTrackingViewMap(bridge, (WeakHashMap) list.get(0), callContext);
            }
        });
        int i = stateCounter + 123;
        stateIndex2 = i % 128;
        int i2 = i % 2;
        return functionMap;
    }

    public final String readSdkVersion() {
        int i = stateCounter + 51;
        stateIndex2 = i % 128;
        int i2 = i % 2;
        String sdkVersion;
        try {
            sdkVersion = (String) MoPub.class.getDeclaredField(decodeChars(2, 11, '\0').intern()).get(null);
        } catch (Exception e) {
            try {
                return (String) getReflector().getFirstFieldOfType(MoPub.class, String.class, 25, 0).get(null);
            } catch (IllegalAccessException e2) {
                return null;
            }
        }
        int i3 = stateIndex2 + 75;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 11 / 0;
        }
        return sdkVersion;
    }

    public static ImpressionData extractImpressionData(AdResponse adResponse) {
        int i = stateIndex2 + 45;
        stateCounter = i % 128;
        int i2 = i % 2;
        ImpressionData impressionData = adResponse.getImpressionData();
        int i3 = stateIndex2 + 73;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 43 / 0;
        }
        return impressionData;
    }

    public static List extractCompleteTrackers(VastVideoConfig vastVideoConfig) {
        int i = stateCounter + 21;
        stateIndex2 = i % 128;
        boolean odd = i % 2 != 0;
        List<VastTracker> completeTrackers = vastVideoConfig.getCompleteTrackers();
        if (odd) {
            ((Object) null).hashCode();
        }
        int i2 = stateIndex2 + 93;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return completeTrackers;
    }

    public static String extractDspCreativeIdFromConfig(VastVideoConfig vastVideoConfig) {
        int i = stateIndex2 + 113;
        stateCounter = i % 128;
        boolean even = i % 2 == 0;
        String dspCreativeId = vastVideoConfig.getDspCreativeId();
        if (even) {
            int length = ((Object[]) null).length;
        }
        return dspCreativeId;
    }

    public static boolean isRewardedVideo(VastVideoConfig vastVideoConfig) {
        int i = stateIndex2 + 93;
        stateCounter = i % 128;
        int i2 = i % 2;
        boolean isRewardedVideo = vastVideoConfig.isRewardedVideo();
        int i3 = stateIndex2 + 15;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return isRewardedVideo;
    }

    public static boolean wasViewClicked(BaseHtmlWebView baseHtmlWebView) {
        int i = stateIndex2 + 103;
        stateCounter = i % 128;
        int i2 = i % 2;
        boolean wasClicked = baseHtmlWebView.wasClicked();
        int i3 = stateIndex2 + 59;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return wasClicked;
    }

    public static boolean isMraidBridgeReady(MraidBridge mraidBridge) {
        int i = stateIndex2 + 21;
        stateCounter = i % 128;
        boolean even = i % 2 == 0;
        boolean ready = com.mopub.mraid.SoomlaBridge.ﻐ(mraidBridge);
        if (even) {
            int i2 = 46 / 0;
        }
        int i3 = stateCounter + 109;
        stateIndex2 = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return ready;
    }

    public static String extractClickThroughUrl(VastVideoConfig vastVideoConfig) {
        int i = stateIndex2 + 81;
        stateCounter = i % 128;
        boolean even = i % 2 == 0;
        String clickThroughUrl = vastVideoConfig.getClickThroughUrl();
        if (even) {
            ((Object) null).hashCode();
        }
        return clickThroughUrl;
    }

    public static String extractAdUnitId(AdResponse response) {
        int i = stateIndex2 + 125;
        stateCounter = i % 128;
        boolean even = i % 2 == 0;
        String adUnitId = response.getAdUnitId();
        if (even) {
            ((Object) null).hashCode();
        }
        int i2 = stateCounter + 47;
        stateIndex2 = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 13 / 0;
        }
        return adUnitId;
    }

    public static int extractImpressionMinTimeViewed(ImpressionInterface impressionInterface) {
        int i = stateIndex2 + 67;
        stateCounter = i % 128;
        boolean even = i % 2 == 0;
        int impressionMinTimeViewed = impressionInterface.getImpressionMinTimeViewed();
        if (even) {
            int length = ((Object[]) null).length;
        }
        int i2 = stateIndex2 + 47;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return impressionMinTimeViewed;
    }

    public static MoPubAdRenderer extractAdRenderer(NativeAd nativeAd) {
        int i = stateIndex2 + 1;
        stateCounter = i % 128;
        int i2 = i % 2;
        MoPubAdRenderer moPubAdRenderer = nativeAd.getMoPubAdRenderer();
        int i3 = stateIndex2 + 63;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return moPubAdRenderer;
    }

    public static JSONObject extractJsonRepresentation(ImpressionData impressionData) {
        int i = stateCounter + 61;
        stateIndex2 = i % 128;
        boolean odd = i % 2 != 0;
        JSONObject jsonRepresentation = impressionData.getJsonRepresentation();
        if (odd) {
            int i2 = 92 / 0;
        }
        return jsonRepresentation;
    }

    public static String extractResponseString(AdReport adReport) {
        int i = stateCounter + 81;
        stateIndex2 = i % 128;
        int i2 = i % 2;
        String responseString = adReport.getResponseString();
        int i3 = stateIndex2 + 51;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return responseString;
    }

    public static BannerForwarder createBannerForwarder(MoPubSoomlaBridge bridge, MoPubView.BannerAdListener bannerAdListener, CallContext callContext) {
        BannerForwarder bannerForwarder = bridge.new BannerForwarder(bannerAdListener, callContext);
        int i = stateCounter + 97;
        stateIndex2 = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return bannerForwarder;
    }

    public static String extractClickTrackingUrl(AdResponse adResponse) {
        int i = stateIndex2 + 27;
        stateCounter = i % 128;
        boolean even = i % 2 == 0;
        String clickTrackingUrl = adResponse.getClickTrackingUrl();
        if (even) {
            ((Object) null).hashCode();
        }
        int i2 = stateIndex2 + 109;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return clickTrackingUrl;
    }

    public static void attachBannerListener(MoPubView moPubView, BannerForwarder bannerForwarder) {
        int i = stateIndex2 + 73;
        stateCounter = i % 128;
        int i2 = i % 2;
        moPubView.setBannerAdListener(bannerForwarder);
        int i3 = stateIndex2 + 69;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static String extractNetworkMediaFileUrl(VastVideoConfig vastVideoConfig) {
        int i = stateCounter + 115;
        stateIndex2 = i % 128;
        boolean odd = i % 2 != 0;
        String networkMediaFileUrl = vastVideoConfig.getNetworkMediaFileUrl();
        if (odd) {
            int i2 = 47 / 0;
        }
        return networkMediaFileUrl;
    }

    public static InterstitialForwarder createInterstitialForwarder(MoPubSoomlaBridge bridge, MoPubInterstitial.InterstitialAdListener interstitialAdListener, CallContext callContext) {
        InterstitialForwarder interstitialForwarder = bridge.new InterstitialForwarder(interstitialAdListener, callContext);
        int i = stateCounter + 99;
        stateIndex2 = i % 128;
        int i2 = i % 2;
        return interstitialForwarder;
    }

    public static BaseNativeAd extractBaseNativeAd(NativeAd nativeAd) {
        int i = stateIndex2 + 105;
        stateCounter = i % 128;
        boolean even = i % 2 == 0;
        BaseNativeAd baseNativeAd = nativeAd.getBaseNativeAd();
        if (even) {
            ((Object) null).hashCode();
        }
        int i2 = stateCounter + 13;
        stateIndex2 = i2 % 128;
        int i3 = i2 % 2;
        return baseNativeAd;
    }

    public static void attachInterstitialListener(MoPubInterstitial moPubInterstitial, InterstitialForwarder interstitialForwarder) {
        int i = stateCounter + 17;
        stateIndex2 = i % 128;
        boolean odd = i % 2 != 0;
        moPubInterstitial.setInterstitialAdListener(interstitialForwarder);
        if (odd) {
            ((Object) null).hashCode();
        }
    }

    // Decodes a slice of the packed string table.
    public static String decodeChars(int startIndex, int count, char salt) {
        char[] chars = new char[count];
        int index = 0;
        int i = stateCounter + 125;
        stateIndex2 = i % 128;
        if (i % 2 != 0) {
        }
        while (index < count) {
            chars[index] = (char) (int) (encodedChars2[startIndex + index] ^ index * xorKey3 ^ salt);
            index++;
            int i2 = stateIndex2 + 79;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        return new String(chars);
    }

    public static RewardedVideoForwarder createRewardedVideoForwarder(MoPubSoomlaBridge bridge, MoPubRewardedVideoListener moPubRewardedVideoListener, CallContext callContext) {
        RewardedVideoForwarder rewardedVideoForwarder = bridge.new RewardedVideoForwarder(moPubRewardedVideoListener, callContext);
        int i = stateIndex2 + 121;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return rewardedVideoForwarder;
    }

    public static void attachRewardedVideoListener(RewardedVideoForwarder rewardedVideoForwarder) {
        int i = stateCounter + 73;
        stateIndex2 = i % 128;
        boolean odd = i % 2 != 0;
        MoPubRewardedVideos.setRewardedVideoListener(rewardedVideoForwarder);
        if (odd) {
            ((Object) null).hashCode();
        }
    }

    public static NativeEventForwarder createNativeEventForwarder(MoPubSoomlaBridge bridge, BaseNativeAd.NativeEventListener nativeEventListener, CallContext callContext) {
        NativeEventForwarder nativeEventForwarder = bridge.new NativeEventForwarder(nativeEventListener, callContext);
        int i = stateIndex2 + 79;
        stateCounter = i % 128;
        int i2 = i % 2;
        return nativeEventForwarder;
    }

    public static void attachNativeEventListener(BaseNativeAd baseNativeAd, NativeEventForwarder nativeEventForwarder) {
        int i = stateCounter + 5;
        stateIndex2 = i % 128;
        int i2 = i % 2;
        baseNativeAd.setNativeEventListener(nativeEventForwarder);
        int i3 = stateIndex2 + 117;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public static WeakHashMap createTrackingViewMap(MoPubSoomlaBridge bridge, WeakHashMap weakHashMap, CallContext callContext) {
        TrackingViewMap trackingViewMap = bridge.new TrackingViewMap(weakHashMap, callContext);
        int i = stateIndex2 + 89;
        stateCounter = i % 128;
        int i2 = i % 2;
        return trackingViewMap;
    }

    public static String extractImpressionTrackingUrl(AdResponse adResponse) {
        int i = stateIndex2 + 109;
        stateCounter = i % 128;
        boolean even = i % 2 == 0;
        String impressionTrackingUrl = adResponse.getImpressionTrackingUrls().isEmpty() ? null : adResponse.getImpressionTrackingUrls().get(0);
        if (even) {
            int length = ((Object[]) null).length;
        }
        return impressionTrackingUrl;
    }

    public static List extractAbsoluteTrackers(VastVideoConfig vastVideoConfig) {
        int i = stateCounter + 15;
        stateIndex2 = i % 128;
        boolean odd = i % 2 != 0;
        ArrayList<VastAbsoluteProgressTracker> absoluteTrackers = vastVideoConfig.getAbsoluteTrackers();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int i2 = stateCounter + 17;
        stateIndex2 = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return absoluteTrackers;
    }

    public static List extractImpressionTrackingUrls(AdResponse adResponse) {
        int i = stateCounter + 25;
        stateIndex2 = i % 128;
        boolean odd = i % 2 != 0;
        List<String> impressionTrackingUrls = adResponse.getImpressionTrackingUrls();
        if (odd) {
            ((Object) null).hashCode();
        }
        return impressionTrackingUrls;
    }

    public static List extractImpressionTrackers(VastVideoConfig vastVideoConfig) {
        int i = stateCounter + 37;
        stateIndex2 = i % 128;
        int i2 = i % 2;
        List<VastTracker> impressionTrackers = vastVideoConfig.getImpressionTrackers();
        int i3 = stateCounter + 51;
        stateIndex2 = i3 % 128;
        int i4 = i3 % 2;
        return impressionTrackers;
    }

    public static String extractNativeAdUnitId(NativeAd nativeAd) {
        int i = stateCounter + 107;
        stateIndex2 = i % 128;
        int i2 = i % 2;
        String adUnitId = nativeAd.getAdUnitId();
        int i3 = stateIndex2 + 55;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 72 / 0;
        }
        return adUnitId;
    }

    // Encodes text without declaring the checked charset exception.
    private static byte[] bytesOf(String text, String charsetName) {
        try {
            return text.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public final class TrackingViewMap extends WeakHashMap implements ValueProvider {
        public static short[] shortTable;
        public static int guardIndex;
        public static int guardCounter = 1;
        public static byte[] byteTable = {};
        public static int charBase = -1822066794;
        public static int shiftKey = 99;
        public static int indexBase = 1239967684;
        public MoPubSoomlaBridge owner;
        public CallContext delegate;

        public TrackingViewMap(WeakHashMap<View, Object> initialItems, CallContext session) {
            owner = MoPubSoomlaBridge.this;
            delegate = session;
            super.putAll(initialItems);
        }

        @Override
        public final Object get() {
            int i = guardCounter + 39;
            guardIndex = i % 128;
            if (i % 2 != 0) {
                int i2 = 23 / 0;
            }
            return this;
        }

        @Override
        public final Object put(Object obj, Object obj2) {
            int i = guardCounter + 29;
            guardIndex = i % 128;
            int i2 = i % 2;
            View view = (View) obj;
            owner.invokeCallback(this, delegate, decodeText(-1239967684, (short) 0, (byte) 0, -100, 1822066872).intern(), view, obj2);
            Object put = super.put(view, obj2);
            int i3 = guardIndex + 93;
            guardCounter = i3 % 128;
            int i4 = i3 % 2;
            return put;
        }

        public static String decodeText(int offset, short delta, byte mask, int lengthSeed, int charSeed) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + shiftKey;
            int extra = 0;
            int pos = 1;
            boolean fromTable = length == -1;
            if (fromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[indexBase + offset] + shiftKey);
                    int i = guardIndex + 123;
                    guardCounter = i % 128;
                    if (i % 2 == 0) {
                    }
                } else {
                    length = (short) (shortTable[indexBase + offset] + shiftKey);
                    int i = guardCounter + 29;
                    guardIndex = i % 128;
                    int i2 = i % 2;
                }
            }
            if (length > 0) {
                int start = offset + length - 2 + indexBase;
                if (fromTable) {
                    int i = guardIndex + 99;
                    guardCounter = i % 128;
                    int i2 = i % 2;
                    extra = 1;
                }
                int cursor = start + extra;
                char current = (char) (charSeed + charBase);
                builder.append(current);
                for (; pos < length; pos++) {
                    int i = guardCounter + 13;
                    guardIndex = i % 128;
                    int next;
                    short step;
                    if (i % 2 != 0) {
                        byte[] bytes = byteTable;
                        ((Object) null).hashCode();
                        if (bytes == null) {
                            next = cursor - 1;
                            step = (short) (shortTable[cursor] + delta);
                        } else {
                            next = cursor - 1;
                            step = (byte) (byteTable[cursor] + delta);
                        }
                    } else if (byteTable == null) {
                        next = cursor - 1;
                        step = (short) (shortTable[cursor] + delta);
                    } else {
                        next = cursor - 1;
                        step = (byte) (byteTable[cursor] + delta);
                    }
                    current += step ^ mask;
                    cursor = next;
                    builder.append(current);
                }
            }
            return builder.toString();
        }
    }

    public class NativeEventForwarder implements BaseNativeAd.NativeEventListener, ValueProvider {
        public static char keyPart1 = '\udaa8';
        public static char keyPart2 = '\u36c1';
        public static char keyPart3 = '\u2e19';
        public static char keyPart4 = '\u79be';
        public static int guardIndex;
        public static int guardCounter = 1;
        public MoPubSoomlaBridge owner = MoPubSoomlaBridge.this;
        public BaseNativeAd.NativeEventListener delegate;
        public CallContext session;

        public NativeEventForwarder(BaseNativeAd.NativeEventListener listener, CallContext callContext) {
            delegate = listener;
            session = callContext;
        }

        @Override
        public final Object get() {
            int i = guardCounter + 125;
            guardIndex = i % 128;
            BaseNativeAd.NativeEventListener listener;
            if (i % 2 == 0) {
                listener = delegate;
            } else {
                listener = delegate;
                ((Object) null).hashCode();
            }
            return listener;
        }

        @Override
        public void onAdClicked() {
            int i = guardCounter + 65;
            guardIndex = i % 128;
            int i2 = i % 2;
            owner.invokeCallback(this, session,
                    decodeText("")
                    .intern(), new Object[0]);
            if (delegate != null) {
                int i3 = guardIndex + 99;
                guardCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    delegate.onAdClicked();
                } else {
                    delegate.onAdClicked();
                    int i4 = 24 / 0;
                }
            }
        }

        @Override
        public void onAdImpressed() {
            int i = guardIndex + 67;
            guardCounter = i % 128;
            int i2 = i % 2;
            owner.invokeCallback(this, session,
                    decodeText("")
                    .intern(), new Object[0]);
            if (delegate != null) {
                delegate.onAdImpressed();
                int i3 = guardCounter + 87;
                guardIndex = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        public static String decodeText(String encoded) {
            Object source = encoded;
            int i = guardCounter + 73;
            guardIndex = i % 128;
            if (i % 2 == 0) {
                if (encoded != null) {
                    source = encoded.toCharArray();
                }
            } else {
                ((Object) null).hashCode();
                if (encoded != null) {
                    source = encoded.toCharArray();
                }
            }
            char[] chars = (char[]) source;
            char[] decoded = new char[chars.length];
            char[] pair = new char[2];
            // Decodes the text two characters at a time.
            for (int pos = 0; pos < chars.length; pos += 2) {
                pair[0] = chars[pos];
                int nextPos = pos + 1;
                pair[1] = chars[nextPos];
                XteaDecipher.decipherBlock(pair, keyPart1, keyPart2, keyPart3, keyPart4);
                decoded[pos] = pair[0];
                decoded[nextPos] = pair[1];
            }
            // The first decoded character holds the text length.
            char length = decoded[0];
            String result = new String(decoded, 1, length);
            int i2 = guardIndex + 39;
            guardCounter = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
    }

    public class RewardedVideoForwarder implements MoPubRewardedVideoListener, ValueProvider {
        public static int keyOffset = 144;
        public static int swapMode;
        public static int plainMode = 1;
        public static char[] charTable = {};
        public static boolean guardIndex = true;
        public static boolean guardCounter = true;
        public MoPubSoomlaBridge owner = MoPubSoomlaBridge.this;
        public MoPubRewardedVideoListener delegate;
        public CallContext session;

        public RewardedVideoForwarder(MoPubRewardedVideoListener listener, CallContext callContext) {
            delegate = listener;
            session = callContext;
        }

        @Override
        public final Object get() {
            int i = plainMode + 61;
            swapMode = i % 128;
            int i2 = i % 2;
            MoPubRewardedVideoListener listener = delegate;
            int i3 = swapMode + 17;
            plainMode = i3 % 128;
            int i4 = i3 % 2;
            return listener;
        }

        @Override
        public void onRewardedVideoClicked(String str) {
            owner.invokeCallback(this, session,
                    decodeText(null, 127, null,
                    "")
                    .intern(), str);
            if (delegate != null) {
                int i = swapMode + 65;
                plainMode = i % 128;
                int i2 = i % 2;
                delegate.onRewardedVideoClicked(str);
            }
            int i3 = swapMode + 5;
            plainMode = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onRewardedVideoClosed(String str) {
            int i = plainMode + 107;
            swapMode = i % 128;
            int i2 = i % 2;
            owner.invokeCallback(this, session,
                    decodeText(null, 127, null,
                    "")
                    .intern(), str);
            if (delegate != null) {
                delegate.onRewardedVideoClosed(str);
                int i3 = plainMode + 5;
                swapMode = i3 % 128;
                if (i3 % 2 != 0) {
                }
            }
        }

        @Override
        public void onRewardedVideoCompleted(Set<String> set, MoPubReward moPubReward) {
            int i = swapMode + 33;
            plainMode = i % 128;
            int i2 = i % 2;
            ScriptBridge bridge = owner;
            CallContext context = session;
            String name = decodeText(null, 127, null,
                    "")
                    .intern();
            Object[] args = new Object[2];
            args[0] = set;
            args[1] = moPubReward;
            bridge.invokeCallback(this, context, name, args);
            if (delegate != null) {
                int i3 = plainMode + 79;
                swapMode = i3 % 128;
                boolean odd = i3 % 2 != 0;
                delegate.onRewardedVideoCompleted(set, moPubReward);
                if (odd) {
                    int i4 = 30 / 0;
                }
            }
        }

        @Override
        public void onRewardedVideoLoadFailure(String str, MoPubErrorCode moPubErrorCode) {
            owner.invokeCallback(this, session,
                    decodeText(null, 127, null,
                    "")
                    .intern(), str, moPubErrorCode);
            if (delegate != null) {
                int i = plainMode + 119;
                swapMode = i % 128;
                int i2 = i % 2;
                delegate.onRewardedVideoLoadFailure(str, moPubErrorCode);
                int i3 = swapMode + 107;
                plainMode = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        @Override
        public void onRewardedVideoLoadSuccess(String str) {
            int i = plainMode + 43;
            swapMode = i % 128;
            int i2 = i % 2;
            owner.invokeCallback(this, session,
                    decodeText(null, 127, null,
                    "")
                    .intern(), str);
            if (delegate != null) {
                delegate.onRewardedVideoLoadSuccess(str);
                int i3 = swapMode + 119;
                plainMode = i3 % 128;
                if (i3 % 2 == 0) {
                }
            }
        }

        @Override
        public void onRewardedVideoPlaybackError(String str, MoPubErrorCode moPubErrorCode) {
            int i = swapMode + 63;
            plainMode = i % 128;
            if (i % 2 == 0) {
                ScriptBridge bridge = owner;
                CallContext context = session;
                String name = decodeText(null, 103, null,
                        "")
                        .intern();
                Object[] args = new Object[4];
                args[1] = str;
                args[1] = moPubErrorCode;
                bridge.invokeCallback(this, context, name, args);
                if (delegate != null) {
                    delegate.onRewardedVideoPlaybackError(str, moPubErrorCode);
                }
            } else {
                owner.invokeCallback(this, session,
                        decodeText(null, 127, null,
                        "")
                        .intern(), str, moPubErrorCode);
                if (delegate != null) {
                    delegate.onRewardedVideoPlaybackError(str, moPubErrorCode);
                }
            }
            int i2 = plainMode + 39;
            swapMode = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void onRewardedVideoStarted(String str) {
            int i = swapMode + 23;
            plainMode = i % 128;
            if (i % 2 == 0) {
                ScriptBridge bridge = owner;
                CallContext context = session;
                String name = decodeText(null, 78, null,
                        "")
                        .intern();
                Object[] args = new Object[1];
                args[1] = str;
                bridge.invokeCallback(this, context, name, args);
                if (delegate != null) {
                    delegate.onRewardedVideoStarted(str);
                }
            } else {
                owner.invokeCallback(this, session,
                        decodeText(null, 127, null,
                        "")
                        .intern(), str);
                if (delegate != null) {
                    delegate.onRewardedVideoStarted(str);
                }
            }
            int i2 = swapMode + 103;
            plainMode = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 61 / 0;
            }
        }

        public static String decodeText(String charSource, int offset, int[] codeSource, String byteSource) {
            Object bytesObject = byteSource;
            Object charsObject = charSource;
            int i = swapMode + 13;
            plainMode = i % 128;
            int i2 = i % 2;
            int pos = 0;
            if (byteSource != null) {
                int i3 = plainMode + 77;
                swapMode = i3 % 128;
                if (i3 % 2 != 0) {
                    bytesObject = bytesOf(byteSource, "");
                    ((Object) null).hashCode();
                } else {
                    bytesObject = bytesOf(byteSource, "");
                }
            }
            byte[] bytes = (byte[]) bytesObject;
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charsObject);
            char[] table = charTable;
            int base = keyOffset;
            if (guardCounter) {
                int length = bytes.length;
                char[] decoded = new char[length];
                for (; pos < length; pos++) {
                    decoded[pos] = (char) (table[bytes[length - 1 - pos] + offset] - base);
                }
                return new String(decoded);
            }
            if (!guardIndex) {
                int length = codeSource.length;
                char[] decoded = new char[length];
                while (pos < length) {
                    int i3 = swapMode + 45;
                    plainMode = i3 % 128;
                    if (i3 % 2 != 0) {
                        decoded[pos] = (char) (table[codeSource[length - 1 - pos] - offset] - base);
                        pos++;
                        continue;
                    }
                    decoded[pos] = (char) (table[codeSource[length % 1 - pos] + offset] >> base);
                    pos += 103;
                }
                return new String(decoded);
            }
            int length = chars.length;
            char[] decoded = new char[length];
            for (; pos < length; pos++) {
                decoded[pos] = (char) (table[chars[length - 1 - pos] - offset] - base);
            }
            String result = new String(decoded);
            int i3 = plainMode + 63;
            swapMode = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }
    }

    public class InterstitialForwarder implements MoPubInterstitial.InterstitialAdListener, ValueProvider {
        public static char gridWidth = '\u0005';
        public static int guardIndex;
        public static int guardCounter = 1;
        public static char[] charTable = {};
        public MoPubSoomlaBridge owner = MoPubSoomlaBridge.this;
        public MoPubInterstitial.InterstitialAdListener delegate;
        public CallContext session;

        public InterstitialForwarder(MoPubInterstitial.InterstitialAdListener listener, CallContext callContext) {
            delegate = listener;
            session = callContext;
        }

        @Override
        public final Object get() {
            int i = guardCounter + 125;
            guardIndex = i % 128;
            int i2 = i % 2;
            MoPubInterstitial.InterstitialAdListener listener = delegate;
            int i3 = guardIndex + 113;
            guardCounter = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 65 / 0;
            }
            return listener;
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
            ScriptBridge bridge = owner;
            CallContext context = session;
            String name = decodeText((byte) 99,
                    "",
                    44).intern();
            bridge.invokeCallback(this, context, name, moPubInterstitial);
            if (delegate != null) {
                int i = guardCounter + 29;
                guardIndex = i % 128;
                boolean odd = i % 2 != 0;
                delegate.onInterstitialClicked(moPubInterstitial);
                if (odd) {
                    ((Object) null).hashCode();
                }
            }
            int i2 = guardIndex + 53;
            guardCounter = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
            }
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
            int i = guardIndex + 19;
            guardCounter = i % 128;
            if (i % 2 != 0) {
                owner.invokeCallback(this, session,
                        decodeText((byte) 29,
                        "",
                        46).intern(), moPubInterstitial);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.invokeCallback(this, session,
                        decodeText((byte) 71,
                        "",
                        32).intern(), moPubInterstitial);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onInterstitialDismissed(moPubInterstitial);
            int i2 = guardIndex + 61;
            guardCounter = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
            int i = guardIndex + 63;
            guardCounter = i % 128;
            int i2 = i % 2;
            owner.invokeCallback(this, session,
                    decodeText((byte) 76,
                    "",
                    43).intern(), moPubInterstitial, moPubErrorCode);
            if (delegate != null) {
                int i3 = guardIndex + 13;
                guardCounter = i3 % 128;
                int i4 = i3 % 2;
                delegate.onInterstitialFailed(moPubInterstitial, moPubErrorCode);
                int i5 = guardIndex + 89;
                guardCounter = i5 % 128;
                if (i5 % 2 == 0) {
                }
            }
        }

        @Override
        public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
            int i = guardCounter + 41;
            guardIndex = i % 128;
            if (i % 2 != 0) {
                ScriptBridge bridge = owner;
                CallContext context = session;
                String name = decodeText((byte) 25,
                        "",
                        102).intern();
                Object[] args = new Object[0];
                args[0] = moPubInterstitial;
                bridge.invokeCallback(this, context, name, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.invokeCallback(this, session,
                        decodeText((byte) 35,
                        "",
                        43).intern(), moPubInterstitial);
                if (delegate == null) {
                    return;
                }
            }
            int i2 = guardCounter + 113;
            guardIndex = i2 % 128;
            if (i2 % 2 == 0) {
                delegate.onInterstitialLoaded(moPubInterstitial);
            } else {
                delegate.onInterstitialLoaded(moPubInterstitial);
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
            owner.invokeCallback(this, session,
                    decodeText((byte) 102,
                    "",
                    42).intern(), moPubInterstitial);
            if (delegate != null) {
                int i = guardCounter + 47;
                guardIndex = i % 128;
                if (i % 2 == 0) {
                    delegate.onInterstitialShown(moPubInterstitial);
                } else {
                    delegate.onInterstitialShown(moPubInterstitial);
                    int length = ((Object[]) null).length;
                }
                int i2 = guardCounter + 1;
                guardIndex = i2 % 128;
                if (i2 % 2 != 0) {
                }
            }
        }

        // Decodes character pairs through a grid of gridWidth columns.
        public static String decodeText(byte shift, String encoded, int count) {
            Object source = encoded;
            if (encoded != null) {
                int i = guardIndex + 123;
                guardCounter = i % 128;
                int i2 = i % 2;
                source = encoded.toCharArray();
            }
            char[] chars = (char[]) source;
            char[] table = charTable;
            char width = gridWidth;
            char[] decoded = new char[count];
            if (count % 2 != 0) {
                count--;
                decoded[count] = (char) (chars[count] - shift);
            }
            if (count > 1) {
                int i = guardIndex + 81;
                guardCounter = i % 128;
                int pos;
                if (i % 2 == 0) {
                    pos = 1;
                } else {
                    pos = 0;
                }
                for (; pos < count; pos += 2) {
                    int i2 = guardIndex + 45;
                    guardCounter = i2 % 128;
                    char first;
                    char second;
                    samePair: {
                        if (i2 % 2 != 0) {
                            first = chars[pos];
                            second = chars[pos + 1];
                            if (first == second) {
                                break samePair;
                            }
                        } else {
                            first = chars[pos];
                            second = chars[pos / 0];
                            if (first == second) {
                                break samePair;
                            }
                        }
                        int firstRow = IntMath.row(first, width);
                        int firstColumn = IntMath.column(first, width);
                        int secondRow = IntMath.row(second, width);
                        int secondColumn = IntMath.column(second, width);
                        if (firstColumn == secondColumn) {
                            int shiftedFirst = IntMath.advance(firstRow, width);
                            int shiftedSecond = IntMath.advance(secondRow, width);
                            int firstIndex = IntMath.index(shiftedFirst, firstColumn, width);
                            int secondIndex = IntMath.index(shiftedSecond, secondColumn, width);
                            decoded[pos] = table[firstIndex];
                            decoded[pos + 1] = table[secondIndex];
                            continue;
                        }
                        if (firstRow == secondRow) {
                            int i3 = guardIndex + 39;
                            guardCounter = i3 % 128;
                            int i4 = i3 % 2;
                            int shiftedFirst = IntMath.advance(firstColumn, width);
                            int shiftedSecond = IntMath.advance(secondColumn, width);
                            int firstIndex = IntMath.index(firstRow, shiftedFirst, width);
                            int secondIndex = IntMath.index(secondRow, shiftedSecond, width);
                            decoded[pos] = table[firstIndex];
                            decoded[pos + 1] = table[secondIndex];
                            continue;
                        }
                        int firstIndex = IntMath.index(firstRow, secondColumn, width);
                        int secondIndex = IntMath.index(secondRow, firstColumn, width);
                        decoded[pos] = table[firstIndex];
                        decoded[pos + 1] = table[secondIndex];
                        continue;
                    }
                    decoded[pos] = (char) (first - shift);
                    decoded[pos + 1] = (char) (second - shift);
                }
            }
            return new String(decoded);
        }
    }

    public class BannerForwarder implements MoPubView.BannerAdListener, ValueProvider {
        public static int keyOffset = 189;
        public static int swapMode;
        public static int plainMode = 1;
        public static char[] charTable = {};
        public static boolean guardIndex = true;
        public static boolean guardCounter = true;
        public MoPubSoomlaBridge owner = MoPubSoomlaBridge.this;
        public MoPubView.BannerAdListener delegate;
        public CallContext session;

        public BannerForwarder(MoPubView.BannerAdListener listener, CallContext callContext) {
            delegate = listener;
            session = callContext;
        }

        @Override
        public final Object get() {
            int i = swapMode + 53;
            plainMode = i % 128;
            MoPubView.BannerAdListener listener;
            if (i % 2 != 0) {
                listener = delegate;
            } else {
                listener = delegate;
                int i2 = 39 / 0;
            }
            int i3 = swapMode + 33;
            plainMode = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 47 / 0;
            }
            return listener;
        }

        @Override
        public void onBannerClicked(MoPubView moPubView) {
            int i = plainMode + 23;
            swapMode = i % 128;
            if (i % 2 == 0) {
                owner.invokeCallback(this, session,
                        decodeText(null, 127, null,
                        "")
                        .intern(), moPubView);
                if (delegate != null) {
                    delegate.onBannerClicked(moPubView);
                }
            } else {
                ScriptBridge bridge = owner;
                CallContext context = session;
                String name = decodeText(null, 25, null,
                        "")
                        .intern();
                Object[] args = new Object[0];
                args[0] = moPubView;
                bridge.invokeCallback(this, context, name, args);
                if (delegate != null) {
                    delegate.onBannerClicked(moPubView);
                }
            }
            int i2 = plainMode + 105;
            swapMode = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onBannerCollapsed(MoPubView moPubView) {
            ScriptBridge bridge = owner;
            CallContext context = session;
            String name = decodeText(null, 127, null,
                    "")
                    .intern();
            bridge.invokeCallback(this, context, name, moPubView);
            if (delegate != null) {
                int i = swapMode + 39;
                plainMode = i % 128;
                if (i % 2 == 0) {
                    delegate.onBannerCollapsed(moPubView);
                    ((Object) null).hashCode();
                } else {
                    delegate.onBannerCollapsed(moPubView);
                }
            }
            int i2 = swapMode + 109;
            plainMode = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 90 / 0;
            }
        }

        @Override
        public void onBannerExpanded(MoPubView moPubView) {
            int i = plainMode + 81;
            swapMode = i % 128;
            if (i % 2 != 0) {
                ScriptBridge bridge = owner;
                CallContext context = session;
                String name = decodeText(null, 8, null,
                        "")
                        .intern();
                Object[] args = new Object[0];
                args[0] = moPubView;
                bridge.invokeCallback(this, context, name, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.invokeCallback(this, session,
                        decodeText(null, 127, null,
                        "")
                        .intern(), moPubView);
                if (delegate == null) {
                    return;
                }
            }
            int i2 = swapMode + 33;
            plainMode = i2 % 128;
            int i3 = i2 % 2;
            delegate.onBannerExpanded(moPubView);
        }

        @Override
        public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
            int i = plainMode + 67;
            swapMode = i % 128;
            int i2 = i % 2;
            owner.invokeCallback(this, session,
                    decodeText(null, 127, null,
                    "")
                    .intern(), moPubView, moPubErrorCode);
            if (delegate != null) {
                int i3 = plainMode + 123;
                swapMode = i3 % 128;
                int i4 = i3 % 2;
                delegate.onBannerFailed(moPubView, moPubErrorCode);
            }
        }

        @Override
        public void onBannerLoaded(MoPubView moPubView) {
            int i = swapMode + 1;
            plainMode = i % 128;
            if (i % 2 == 0) {
                ScriptBridge bridge = owner;
                CallContext context = session;
                String name = decodeText(null, 12, null,
                        "")
                        .intern();
                Object[] args = new Object[0];
                args[1] = moPubView;
                bridge.invokeCallback(this, context, name, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.invokeCallback(this, session,
                        decodeText(null, 127, null,
                        "")
                        .intern(), moPubView);
                if (delegate == null) {
                    return;
                }
            }
            int i2 = plainMode + 1;
            swapMode = i2 % 128;
            if (i2 % 2 != 0) {
                delegate.onBannerLoaded(moPubView);
                ((Object) null).hashCode();
            } else {
                delegate.onBannerLoaded(moPubView);
            }
            int i3 = swapMode + 19;
            plainMode = i3 % 128;
            int i4 = i3 % 2;
        }

        public static String decodeText(String charSource, int offset, int[] codeSource, String byteSource) {
            Object bytesObject = byteSource;
            Object charsObject = charSource;
            int i = swapMode + 79;
            plainMode = i % 128;
            int i2 = i % 2;
            int pos = 0;
            if (i2 == 0) {
                ((Object) null).hashCode();
                if (byteSource != null) {
                    bytesObject = bytesOf(byteSource, "");
                }
            } else if (byteSource != null) {
                bytesObject = bytesOf(byteSource, "");
            }
            byte[] bytes = (byte[]) bytesObject;
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charsObject);
            char[] table = charTable;
            int base = keyOffset;
            if (guardCounter) {
                int i3 = plainMode + 59;
                swapMode = i3 % 128;
                int i4 = i3 % 2;
                int length = bytes.length;
                char[] decoded = new char[length];
                for (; pos < length; pos++) {
                    decoded[pos] = (char) (table[bytes[length - 1 - pos] + offset] - base);
                }
                return new String(decoded);
            }
            if (guardIndex) {
                int length = chars.length;
                char[] decoded = new char[length];
                for (; pos < length; pos++) {
                    decoded[pos] = (char) (table[chars[length - 1 - pos] - offset] - base);
                }
                return new String(decoded);
            }
            int length = codeSource.length;
            char[] decoded = new char[length];
            int codePos = 0;
            while (codePos < length) {
                decoded[codePos] = (char) (table[codeSource[length - 1 - codePos] - offset] - base);
                codePos++;
            }
            String result = new String(decoded);
            int i3 = plainMode + 105;
            swapMode = i3 % 128;
            if (i3 % 2 != 0) {
                int length1 = ((Object[]) null).length;
            }
            return result;
        }
    }
}
