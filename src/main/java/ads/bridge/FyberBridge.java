/*
 * Exposes a fixed set of ad SDK operations and types to a script runtime built on ScriptBridge.
 * createFunctionMap registers named ScriptFunction entries that cast their first argument and call
 * the static helpers here, and findClassImpl turns a name into one of the SDK classes or one of
 * the callback holder classes. toAdFormat, toVideoEvent, toValidationResult and toRequestError
 * turn names into SDK enum constants. Every name these methods compare or register is rebuilt at
 * run time by decodeString11 from stringTable and stringKey, which the static initializer must
 * fill first. The inner holder classes wrap a callback or listener so that get hands the original
 * back, and most methods also advance the shared static counters tick and tock, whose parity picks
 * the result in some lookups.
 */
package ads.bridge;

import com.fyber.Fyber;
import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.ads.videos.mediation.TPNVideoEvent;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.cache.OnVideoCachedListener;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.mediation.MediationUserActivityListener;
import com.fyber.reporters.AdvertiserReporter;
import com.fyber.reporters.InstallReporter;
import com.fyber.reporters.Reporter;
import com.fyber.reporters.RewardedActionReporter;
import com.fyber.requesters.AdRequestCallback;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.soomla.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FyberBridge extends ScriptBridge {

    // Rolling counters whose parity guards the trap branches below.
    public static int tick;
    /**
     * tick starts at 0 and tock at 1; every update stores a non-negative sum modulo 128, so both
     * stay within 0 to 127.
     */
    public static int tock = 1;
    // Packed character table read by decodeString11.
    public static char[] stringTable;
    /**
     * Mixed into each decoded character together with its position; set once in the static
     * initializer and read only by decodeString11.
     */
    public static long stringKey;

    static {
        // Fills stringTable and stringKey at class load, before any decodeString11 call can run; a
        // failure here is rethrown unchanged, so the class fails to initialize instead of leaving
        // the table null.
        try {
            char[] table = new char[1616];
            // asCharBuffer views the bytes as big-endian chars, two bytes each, so get needs at
            // least 3232 bytes to fill 1616 chars and throws BufferUnderflowException otherwise;
            // ISO-8859-1 yields one byte per source char.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1616);
            stringTable = table;
            stringKey = 6709356123303406374L;
        } catch (Throwable thrown) {
            // exception never returns normally, so this throw is never reached; writing it lets
            // the compiler see that the catch block ends abruptly.
            throw exception(thrown);
        }
    }

    /**
     * Hands both arguments to ScriptBridge unchanged and sets no fields of its own.
     */
    public FyberBridge(String activity, IAgent agent) {
        super(activity, agent);
    }

    /**
     * Answers whether an Ad can start by returning ad.canStart() as is; the counter steps before
     * and after the call never change that value, and a null ad throws NullPointerException at the
     * call.
     */
    public static boolean canStartAd(Ad ad) {
        // Worked step: with tick 5, step is 128, so tock becomes 0 and trap becomes 1.
        int step = tick + 123;
        tock = step % 128;
        int trap = step % 2 == 0 ? 1 : 0;
        boolean canStart = ad.canStart();
        if (trap != 0) {
            try {
                ((FyberBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // This reads the tock just written, so from tick 5 next is 0 + 83 and tick becomes 83.
        int next = tock + 83;
        tick = next % 128;
        int nextParity = next % 2;
        return canStart;
    }

    /**
     * Maps a result name to a TPNVideoValidationResult in two stages: the first switch matches the
     * string's hashCode against fixed values and confirms with equals on a decoded name, setting
     * index, and the second switch turns index into a constant. Unknown strings and strings that
     * share a hash but fail equals leave index at -1 and yield null; a null result throws
     * NullPointerException at hashCode.
     */
    public static Enum toValidationResult(String result) {
        int index = -1;
        int hash = result.hashCode();
        int marker = 1;
        // The hash narrows the candidates without decoding every name; equals on the decoded name
        // is still needed because different strings can share a hashCode, and intern returns the
        // canonical instance of that name.
        switch (hash) {
            case -1220005528:
                {
                    // The ternary turns the equals result into 19 or 70; 70 means no match and
                    // breaks with index still -1, while 19 goes on to the counter step and index
                    // 5, which is Error.
                    if ((result.equals(decodeString11(1254, 29, '\0').intern()) ? 19 : 70) != 19) {
                        break;
                    }
                    int next = tock + 47;
                    tick = next % 128;
                    int nextParity = next % 2;
                    index = 5;
                    break;
                }
            case -1110132745:
                // A match gives index 3, which the second switch maps to NetworkError.
                if (result.equals(decodeString11(1183, 37, '\0').intern())) {
                    index = 3;
                }
                break;
            case -655102755:
                if ((result.equals(decodeString11(1120, 32, '\u0f75').intern()) ? 92 : 16) != 16) {
                    index = 1;
                }
                break;
            case -377623057:
                if (result.equals(decodeString11(1074, 46, '\0').intern())) {
                    index = 0;
                }
                break;
            case -287423645:
                if (result.equals(decodeString11(1283, 31, '\0').intern())) {
                    index = 6;
                }
                break;
            case 265834689:
                if (result.equals(decodeString11(1152, 31, '\u96cc').intern())) {
                    int next = tick + 1;
                    tock = next % 128;
                    int nextParity = next % 2;
                    index = 2;
                }
                break;
            // On a match the parity of tick + 125 picks between two constants: an even sum gives
            // index 5 and Error, an odd sum gives index 4 and DiskError. With tick 3 the sum is
            // 128, so Error; with tick 4 it is 129, so DiskError.
            case 1751068998:
                if ((result.equals(decodeString11(1220, 34, '\0').intern()) ? 1 : 0) != 0) {
                    int next = tick + 125;
                    tock = next % 128;
                    if ((next % 2 != 0 ? 0 : marker) != 0) {
                        index = 5;
                        break;
                    }
                    index = 4;
                }
                break;
            default:
                break;
        }
        // Indices 0 through 6 each name one constant; -1, left by any unmatched string, reaches
        // default and returns null.
        switch (index) {
            case 0:
                return TPNVideoValidationResult.AdapterNotIntegrated;
            case 1:
                return TPNVideoValidationResult.NoVideoAvailable;
            case 2:
                return TPNVideoValidationResult.Timeout;
            case 3:
                {
                    TPNVideoValidationResult value = TPNVideoValidationResult.NetworkError;
                    int next = tick + 19;
                    tock = next % 128;
                    if (next % 2 == 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return value;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return value;
                }
            case 4:
                return TPNVideoValidationResult.DiskError;
            case 5:
                return TPNVideoValidationResult.Error;
            case 6:
                return TPNVideoValidationResult.Success;
            default:
                return null;
        }
    }

    /**
     * Turns an event name into a TPNVideoEvent with the same hash-then-equals lookup as
     * toValidationResult, then a second switch from index to constant. Unknown names and hash
     * collisions that fail equals return null; a null event throws NullPointerException at
     * hashCode.
     */
    public static Enum toVideoEvent(String event) {
        int step = tick + 61;
        tock = step % 128;
        // index starts at 2, not -1: the 71647483 case breaks on a match without assigning index
        // and so yields Finished, while every mismatch, including default, sets -1 explicitly.
        int index = 2;
        int parity = step % 2;
        int hash = event.hashCode();
        int marker = 73;
        int one = 1;
        switch (hash) {
            case -1637284634:
                if (event.equals(decodeString11(1001, 20, '\u4dbb').intern())) {
                    int next = tick + 43;
                    tock = next % 128;
                    int nextParity = next % 2;
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -1396968395:
                // On a match the parity of tick + 73 decides: even gives index 5 and Timeout, odd
                // gives index 3 and Closed. With tick 1 the sum is 74, so Timeout; with tick 2 it
                // is 75, so Closed.
                if (event.equals(decodeString11(983, 18, '\0').intern())) {
                    int next = tick + 73;
                    tock = next % 128;
                    if (next % 2 == 0) {
                        index = 5;
                        break;
                    }
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 71647483:
                if (event.equals(decodeString11(963, 20, '\uec37').intern())) {
                    int next = tick + 37;
                    tock = next % 128;
                    int nextParity = next % 2;
                    break;
                }
                index = -1;
                break;
            case 954188344:
                // one is 1, so the ternary is nonzero exactly when equals holds; a match gives
                // index 6 and AdapterNotIntegrated.
                if ((!event.equals(decodeString11(1040, 34, '\uccf3').intern()) ? 0 : one) != 0) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1174898360:
                // On a match marker is 73, so the ternary yields 82 only for an even tick + 11:
                // even gives index 1 and Aborted, odd gives index 0 and Started. With tick 0 the
                // sum is 11, so Started; with tick 1 it is 12, so Aborted.
                if (event.equals(decodeString11(925, 19, '\u7da2').intern())) {
                    int next = tick + 11;
                    tock = next % 128;
                    if ((next % 2 == 0 ? 82 : marker) != 82) {
                        index = 0;
                        break;
                    }
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1758172056:
                if (event.equals(decodeString11(1021, 19, '\u54f1').intern())) {
                    int next = tick + 7;
                    tock = next % 128;
                    int nextParity = next % 2;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1877305862:
                if (event.equals(decodeString11(944, 19, '\0').intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Each index 0 through 6 names one TPNVideoEvent; -1 reaches default and returns null.
        switch (index) {
            case 0:
                return TPNVideoEvent.Started;
            case 1:
                return TPNVideoEvent.Aborted;
            case 2:
                return TPNVideoEvent.Finished;
            case 3:
                return TPNVideoEvent.Closed;
            case 4:
                return TPNVideoEvent.NoVideo;
            case 5:
                return TPNVideoEvent.Timeout;
            case 6:
                return TPNVideoEvent.AdapterNotIntegrated;
            default:
                return null;
        }
    }

    /**
     * Maps an error name to a RequestError constant by the same two-stage lookup, starting from
     * index -1 so any unmatched or colliding string returns null; a null error throws
     * NullPointerException at hashCode.
     */
    public static Enum toRequestError(String error) {
        int index = -1;
        int hash = error.hashCode();
        int marker = 7;
        int one = 1;
        switch (hash) {
            case -2128444862:
                if (error.equals(decodeString11(1547, 34, '\0').intern())) {
                    index = 7;
                }
                break;
            case -1867337074:
                if (error.equals(decodeString11(1348, 30, '\0').intern())) {
                    index = 1;
                }
                break;
            case -1678999990:
                // one is 1, so only a match gives index 4, which the second switch turns into
                // MISMATCH_CALLBACK_TYPE after one more counter step.
                if ((!error.equals(decodeString11(1434, 36, '\u8535').intern()) ? 0 : one) != 0) {
                    int next = tock + 67;
                    tick = next % 128;
                    int nextParity = next % 2;
                    index = 4;
                }
                break;
            case -1295214583:
                // Both counter steps add to the same tock, so the second write to tick replaces
                // the first and tick ends as (tock + 113) % 128. A match gives index 3 and
                // SDK_NOT_STARTED.
                if (error.equals(decodeString11(1405, 29, '\0').intern())) {
                    int next = tock + 9;
                    tick = next % 128;
                    int nextParity = next % 2;
                    index = 3;
                    int after = tock + 113;
                    tick = after % 128;
                    int afterParity = after % 2;
                }
                break;
            case -831771059:
                if (error.equals(decodeString11(1506, 41, '\0').intern())) {
                    index = 6;
                }
                break;
            case -497103456:
                // Inverted test: the ternary is nonzero on a mismatch, which breaks with index -1,
                // so only a match reaches index 0 and DEVICE_NOT_SUPPORTED.
                if ((error.equals(decodeString11(1314, 34, '\0').intern()) ? 0 : one) != 0) {
                    break;
                }
                index = 0;
                break;
            case -355081812:
                if (error.equals(decodeString11(1378, 27, '\0').intern())) {
                    index = 2;
                }
                break;
            case 199389130:
                // On a match the parity of tock + 119 decides, since marker is 7 and only an odd
                // sum gives 85: odd gives index 2 and UNKNOWN_ERROR, even gives index 5 and
                // NULL_CONTEXT_REFERENCE. With tock 0 the sum is 119, so UNKNOWN_ERROR; with tock
                // 1 it is 120, so NULL_CONTEXT_REFERENCE.
                if (error.equals(decodeString11(1470, 36, '\u71eb').intern())) {
                    int next = tock + 119;
                    tick = next % 128;
                    if ((next % 2 != 0 ? 85 : marker) == 85) {
                        index = 2;
                        break;
                    }
                    index = 5;
                }
                break;
            case 653067361:
                // On a match an odd tick + 21 gives index 8 and UNABLE_TO_REQUEST_ADS, while an
                // even sum gives 125, which no case of the second switch lists, so the method
                // returns null. With tick 0 the sum is 21, giving 8; with tick 1 it is 22, giving
                // 125.
                if (error.equals(decodeString11(1581, 35, '\ue4a3').intern())) {
                    int next = tick + 21;
                    tock = next % 128;
                    index = next % 2 == 0 ? 125 : 8;
                }
                break;
            default:
                break;
        }
        // Indices 0 through 8 each select one RequestError; any other value returns null.
        switch (index) {
            case 0:
                return RequestError.DEVICE_NOT_SUPPORTED;
            case 1:
                return RequestError.CONNECTION_ERROR;
            case 2:
                {
                    RequestError value = RequestError.UNKNOWN_ERROR;
                    int next = tick + 99;
                    tock = next % 128;
                    int nextParity = next % 2;
                    return value;
                }
            case 3:
                return RequestError.SDK_NOT_STARTED;
            case 4:
                {
                    RequestError value = RequestError.MISMATCH_CALLBACK_TYPE;
                    int next = tock + 13;
                    tick = next % 128;
                    int nextParity = next % 2;
                    return value;
                }
            case 5:
                return RequestError.NULL_CONTEXT_REFERENCE;
            case 6:
                return RequestError.SECURITY_TOKEN_NOT_PROVIDED;
            case 7:
                return RequestError.ERROR_REQUESTING_ADS;
            case 8:
                return RequestError.UNABLE_TO_REQUEST_ADS;
            default:
                return null;
        }
    }

    /**
     * Maps a format name to an AdFormat through the hash-then-equals switch, then a chain of index
     * tests in place of a second switch. Unmatched names return null, and a null format throws
     * NullPointerException at hashCode.
     */
    public static Enum toAdFormat(String format) {
        int index = -1;
        int hash = format.hashCode();
        int zero = 0;
        switch (hash) {
            case -1985425064:
                if (format.equals(decodeString11(892, 16, '\0').intern())) {
                    index = 3;
                }
                break;
            case -1366515842:
                // zero is 0, so the ternary is 1 exactly for an odd tick + 107: odd gives index 4
                // and UNKNOWN, even gives index 3 and BANNER. With tick 0 the sum is 107, so
                // UNKNOWN; with tick 1 it is 108, so BANNER.
                if (format.equals(decodeString11(908, 17, '\u3afb').intern())) {
                    int next = tick + 107;
                    tock = next % 128;
                    if ((next % 2 != 0 ? 1 : zero) != 1) {
                        index = 3;
                        break;
                    }
                    index = 4;
                }
                break;
            case -987206890:
                {
                    // The ternary yields 28 only on a match; anything else breaks with index -1,
                    // and a match moves on to index 1 and REWARDED_VIDEO.
                    if ((format.equals(decodeString11(846, 24, '\ucca6').intern()) ? 28 : 41) != 28) {
                        break;
                    }
                    int next = tick + 53;
                    tock = next % 128;
                    int nextParity = next % 2;
                    index = 1;
                    break;
                }
            case 684612696:
                if ((format.equals(decodeString11(870, 22, '\uc3d9').intern()) ? 1 : zero) != 0) {
                    int next = tock + 103;
                    tick = next % 128;
                    int nextParity = next % 2;
                    index = 2;
                }
                break;
            case 1152290329:
                // Inverted test: a mismatch breaks with index -1, and only a match sets index 0,
                // which the chain below maps to OFFER_WALL.
                if ((format.equals(decodeString11(826, 20, '\0').intern()) ? 0 : 1) != 0) {
                    break;
                }
                index = 0;
                break;
            default:
                break;
        }
        // Each nested test peels off one index: 0 OFFER_WALL, 1 REWARDED_VIDEO, 2 INTERSTITIAL, 3
        // BANNER, 4 UNKNOWN, and any other value, including -1, null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return null;
                        }
                        return AdFormat.UNKNOWN;
                    }
                    return AdFormat.BANNER;
                }
                AdFormat adFormat = AdFormat.INTERSTITIAL;
                int next = tock + 113;
                tick = next % 128;
                int nextParity = next % 2;
                return adFormat;
            }
            return AdFormat.REWARDED_VIDEO;
        }
        AdFormat adFormat = AdFormat.OFFER_WALL;
        int next = tock + 43;
        tick = next % 128;
        int nextParity = next % 2;
        return adFormat;
    }

    /**
     * Answers ScriptBridge's fallbackName with the SDK release version string from
     * Fyber.RELEASE_VERSION_STRING; the counter steps around the read never change the value
     * returned.
     */
    @Override
    public final String fallbackName() {
        int step = tick + 115;
        tock = step % 128;
        int parity = step % 2;
        String version = Fyber.RELEASE_VERSION_STRING;
        int next = tick + 121;
        tock = next % 128;
        if ((next % 2 == 0 ? 11 : 86) != 86) {
            try {
                int length = ((Object[]) null).length;
                return version;
            } catch (Throwable e) {
                throw e;
            }
        }
        return version;
    }

    /**
     * Resolves a class name for the script side to one of the SDK's classes or one of the holder
     * classes declared below, using the same hash-then-equals switch. Unknown names give null, and
     * a null name throws NullPointerException at hashCode.
     */
    @Override
    public final Class findClassImpl(String name) {
        int hash = name.hashCode();
        int marker = 29;
        int one = 1;
        // index starts at 0, so the 68348604 case, which breaks on a match without assigning,
        // resolves to Fyber.class; every mismatch sets -1.
        int index = 0;
        switch (hash) {
            case -2030618966:
                if (name.equals(decodeString11(182, 35, '\0').intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -2015334886:
                if (name.equals(decodeString11(296, 8, '\0').intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -1845392259:
                // On a match the parity of tock + 1 decides: odd gives index 6 and
                // OfferWallActivity, even gives index 21 and VirtualCurrencyResponse. With tock 0
                // the sum is 1, so OfferWallActivity; with tock 1 it is 2, so
                // VirtualCurrencyResponse.
                if (name.equals(decodeString11(408, 23, '\0').intern())) {
                    int next = tock + 1;
                    tick = next % 128;
                    if (next % 2 != 0) {
                        index = 6;
                        break;
                    }
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case -1704786309:
                if (name.equals(decodeString11(34, 20, '\u62cc').intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -1677289343:
                if ((name.equals(decodeString11(249, 23, '\uddf6').intern()) ? 92 : 18) != 18) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -1590466717:
                if (name.equals(decodeString11(123, 42, '\0').intern())) {
                    int next = tick + 105;
                    tock = next % 128;
                    int nextParity = next % 2;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1218674746:
                // A match first sets the sentinel 41 and the test below turns it into index 1,
                // MediationUserActivityListener; since index entered as 0, a mismatch fails that
                // test and becomes -1.
                if (name.equals(decodeString11(5, 29, '\0').intern())) {
                    index = 41;
                }
                if (index != 41) {
                    index = -1;
                    break;
                }
                index = 1;
                break;
            case -1069386728:
                if (name.equals(decodeString11(457, 31, '\0').intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case -590903476:
                if (name.equals(decodeString11(353, 18, '\0').intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -362395391:
                if ((name.equals(decodeString11(272, 8, '\u9828').intern()) ? 27 : 51) != 51) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -323208911:
                if (name.equals(decodeString11(232, 17, '\0').intern())) {
                    int next = tick + 107;
                    tock = next % 128;
                    int nextParity = next % 2;
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -201835610:
                if ((name.equals(decodeString11(488, 17, '\0').intern()) ? 76 : 74) != 74) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case -196693421:
                if (name.equals(decodeString11(524, 25, '\0').intern())) {
                    index = 27;
                    break;
                }
                index = -1;
                break;
            case -181896420:
                // On a match an even tick + 29 gives index 2 and InterstitialActivity, an odd one
                // index 4 and RewardedVideoActivity. With tick 0 the sum is 29, so
                // RewardedVideoActivity; with tick 1 it is 30, so InterstitialActivity.
                if (name.equals(decodeString11(102, 21, '\uf1a0').intern())) {
                    int next = tick + 29;
                    tock = next % 128;
                    if (next % 2 == 0) {
                        index = 2;
                        break;
                    }
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 2115:
                if (name.equals(decodeString11(280, 2, '\0').intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 68348604:
                if (name.equals(decodeString11(0, 5, '\0').intern())) {
                    break;
                }
                index = -1;
                break;
            case 76098108:
                if (name.equals(decodeString11(452, 5, '\uee62').intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (name.equals(decodeString11(282, 14, '\0').intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case 373332099:
                if (name.equals(decodeString11(505, 19, '\0').intern())) {
                    index = 26;
                    break;
                }
                index = -1;
                break;
            case 489039313:
                // Same sentinel pattern with 1: a match sets index 1 and is then moved to 15,
                // TPNVideoEvent; a mismatch leaves the entry value 0, which fails the test and
                // becomes -1.
                if (name.equals(decodeString11(304, 13, '\uc59e').intern())) {
                    index = 1;
                }
                if (index != 1) {
                    index = -1;
                    break;
                }
                index = 15;
                break;
            case 701989717:
                if (name.equals(decodeString11(165, 17, '\u8da8').intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 737393874:
                if (name.equals(decodeString11(431, 21, '\u9377').intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case 744682079:
                {
                    // one is 1, so the ternary is nonzero on a mismatch and breaks with -1; only a
                    // match goes on to index 16 and TPNVideoValidationResult.
                    if ((name.equals(decodeString11(317, 24, '\uc06c').intern()) ? 0 : one) != 0) {
                        index = -1;
                        break;
                    }
                    int next = tock + 3;
                    tick = next % 128;
                    int nextParity = next % 2;
                    index = 16;
                    break;
                }
            case 1059150716:
                if (name.equals(decodeString11(371, 15, '\ua937').intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 1171191775:
                if (name.equals(decodeString11(54, 48, '\udda3').intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1419784148:
                // On a match an odd tock + 65 gives index 23 and Offer, an even one index 8 and
                // RequestCallback. With tock 0 the sum is 65, so Offer; with tock 1 it is 66, so
                // RequestCallback.
                if (name.equals(decodeString11(217, 15, '\0').intern())) {
                    int next = tock + 65;
                    tick = next % 128;
                    if (next % 2 != 0) {
                        index = 23;
                        break;
                    }
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 1443529945:
                if (name.equals(decodeString11(341, 12, '\0').intern())) {
                    int next = tick + 115;
                    tock = next % 128;
                    int nextParity = next % 2;
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 2088355077:
                // marker is 29, so the ternary yields 39 only on a mismatch; a match gives index
                // 20 and RewardedActionReporter.
                if ((!name.equals(decodeString11(386, 22, '\ue3b5').intern()) ? 39 : marker) != 39) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // found is typed Class<Fyber>, so only case 0 and default assign it; every other case
        // returns its class directly, and indices 2 and 3, 4 and 5, and 6 and 7 share a target.
        Class<Fyber> found;
        switch (index) {
            case 0:
                found = Fyber.class;
                break;
            case 1:
                return MediationUserActivityListener.class;
            case 2:
            case 3:
                return InterstitialActivity.class;
            case 4:
            case 5:
                return RewardedVideoActivity.class;
            case 6:
            case 7:
                return OfferWallActivity.class;
            case 8:
                return RequestCallback.class;
            case 9:
                return AdRequestCallback.class;
            case 10:
                return VirtualCurrencyCallback.class;
            case 11:
                return Reporter.class;
            case 12:
                return Ad.class;
            case 13:
                return InterstitialAd.class;
            case 14:
                return AdFormat.class;
            case 15:
                return TPNVideoEvent.class;
            case 16:
                return TPNVideoValidationResult.class;
            case 17:
                return RequestError.class;
            case 18:
                return AdvertiserReporter.class;
            case 19:
                return InstallReporter.class;
            case 20:
                return RewardedActionReporter.class;
            case 21:
                return VirtualCurrencyResponse.class;
            case 22:
                return OnVideoCachedListener.class;
            case 23:
                return Offer.class;
            case 24:
                return ListenerHolder.class;
            case 25:
                return RequestCallbackHolder.class;
            case 26:
                return AdRequestCallbackHolder.class;
            case 27:
                return VirtualCurrencyCallbackHolder.class;
            default:
                found = null;
                break;
        }
        return found;
    }

    /**
     * Builds the table of script-callable functions keyed by decoded, interned names; each entry
     * is an anonymous ScriptFunction that casts parameters.get(0) to the expected type and calls
     * one static helper. An empty parameter list fails in List.get and an argument of the wrong
     * type throws ClassCastException. A fresh HashMap is built on each call, and if two keys
     * decoded equal the later put would replace the earlier.
     */
    @Override
    public final Map<String, ScriptFunction> createFunctionMap() {
        Map<String, ScriptFunction> functionMap = new HashMap<>();
        int zero = 0;
        // Captured by the wrap entries so each holder they create is an inner instance bound to
        // this bridge rather than to the anonymous ScriptFunction.
        final FyberBridge bridge = this;

        functionMap.put(decodeString11(549, 11, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                // The first ten entries ignore context; only the four wrap entries pass it on to a
                // holder.
                return FyberBridge.adFormatOf((Ad) parameters.get(0));
            }
        });

        functionMap.put(decodeString11(560, 14, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                return FyberBridge.placementIdOf((Ad) parameters.get(0));
            }
        });

        functionMap.put(decodeString11(574, 8, '\uc44e').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                // canStartAd's boolean is autoboxed to Boolean to fit the Object return.
                return FyberBridge.canStartAd((Ad) parameters.get(0));
            }
        });

        functionMap.put(decodeString11(582, 15, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                // The converters return the matching constant or null, so a script passing an
                // unknown name gets null back rather than an exception.
                return FyberBridge.toAdFormat((String) parameters.get(0));
            }
        });

        functionMap.put(decodeString11(597, 20, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                return FyberBridge.toVideoEvent((String) parameters.get(0));
            }
        });

        functionMap.put(decodeString11(617, 31, '\ud150').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                return FyberBridge.toValidationResult((String) parameters.get(0));
            }
        });

        functionMap.put(decodeString11(648, 19, '\ua86b').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                return FyberBridge.toRequestError((String) parameters.get(0));
            }
        });

        functionMap.put(decodeString11(667, 15, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                // The double from deltaOfCoinsOf is autoboxed to Double.
                return FyberBridge.deltaOfCoinsOf((VirtualCurrencyResponse) parameters.get(0));
            }
        });
        functionMap.put(decodeString11(682, 13, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                return FyberBridge.currencyIdOf((VirtualCurrencyResponse) parameters.get(0));
            }
        });
        functionMap.put(decodeString11(695, 15, '\ua80c').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                return FyberBridge.currencyNameOf((VirtualCurrencyResponse) parameters.get(0));
            }
        });

        functionMap.put(decodeString11(710, 23, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                // Returns a RequestCallbackHolder wrapping the script's callback; the next three
                // entries follow the same pattern for the other callback and listener types.
                return FyberBridge.wrapRequestCallback(bridge, (RequestCallback) parameters.get(0), context);
            }
        });
        functionMap.put(decodeString11(733, 25, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                return FyberBridge.wrapAdRequestCallback(bridge, (AdRequestCallback) parameters.get(0), context);
            }
        });
        functionMap.put(decodeString11(758, 31, '\u3762').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                return FyberBridge.wrapVirtualCurrencyCallback(bridge, (VirtualCurrencyCallback) parameters.get(0), context);
            }
        });

        functionMap.put(decodeString11(789, 37, '\0').intern(), new ScriptFunction() {
            @Override
            public final Object invoke(List<Object> parameters, CallContext context) {
                return FyberBridge.wrapListener(bridge, (MediationUserActivityListener) parameters.get(0), context);
            }
        });
        int next = tick + 121;
        tock = next % 128;
        if ((next % 2 == 0 ? 1 : zero) != 0) {
            try {
                int length = ((Object[]) null).length;
                return functionMap;
            } catch (Throwable e) {
                throw e;
            }
        }
        return functionMap;
    }

    /**
     * Returns vir.getCurrencyId() with counter steps before and after; a null response throws
     * NullPointerException at the call.
     */
    public static String currencyIdOf(VirtualCurrencyResponse vir) {
        int step = tock + 81;
        tick = step % 128;
        int trap = step % 2 != 0 ? 0 : 1;
        String id = vir.getCurrencyId();
        if (trap != 1) {
            try {
                int quotient = 70 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = tick + 73;
        tock = next % 128;
        int nextParity = next % 2;
        return id;
    }

    /**
     * Returns ad.getPlacementId(); the follow-up step reads the tock just written, so from tick 0
     * tock becomes 67, next is 96 and tick becomes 96.
     */
    public static String placementIdOf(Ad ad) {
        int step = tick + 67;
        tock = step % 128;
        int parity = step % 2;
        String placementId = ad.getPlacementId();
        int next = tock + 29;
        tick = next % 128;
        if ((next % 2 != 0 ? 91 : 35) != 35) {
            try {
                int quotient = 33 / 0;
                return placementId;
            } catch (Throwable e) {
                throw e;
            }
        }
        return placementId;
    }

    /**
     * bridge.new builds the inner RequestCallbackHolder tied to the given bridge; a static method
     * has no this, so the bridge has to be passed in.
     */
    public static Object wrapRequestCallback(FyberBridge bridge, RequestCallback requestCallback, CallContext context) {
        RequestCallbackHolder holder = bridge.new RequestCallbackHolder(requestCallback, context);
        int step = tock + 57;
        tick = step % 128;
        if ((step % 2 != 0 ? 96 : 46) != 46) {
            try {
                ((FyberBridge) null).superHashCode();
                return holder;
            } catch (Throwable e) {
                throw e;
            }
        }
        return holder;
    }

    /**
     * Returns vir.getCurrencyName() as read; both counter steps add to tock, so the second write
     * to tick replaces the first.
     */
    public static String currencyNameOf(VirtualCurrencyResponse vir) {
        int step = tock + 117;
        tick = step % 128;
        int trap = step % 2 != 0 ? 15 : 83;
        String currencyName = vir.getCurrencyName();
        if (trap == 15) {
            try {
                ((FyberBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = tock + 81;
        tick = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((FyberBridge) null).superHashCode();
                return currencyName;
            } catch (Throwable e) {
                throw e;
            }
        }
        return currencyName;
    }

    /**
     * Same wrapping as wrapRequestCallback for an AdRequestCallback, with one counter step after
     * the holder is built.
     */
    public static Object wrapAdRequestCallback(FyberBridge bridge, AdRequestCallback adRequestCallback, CallContext context) {
        AdRequestCallbackHolder holder = bridge.new AdRequestCallbackHolder(adRequestCallback, context);
        int step = tock + 93;
        tick = step % 128;
        int parity = step % 2;
        return holder;
    }

    // Rebuilds a string from the packed character table.
    public static String decodeString11(int offset, int length, char key) {
        // The result always has exactly length chars, each taken from the slice of stringTable
        // starting at offset; offset plus length must stay within the 1616 table entries or the
        // read throws ArrayIndexOutOfBoundsException, and a negative length throws
        // NegativeArraySizeException.
        int step = tock + 115;
        tick = step % 128;
        char[] chars;
        int index;
        if (step % 2 != 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        // The ternary is 0 while index is below length, so the loop stops once index reaches
        // length; a length of 0 returns an empty string without touching the table.
        while ((index < length ? 0 : 1) == 0) {
            int next = tick + 37;
            tock = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                chars[index] = (char) (int) ((stringTable[offset % index] + index * stringKey) * key);
                index += 109;
                continue;
            }
            // index * stringKey is a long, so both XORs run in 64 bits and the int then char casts
            // keep only the low 16 bits; at index 0 the product is 0 and the char is
            // stringTable[offset] XOR key.
            chars[index] = (char) (int) (stringTable[offset + index] ^ index * stringKey ^ key);
            index++;
        }
        return new String(chars);
    }

    /**
     * Wraps a VirtualCurrencyCallback in a VirtualCurrencyCallbackHolder bound to bridge; context
     * goes to the holder's constructor, which does not keep it.
     */
    public static Object wrapVirtualCurrencyCallback(FyberBridge bridge, VirtualCurrencyCallback virtualCurrencyCallback, CallContext context) {
        VirtualCurrencyCallbackHolder holder = bridge.new VirtualCurrencyCallbackHolder(virtualCurrencyCallback, context);
        int step = tock + 15;
        tick = step % 128;
        int parity = step % 2;
        return holder;
    }

    /**
     * Wraps a MediationUserActivityListener in a ListenerHolder bound to bridge, then steps tock
     * from tick.
     */
    public static Object wrapListener(FyberBridge bridge, MediationUserActivityListener listener, CallContext context) {
        ListenerHolder holder = bridge.new ListenerHolder(listener, context);
        int step = tick + 37;
        tock = step % 128;
        int parity = step % 2;
        return holder;
    }

    /**
     * Returns ad.getAdFormat(); both counter steps read tick, which this method does not change,
     * so tock ends as (tick + 61) % 128.
     */
    public static AdFormat adFormatOf(Ad ad) {
        int step = tick + 71;
        tock = step % 128;
        int parity = step % 2;
        AdFormat format = ad.getAdFormat();
        int next = tick + 61;
        tock = next % 128;
        int nextParity = next % 2;
        return format;
    }

    /**
     * Returns vir.getDeltaOfCoins(); both steps read tock, which this method does not change, so
     * tick ends as (tock + 61) % 128, the second write replacing the first.
     */
    public static double deltaOfCoinsOf(VirtualCurrencyResponse vir) {
        int step = tock + 89;
        tick = step % 128;
        int parity = step % 2;
        double coins = vir.getDeltaOfCoins();
        int next = tock + 61;
        tick = next % 128;
        if ((next % 2 != 0 ? 14 : 95) != 95) {
            try {
                int quotient = 95 / 0;
                return coins;
            } catch (Throwable e) {
                throw e;
            }
        }
        return coins;
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping: the cast to the type variable X is
     * erased, so the compiler accepts the throw with no checked throws clause. The
     * RuntimeException return type lets callers write throw exception(t).
     */
    private static <X extends Throwable> RuntimeException exception(Throwable exception) throws X {
        throw (X) exception;
    }

    /**
     * Holds a MediationUserActivityListener so a script gets an object of the listener type whose
     * get yields the original listener; the constructor drops context.
     */
    public class ListenerHolder implements MediationUserActivityListener, ValueProvider {
        /**
         * This holder's own tick, separate from FyberBridge.tick; get only reads it.
         */
        public static int tick = 1;
        /**
         * Set by the constructor and returned by get; being public, code outside the holder can
         * replace it.
         */
        public MediationUserActivityListener listener;

        public ListenerHolder(MediationUserActivityListener listener, CallContext context) {
            this.listener = listener;
        }

        /**
         * With tick at its initial 1, step is 76, even, so the ternary gives 1 and the first
         * branch returns listener.
         */
        @Override
        public final Object get() {
            int step = tick + 75;
            int stepMod = step % 128;
            MediationUserActivityListener current;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                current = listener;
            } else {
                current = listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = tick + 23;
            int nextMod = next % 128;
            int nextParity = next % 2;
            return current;
        }
    }

    /**
     * Holds a VirtualCurrencyCallback so a script gets an object of the callback type whose get
     * yields the original callback; the constructor drops context.
     */
    public class VirtualCurrencyCallbackHolder implements VirtualCurrencyCallback, ValueProvider {
        public static int tick;
        public VirtualCurrencyCallback callback;

        public VirtualCurrencyCallbackHolder(VirtualCurrencyCallback virtualCurrencyCallback, CallContext context) {
            callback = virtualCurrencyCallback;
        }

        /**
         * With tick at its initial 0, step is 45, odd, so the ternary gives 0, the test 0 != 1
         * holds and the first branch returns callback; tick is only read here.
         */
        @Override
        public final Object get() {
            int step = tick + 45;
            int stepMod = step % 128;
            VirtualCurrencyCallback current;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                current = callback;
            } else {
                current = callback;
                try {
                    ((VirtualCurrencyCallbackHolder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = tick + 47;
            int nextMod = next % 128;
            int nextParity = next % 2;
            return current;
        }

        /**
         * Returns super.hashCode(), the hash inherited from Object since the holder declares no
         * superclass.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Holds an AdRequestCallback so a script gets an object of the callback type whose get yields
     * the original callback; the constructor drops context.
     */
    public class AdRequestCallbackHolder implements AdRequestCallback, ValueProvider {
        /**
         * These statics shadow FyberBridge.tick and tock inside this class, so get advances the
         * holder's own pair and leaves the bridge's counters alone.
         */
        public static int tick;
        public static int tock = 1;
        public AdRequestCallback callback;

        public AdRequestCallbackHolder(AdRequestCallback adRequestCallback, CallContext context) {
            callback = adRequestCallback;
        }

        /**
         * Returns callback; from tick 0, step is 19 so tock becomes 19, then next is 136 and tick
         * becomes 8, an even next that skips the guarded branch.
         */
        @Override
        public final Object get() {
            int step = tick + 19;
            tock = step % 128;
            int parity = step % 2;
            AdRequestCallback current = callback;
            int next = tock + 117;
            tick = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return current;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return current;
        }
    }

    /**
     * Holds a RequestCallback so a script gets an object of the callback type whose get yields the
     * original callback; the constructor drops context.
     */
    public class RequestCallbackHolder implements RequestCallback, ValueProvider {
        public static int tick;
        public RequestCallback callback;

        public RequestCallbackHolder(RequestCallback requestCallback, CallContext context) {
            callback = requestCallback;
        }

        @Override
        public final Object get() {
            // With tick at its initial 0, step is 81, odd, so the ternary gives 67, the test fails
            // and the else branch returns callback; tick is only read here.
            int step = tick + 81;
            int stepMod = step % 128;
            RequestCallback current;
            if ((step % 2 == 0 ? 46 : 67) != 67) {
                current = callback;
                try {
                    ((RequestCallbackHolder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                current = callback;
            }
            return current;
        }

        /**
         * Returns super.hashCode(), the hash inherited from Object since the holder declares no
         * superclass.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns super.hashCode(), the hash as ScriptBridge provides it for this bridge instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
