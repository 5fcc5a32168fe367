package ads.bridge;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.MintegralAdActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel;
import com.mintegral.msdk.appwall.service.WallService;
import com.mintegral.msdk.appwall.view.WallViewPager;
import com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.appwallex.WallView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.entity.InteractiveAdsCamPaignTag;
import com.mintegral.msdk.base.fragment.BaseFragment;
import com.mintegral.msdk.base.webview.BrowserView;
import com.mintegral.msdk.base.webview.WebViewFragment;
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.click.CommonJumpLoader;
import com.mintegral.msdk.interactiveads.activity.InteractiveShowActivity;
import com.mintegral.msdk.interactiveads.activity.InteractiveWebView;
import com.mintegral.msdk.interactiveads.jscommon.Interactive;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interactiveads.out.MTGInteractiveHandler;
import com.mintegral.msdk.interstitial.jscommon.interstitial;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.mtgjscommon.base.BaseWebView;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.IDownloadListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.LoadingActivity;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.shell.MTGService;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
import com.mintegral.msdk.video.js.activity.AbstractJSActivity;
import com.mintegral.msdk.video.js.activity.VideoWebViewActivity;
import com.mintegral.msdk.video.module.MintegralBaseView;
import com.mintegral.msdk.video.module.MintegralClickCTAView;
import com.mintegral.msdk.video.module.MintegralClickMiniCardView;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralH5EndCardView;
import com.mintegral.msdk.video.module.MintegralLandingPageView;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;
import com.mintegral.msdk.video.module.MintegralPlayableView;
import com.mintegral.msdk.video.module.MintegralVastEndCardView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import com.mintegral.msdk.widget.MTGImageView;
import com.soomla.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Connects a script layer to the ad SDK classes imported above in three ways: findClassImpl turns
 * a class name into a Class object, createFunctionMap builds a table of named functions that read
 * campaign fields or wrap listeners, and resolveName and fallbackName derive a name string through
 * the agent passed to the constructor. All the lookup keys are built at run time by decodeString2
 * from the shared charTable, so the static initializer must finish before any instance method can
 * match a name.
 */
public final class MintegralBridge extends ScriptBridge {
    /**
     * Packed source for every lookup key in this class. decodeString2 reads slices of it by offset
     * and length, and the slices used in the code abut one another: the slice at 19 spans 16 chars
     * and ends at 35, where the next slice begins. The last slice, 2790 plus 27, ends at 2817,
     * exactly the array length, so no call reads past the end. The field is public and mutable, so
     * writing into it changes every name decoded afterwards.
     */
    public static char[] charTable;
    /**
     * Multiplier for the per-position mask in decodeString2. Only the low 16 bits of each product
     * reach a char, because the result is cast to int and then to char.
     */
    public static long xorKey4;

    static {
        // Any failure here is passed on through rethrow. Java wraps an exception thrown from a
        // static initializer in ExceptionInInitializerError, and the class is then unusable for
        // the rest of the process.
        try {

            // The length 2817 must match the highest offset plus length that any decodeString2
            // call uses.
            charTable = new char[2817];
            // ISO-8859-1 maps each char of the literal to exactly one byte, and asCharBuffer joins
            // each pair of bytes into one char in big-endian order, the ByteBuffer default.
            // Filling 2817 chars needs 5634 bytes. If fewer chars remain, get throws
            // BufferUnderflowException, and the catch below passes that on.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(charTable, 0, charTable.length);
            // Set after the table is filled. If the fill throws, this assignment is never reached.
            xorKey4 = 7598453345747930187L;

        } catch (Throwable th) {

            // rethrow declares a RuntimeException return type, so writing throw here lets the
            // compiler see that the block ends abruptly. The call itself throws the original
            // Throwable and never returns.
            throw rethrow(th);
        }
    }

    // Decodes i2 characters of the packed table starting at offset i.
    public static String decodeString2(int i, int i2, char c) {
        // The output has exactly i2 chars. The caller must keep i plus i2 within 2817, or the loop
        // throws ArrayIndexOutOfBoundsException.
        char[] cArr = new char[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            // Each output char is the table char XORed with the position times xorKey4 and with c,
            // truncated to 16 bits. At position 0 the product is zero, so the first char is simply
            // the table char XORed with c. When c is the zero char it drops out, and only the
            // table and the position mask remain.
            cArr[i3] = (char) ((int) (charTable[i + i3] ^ (((long) i3) * xorKey4) ^ c));
        }
        // Callers add intern, which returns the pooled instance with the same content.
        // String.equals in findClassImpl compares content either way.
        return new String(cArr);
    }

