package ads.bridge;

import android.net.Uri;

import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.AdType;
import com.smaato.soma.AlertBannerStateListener;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.ExpandedBannerActivity;
import com.smaato.soma.FullScreenBanner;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.SentryClient;
import com.smaato.soma.ToasterBanner;
import com.smaato.soma.VideoInterface;
import com.smaato.soma.VideoListener;
import com.smaato.soma.bannerutilities.constant.Values;
import com.smaato.soma.internal.ReceivedBanner;
import com.smaato.soma.internal.VideoPlayerView;
import com.smaato.soma.internal.vast.CompanionAd;
import com.smaato.soma.internal.vast.VASTAd;
import com.smaato.soma.internal.views.CustomWebView;
import com.smaato.soma.interstitial.BaseActivity;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialActivity;
import com.smaato.soma.interstitial.InterstitialAdListener;
import com.smaato.soma.interstitial.InterstitialBannerView;
import com.smaato.soma.toaster.ToasterLayout;
import com.smaato.soma.video.RewardedVideo;
import com.smaato.soma.video.RewardedVideoListener;
import com.smaato.soma.video.VASTAdActivity;
import com.smaato.soma.video.VASTAdListener;
import com.smaato.soma.video.VASTView;
import com.smaato.soma.video.Video;
import com.soomla.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class AdBridge extends ScriptBridge {

    // Counters stepped on every call; their parity picks branches that throw on purpose
    public static int guardIndex;
    public static int guardNext = 1;
    // Table and key from which decodeString builds the lookup strings
    public static char[] charTable;
    public static long xorKey;

    static {
        try {
            char[] chars = new char[2085];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2085);
            charTable = chars;
            xorKey = -6143739763008603798L;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final Map<String, ScriptFunction> createFunctionMap() {
        final AdBridge bridge = this;
        Map<String, ScriptFunction> map = new HashMap<String, ScriptFunction>();

        // String → AdType
        map.put(decodeString(1044, 13, '\u2b6d').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return parseAdType((String) args.get(0));
            }
        });
        // ReceivedBanner → .getAdType()
        map.put(decodeString(1057, 9, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getReceivedBannerAdType((ReceivedBanner) args.get(0));
            }
        });
        // ReceivedBanner → .isMediationSuccess()
        map.put(decodeString(1066, 18, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return isMediationSuccess((ReceivedBanner) args.get(0));
            }
        });
        // ReceivedBanner → .getRichMediaData()
        map.put(decodeString(1084, 16, '\u8358').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getRichMediaData((ReceivedBanner) args.get(0));
            }
        });

        // BaseView → .getAdSettings()
        map.put(decodeString(1100, 21, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getAdSettings((BaseView) args.get(0));
            }
        });
        // AdSettings → .getPublisherId()
        map.put(decodeString(1121, 23, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getPublisherId((AdSettings) args.get(0));
            }
        });
        // AdSettings → .getAdspaceId()
        map.put(decodeString(1144, 21, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getAdspaceId((AdSettings) args.get(0));
            }
        });
        // ReceivedBanner → .getAdType()
        map.put(decodeString(1165, 23, '\ub4d6').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getBannerAdType((ReceivedBanner) args.get(0));
            }
        });
        // ReceivedBanner → .getClickUrl()
        map.put(decodeString(1188, 25, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getClickUrl((ReceivedBanner) args.get(0));
            }
        });
        // BaseView → .getBannerStateListener()
        map.put(decodeString(1213, 22, '\u39cd').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getBannerStateListener((BaseView) args.get(0));
            }
        });
        // BaseView → .setBannerStateListener(BannerStateListener)
        map.put(decodeString(1235, 22, '\u4ad6').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                setBannerStateListener((BaseView) args.get(0), (BannerStateListener) args.get(1));
                return null;
            }
        });
        // FullScreenBanner → .getAlertBannerStateListener()
        map.put(decodeString(1257, 27, '\u7f09').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getAlertBannerStateListener((FullScreenBanner) args.get(0));
            }
        });
        // FullScreenBanner → .setAlertBannerStateListener(AlertBannerStateListener)
        map.put(decodeString(1284, 27, '\u3165').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                setAlertBannerStateListener((FullScreenBanner) args.get(0), (AlertBannerStateListener) args.get(1));
                return null;
            }
        });
        // Interstitial → .getAdSettings()
        map.put(decodeString(1311, 25, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getAdSettings((Interstitial) args.get(0));
            }
        });
        // Video → .getAdSettings()
        map.put(decodeString(1336, 18, '\u26a2').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getAdSettings((Video) args.get(0));
            }
        });
        // RewardedVideo → .getAdSettings()
        map.put(decodeString(1354, 26, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getAdSettings((RewardedVideo) args.get(0));
            }
        });
        // BannerView → .getAdSettings()
        map.put(decodeString(1380, 23, '\u5530').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getAdSettings((BannerView) args.get(0));
            }
        });
        // ToasterBanner → .getAdSettings()
        map.put(decodeString(1403, 26, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getAdSettings((ToasterBanner) args.get(0));
            }
        });
        // VASTView → .isRewardedVideo()
        map.put(decodeString(1429, 17, '\u528b').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return isRewardedVideo((VASTView) args.get(0));
            }
        });
        // VASTView → .getVastAd()
        map.put(decodeString(1446, 9, '\u178f').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getVastAd((VASTView) args.get(0));
            }
        });
        // VASTAd → .getVideoClickThrough()
        map.put(decodeString(1455, 24, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getVideoClickThrough((VASTAd) args.get(0));
            }
        });
        // SentryClient → .getInstance()
        map.put(decodeString(1479, 23, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getSentryClient();
            }
        });
        // SentryClient → .publisherId
        map.put(decodeString(1502, 30, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getPublisherId((SentryClient) args.get(0));
            }
        });
        // VASTView → .getVastAdListener()
        map.put(decodeString(1532, 17, '\u752c').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getVastAdListener((VASTView) args.get(0));
            }
        });
        // VASTView → .setVastAdListener(VASTAdListener)
        map.put(decodeString(1549, 17, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                setVastAdListener((VASTView) args.get(0), (VASTAdListener) args.get(1));
                return null;
            }
        });
        // VASTView → .getRewardedVideoListener()
        map.put(decodeString(1566, 24, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getRewardedVideoListener((VASTView) args.get(0));
            }
        });
        // VASTView → .setRewardedVideoListener(RewardedVideoListener)
        map.put(decodeString(1590, 24, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return setRewardedVideoListener((VASTView) args.get(0), (RewardedVideoListener) args.get(1));
            }
        });
        // VASTAd → .getCompanionAd()
        map.put(decodeString(1614, 14, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getCompanionAd((VASTAd) args.get(0));
            }
        });
        // VASTAd → .getVideoURL()
        map.put(decodeString(1628, 11, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getVideoUrl((VASTAd) args.get(0));
            }
        });
        // VASTAd → .getVideoClickTracking()
        map.put(decodeString(1639, 21, '\uee22').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getVideoClickTrackings((VASTAd) args.get(0));
            }
        });
        // VASTAd → .getImpressionTracker()
        map.put(decodeString(1660, 20, '\u71fd').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getImpressionTrackers((VASTAd) args.get(0));
            }
        });
        // CompanionAd → .getCompanionClickThrough()
        map.put(decodeString(1680, 24, '\u66d5').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getCompanionClickThrough((CompanionAd) args.get(0));
            }
        });
        // CompanionAd → .getStaticResource()
        map.put(decodeString(1704, 26, '\u2c43').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getStaticResource((CompanionAd) args.get(0));
            }
        });
        // CompanionAd → .getEvents()
        map.put(decodeString(1730, 18, '\u99c2').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getEvents((CompanionAd) args.get(0));
            }
        });
        // CompanionAd → .getHTMLResource()
        map.put(decodeString(1748, 24, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return getHtmlResource((CompanionAd) args.get(0));
            }
        });
        // String → VideoInterface.VideoState
        map.put(decodeString(1772, 17, '\u693a').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return parseVideoState((String) args.get(0));
            }
        });
        // Listener wrappers
        map.put(decodeString(1789, 32, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return wrapAlertBannerStateListener(bridge, (AlertBannerStateListener) args.get(0), ctx);
            }
        });
        map.put(decodeString(1821, 27, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return wrapBannerStateListener(bridge, (BannerStateListener) args.get(0), ctx);
            }
        });
        map.put(decodeString(1848, 30, '\ud295').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return wrapInterstitialAdListener(bridge, (InterstitialAdListener) args.get(0), ctx);
            }
        });
        map.put(decodeString(1878, 22, '\u489e').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return wrapVastAdListener(bridge, (VASTAdListener) args.get(0), ctx);
            }
        });
        map.put(decodeString(1900, 27, '\u0000').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return wrapAdListener(bridge, (AdListenerInterface) args.get(0), ctx);
            }
        });
        map.put(decodeString(1927, 29, '\u9ccc').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return wrapRewardedVideoListener(bridge, (RewardedVideoListener) args.get(0), ctx);
            }
        });
        map.put(decodeString(1956, 21, '\ua3b4').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return wrapVideoListener(bridge, (VideoListener) args.get(0), ctx);
            }
        });
        map.put(decodeString(1977, 22, '\u5a3d').intern(), new ScriptFunction() {
            @Override public final Object invoke(List<Object> args, CallContext ctx) {
                return wrapVideoInterface(bridge, (VideoInterface) args.get(0), ctx);
            }
        });

        int step = guardIndex + 29;
        guardNext = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 85 / 0;
                return map;
            } catch (Throwable error) {
                throw error;
            }
        }
        return map;
    }

    public AdBridge(String _token, IAgent _agent) {
        super(_token, _agent);
    }

    @Override
    public final String resolveName() {
        int step = guardNext + 51;
        guardIndex = step % 128;
        int parity = step % 2;
        String firstString;
        try {
            firstString = getAgent().getFirstString(Values.class, decodeString(2, 13, '\u0000').intern());
        } catch (Throwable e) {
            return null;
        }
        int nextStep = guardIndex + 107;
        guardNext = nextStep % 128;
        if ((nextStep % 2 == 0 ? 93 : 86) != 86) {
            try {
                int trap = ((Object[]) null).length;
                return firstString;
            } catch (Throwable error) {
                throw error;
            }
        }
        return firstString;
    }

    @Override
    public final String fallbackName() {
        int step = guardIndex + 101;
        guardNext = step % 128;
        String className;
        int nextStep;
        if ((step % 2 == 0 ? 26 : 36) != 36) {
            className = resolveName();
            try {
                ((AdBridge) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
            if (className == null) {
                nextStep = guardNext + 71;
                guardIndex = nextStep % 128;
                int nextParity = nextStep % 2;
                return null;
            }
        } else {
            className = resolveName();
            if ((className != null ? 0 : 1) != 0) {
                nextStep = guardNext + 71;
                guardIndex = nextStep % 128;
                int nextParity = nextStep % 2;
                return null;
            }
        }
        return className.replace(decodeString(0, 1, '\u0000').intern(), decodeString(1, 1, '\u0000').intern());
    }

    // Maps a class name (compared by hash, then by decoded string) to the class it stands for
    @Override
    public final Class findClassImpl(String className) {
        int hashCode = className.hashCode();
        int marker = 20;
        int mismatch = 1;
        int index = 0;
        resolved: {
            switch (hashCode) {
                case -2091447408:
                    if ((className.equals(decodeString(684, 41, '\ub8c5').intern()) ? 0 : mismatch) != 0) {
                        break;
                    }
                    index = 33;
                    break resolved;
                case -1965392927:
                    if ((!className.equals(decodeString(806, 15, '\u6918').intern()) ? 82 : marker) != 82) {
                        int step = guardIndex + 5;
                        guardNext = step % 128;
                        if (step % 2 == 0) {
                            index = 39;
                            break resolved;
                        }
                        index = 40;
                        break resolved;
                    }
                    break;
                case -1931998284:
                    if (className.equals(decodeString(985, 21, '\ue08e').intern())) {
                        index = 49;
                        break resolved;
                    }
                    break;
                case -1770275953:
                    if (className.equals(decodeString(763, 6, '\u9be3').intern())) {
                        index = 36;
                        break resolved;
                    }
                    break;
                case -1739945662:
                    if (className.equals(decodeString(542, 6, '\u0000').intern())) {
                        index = 25;
                        break resolved;
                    }
                    break;
                case -1704786309:
                    if ((className.equals(decodeString(15, 20, '\u0000').intern()) ? 48 : 81) != 81) {
                        break resolved;
                    }
                    break;
                case -1656796874:
                    if (className.equals(decodeString(170, 8, '\u0000').intern())) {
                        index = 5;
                        break resolved;
                    }
                    break;
                case -1520900308:
                    if (className.equals(decodeString(216, 23, '\u0000').intern())) {
                        int step = guardIndex + 91;
                        guardNext = step % 128;
                        if (step % 2 == 0) {
                            index = 19;
                            break resolved;
                        }
                        index = 8;
                        break resolved;
                    }
                    break;
                case -1474736959:
                    if (className.equals(decodeString(601, 21, '\u0000').intern())) {
                        int step = guardIndex + 45;
                        guardNext = step % 128;
                        if (step % 2 == 0) {
                            index = 35;
                            break resolved;
                        }
                        index = 29;
                        break resolved;
                    }
                    break;
                case -1411677694:
                    if (className.equals(decodeString(821, 40, '\u0000').intern())) {
                        index = 41;
                        break resolved;
                    }
                    break;
                case -1361464557:
                    if (className.equals(decodeString(1006, 23, '\u0000').intern())) {
                        index = 50;
                        break resolved;
                    }
                    break;
                case -1293010718:
                    if ((className.equals(decodeString(548, 19, '\u0000').intern()) ? 36 : 55) != 36) {
                        break;
                    }
                    index = 26;
                    break resolved;
                case -1282232751:
                    if (className.equals(decodeString(945, 24, '\u0000').intern())) {
                        index = 47;
                        break resolved;
                    }
                    break;
                case -1255122104:
                    if (className.equals(decodeString(157, 13, '\u0000').intern())) {
                        index = 4;
                        break resolved;
                    }
                    break;
                case -1189273781:
                    if (className.equals(decodeString(898, 21, '\u7901').intern())) {
                        index = 45;
                        break resolved;
                    }
                    break;
                case -860204611:
                    if (className.equals(decodeString(466, 24, '\uba29').intern())) {
                        index = 20;
                        break resolved;
                    }
                    break;
                case -800820083:
                    if (className.equals(decodeString(202, 14, '\u0000').intern())) {
                        index = 7;
                        break resolved;
                    }
                    break;
                case -759672597:
                    if (className.equals(decodeString(35, 49, '\u233b').intern())) {
                        index = 1;
                        break resolved;
                    }
                    break;
                case -702373795:
                    if (className.equals(decodeString(84, 22, '\u0000').intern())) {
                        index = 2;
                        break resolved;
                    }
                    break;
                case -550286215:
                    if ((className.equals(decodeString(255, 19, '\u9495').intern()) ? 80 : 82) != 80) {
                        break;
                    }
                    index = 11;
                    break resolved;
                case -498709917:
                    if (className.equals(decodeString(490, 22, '\u16c7').intern())) {
                        index = 21;
                        break resolved;
                    }
                    break;
                case -427507951:
                    if (className.equals(decodeString(725, 8, '\udafa').intern())) {
                        int step = guardNext + 113;
                        guardIndex = step % 128;
                        int parity = step % 2;
                        index = 34;
                        break resolved;
                    }
                    break;
                case -265014976:
                    if (className.equals(decodeString(588, 13, '\u0000').intern())) {
                        index = 28;
                        break resolved;
                    }
                    break;
                case -182575330:
                    if (className.equals(decodeString(884, 14, '\u0000').intern())) {
                        index = 44;
                        break resolved;
                    }
                    break;
                case -2218525:
                    if (className.equals(decodeString(636, 36, '\u0000').intern())) {
                        int step = guardNext + 113;
                        guardIndex = step % 128;
                        if (step % 2 != 0) {
                            index = 99;
                            break resolved;
                        }
                        index = 31;
                        break resolved;
                    }
                    break;
                case 21605694:
                    if (className.equals(decodeString(344, 13, '\u0000').intern())) {
                        index = 15;
                        break resolved;
                    }
                    break;
                case 82650203:
                    if (className.equals(decodeString(524, 5, '\u0000').intern())) {
                        index = 23;
                        break resolved;
                    }
                    break;
                case 249685347:
                    if (className.equals(decodeString(792, 14, '\u0000').intern())) {
                        index = 39;
                        break resolved;
                    }
                    break;
                case 364523766:
                    if (className.equals(decodeString(861, 10, '\u0000').intern())) {
                        index = 42;
                        break resolved;
                    }
                    break;
                case 505725813:
                    if (className.equals(decodeString(419, 47, '\u0000').intern())) {
                        index = 19;
                        break resolved;
                    }
                    break;
                case 519301290:
                    if (className.equals(decodeString(769, 12, '\u0b45').intern())) {
                        index = 37;
                        break resolved;
                    }
                    break;
                case 656448129:
                    if (className.equals(decodeString(1029, 15, '\u0000').intern())) {
                        index = 51;
                        break resolved;
                    }
                    break;
                case 732853337:
                    if (className.equals(decodeString(373, 32, '\u8af1').intern())) {
                        index = 17;
                        break resolved;
                    }
                    break;
                case 769047372:
                    if (className.equals(decodeString(512, 12, '\u0000').intern())) {
                        index = 22;
                        break resolved;
                    }
                    break;
                case 799966983:
                    if (className.equals(decodeString(357, 16, '\u0000').intern())) {
                        int step = guardIndex + 123;
                        guardNext = step % 128;
                        int parity = step % 2;
                        index = 16;
                        break resolved;
                    }
                    break;
                case 837188928:
                    if (className.equals(decodeString(405, 14, '\u0000').intern())) {
                        int step = guardNext + 71;
                        guardIndex = step % 128;
                        if (step % 2 != 0) {
                            index = 39;
                            break resolved;
                        }
                        index = 18;
                        break resolved;
                    }
                    break;
                case 961844241:
                    if (className.equals(decodeString(334, 10, '\u0000').intern())) {
                        index = 14;
                        break resolved;
                    }
                    break;
                case 1028659025:
                    if (className.equals(decodeString(969, 16, '\u3fc7').intern())) {
                        index = 48;
                        break resolved;
                    }
                    break;
                case 1120337766:
                    if (className.equals(decodeString(296, 38, '\u0000').intern())) {
                        int step = guardIndex + 33;
                        guardNext = step % 128;
                        int parity = step % 2;
                        index = 13;
                        break resolved;
                    }
                    break;
                case 1134055712:
                    {
                        if (className.equals(decodeString(672, 12, '\u0000').intern())) {
                            index = 1;
                        }
                        if (index != 1) {
                            break;
                        }
                        int step = guardIndex + 29;
                        guardNext = step % 128;
                        if (step % 2 == 0) {
                            index = 24;
                            break resolved;
                        }
                        index = 32;
                        break resolved;
                    }
                case 1145503791:
                    if (!className.equals(decodeString(781, 11, '\u0000').intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = 38;
                        break resolved;
                    }
                    break;
                case 1227008136:
                    if (className.equals(decodeString(178, 24, '\ua23e').intern())) {
                        index = 6;
                        break resolved;
                    }
                    break;
                case 1253979526:
                    if (className.equals(decodeString(245, 10, '\ub396').intern())) {
                        index = 10;
                        break resolved;
                    }
                    break;
                case 1263558721:
                    if (className.equals(decodeString(567, 21, '\ud967').intern())) {
                        index = 27;
                        break resolved;
                    }
                    break;
                case 1313803981:
                    if (className.equals(decodeString(106, 51, '\u3b1b').intern())) {
                        index = 3;
                        break resolved;
                    }
                    break;
                case 1542525886:
                    if (className.equals(decodeString(622, 14, '\u0000').intern())) {
                        index = 30;
                        break resolved;
                    }
                    break;
                case 1577541869:
                    if (className.equals(decodeString(529, 13, '\u0000').intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        break;
                    }
                    index = 24;
                    break resolved;
                case 1802360724:
                    if (className.equals(decodeString(274, 22, 'b').intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        break;
                    }
                    index = 12;
                    break resolved;
                case 1878245935:
                    if (className.equals(decodeString(871, 13, '\ufead').intern())) {
                        index = 43;
                        break resolved;
                    }
                    break;
                case 1955869213:
                    {
                        if ((className.equals(decodeString(239, 6, '\u0000').intern()) ? 37 : 46) != 37) {
                            break;
                        }
                        int step = guardNext + 101;
                        guardIndex = step % 128;
                        if (step % 2 != 0) {
                            index = 20;
                            break resolved;
                        }
                        index = 9;
                        break resolved;
                    }
                case 2088596011:
                    if (className.equals(decodeString(919, 26, '\u0000').intern())) {
                        index = 46;
                        break resolved;
                    }
                    break;
                case 2107609334:
                    if (className.equals(decodeString(733, 30, '\u061c').intern())) {
                        index = 35;
                        break resolved;
                    }
                    break;
                default:
                    break;
            }
            index = -1;
        }
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return InterstitialBannerView.class;
            case 4:
                return CustomWebView.class;
            case 5:
            case 6:
                return BaseView.class;
            case 7:
                return ReceivedBanner.class;
            case 8:
                return ReceivedBannerInterface.class;
            case 9:
                return AdType.class;
            case 10:
                return AdSettings.class;
            case 11:
                return BannerStateListener.class;
            case 12:
            case 13:
                return ExpandedBannerActivity.class;
            case 14:
                return BannerView.class;
            case 15:
                return ToasterLayout.class;
            case 16:
            case 17:
                return FullScreenBanner.class;
            case 18:
            case 19:
                return FullScreenBanner.FullScreenView.class;
            case 20:
                return AlertBannerStateListener.class;
            case 21:
                return InterstitialAdListener.class;
            case 22:
                return Interstitial.class;
            case 23:
                return Video.class;
            case 24:
                return RewardedVideo.class;
            case 25:
                return Values.class;
            case 26:
                return AdListenerInterface.class;
            case 27:
                return AdDownloaderInterface.class;
            case 28:
                return ToasterBanner.class;
            case 29:
                return RewardedVideoListener.class;
            case 30:
            case 31:
                return VASTAdActivity.class;
            case 32:
            case 33:
                return BaseActivity.class;
            case 34:
            case 35:
                return VASTView.class;
            case 36:
                return VASTAd.class;
            case 37:
                return SentryClient.class;
            case 38:
                return CompanionAd.class;
            case 39:
                return VASTAdListener.class;
            case 40:
            case 41:
                return VideoPlayerView.class;
            case 42:
                return VideoInterface.VideoState.class;
            case 43:
                return VideoListener.class;
            case 44:
                return VideoInterface.class;
            case 45:
                return BannerStateListenerWrapper.class;
            case 46:
                return AlertBannerStateListenerWrapper.class;
            case 47:
                return InterstitialAdListenerWrapper.class;
            case 48:
                return VastAdListenerWrapper.class;
            case 49:
                return AdListenerWrapper.class;
            case 50:
                return RewardedVideoListenerWrapper.class;
            case 51:
                return VideoListenerWrapper.class;
            default:
                return null;
        }
    }

    public static AdType getReceivedBannerAdType(ReceivedBanner banner) {
        int step = guardIndex + 3;
        guardNext = step % 128;
        int parity = step % 2;
        AdType adType = banner.getAdType();
        int nextStep = guardNext + 31;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return adType;
        }
        try {
            ((AdBridge) null).superHashCode();
            return adType;
        } catch (Throwable error) {
            throw error;
        }
    }

    public static AdType getBannerAdType(ReceivedBanner banner) {
        int step = guardNext + 3;
        guardIndex = step % 128;
        int parity = step % 2;
        AdType adType = banner.getAdType();
        int nextStep = guardNext + 33;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 19 : 73) != 19) {
            return adType;
        }
        try {
            int trap = 81 / 0;
            return adType;
        } catch (Throwable error) {
            throw error;
        }
    }

    public static String getClickUrl(ReceivedBanner banner) {
        int step = guardIndex + 23;
        guardNext = step % 128;
        int parity = step % 2;
        String clickUrl = banner.getClickUrl();
        int nextStep = guardNext + 77;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return clickUrl;
    }

    public static String getRichMediaData(ReceivedBanner banner) {
        int step = guardIndex + 47;
        guardNext = step % 128;
        int parity = step % 2;
        String richMediaData = banner.getRichMediaData();
        int nextStep = guardIndex + 19;
        guardNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return richMediaData;
    }

    public static boolean isMediationSuccess(ReceivedBanner banner) {
        int step = guardIndex + 111;
        guardNext = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        boolean isMediationSuccess = banner.isMediationSuccess();
        if (parity != 1) {
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = guardIndex + 67;
        guardNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return isMediationSuccess;
    }

    public static Enum parseAdType(String type) {
        int step = guardIndex + 113;
        guardNext = step % 128;
        int parity = step % 2;
        Enum adType = lookupAdType(type);
        int nextStep = guardNext + 1;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return adType;
    }

    public static Enum lookupAdType(String type) {
        int index = -1;
        resolved: {
            rewardedCase: {
                videoCase: {
                    videoCheck: {
                        int one;
                        vastCase: {
                            try {
                                int hashCode = type.hashCode();
                                one = 1;
                                switch (hashCode) {
                                    case -1999289321:
                                        if (type.equals(decodeString(2028, 6, '\u0000').intern())) {
                                            index = 6;
                                        }
                                        break resolved;
                                    case 64897:
                                        if ((type.equals(decodeString(1999, 3, '\u0000').intern()) ? 0 : one) != 0) {
                                            break resolved;
                                        }
                                        index = 0;
                                        break resolved;
                                    case 2571565:
                                        if (type.equals(decodeString(2007, 4, '\u0000').intern())) {
                                            break;
                                        }
                                        break resolved;
                                    case 2627148:
                                        if ((type.equals(decodeString(2024, 4, '\u0000').intern()) ? 0 : 1) != 1) {
                                            break vastCase;
                                        }
                                        break resolved;
                                    case 69775675:
                                        if (type.equals(decodeString(2002, 5, '\u0000').intern())) {
                                            index = 1;
                                        }
                                        break resolved;
                                    case 81665115:
                                        if (type.equals(decodeString(2011, 5, '\u0000').intern())) {
                                            break videoCheck;
                                        }
                                        break resolved;
                                    case 543046670:
                                        if (type.equals(decodeString(2016, 8, '\u0000').intern())) {
                                            break rewardedCase;
                                        }
                                        break resolved;
                                    case 633028824:
                                        if (type.equals(decodeString(2034, 9, '\u23e9').intern())) {
                                            index = 7;
                                        }
                                        break resolved;
                                    case 1956462696:
                                        if ((type.equals(decodeString(2043, 9, '\u0000').intern()) ? 30 : 19) != 19) {
                                            index = 8;
                                        }
                                        break resolved;
                                    default:
                                        break resolved;
                                }
                            } catch (Throwable error) {
                                return null;
                            }
                            int step = guardNext + 65;
                            guardIndex = step % 128;
                            int parity = step % 2;
                            index = 2;
                            break resolved;
                        }
                        int step = guardNext + 39;
                        guardIndex = step % 128;
                        if ((step % 2 != 0 ? 0 : one) != 0) {
                            index = 5;
                            break resolved;
                        }
                        break videoCase;
                    }
                    int step = guardNext + 123;
                    guardIndex = step % 128;
                    int parity = step % 2;
                }
                index = 3;
                break resolved;
            }
            int step = guardIndex + 11;
            guardNext = step % 128;
            int parity = step % 2;
            index = 4;
        }
        try {
            switch (index) {
                case 0:
                    return AdType.ALL;
                case 1:
                    return AdType.IMAGE;
                case 2:
                    return AdType.TEXT;
                case 3:
                    return AdType.VIDEO;
                case 4:
                    return AdType.REWARDED;
                case 5:
                    return AdType.VAST;
                case 6:
                    return AdType.NATIVE;
                case 7:
                    return AdType.MEDIATION;
                case 8:
                    return AdType.RICHMEDIA;
                default:
                    break;
            }
        } catch (Throwable error) {
            // falls through to null
        }
        return null;
    }

    public static AdSettings getAdSettings(BaseView baseView) {
        int step = guardIndex + 119;
        guardNext = step % 128;
        int parity = step % 2 == 0 ? 1 : 0;
        AdSettings adSettings = baseView.getAdSettings();
        if (parity != 0) {
            try {
                ((AdBridge) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        return adSettings;
    }

    public static BannerStateListener getBannerStateListener(BaseView baseView) {
        int step = guardNext + 57;
        guardIndex = step % 128;
        int parity = step % 2 != 0 ? 0 : 1;
        BannerStateListener bannerStateListener = baseView.getBannerStateListener();
        if (parity != 1) {
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        return bannerStateListener;
    }

    public static void setBannerStateListener(BaseView baseView, BannerStateListener listener) {
        int step = guardNext + 55;
        guardIndex = step % 128;
        int parity = step % 2 != 0 ? 1 : 0;
        baseView.setBannerStateListener(listener);
        if (parity == 1) {
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = guardNext + 31;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 31 : 41) != 31) {
            return;
        }
        try {
            int trap = ((Object[]) null).length;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    public static AlertBannerStateListener getAlertBannerStateListener(FullScreenBanner banner) {
        int step = guardIndex + 113;
        guardNext = step % 128;
        int parity = step % 2 == 0 ? 1 : 0;
        AlertBannerStateListener alertBannerStateListener = banner.getAlertBannerStateListener();
        if (parity == 1) {
            try {
                ((AdBridge) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        return alertBannerStateListener;
    }

    public static void setAlertBannerStateListener(FullScreenBanner banner, AlertBannerStateListener listener) {
        int step = guardNext + 27;
        guardIndex = step % 128;
        int parity = step % 2;
        banner.setAlertBannerStateListener(listener);
        int nextStep = guardIndex + 79;
        guardNext = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public static AdSettings getAdSettings(Interstitial interstitial) {
        int step = guardNext + 91;
        guardIndex = step % 128;
        int parity = step % 2;
        AdSettings adSettings = interstitial.getAdSettings();
        int nextStep = guardNext + 97;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((AdBridge) null).superHashCode();
                return adSettings;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adSettings;
    }

    public static boolean setRewardedVideoListener(VASTView view, RewardedVideoListener listener) {
        int step = guardIndex + 85;
        guardNext = step % 128;
        int parity = step % 2;
        boolean trySetRewardedVideoListener = trySetRewardedVideoListener(view, listener);
        int nextStep = guardNext + 99;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 30 : 43) != 30) {
            return trySetRewardedVideoListener;
        }
        try {
            int trap = ((Object[]) null).length;
            return trySetRewardedVideoListener;
        } catch (Throwable error) {
            throw error;
        }
    }

    // Returns false when the SDK's VASTView has no such setter
    public static boolean trySetRewardedVideoListener(VASTView view, RewardedVideoListener listener) {
        int step = guardNext + 111;
        guardIndex = step % 128;
        int parity = step % 2;
        try {
            view.setRewardedVideoListener(listener);
        } catch (NoSuchMethodError e) {
            return false;
        }
        int nextStep = guardNext + 119;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return true;
    }

    public static RewardedVideoListener getRewardedVideoListener(VASTView view) {
        int step = guardIndex + 95;
        guardNext = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        RewardedVideoListener rewardedVideoListenerSafe = getRewardedVideoListenerSafe(view);
        if (parity != 1) {
            try {
                int trap = 24 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = guardIndex + 39;
        guardNext = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 26 / 0;
                return rewardedVideoListenerSafe;
            } catch (Throwable error) {
                throw error;
            }
        }
        return rewardedVideoListenerSafe;
    }

    // Returns null when the SDK's VASTView has no such getter
    public static RewardedVideoListener getRewardedVideoListenerSafe(VASTView view) {
        int step = guardNext + 109;
        guardIndex = step % 128;
        int parity = step % 2;
        RewardedVideoListener rewardedVideoListener;
        try {
            rewardedVideoListener = view.getRewardedVideoListener();
        } catch (NoSuchMethodError e) {
            return null;
        }
        int nextStep = guardIndex + 117;
        guardNext = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return rewardedVideoListener;
        }
        try {
            int trap = ((Object[]) null).length;
            return rewardedVideoListener;
        } catch (Throwable error) {
            throw error;
        }
    }

    public static boolean isRewardedVideo(VASTView view) {
        int step = guardIndex + 45;
        guardNext = step % 128;
        int parity = step % 2;
        boolean isRewardedVideo = view.isRewardedVideo();
        int nextStep = guardNext + 23;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return isRewardedVideo;
    }

    public static AdSettings getAdSettings(Video video) {
        int step = guardNext + 33;
        guardIndex = step % 128;
        int parity = step % 2;
        AdSettings adSettings = video.getAdSettings();
        int nextStep = guardIndex + 121;
        guardNext = nextStep % 128;
        if ((nextStep % 2 == 0 ? 32 : 99) != 32) {
            return adSettings;
        }
        try {
            int trap = ((Object[]) null).length;
            return adSettings;
        } catch (Throwable error) {
            throw error;
        }
    }

    public static AdSettings getAdSettings(RewardedVideo rewardedVideo) {
        int step = guardIndex + 61;
        guardNext = step % 128;
        int parity = step % 2 == 0 ? 1 : 0;
        AdSettings adSettings = rewardedVideo.getAdSettings();
        if (parity != 0) {
            try {
                ((AdBridge) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = guardIndex + 63;
        guardNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return adSettings;
    }

    public static AdSettings getAdSettings(BannerView bannerView) {
        int step = guardIndex + 41;
        guardNext = step % 128;
        int parity = step % 2;
        AdSettings adSettings = bannerView.getAdSettings();
        int nextStep = guardNext + 119;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 62 : 19) != 62) {
            return adSettings;
        }
        try {
            ((AdBridge) null).superHashCode();
            return adSettings;
        } catch (Throwable error) {
            throw error;
        }
    }

    public static AdSettings getAdSettings(ToasterBanner toasterBanner) {
        int step = guardIndex + 39;
        guardNext = step % 128;
        int parity = step % 2;
        int one = 1;
        int evenStep = parity == 0 ? 1 : 0;
        AdSettings adSettings = toasterBanner.getAdSettings();
        if (evenStep == 1) {
            try {
                int trap = 17 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = guardNext + 109;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : one) != 0) {
            try {
                ((AdBridge) null).superHashCode();
                return adSettings;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adSettings;
    }

    public static VASTAd getVastAd(VASTView view) {
        int step = guardIndex + 69;
        guardNext = step % 128;
        int parity = step % 2;
        VASTAd vastAd = view.getVastAd();
        int nextStep = guardIndex + 73;
        guardNext = nextStep % 128;
        if ((nextStep % 2 == 0 ? 27 : 43) != 43) {
            try {
                int trap = 32 / 0;
                return vastAd;
            } catch (Throwable error) {
                throw error;
            }
        }
        return vastAd;
    }

    public static CompanionAd getCompanionAd(VASTAd vastAd) {
        int step = guardIndex + 23;
        guardNext = step % 128;
        int parity = step % 2;
        CompanionAd companionAd = vastAd.getCompanionAd();
        int nextStep = guardIndex + 119;
        guardNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return companionAd;
    }

    public static Uri getVideoUrl(VASTAd vastAd) {
        int step = guardIndex + 111;
        guardNext = step % 128;
        int parity = step % 2 == 0 ? 1 : 0;
        Uri videoUrl = vastAd.getVideoURL();
        if (parity == 1) {
            try {
                int trap = 14 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return videoUrl;
    }

    public static List getVideoClickTrackings(VASTAd vastAd) {
        int step = guardNext + 123;
        guardIndex = step % 128;
        int parity = step % 2;
        Vector videoClickTracking = vastAd.getVideoClickTracking();
        int nextStep = guardIndex + 63;
        guardNext = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return videoClickTracking;
        }
        try {
            ((AdBridge) null).superHashCode();
            return videoClickTracking;
        } catch (Throwable error) {
            throw error;
        }
    }

    public static List getImpressionTrackers(VASTAd vastAd) {
        int step = guardNext + 75;
        guardIndex = step % 128;
        int parity = step % 2 != 0 ? 0 : 1;
        Vector impressionTracker = vastAd.getImpressionTracker();
        if (parity == 0) {
            try {
                int trap = 14 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = guardNext + 89;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 88 : 40) != 40) {
            try {
                int trap = ((Object[]) null).length;
                return impressionTracker;
            } catch (Throwable error) {
                throw error;
            }
        }
        return impressionTracker;
    }

    public static String getVideoClickThrough(VASTAd vastAd) {
        int step = guardNext + 97;
        guardIndex = step % 128;
        int parity = step % 2;
        String videoClickThrough = vastAd.getVideoClickThrough();
        int nextStep = guardNext + 83;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return videoClickThrough;
    }

    public static String getStaticResource(CompanionAd companionAd) {
        int step = guardIndex + 63;
        guardNext = step % 128;
        int parity = step % 2 == 0 ? 1 : 0;
        String staticResource = companionAd.getStaticResource();
        if (parity == 1) {
            try {
                int trap = 45 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return staticResource;
    }

    public static String getHtmlResource(CompanionAd companionAd) {
        int step = guardIndex + 71;
        guardNext = step % 128;
        int parity = step % 2 == 0 ? 38 : 45;
        String htmlResource = companionAd.getHTMLResource();
        if (parity != 45) {
            try {
                ((AdBridge) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = guardNext + 41;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return htmlResource;
    }

    public static String getCompanionClickThrough(CompanionAd companionAd) {
        int step = guardNext + 119;
        guardIndex = step % 128;
        int parity = step % 2;
        String companionClickThrough = companionAd.getCompanionClickThrough();
        int nextStep = guardIndex + 115;
        guardNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return companionClickThrough;
    }

    public static List getEvents(CompanionAd companionAd) {
        int step = guardNext + 85;
        guardIndex = step % 128;
        int parity = step % 2 != 0 ? 35 : 90;
        Vector events = companionAd.getEvents();
        if (parity != 90) {
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = guardIndex + 31;
        guardNext = nextStep % 128;
        if ((nextStep % 2 == 0 ? 43 : 1) != 1) {
            try {
                int trap = ((Object[]) null).length;
                return events;
            } catch (Throwable error) {
                throw error;
            }
        }
        return events;
    }

    public static long getPublisherId(AdSettings adSettings) {
        int step = guardNext + 79;
        guardIndex = step % 128;
        int parity = step % 2;
        long publisherId = adSettings.getPublisherId();
        int nextStep = guardNext + 35;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 64 / 0;
                return publisherId;
            } catch (Throwable error) {
                throw error;
            }
        }
        return publisherId;
    }

    public static long getAdspaceId(AdSettings adSettings) {
        int step = guardIndex + 13;
        guardNext = step % 128;
        int parity = step % 2;
        long adspaceId = adSettings.getAdspaceId();
        int nextStep = guardNext + 23;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return adspaceId;
    }

    public static SentryClient getSentryClient() {
        int step = guardIndex + 33;
        guardNext = step % 128;
        SentryClient sentryClient;
        if ((step % 2 == 0 ? 61 : 22) != 22) {
            sentryClient = SentryClient.getInstance();
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            sentryClient = SentryClient.getInstance();
        }
        return sentryClient;
    }

    public static String getPublisherId(SentryClient client) {
        int step = guardNext + 41;
        guardIndex = step % 128;
        int parity = step % 2;
        String publisherId = client.publisherId;
        int nextStep = guardNext + 23;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return publisherId;
    }

    public static VASTAdListener getVastAdListener(VASTView vastView) {
        int step = guardIndex + 119;
        guardNext = step % 128;
        int parity = step % 2;
        VASTAdListener vastAdListenerSafe = getVastAdListenerSafe(vastView);
        int nextStep = guardIndex + 123;
        guardNext = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return vastAdListenerSafe;
        }
        try {
            int trap = 12 / 0;
            return vastAdListenerSafe;
        } catch (Throwable error) {
            throw error;
        }
    }

    // Returns null when the SDK's VASTView has no such getter
    public static VASTAdListener getVastAdListenerSafe(VASTView vastView) {
        int step = guardNext + 85;
        guardIndex = step % 128;
        int parity = step % 2;
        VASTAdListener vastAdListener;
        try {
            vastAdListener = vastView.getVastAdListener();
        } catch (NoSuchMethodError e) {
            return null;
        }
        int nextStep = guardNext + 75;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = ((Object[]) null).length;
                return vastAdListener;
            } catch (Throwable error) {
                throw error;
            }
        }
        return vastAdListener;
    }

    public static void setVastAdListener(VASTView vastView, VASTAdListener listener) {
        int step = guardNext + 49;
        guardIndex = step % 128;
        int parity = step % 2;
        vastView.setVastAdListener(listener);
        int nextStep = guardNext + 21;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public static Enum parseVideoState(String state) {
        int step = guardIndex + 5;
        guardNext = step % 128;
        int parity = step % 2;
        int zero = 0;
        int index = -1;
        parsed: {
            runningCase: {
                pausedCase: {
                    stoppedCase: {
                        emptyCase: {
                            if (parity == 0) {
                                int hashCode = state.hashCode();
                                try {
                                    int trap = ((Object[]) null).length;
                                } catch (Throwable error) {
                                    throw error;
                                }
                                switch (hashCode) {
                                    case -2026200673:
                                        break runningCase;
                                    case -1941992146:
                                        break pausedCase;
                                    case -1166336595:
                                        break stoppedCase;
                                    case 66096429:
                                        break emptyCase;
                                    case 108966002:
                                        break;
                                    default:
                                        break parsed;
                                }
                            } else {
                                switch (state.hashCode()) {
                                    case -2026200673:
                                        break runningCase;
                                    case -1941992146:
                                        break pausedCase;
                                    case -1166336595:
                                        break stoppedCase;
                                    case 66096429:
                                        break emptyCase;
                                    case 108966002:
                                        break;
                                    default:
                                        break parsed;
                                }
                            }
                            if (state.equals(decodeString(2057, 8, '\u0000').intern())) {
                                index = 1;
                            }
                            break parsed;
                        }
                        if ((state.equals(decodeString(2052, 5, '\u0000').intern()) ? 0 : 1) != 0) {
                            break parsed;
                        }
                        int firstStep = guardNext + 25;
                        guardIndex = firstStep % 128;
                        int firstParity = firstStep % 2;
                        int secondStep = guardNext + 115;
                        guardIndex = secondStep % 128;
                        int secondParity = secondStep % 2;
                        index = 0;
                        break parsed;
                    }
                    if ((!state.equals(decodeString(2071, 7, '\u2dcc').intern()) ? 1 : zero) != 1) {
                        int firstStep = guardIndex + 31;
                        guardNext = firstStep % 128;
                        int firstParity = firstStep % 2;
                        index = 3;
                    }
                    break parsed;
                }
                if (state.equals(decodeString(2065, 6, '\u9c97').intern())) {
                    index = 2;
                }
                break parsed;
            }
            if ((!state.equals(decodeString(2078, 7, '\u0000').intern()) ? 1 : zero) == 0) {
                index = 4;
            }
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return null;
                        }
                        return VideoInterface.VideoState.RUNNING;
                    }
                    return VideoInterface.VideoState.STOPPED;
                }
                return VideoInterface.VideoState.PAUSED;
            }
            VideoInterface.VideoState videoState = VideoInterface.VideoState.FINISHED;
            int finishedStep = guardIndex + 121;
            guardNext = finishedStep % 128;
            int finishedParity = finishedStep % 2;
            return videoState;
        }
        return VideoInterface.VideoState.EMPTY;
    }

    // Builds a string from charTable, starting at offset, xor-ing each char with the key
    public static String decodeString(int offset, int length, char key) {
        int step = guardNext + 75;
        guardIndex = step % 128;
        int parity = step % 2;
        char[] chars = new char[length];
        int position = 0;
        int nextStep = guardIndex + 37;
        guardNext = nextStep % 128;
        if (nextStep % 2 == 0) {}
        while ((position < length ? 93 : 67) == 93) {
            int loopStep = guardNext + 111;
            guardIndex = loopStep % 128;
            if (loopStep % 2 != 0) {
                chars[position] = (char) (int) (charTable[offset << position] + (position & xorKey) ^ key);
                position += 25;
                continue;
            }
            chars[position] = (char) (int) (charTable[offset + position] ^ position * xorKey ^ key);
            position++;
        }
        return new String(chars);
    }

    public static AlertBannerStateListenerWrapper wrapAlertBannerStateListener(AdBridge bridge, AlertBannerStateListener listener, CallContext context) {
        AlertBannerStateListenerWrapper wrapper = bridge.new AlertBannerStateListenerWrapper(listener, context);
        int step = guardNext + 3;
        guardIndex = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    public static BannerStateListenerWrapper wrapBannerStateListener(AdBridge bridge, BannerStateListener listener, CallContext context) {
        BannerStateListenerWrapper wrapper = bridge.new BannerStateListenerWrapper(listener, context);
        int step = guardNext + 113;
        guardIndex = step % 128;
        if ((step % 2 != 0 ? 55 : 2) != 2) {
            try {
                int trap = ((Object[]) null).length;
                return wrapper;
            } catch (Throwable error) {
                throw error;
            }
        }
        return wrapper;
    }

    public static InterstitialAdListenerWrapper wrapInterstitialAdListener(AdBridge bridge, InterstitialAdListener listener, CallContext context) {
        InterstitialAdListenerWrapper wrapper = bridge.new InterstitialAdListenerWrapper(listener, context);
        int step = guardNext + 69;
        guardIndex = step % 128;
        if ((step % 2 != 0 ? 20 : 99) != 99) {
            try {
                ((AdBridge) null).superHashCode();
                return wrapper;
            } catch (Throwable error) {
                throw error;
            }
        }
        return wrapper;
    }

    public static VastAdListenerWrapper wrapVastAdListener(AdBridge bridge, VASTAdListener listener, CallContext context) {
        VastAdListenerWrapper wrapper = bridge.new VastAdListenerWrapper(listener, context);
        int step = guardNext + 87;
        guardIndex = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    public static AdListenerWrapper wrapAdListener(AdBridge bridge, AdListenerInterface listener, CallContext context) {
        AdListenerWrapper wrapper = bridge.new AdListenerWrapper(listener, context);
        int step = guardIndex + 59;
        guardNext = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    public static RewardedVideoListenerWrapper wrapRewardedVideoListener(AdBridge bridge, RewardedVideoListener listener, CallContext context) {
        RewardedVideoListenerWrapper wrapper = bridge.new RewardedVideoListenerWrapper(listener, context);
        int step = guardIndex + 119;
        guardNext = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    public static VideoListenerWrapper wrapVideoListener(AdBridge bridge, VideoListener listener, CallContext context) {
        VideoListenerWrapper wrapper = bridge.new VideoListenerWrapper(listener, context);
        int step = guardIndex + 121;
        guardNext = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    public static VideoInterfaceWrapper wrapVideoInterface(AdBridge bridge, VideoInterface videoInterface, CallContext context) {
        VideoInterfaceWrapper wrapper = bridge.new VideoInterfaceWrapper(videoInterface, context);
        int step = guardIndex + 1;
        guardNext = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return wrapper;
        }
        try {
            ((AdBridge) null).superHashCode();
            return wrapper;
        } catch (Throwable error) {
            throw error;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class VideoInterfaceWrapper implements VideoInterface, ValueProvider {

        public static int counter = 1;
        public VideoInterface delegate;

        public VideoInterfaceWrapper(VideoInterface delegate2, CallContext context) {
            this.delegate = delegate2;
        }

        @Override
        public final Object get() {
            int step = counter + 81;
            int reduced = step % 128;
            VideoInterface videoInterface;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                videoInterface = this.delegate;
            } else {
                videoInterface = this.delegate;
                try {
                    int trap = ((Object[]) null).length;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return videoInterface;
        }
    }

    public class VideoListenerWrapper implements VideoListener, ValueProvider {

        public static int counter;
        public VideoListener delegate;

        public VideoListenerWrapper(VideoListener delegate2, CallContext context) {
            this.delegate = delegate2;
        }

        @Override
        public final Object get() {
            int step = counter + 75;
            int reduced = step % 128;
            int parity = step % 2;
            VideoListener videoListener = this.delegate;
            int nextStep = counter + 105;
            int nextReduced = nextStep % 128;
            int nextParity = nextStep % 2;
            return videoListener;
        }
    }

    public class RewardedVideoListenerWrapper implements RewardedVideoListener, ValueProvider {

        public static int counter;
        public static int nextCounter = 1;
        public RewardedVideoListener delegate;

        public RewardedVideoListenerWrapper(RewardedVideoListener delegate2, CallContext context) {
            this.delegate = delegate2;
        }

        @Override
        public final Object get() {
            int step = nextCounter + 65;
            counter = step % 128;
            int parity = step % 2;
            RewardedVideoListener rewardedVideoListener = this.delegate;
            int nextStep = counter + 27;
            nextCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 99 : 82) != 99) {
                return rewardedVideoListener;
            }
            try {
                int trap = ((Object[]) null).length;
                return rewardedVideoListener;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    public class AdListenerWrapper implements AdListenerInterface, ValueProvider {

        public static int counter = 1;
        public AdListenerInterface delegate;

        public AdListenerWrapper(AdListenerInterface delegate2, CallContext context) {
            this.delegate = delegate2;
        }

        @Override
        public final Object get() {
            int step = counter + 63;
            int reduced = step % 128;
            AdListenerInterface adListenerInterface;
            if ((step % 2 != 0 ? 16 : 58) != 16) {
                adListenerInterface = this.delegate;
            } else {
                adListenerInterface = this.delegate;
                try {
                    int trap = 0 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return adListenerInterface;
        }
    }

    public class VastAdListenerWrapper implements VASTAdListener, ValueProvider {

        public static int counter;
        public VASTAdListener delegate;

        public VastAdListenerWrapper(VASTAdListener delegate2, CallContext context) {
            this.delegate = delegate2;
        }

        @Override
        public final Object get() {
            int step = counter + 63;
            int reduced = step % 128;
            VASTAdListener vastAdListener;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                vastAdListener = this.delegate;
                try {
                    int trap = 50 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            } else {
                vastAdListener = this.delegate;
            }
            return vastAdListener;
        }
    }

    public class InterstitialAdListenerWrapper implements InterstitialAdListener, ValueProvider {

        public static int counter;
        public InterstitialAdListener delegate;

        public InterstitialAdListenerWrapper(InterstitialAdListener delegate2, CallContext context) {
            this.delegate = delegate2;
        }

        @Override
        public final Object get() {
            int step = counter + 99;
            int reduced = step % 128;
            InterstitialAdListener interstitialAdListener;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                interstitialAdListener = this.delegate;
                try {
                    int trap = ((Object[]) null).length;
                } catch (Throwable error) {
                    throw error;
                }
            } else {
                interstitialAdListener = this.delegate;
            }
            int nextStep = counter + 53;
            int nextReduced = nextStep % 128;
            if ((nextStep % 2 == 0 ? 91 : 26) != 26) {
                try {
                    int trap = 87 / 0;
                    return interstitialAdListener;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return interstitialAdListener;
        }
    }

    public class AlertBannerStateListenerWrapper implements AlertBannerStateListener, ValueProvider {

        public static int counter;
        public static int nextCounter = 1;
        public AlertBannerStateListener delegate;

        public AlertBannerStateListenerWrapper(AlertBannerStateListener delegate2, CallContext context) {
            this.delegate = delegate2;
        }

        @Override
        public final Object get() {
            int step = nextCounter + 49;
            counter = step % 128;
            int parity = step % 2;
            AlertBannerStateListener alertBannerStateListener = this.delegate;
            int nextStep = counter + 125;
            nextCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 89 : 70) != 70) {
                try {
                    ((AlertBannerStateListenerWrapper) null).superHashCode();
                    return alertBannerStateListener;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return alertBannerStateListener;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public class BannerStateListenerWrapper implements BannerStateListener, ValueProvider {

        public static int counter;
        public BannerStateListener delegate;

        public BannerStateListenerWrapper(BannerStateListener delegate2, CallContext context) {
            this.delegate = delegate2;
        }

        @Override
        public final Object get() {
            int step = counter + 37;
            int reduced = step % 128;
            int parity = step % 2;
            BannerStateListener bannerStateListener = this.delegate;
            int nextStep = counter + 13;
            int nextReduced = nextStep % 128;
            if ((nextStep % 2 == 0 ? 42 : 95) != 42) {
                return bannerStateListener;
            }
            try {
                ((BannerStateListenerWrapper) null).superHashCode();
                return bannerStateListener;
            } catch (Throwable error) {
                throw error;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