    /**
     * Generic sneaky throw. Because T is erased, the cast is unchecked and the original Throwable,
     * checked or not, leaves the method without being wrapped or declared. This lets the static
     * initializer throw checked exceptions such as UnsupportedEncodingException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Both arguments go straight to ScriptBridge. getAgent in resolveName returns whatever the
     * superclass keeps from them.
     */
    public MintegralBridge(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    /**
     * Resolves a class name in two stages. The first switch turns the name into a small index, and
     * the second switch maps that index to a class literal. A null argument throws
     * NullPointerException at hashCode, and an unknown name returns null.
     */
    @Override
    public final Class findClassImpl(String str) {
        // Holds the index from 0 to 101 picked by the first switch. The value 65535, the largest
        // char, means no match, and the second switch sends it to null through its default.
        char c;
        // Switching on hashCode narrows the name to one candidate. Each case then confirms with
        // equals, so a different string that shares the hash falls through to 65535 and is not
        // mistaken for a known class.
        switch (str.hashCode()) {
            case -2128525576:
                // Char literals here stand for their numeric codes. The '&' set below is 38, which
                // the second switch maps to TabListView.
                if (str.equals(decodeString2(781, 11, '\u1cf4').intern())) {
                    c = '&';
                    break;
                }
                // Equal hash but different text, which is a hash collision. This yields no class.
                c = 65535;
                break;
            case -2127096804:
                if (str.equals(decodeString2(487, 39, '\0').intern())) {
                    c = 24;
                    break;
                }
                c = 65535;
                break;
            case -2107186802:
                if (str.equals(decodeString2(562, 16, '\u9642').intern())) {
                    c = 27;
                    break;
                }
                c = 65535;
                break;
            case -2088438133:
                if (str.equals(decodeString2(1888, 58, '\ucb02').intern())) {
                    // 'S' is code 83, which selects MintegralClickMiniCardView in the second
                    // switch.
                    c = 'S';
                    break;
                }
                c = 65535;
                break;
            case -2083223016:
                if (str.equals(decodeString2(399, 30, '\ucc5b').intern())) {
                    c = 20;
                    break;
                }
                c = 65535;
                break;
            case -2081941168:
                if (str.equals(decodeString2(2319, 24, '\u0f3d').intern())) {
                    c = '_';
                    break;
                }
                c = 65535;
                break;
            case -2030516682:
                if (str.equals(decodeString2(1743, 53, '\u33fb').intern())) {
                    c = 'O';
                    break;
                }
                c = 65535;
                break;
            case -1980005015:
                if (str.equals(decodeString2(940, 15, '\u19cb').intern())) {
                    c = '.';
                    break;
                }
                c = 65535;
                break;
            case -1978654101:
                if (str.equals(decodeString2(1004, 38, '\u1a3e').intern())) {
                    c = '3';
                    break;
                }
                c = 65535;
                break;
            case -1969670564:
                if (str.equals(decodeString2(2199, 53, '\0').intern())) {
                    c = '[';
                    break;
                }
                c = 65535;
                break;
            case -1940754118:
                if (str.equals(decodeString2(93, 18, '\uc1ac').intern())) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case -1919192581:
                if (str.equals(decodeString2(265, 23, '\u3e6b').intern())) {
                    c = 14;
                    break;
                }
                c = 65535;
                break;
            case -1876403509:
                if (str.equals(decodeString2(671, 16, '\u49b8').intern())) {
                    c = '!';
                    break;
                }
                c = 65535;
                break;
            case -1874906197:
                if (str.equals(decodeString2(1558, 24, '\0').intern())) {
                    c = 'J';
                    break;
                }
                c = 65535;
                break;
            case -1812546352:
                if (str.equals(decodeString2(1664, 58, '\u0827').intern())) {
                    c = 'M';
                    break;
                }
                c = 65535;
                break;
            case -1766796574:
                if (str.equals(decodeString2(540, 22, '\0').intern())) {
                    c = 26;
                    break;
                }
                c = 65535;
                break;
            case -1702626105:
                if (str.equals(decodeString2(1490, 18, '\uc1c6').intern())) {
                    c = 'H';
                    break;
                }
                c = 65535;
                break;
            case -1674303146:
                if (str.equals(decodeString2(19, 16, '\0').intern())) {
                    // Index 0 selects MTGConfiguration, the same class that resolveName passes to
                    // the agent.
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case -1656370481:
                if (str.equals(decodeString2(1354, 15, '\ud20a').intern())) {
                    c = 'D';
                    break;
                }
                c = 65535;
                break;
            case -1507367077:
                if (str.equals(decodeString2(429, 24, '\u0767').intern())) {
                    c = 21;
                    break;
                }
                c = 65535;
                break;
            case -1458291270:
                if (str.equals(decodeString2(145, 17, '\u2a86').intern())) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -1386216024:
                if (str.equals(decodeString2(330, 21, '\u15b1').intern())) {
                    c = 17;
                    break;
                }
                c = 65535;
                break;
            case -1331404914:
                if (str.equals(decodeString2(2297, 22, '\u3f07').intern())) {
                    c = '^';
                    break;
                }
                c = 65535;
                break;
            case -1325137233:
                if (str.equals(decodeString2(134, 11, '\0').intern())) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case -1298418334:
                if (str.equals(decodeString2(453, 22, '\0').intern())) {
                    c = 22;
                    break;
                }
                c = 65535;
                break;
            case -1077685820:
                if (str.equals(decodeString2(1102, 19, '\0').intern())) {
                    c = '8';
                    break;
                }
                c = 65535;
                break;
            case -920590771:
                if (str.equals(decodeString2(1946, 22, '\0').intern())) {
                    c = 'T';
                    break;
                }
                c = 65535;
                break;
            case -914668779:
                if (str.equals(decodeString2(982, 10, '\ub95d').intern())) {
                    c = '1';
                    break;
                }
                c = 65535;
                break;
            case -894298414:
                if (str.equals(decodeString2(2098, 24, '\0').intern())) {
                    c = 'X';
                    break;
                }
                c = 65535;
                break;
            case -837791748:
                if (str.equals(decodeString2(2415, 18, '\uff89').intern())) {
                    c = 'c';
                    break;
                }
                c = 65535;
                break;
            case -811615267:
                if (str.equals(decodeString2(1968, 54, '\u70ea').intern())) {
                    c = 'U';
                    break;
                }
                c = 65535;
                break;
            case -782993726:
                if (str.equals(decodeString2(1172, 11, '\u4b0e').intern())) {
                    c = '<';
                    break;
                }
                c = 65535;
                break;
            case -667901878:
                if (str.equals(decodeString2(2022, 22, '\u4452').intern())) {
                    c = 'V';
                    break;
                }
                c = 65535;
                break;
            case -558926374:
                if (str.equals(decodeString2(2044, 54, '\0').intern())) {
                    c = 'W';
                    break;
                }
                c = 65535;
                break;
            case -464794090:
                if (str.equals(decodeString2(578, 23, '\0').intern())) {
                    c = 28;
                    break;
                }
                c = 65535;
                break;
            case -461263347:
                if (str.equals(decodeString2(700, 45, '\0').intern())) {
                    c = '#';
                    break;
                }
                c = 65535;
                break;
            case -309169646:
                if (str.equals(decodeString2(2370, 21, '\0').intern())) {
                    c = 'a';
                    break;
                }
                c = 65535;
                break;
            case -249445036:
                if (str.equals(decodeString2(687, 13, '\0').intern())) {
                    c = '\"';
                    break;
                }
                c = 65535;
                break;
            case -228661957:
                if (str.equals(decodeString2(1582, 56, '\0').intern())) {
                    c = 'K';
                    break;
                }
                c = 65535;
                break;
            case -201859056:
                if (str.equals(decodeString2(1274, 10, '\uc775').intern())) {
                    c = '@';
                    break;
                }
                c = 65535;
                break;
            case -156796625:
                if (str.equals(decodeString2(1796, 17, '\ucadd').intern())) {
                    c = 'P';
                    break;
                }
                c = 65535;
                break;
            case -140242185:
                if (str.equals(decodeString2(1183, 18, '\u98a8').intern())) {
                    c = '=';
                    break;
                }
                c = 65535;
                break;
            case -126256187:
                if (str.equals(decodeString2(1155, 17, '\0').intern())) {
                    c = ';';
                    break;
                }
                c = 65535;
                break;
            case -121577375:
                if (str.equals(decodeString2(1042, 12, '\0').intern())) {
                    c = '4';
                    break;
                }
                c = 65535;
                break;
            case -75274960:
                if (str.equals(decodeString2(182, 8, '\u8308').intern())) {
                    // '\t' is code 9, the index for Campaign. Control characters such as '\b',
                    // '\n', '\f' and '\r' fill indexes 8 to 13 in the same way.
                    c = '\t';
                    break;
                }
                c = 65535;
                break;
            case -33766813:
                if (str.equals(decodeString2(221, 25, '\0').intern())) {
                    c = '\f';
                    break;
                }
                c = 65535;
                break;
            case 106461468:
                if (str.equals(decodeString2(849, 25, '\0').intern())) {
                    c = '*';
                    break;
                }
                c = 65535;
                break;
            case 148631506:
                if (str.equals(decodeString2(162, 20, '\0').intern())) {
                    c = '\b';
                    break;
                }
                c = 65535;
                break;
            case 154057692:
                if (str.equals(decodeString2(1054, 17, '\ubb1b').intern())) {
                    c = '5';
                    break;
                }
                c = 65535;
                break;
            case 200121614:
                if (str.equals(decodeString2(111, 23, '\0').intern())) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 329817920:
                if (str.equals(decodeString2(246, 19, '\0').intern())) {
                    c = '\r';
                    break;
                }
                c = 65535;
                break;
            case 336960212:
                if (str.equals(decodeString2(837, 12, '\u343b').intern())) {
                    c = ')';
                    break;
                }
                c = 65535;
                break;
            case 388542383:
                if (str.equals(decodeString2(792, 8, '\0').intern())) {
                    c = '\'';
                    break;
                }
                c = 65535;
                break;
            case 522506349:
                if (str.equals(decodeString2(57, 20, '\0').intern())) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 604727084:
                if (str.equals(decodeString2(1262, 12, '\0').intern())) {
                    c = '?';
                    break;
                }
                c = 65535;
                break;
            case 675209731:
                if (str.equals(decodeString2(190, 10, '\u7b4d').intern())) {
                    c = '\n';
                    break;
                }
                c = 65535;
                break;
            case 713779451:
                if (str.equals(decodeString2(1862, 26, '\0').intern())) {
                    c = 'R';
                    break;
                }
                c = 65535;
                break;
            case 745946635:
                if (str.equals(decodeString2(526, 14, '\u77d7').intern())) {
                    c = 25;
                    break;
                }
                c = 65535;
                break;
            case 751945826:
                if (str.equals(decodeString2(2122, 56, '\0').intern())) {
                    c = 'Y';
                    break;
                }
                c = 65535;
                break;
            case 787683072:
                if (str.equals(decodeString2(992, 12, '\0').intern())) {
                    c = '2';
                    break;
                }
                c = 65535;
                break;
            case 824636291:
                if (str.equals(decodeString2(200, 21, '\0').intern())) {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            case 830238336:
                if (str.equals(decodeString2(1088, 14, '\0').intern())) {
                    c = '7';
                    break;
                }
                c = 65535;
                break;
            case 849576491:
                if (str.equals(decodeString2(631, 19, '\0').intern())) {
                    c = 31;
                    break;
                }
                c = 65535;
                break;
            case 879499863:
                if (str.equals(decodeString2(1508, 50, '\u0573').intern())) {
                    c = 'I';
                    break;
                }
                c = 65535;
                break;
            case 892841421:
                if (str.equals(decodeString2(886, 11, '\uc4e4').intern())) {
                    c = ',';
                    break;
                }
                c = 65535;
                break;
            case 897829864:
                if (str.equals(decodeString2(1296, 11, '\u1edf').intern())) {
                    c = 'B';
                    break;
                }
                c = 65535;
                break;
            case 923005467:
                if (str.equals(decodeString2(35, 22, '\0').intern())) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 937908693:
                if (str.equals(decodeString2(2274, 23, '\0').intern())) {
                    c = ']';
                    break;
                }
                c = 65535;
                break;
            case 959888309:
                if (str.equals(decodeString2(1201, 61, '\u2c55').intern())) {
                    c = '>';
                    break;
                }
                c = 65535;
                break;
            case 989671232:
                if (str.equals(decodeString2(1638, 26, '\u7b9e').intern())) {
                    c = 'L';
                    break;
                }
                c = 65535;
                break;
            case 1014009286:
                if (str.equals(decodeString2(1722, 21, '\ua8d0').intern())) {
                    c = 'N';
                    break;
                }
                c = 65535;
                break;
            case 1015801832:
                if (str.equals(decodeString2(2433, 25, '\0').intern())) {
                    c = 'd';
                    break;
                }
                c = 65535;
                break;
            case 1074855404:
                if (str.equals(decodeString2(2178, 21, '\u7566').intern())) {
                    c = 'Z';
                    break;
                }
                c = 65535;
                break;
            case 1079743836:
                if (str.equals(decodeString2(2252, 22, '\0').intern())) {
                    c = '\\';
                    break;
                }
                c = 65535;
                break;
            case 1090486275:
                if (str.equals(decodeString2(1438, 52, '\0').intern())) {
                    c = 'G';
                    break;
                }
                c = 65535;
                break;
            case 1138147458:
                if (str.equals(decodeString2(1121, 19, '\uaf14').intern())) {
                    c = '9';
                    break;
                }
                c = 65535;
                break;
            case 1139753057:
                if (str.equals(decodeString2(874, 12, '\0').intern())) {
                    c = '+';
                    break;
                }
                c = 65535;
                break;
            case 1163838042:
                if (str.equals(decodeString2(475, 12, '\u4319').intern())) {
                    c = 23;
                    break;
                }
                c = 65535;
                break;
            case 1184739253:
                if (str.equals(decodeString2(2343, 27, '\0').intern())) {
                    c = '`';
                    break;
                }
                c = 65535;
                break;
            case 1194888483:
                if (str.equals(decodeString2(601, 15, '\udb89').intern())) {
                    c = 29;
                    break;
                }
                c = 65535;
                break;
            case 1253985693:
                if (str.equals(decodeString2(756, 25, '\0').intern())) {
                    c = '%';
                    break;
                }
                c = 65535;
                break;
            case 1297340448:
                if (str.equals(decodeString2(288, 20, '\0').intern())) {
                    c = 15;
                    break;
                }
                c = 65535;
                break;
            case 1306792763:
                if (str.equals(decodeString2(351, 27, '\0').intern())) {
                    c = 18;
                    break;
                }
                c = 65535;
                break;
            case 1331885131:
                if (str.equals(decodeString2(1140, 15, '\u49f5').intern())) {
                    c = ':';
                    break;
                }
                c = 65535;
                break;
            case 1355875652:
                if (str.equals(decodeString2(1369, 55, '\ub829').intern())) {
                    c = 'E';
                    break;
                }
                c = 65535;
                break;
            case 1357502028:
                if (str.equals(decodeString2(966, 16, '\0').intern())) {
                    c = '0';
                    break;
                }
                c = 65535;
                break;
            case 1448823153:
                if (str.equals(decodeString2(77, 16, '\u2a47').intern())) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 1491724830:
                if (str.equals(decodeString2(800, 37, '\u1701').intern())) {
                    c = '(';
                    break;
                }
                c = 65535;
                break;
            case 1541095059:
                if (str.equals(decodeString2(650, 21, '\0').intern())) {
                    // ' ' is code 32, the index for BottomRefreshListView.
                    c = ' ';
                    break;
                }
                c = 65535;
                break;
            case 1607057168:
                if (str.equals(decodeString2(955, 11, '\u017e').intern())) {
                    c = '/';
                    break;
                }
                c = 65535;
                break;
            case 1659288939:
                if (str.equals(decodeString2(745, 11, '\u2ede').intern())) {
                    c = '$';
                    break;
                }
                c = 65535;
                break;
            case 1704806948:
                if (str.equals(decodeString2(1424, 14, '\u1c5e').intern())) {
                    c = 'F';
                    break;
                }
                c = 65535;
                break;
            case 1744647888:
                if (str.equals(decodeString2(2391, 24, '\uadeb').intern())) {
                    c = 'b';
                    break;
                }
                c = 65535;
                break;
            case 1746536452:
                if (str.equals(decodeString2(1307, 47, '\0').intern())) {
                    c = 'C';
                    break;
                }
                c = 65535;
                break;
            case 1792690910:
                if (str.equals(decodeString2(308, 22, '\uae3a').intern())) {
                    c = 16;
                    break;
                }
                c = 65535;
                break;
            case 1870619408:
                if (str.equals(decodeString2(2458, 21, '\0').intern())) {
                    // 'e' is code 101, the highest index, which selects OnMediaViewListenerProxy.
                    c = 'e';
                    break;
                }
                c = 65535;
                break;
            case 1884374718:
                if (str.equals(decodeString2(378, 21, '\u9ae3').intern())) {
                    c = 19;
                    break;
                }
                c = 65535;
                break;
            case 1991923194:
                if (str.equals(decodeString2(1071, 17, '\0').intern())) {
                    c = '6';
                    break;
                }
                c = 65535;
                break;
            case 2004707743:
                if (str.equals(decodeString2(1813, 49, '\u2af0').intern())) {
                    c = 'Q';
                    break;
                }
                c = 65535;
                break;
            case 2038381641:
                if (str.equals(decodeString2(616, 15, '\u3c00').intern())) {
                    c = 30;
                    break;
                }
                c = 65535;
                break;
            case 2095560678:
                if (str.equals(decodeString2(1284, 12, '\0').intern())) {
                    c = 'A';
                    break;
                }
                c = 65535;
                break;
            case 2118015322:
                if (str.equals(decodeString2(897, 43, '\0').intern())) {
                    c = '-';
                    break;
                }
                c = 65535;
                break;
            // Any hash not listed also means no match.
            default:
                c = 65535;
                break;
        }
        // Checked case by case, each index from 0 to 101 is set by exactly one hash case above.
        // Some neighbouring indexes, such as 23 and 24 or 34 and 35, return the same class, so two
        // different names can resolve to one class.
        switch (c) {
            // Indexes 0 to 92 return SDK classes imported by this file.
            case 0:
                return MTGConfiguration.class;
            case 1:
                return MTGRewardVideoActivity.class;
            case 2:
                return VideoWebViewActivity.class;
            case 3:
                return AbstractActivity.class;
            case 4:
                return AbstractJSActivity.class;
            case 5:
                return InteractiveShowActivity.class;
            case 6:
                return MTGActivity.class;
            case 7:
                return MTGCommonActivity.class;
            case 8:
                return MTGAuthorityActivity.class;
            case 9:
                return Campaign.class;
            case 10:
                return CampaignEx.class;
            case 11:
                return InterVideoOutListener.class;
            case 12:
                return InterstitialVideoListener.class;
            case 13:
                return RewardVideoListener.class;
            case 14:
                return MTGInterstitialActivity.class;
            case 15:
                return InterstitialListener.class;
            case 16:
                return MTGInterstitialHandler.class;
            case 17:
                return MTGInteractiveHandler.class;
            case 18:
                return MTGInterstitialVideoHandler.class;
            case 19:
                return MTGRewardVideoHandler.class;
            case 20:
                return MTGBidInterstitialVideoHandler.class;
            case 21:
                return MTGBidRewardVideoHandler.class;
            case 22:
                return InteractiveAdsListener.class;
            case 23:
                return WallFragment.class;
            case 24:
                return WallFragment.class;
            case 25:
                return NativeListener.class;
            case 26:
                return NativeListener.NativeTrackingListener.class;
            case 27:
                return NativeListener.NativeAdListener.class;
            case 28:
                return AppWallTrackingListener.class;
            case 29:
                return TabListFragment.class;
            case 30:
                return ShuffleFragment.class;
            case 31:
                return MintegralAdActivity.class;
            case 32:
                return BottomRefreshListView.class;
            case 33:
                return TabPageIndicator.class;
            case 34:
                return WallViewPager.class;
            case 35:
                return WallViewPager.class;
            case 36:
                return WallService.class;
            case 37:
                return ImpressionCampaignExModel.class;
            case 38:
                return TabListView.class;
            case 39:
                return WallView.class;
            case 40:
                return WallView.class;
            case 41:
                return CampaignUnit.class;
            case 42:
                return InteractiveAdsCamPaignTag.class;
            case 43:
                return BaseFragment.class;
            case 44:
                return BrowserView.class;
            case 45:
                return BrowserView.class;
            case 46:
                return WebViewFragment.class;
            case 47:
                return AppReceiver.class;
            case 48:
                return CommonJumpLoader.class;
            case 49:
                return MTGService.class;
            case 50:
                return MTGImageView.class;
            case 51:
                return MTGImageView.class;
            case 52:
                return MIntegralSDK.class;
            case 53:
                return MIntegralConstans.class;
            case 54:
                return RoverCampaignUnit.class;
            case 55:
                return MtgWallHandler.class;
            case 56:
                return MTGOfferWallHandler.class;
            case 57:
                return MtgBidCommonHandler.class;
            case 58:
                return LoadingActivity.class;
            case 59:
                return IDownloadListener.class;
            case 60:
                return Interactive.class;
            case 61:
                return InteractiveWebView.class;
            case 62:
                return InteractiveWebView.class;
            case 63:
                return interstitial.class;
            case 64:
                return BidManager.class;
            case 65:
                return BidResponsed.class;
            case 66:
                return BaseWebView.class;
            case 67:
                return BaseWebView.class;
            case 68:
                return WindVaneWebView.class;
            case 69:
                return WindVaneWebView.class;
            case 70:
                return MTGAlertDialog.class;
            case 71:
                return MTGAlertDialog.class;
            case 72:
                return MintegralVideoView.class;
            case 73:
                return MintegralVideoView.class;
            case 74:
                return MintegralVastEndCardView.class;
            case 75:
                return MintegralVastEndCardView.class;
            case 76:
                return MintegralNativeEndCardView.class;
            case 77:
                return MintegralNativeEndCardView.class;
            case 78:
                return MintegralClickCTAView.class;
            case 79:
                return MintegralClickCTAView.class;
            case 80:
                return MintegralBaseView.class;
            case 81:
                return MintegralBaseView.class;
            case 82:
                return MintegralClickMiniCardView.class;
            case 83:
                return MintegralClickMiniCardView.class;
            case 84:
                return MintegralContainerView.class;
            case 85:
                return MintegralContainerView.class;
            case 86:
                return MintegralH5EndCardView.class;
            case 87:
                return MintegralH5EndCardView.class;
            case 88:
                return MintegralLandingPageView.class;
            case 89:
                return MintegralLandingPageView.class;
            case 90:
                return MintegralPlayableView.class;
            case 91:
                return MintegralPlayableView.class;
            case 92:
                return OnMTGMediaViewListener.class;
            // Indexes 93 to 101 return the inner proxy classes declared below, so script code can
            // look up the wrapper types as well as the wrapped SDK interfaces.
            case 93:
                return InterVideoOutListenerProxy.class;
            case 94:
                return InterstitialListenerProxy.class;
            case 95:
                return InteractiveAdsListenerProxy.class;
            case 96:
                return InterstitialVideoListenerProxy.class;
            case 97:
                return RewardVideoListenerProxy.class;
            case 98:
                return NativeTrackingListenerProxy.class;
            case 99:
                return NativeAdListenerProxy.class;
            case 100:
                return AppWallTrackingListenerProxy.class;
            case 101:
                return OnMediaViewListenerProxy.class;
            // Reached only for 65535, the no-match value, because every index from 0 to 101 has
            // its own case.
            default:
                return null;
        }
    }

    /**
     * Builds a fresh map on each call. The first seven entries read campaign data, and the next
     * nine wrap an SDK listener in the matching proxy. Each function takes its argument from
     * position 0 of the list. An empty list throws IndexOutOfBoundsException, and a wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public final Map<String, ScriptBridge.ScriptFunction> createFunctionMap() {
        // HashMap keeps one function per key. If two decoded names were equal, the later put would
        // replace the earlier one.
        Map<String, ScriptBridge.ScriptFunction> hashMap = new HashMap<>();
        // Expects an MTGRewardVideoActivity at position 0 and returns the CampaignEx it holds.
        hashMap.put(decodeString2(2479, 13, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.getCampaign((MTGRewardVideoActivity) list.get(0));
            }
        });
        // Position 0 must be a CampaignEx. The returned package name comes straight from the
        // campaign.
        hashMap.put(decodeString2(2492, 14, '\u44d8').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.getPackageName((CampaignEx) list.get(0));
            }
        });
        // Returns the campaign's click URL string unchanged.
        hashMap.put(decodeString2(2506, 11, '\u7a3a').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.getClickUrl((CampaignEx) list.get(0));
            }
        });
        // getLinkType returns a primitive int. It is boxed because the function interface returns
        // Object.
        hashMap.put(decodeString2(2517, 11, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return Integer.valueOf(MintegralBridge.getLinkType((CampaignEx) list.get(0)));
            }
        });
        // Returns the campaign's image URL unchanged.
        hashMap.put(decodeString2(2528, 11, '\u7c10').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.getImageUrl((CampaignEx) list.get(0));
            }
        });
        // Returns the campaign's icon URL unchanged.
        hashMap.put(decodeString2(2539, 10, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.getIconUrl((CampaignEx) list.get(0));
            }
        });
        // Boxed for the same reason as the link type.
        hashMap.put(decodeString2(2549, 9, '\u52b0').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return Integer.valueOf(MintegralBridge.getAdType((CampaignEx) list.get(0)));
            }
        });
        // Inside each anonymous ScriptFunction, this refers to the function object and not to the
        // bridge. The local captures the bridge so the wrap helpers can create inner proxies bound
        // to it.
        final MintegralBridge mingralBridge = this;
        // From here on, each entry passes the list's first element and the caller's CallContext to
        // one static wrap helper. That helper returns a new proxy each time it is called, so
        // wrapping the same listener twice gives two distinct proxies.
        hashMap.put(decodeString2(2558, 29, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                // A null element passes the cast and is stored in the proxy as is. Its get would
                // then return null.
                return MintegralBridge.wrapInterVideoOutListener(mingralBridge, (InterVideoOutListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString2(2587, 28, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.wrapInterstitialListener(mingralBridge, (InterstitialListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString2(2615, 30, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.wrapInteractiveAdsListener(mingralBridge, (InteractiveAdsListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString2(2645, 33, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.wrapInterstitialVideoListener(mingralBridge, (InterstitialVideoListener) list.get(0), callContext);
            }
        });
        // This key is decoded with a nonzero mask char, unlike the other listener keys. The
        // function still works the same way.
        hashMap.put(decodeString2(2678, 27, '\u6b7f').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.wrapRewardVideoListener(mingralBridge, (RewardVideoListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString2(2705, 30, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.wrapNativeTrackingListener(mingralBridge, (NativeListener.NativeTrackingListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString2(2735, 24, '\ub823').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.wrapNativeAdListener(mingralBridge, (NativeListener.NativeAdListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString2(2759, 31, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.wrapAppWallTrackingListener(mingralBridge, (AppWallTrackingListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString2(2790, 27, '\0').intern(), new ScriptBridge.ScriptFunction() {
            @Override // ads.bridge.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MintegralBridge.wrapOnMediaViewListener(mingralBridge, (OnMTGMediaViewListener) list.get(0), callContext);
            }
        });
        // The caller owns the returned map. It is not cached here, so later changes to it do not
        // affect the next call.
        return hashMap;
    }

    /**
     * Asks the agent for a string tied to MTGConfiguration and a decoded key. The result may be
     * null, which fallbackName checks for.
     */
    @Override
    public final String resolveName() {
        return getAgent().getFirstString(MTGConfiguration.class, decodeString2(1, 18, '\ub813').intern());
    }

    /**
     * Derives a shorter name from resolveName by splitting it on a one-char separator and keeping
     * the second piece.
     */
    @Override
    public final String fallbackName() {
        // resolveName is called again here rather than cached, so each call asks the agent afresh.
        String resolveName = resolveName();
        if (resolveName != null) {
            // String.split reads its argument as a regular expression. For input A, separator, B,
            // separator, C it yields three pieces and returns B. If the separator is absent, or
            // only trailing empty pieces follow it, the array has one element and index 1 throws
            // ArrayIndexOutOfBoundsException.
            return resolveName.split(decodeString2(0, 1, '\0').intern())[1];
        }
        // A null from resolveName becomes null here instead of an exception.
        return null;
    }

    /**
     * Inner, non-static class, so each instance belongs to a MintegralBridge. The wrap helper
     * creates it with the bridge.new form. It holds the wrapped listener and hands it back through
     * ValueProvider.
     */
    public class InterVideoOutListenerProxy implements InterVideoOutListener, ValueProvider {
        /**
         * Public and mutable. get returns whatever this field holds at the time of the call.
         */
        public InterVideoOutListener listener;


        /**
         * Stores the given listener as is. No copy is made and null is not checked.
         */
        public InterVideoOutListenerProxy(InterVideoOutListener interVideoOutListener, CallContext callContext) {
            this.listener = interVideoOutListener;
        }

        /**
         * ValueProvider access to the wrapped object. It returns the stored reference itself, not
         * the proxy.
         */
        @Override
        public final Object get() {
            return this.listener;
        }
    }

    /**
     * Wrapper for InterstitialListener built by wrapInterstitialListener. It follows the same
     * pattern of holding the listener and returning it from get.
     */
    public class InterstitialListenerProxy implements InterstitialListener, ValueProvider {
        public InterstitialListener listener;


        /**
         * Keeps the caller's reference. Replacing the field later changes what get reports.
         */
        public InterstitialListenerProxy(InterstitialListener interstitialListener, CallContext callContext) {
            this.listener = interstitialListener;
        }

        /**
         * Unwraps to the stored InterstitialListener, which may be null if null was wrapped.
         */
        @Override
        public final Object get() {
            return this.listener;
        }
    }

    /**
     * Wrapper for InteractiveAdsListener. Index 95 in findClassImpl resolves to this class.
     */
    public class InteractiveAdsListenerProxy implements InteractiveAdsListener, ValueProvider {
        public InteractiveAdsListener listener;


        /**
         * Stores the listener unchanged for get to return.
         */
        public InteractiveAdsListenerProxy(InteractiveAdsListener interactiveAdsListener, CallContext callContext) {
            this.listener = interactiveAdsListener;
        }

        /**
         * Returns the wrapped InteractiveAdsListener reference.
         */
        @Override
        public final Object get() {
            return this.listener;
        }
    }

    /**
     * Wrapper for InterstitialVideoListener. findClassImpl maps index 96 to it.
     */
    public class InterstitialVideoListenerProxy implements InterstitialVideoListener, ValueProvider {
        public InterstitialVideoListener listener;


        /**
         * Stores the listener unchanged for get to return.
         */
        public InterstitialVideoListenerProxy(InterstitialVideoListener interstitialVideoListener, CallContext callContext) {
            this.listener = interstitialVideoListener;
        }

        /**
         * Returns the wrapped InterstitialVideoListener reference.
         */
        @Override
        public final Object get() {
            return this.listener;
        }
    }

    /**
     * Wrapper for RewardVideoListener. findClassImpl maps index 97 to it.
     */
    public class RewardVideoListenerProxy implements RewardVideoListener, ValueProvider {
        public RewardVideoListener listener;


        /**
         * Stores the listener unchanged for get to return.
         */
        public RewardVideoListenerProxy(RewardVideoListener rewardVideoListener, CallContext callContext) {
            this.listener = rewardVideoListener;
        }

        /**
         * Returns the wrapped RewardVideoListener reference.
         */
        @Override
        public final Object get() {
            return this.listener;
        }
    }

    /**
     * Wrapper for the nested NativeListener.NativeTrackingListener interface. findClassImpl maps
     * index 98 to it.
     */
    public class NativeTrackingListenerProxy implements NativeListener.NativeTrackingListener, ValueProvider {
        public NativeListener.NativeTrackingListener listener;


        /**
         * Stores the listener unchanged for get to return.
         */
        public NativeTrackingListenerProxy(NativeListener.NativeTrackingListener nativeTrackingListener, CallContext callContext) {
            this.listener = nativeTrackingListener;
        }

        /**
         * Returns the wrapped NativeTrackingListener reference.
         */
        @Override
        public final Object get() {
            return this.listener;
        }
    }

    /**
     * Wrapper for NativeListener.NativeAdListener. findClassImpl maps index 99 to it.
     */
    public class NativeAdListenerProxy implements NativeListener.NativeAdListener, ValueProvider {
        public NativeListener.NativeAdListener listener;


        /**
         * Stores the listener unchanged for get to return.
         */
        public NativeAdListenerProxy(NativeListener.NativeAdListener nativeAdListener, CallContext callContext) {
            this.listener = nativeAdListener;
        }

        /**
         * Returns the wrapped NativeAdListener reference.
         */
        @Override
        public final Object get() {
            return this.listener;
        }
    }

    /**
     * Wrapper for AppWallTrackingListener. findClassImpl maps index 100 to it.
     */
    public class AppWallTrackingListenerProxy implements AppWallTrackingListener, ValueProvider {
        public AppWallTrackingListener listener;


        /**
         * Stores the listener unchanged for get to return.
         */
        public AppWallTrackingListenerProxy(AppWallTrackingListener appWallTrackingListener, CallContext callContext) {
            this.listener = appWallTrackingListener;
        }

        /**
         * Returns the wrapped AppWallTrackingListener reference.
         */
        @Override
        public final Object get() {
            return this.listener;
        }
    }

    /**
     * Wrapper for OnMTGMediaViewListener. findClassImpl maps index 101 to it, and
     * wrapOnMediaViewListener builds it.
     */
    public class OnMediaViewListenerProxy implements OnMTGMediaViewListener, ValueProvider {
        public OnMTGMediaViewListener listener;


        /**
         * Stores the listener unchanged for get to return.
         */
        public OnMediaViewListenerProxy(OnMTGMediaViewListener onMTGMediaViewListener, CallContext callContext) {
            this.listener = onMTGMediaViewListener;
        }

        /**
         * Returns the wrapped OnMTGMediaViewListener reference.
         */
        @Override
        public final Object get() {
            return this.listener;
        }
    }

    /**
     * Static helpers from here to the end back the map entries, one each. A null argument throws
     * NullPointerException at the delegated call.
     */
    public static CampaignEx getCampaign(MTGRewardVideoActivity mTGRewardVideoActivity) {
        // Returns what the activity reports, which may be null if the activity holds no campaign.
        return mTGRewardVideoActivity.getCampaignEx();
    }

    /**
     * Plain delegate to CampaignEx, used by the second map entry.
     */
    public static String getPackageName(CampaignEx campaignEx) {
        return campaignEx.getPackageName();
    }

    /**
     * Delegate to getClickURL, used by the third map entry.
     */
    public static String getClickUrl(CampaignEx campaignEx) {
        return campaignEx.getClickURL();
    }

    /**
     * Returns a primitive int, which the map entry boxes.
     */
    public static int getLinkType(CampaignEx campaignEx) {
        return campaignEx.getLinkType();
    }

    /**
     * Delegate to getImageUrl, used by the fifth map entry.
     */
    public static String getImageUrl(CampaignEx campaignEx) {
        return campaignEx.getImageUrl();
    }

    /**
     * Delegate to getIconUrl, used by the sixth map entry.
     */
    public static String getIconUrl(CampaignEx campaignEx) {
        return campaignEx.getIconUrl();
    }

    /**
     * Returns a primitive int, which the map entry boxes.
     */
    public static int getAdType(CampaignEx campaignEx) {
        return campaignEx.getAdType();
    }

    /**
     * The bridge argument supplies the enclosing instance that the inner proxy needs. A null
     * bridge throws NullPointerException at the new expression.
     */
    public static InterVideoOutListenerProxy wrapInterVideoOutListener(MintegralBridge mingralBridge, InterVideoOutListener interVideoOutListener, CallContext callContext) {
        return mingralBridge.new InterVideoOutListenerProxy(interVideoOutListener, callContext);
    }

    /**
     * Same pattern: binds a new InterstitialListenerProxy to the given bridge.
     */
    public static InterstitialListenerProxy wrapInterstitialListener(MintegralBridge mingralBridge, InterstitialListener interstitialListener, CallContext callContext) {
        return mingralBridge.new InterstitialListenerProxy(interstitialListener, callContext);
    }

    /**
     * Binds a new InteractiveAdsListenerProxy to the given bridge.
     */
    public static InteractiveAdsListenerProxy wrapInteractiveAdsListener(MintegralBridge mingralBridge, InteractiveAdsListener interactiveAdsListener, CallContext callContext) {
        return mingralBridge.new InteractiveAdsListenerProxy(interactiveAdsListener, callContext);
    }

    /**
     * Binds a new InterstitialVideoListenerProxy to the given bridge.
     */
    public static InterstitialVideoListenerProxy wrapInterstitialVideoListener(MintegralBridge mingralBridge, InterstitialVideoListener interstitialVideoListener, CallContext callContext) {
        return mingralBridge.new InterstitialVideoListenerProxy(interstitialVideoListener, callContext);
    }

    /**
     * Binds a new RewardVideoListenerProxy to the given bridge.
     */
    public static RewardVideoListenerProxy wrapRewardVideoListener(MintegralBridge mingralBridge, RewardVideoListener rewardVideoListener, CallContext callContext) {
        return mingralBridge.new RewardVideoListenerProxy(rewardVideoListener, callContext);
    }

    /**
     * Binds a new NativeTrackingListenerProxy to the given bridge.
     */
    public static NativeTrackingListenerProxy wrapNativeTrackingListener(MintegralBridge mingralBridge, NativeListener.NativeTrackingListener nativeTrackingListener, CallContext callContext) {
        return mingralBridge.new NativeTrackingListenerProxy(nativeTrackingListener, callContext);
    }

    /**
     * Binds a new NativeAdListenerProxy to the given bridge.
     */
    public static NativeAdListenerProxy wrapNativeAdListener(MintegralBridge mingralBridge, NativeListener.NativeAdListener nativeAdListener, CallContext callContext) {
        return mingralBridge.new NativeAdListenerProxy(nativeAdListener, callContext);
    }

    /**
     * Binds a new AppWallTrackingListenerProxy to the given bridge.
     */
    public static AppWallTrackingListenerProxy wrapAppWallTrackingListener(MintegralBridge mingralBridge, AppWallTrackingListener appWallTrackingListener, CallContext callContext) {
        return mingralBridge.new AppWallTrackingListenerProxy(appWallTrackingListener, callContext);
    }

    /**
     * Binds a new OnMediaViewListenerProxy to the given bridge. This is the last of the nine wrap
     * helpers behind the listener entries in createFunctionMap.
     */
    public static OnMediaViewListenerProxy wrapOnMediaViewListener(MintegralBridge mingralBridge, OnMTGMediaViewListener onMTGMediaViewListener, CallContext callContext) {
        return mingralBridge.new OnMediaViewListenerProxy(onMTGMediaViewListener, callContext);
    }
}
