/*
 * Takes ad lifecycle callbacks as JSON objects, adds advertiser identifiers, time offsets from a
 * session start, per-slot show and fail counters and stored-destination flags, and then hands each
 * object to the inherited dispatchEvent on the given Handler. Several per-slot maps tie the calls
 * together: onAdShown and onAdClosed may call recordAdLoad, which resets counters and records the
 * slot's load time in pendingTimes, and onAdClosed later removes that entry. Every postEvent first
 * calls flushPending, which at most once per RETRY_INTERVAL_MS reloads the ExpiringCache entries
 * and reposts them through AdTrackerCallback. The app moving to the foreground or background
 * triggers the same flush. Event names and log text come from decodeString's static character
 * table.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.soomla.traceback.AdListener;
import com.soomla.traceback.Advertising;
import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventSender extends EventDispatcher {

    /**
     * Minimum gap of 10 seconds between two cache reloads in flushPending.
     */
    public static final long RETRY_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10);

    public Handler handler;
    public ExpiringCache store;
    /**
     * Base for every TIME_OFFSET, computed as the event timestamp minus this value; recordAdLoad
     * and resetSessionStart move it.
     */
    public long sessionStartMs = System.currentTimeMillis();
    /**
     * Timestamp of the last close; onAdClosed records a load only when more than 2000 ms have
     * passed since then.
     */
    public long lastClosedMs = 0;

    /**
     * Maps a slot to the elapsedRealtime of its last recorded load; a present key means a load is
     * recorded and the slot is not yet closed.
     */
    public Map<String, Long> pendingTimes = new HashMap<>();
    /**
     * Non-replayed shows per slot since the last recorded load.
     */
    public Map<String, Integer> shownCounts = new HashMap<>();
    /**
     * Despite the name, holds the current session-registry id seen at the slot's last show, not a
     * time; recordAdLoad resets it to 0.
     */
    public Map<String, Long> lastSeenMs = new HashMap<>();

    /**
     * Incremented by onAdResumed and onAdCountedShown and copied into events by putFailCount once
     * it exceeds 1.
     */
    public Map<String, Integer> failCounts = new HashMap<>();
    /**
     * Set true by onAdResumed and false by recordAdLoad; while it is true, onAdCountedShown leaves
     * failCounts alone.
     */
    public Map<String, Boolean> blockedFlags = new HashMap<>();

    public long lastPollMs;

    public AdListener adListener;

    public AdEventSender(Context ctx, Handler handler, SessionManager sessionManager) {
        super(sessionManager);

        final AdEventSender self = this;

        this.handler = handler;
        this.store = new ExpiringCache(ctx);

        // The listener keeps a reference to this sender for as long as the tracker holds it, and
        // it flushes cached entries on every foreground or background transition.
        ActivityLifecycleTracker.getInstance().addListener(new ActivityLifecycleAdapter() {
            @Override
            public void onAppReturnedToForeground(Activity activity) {
                self.flushPending();
            }

            @Override
            public void onAppSentToBackground(Activity activity) {
                self.flushPending();
            }
        });
    }

    /**
     * Runs only when ADVERTISER_ID is absent; it reads PRIMARY_SOURCE, or FALLBACK_SOURCE when
     * that is empty, then tries an identifier, a path and a host in that order, and the first
     * non-empty result is stored with its matching id type.
     */
    public static void addAdvertiserInfo(JSONObject data) {
        if (!data.has(EventKeys.ADVERTISER_ID)) {
            try {
                String from = data.optString(EventKeys.PRIMARY_SOURCE);
                if (TextUtils.isEmpty(from)) {
                    from = data.optString(EventKeys.FALLBACK_SOURCE);
                }

                String advIdentifier = StringUtils2.extractIdentifier(from);
                if (!TextUtils.isEmpty(advIdentifier)) {
                    data.put(EventKeys.ADVERTISER_ID, advIdentifier);
                    data.put(EventKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
                    return;
                }

                String deepPath = StringUtils2.extractPath(from);
                if (!TextUtils.isEmpty(deepPath)) {
                    data.put(EventKeys.ADVERTISER_ID, deepPath);
                    data.put(EventKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.AMAZON_ID.getValue());
                    return;
                }

                String host = StringUtils2.getHost(from);
                if (!TextUtils.isEmpty(host)) {
                    data.put(EventKeys.ADVERTISER_ID, host);
                    data.put(EventKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.DOMAIN.getValue());
                }
            } catch (JSONException e) {
                LogUtils.LogError(decodeString(69, 20, '\ub461').intern(),
                        decodeString(502, 33, '\u7548').intern(), e);
            }
        }
    }

    /**
     * Adds the offset and advertiser fields before posting, so the dispatched object already
     * carries them.
     */
    public final void onAdRequested(JSONObject data) {
        addAdTimeOffset(data);
        addAdvertiserInfo(data);
        postEvent(decodeString(35, 12, '\0').intern(), data);
    }

    public final void onAdFailed(JSONObject data) {
        postEvent(decodeString(16, 19, '\u7e3b').intern(), data);
    }

    public final void onAdVideoEvent(JSONObject data) {
        postEvent(decodeString(720, 13, '\ue931').intern(), data);
    }

    public final void onAdNativeEvent(JSONObject data) {
        postEvent(decodeString(617, 13, '\ufecc').intern(), data);
    }

    public final void onAdBannerEvent(JSONObject data) {
        postEvent(decodeString(596, 12, '\0').intern(), data);
    }

    /**
     * A show counts as replayed if REPLAYED is set or the slot's last show had the same session
     * id; for example, two shows of slot a during session 7 leave shownCounts at 1. The snapshot
     * is taken before this method adds any fields, and it is what recordAdLoad receives.
     */
    public final void onAdShown(JSONObject data) {
        JSONObject snapshot = JsonHelper.copyWithoutFieldAuto(data);
        String slot = data.optString(EventKeys.SLOT, "");

        boolean replayed = data.optBoolean(EventKeys.REPLAYED);
        if (!replayed) {
            Long cached = lastSeenMs.get(slot);
            long current = SessionRegistry.getInstance().getCurrent().getId();
            replayed = (cached != null && current == cached);
            lastSeenMs.put(slot, current);
        }

        if (!replayed) {
            Integer seen = shownCounts.get(slot);
            shownCounts.put(slot, (seen == null ? 0 : seen) + 1);
        }

        addAdvertiserInfo(data);
        storeAd(data);

        boolean fromExternal = false;
        try {
            Advertising.AdType adType = Advertising.AdType.fromInt(data.getInt(EventKeys.AD_TYPE));
            // True for every type except BANNER, NATIVE, NATIVE_HTML and EXTERNAL, which is the
            // opposite of what the name suggests.
            fromExternal = !(adType == Advertising.AdType.BANNER || adType == Advertising.AdType.NATIVE || adType == Advertising.AdType.NATIVE_HTML || adType == Advertising.AdType.EXTERNAL);
            if (!data.has(EventKeys.TIME_OFFSET) && fromExternal) {
                // Example: a timestamp of 15000 with sessionStartMs at 12000 gives an offset of
                // 3000.
                data.put(EventKeys.TIME_OFFSET, data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStartMs);
            }

            // The count is attached only from the second non-replayed show onward, so a third show
            // adds 3; when the show is replayed, the check stops before get, which could otherwise
            // be null.
            if (!replayed && shownCounts.get(slot) > 1) {
                data.put(decodeString(150, 8, '\0').intern(), shownCounts.get(slot));
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ub461').intern(),
                    decodeString(158, 49, '\0').intern());
        }

        boolean trackable = data.optBoolean(EventKeys.RECORD_LOAD);

        // A load is recorded only for full-screen types whose slot has no pending load.
        if (trackable) {
            if (fromExternal && !pendingTimes.containsKey(slot)) {
                recordAdLoad(snapshot);
            }
        }

        // A replayed show is posted only when it carries a DESTINATION, and then under the same
        // name that onAdCompleted uses.
        if (!replayed) {
            postEvent(decodeString(207, 10, '\ucd26').intern(), data);
        } else {
            if (data.has(EventKeys.DESTINATION)) {
                postEvent(decodeString(139, 11, '\0').intern(), data);
            }
        }
    }

    /**
     * SUPPRESS and TIME_OFFSET are removed here, so they never reach the dispatched event.
     * EXTERNAL types get a suffix appended to their slot, which means their pendingTimes key
     * differs from the plain slot.
     */
    public final void recordAdLoad(JSONObject data) {
        String slot = data.optString(EventKeys.SLOT, "");
        boolean suppress = data.optBoolean(EventKeys.SUPPRESS);
        data.remove(EventKeys.SUPPRESS);
        data.remove(EventKeys.TIME_OFFSET);

        int adTypeInt = data.optInt(EventKeys.AD_TYPE);
        if (Advertising.AdType.fromInt(adTypeInt) == Advertising.AdType.EXTERNAL) {
            slot += decodeString(0, 4, '\0').intern();
            try {
                data.put(EventKeys.SLOT, slot);
            } catch (JSONException ignored) {
            }
        }

        long now = StringUtils2.elapsedRealtime();
        // For a pending slot that is not suppressed, full-screen types only refresh the load time.
        // Other types are skipped when the previous load was within 250 ms: loads at 1000 and then
        // 1200 give 200, so the second is skipped and the stored time moves to 1200.
        if (!suppress && pendingTimes.containsKey(slot)) {
            Advertising.AdType type = Advertising.AdType.fromInt(adTypeInt);
            if (type != Advertising.AdType.BANNER && type != Advertising.AdType.NATIVE && type != Advertising.AdType.NATIVE_HTML && type != Advertising.AdType.EXTERNAL) {
                pendingTimes.put(slot, now);
                return;
            }

            if (now - pendingTimes.get(slot) <= 250L) {
                pendingTimes.put(slot, now);
                return;
            }
        }

        // A recorded load starts a new count of shows and session matching for the slot.
        shownCounts.put(slot, 0);
        lastSeenMs.put(slot, 0L);
        Advertising.AdType type = Advertising.AdType.fromInt(adTypeInt);
        // Full-screen types restart the session clock from the event timestamp and clear the
        // slot's fail counter and blocked flag.
        if (type != Advertising.AdType.BANNER && type != Advertising.AdType.NATIVE && type != Advertising.AdType.NATIVE_HTML && type != Advertising.AdType.EXTERNAL) {
            sessionStartMs = data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis());
            failCounts.put(slot, 0);
            blockedFlags.put(slot, false);
        }

        // When SKIP_DISPLAY is present, the listener call and the post are skipped, but the load
        // time is still stored below.
        if (!data.has(EventKeys.SKIP_DISPLAY)) {
            if (null != adListener) {
                adListener.adDisplayed(data.optString(EventKeys.AD_NETWORK), Advertising.AdType.fromInt(adTypeInt));
            }

            addAdvertiserInfo(data);
            postEvent(decodeString(4, 12, '\u84ff').intern(), data);
        }

        // Stored even when nothing was posted, so later shows and closes treat the slot as
        // pending.
        pendingTimes.put(slot, now);
    }

    public final void onAdPrefetched(JSONObject data) {
        postEvent(decodeString(684, 10, '\0').intern(), data);
    }

    /**
     * Shifts TIMESTAMP by 5 ms and posts after a 5 ms delay. new Handler() binds to the calling
     * thread's Looper, so this method needs a thread that has one.
     */
    public final void onAdScheduled(final JSONObject data) {
        addAdTimeOffset(data);
        addAdvertiserInfo(data);

        try {
            if (data.has(EventKeys.TIMESTAMP)) {
                data.put(EventKeys.TIMESTAMP, data.optLong(EventKeys.TIMESTAMP) + 5L);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ub461').intern(),
                    decodeString(733, 23, '\0').intern(), e);
        }

        new Handler().postDelayed(new SafeRunnable() {
            private final char firstKey = '\uf626';
            private final char secondKey = '\u8177';
            private final char thirdKey = '\u631a';
            private final char fourthKey = '\u9907';

            // Decrypts two chars at a time; the first decrypted char holds the text length
            private String decode(String encoded) {
                char[] input = encoded.toCharArray();
                char[] output = new char[input.length];
                char[] block = new char[2];
                for (int index = 0; index < input.length; index += 2) {
                    block[0] = input[index];
                    block[1] = input[index + 1];
                    XteaDecipher.decipherBlock(block, firstKey, secondKey, thirdKey, fourthKey);
                    output[index] = block[0];
                    output[index + 1] = block[1];
                }
                return new String(output, 1, output[0]);
            }

            @Override
            public void safeRun() {
                postEvent(decode("").intern(), data);
            }
        }, 5L);
    }

    public final void onAdExpired(JSONObject data) {
        postEvent(decodeString(641, 10, '\0').intern(), data);
    }

    public final void onAdCached(JSONObject data) {
        postEvent(decodeString(662, 11, '\u36c0').intern(), data);
    }

    public final void onAdInterstitial(JSONObject data) {
        postEvent(decodeString(673, 11, '\0').intern(), data);
    }

    /**
     * The offset is added only for full-screen types; if AD_TYPE is missing, getInt throws, the
     * error is logged and the event is still posted without an offset.
     */
    public final void onAdUnfilled(JSONObject data) {
        boolean trackable = false;
        try {
            Advertising.AdType type = Advertising.AdType.fromInt(data.getInt(EventKeys.AD_TYPE));
            if (!(type == Advertising.AdType.BANNER || type == Advertising.AdType.NATIVE || type == Advertising.AdType.NATIVE_HTML || type == Advertising.AdType.EXTERNAL)) {
                trackable = true;
            }

            if (!data.has(EventKeys.TIME_OFFSET) && trackable) {
                data.put(EventKeys.TIME_OFFSET, data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStartMs);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ub461').intern(),
                    decodeString(239, 51, '\0').intern());
        }

        postEvent(decodeString(290, 12, '\0').intern(), data);
    }

    /**
     * storeAd runs first, so the stored or already-known flag is part of the posted object.
     */
    public final void onAdCompleted(JSONObject data) {
        boolean trackable = true;
        storeAd(data);
        try {
            Advertising.AdType type = Advertising.AdType.fromInt(data.getInt(EventKeys.AD_TYPE));
            if (type == Advertising.AdType.BANNER || type == Advertising.AdType.NATIVE || type == Advertising.AdType.NATIVE_HTML || type == Advertising.AdType.EXTERNAL) {
                trackable = false;
            }

            if (!data.has(EventKeys.TIME_OFFSET) && trackable) {
                data.put(EventKeys.TIME_OFFSET, data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStartMs);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ub461').intern(),
                    decodeString(89, 50, '\0').intern());
        }

        postEvent(decodeString(139, 11, '\0').intern(), data);
    }

    /**
     * When RECORD_LOAD is set and the slot has no pending load, a load is recorded from a copy
     * unless the previous close was within 2000 ms. For example, a close at 11500 after one at
     * 10000 gives 1500 and is skipped, while the first close compares against 0 and passes.
     */
    public final void onAdClosed(JSONObject data) {
        String slot = data.optString(EventKeys.SLOT, "");
        boolean finished = data.optBoolean(EventKeys.RECORD_LOAD);
        if (finished && !pendingTimes.containsKey(slot)) {
            long nowMs = data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis());
            if (nowMs - lastClosedMs > 2000L) {
                recordAdLoad(JsonHelper.copyWithoutFieldAuto(data));
            }
        }

        addAdTimeOffset(data);
        addAdvertiserInfo(data);

        if (null != adListener) {
            adListener.adClosed(data.optString(EventKeys.AD_NETWORK), Advertising.AdType.fromInt(data.optInt(EventKeys.AD_TYPE)));
        }

        postEvent(decodeString(535, 9, '\uf5c5').intern(), data);

        // Clearing the pending entry after posting lets the next show of this slot record a load
        // again.
        pendingTimes.remove(slot);
        lastClosedMs = data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis());
    }

    public final void onAdPaused(JSONObject data) {
        postEvent(decodeString(608, 9, '\u5a90').intern(), data);
    }

    /**
     * Blocks further counting in onAdCountedShown and increments the fail count. The first call
     * gives 1 with no field added; the second gives 2 and adds the field.
     */
    public final void onAdResumed(JSONObject data) {
        String slot = data.optString(EventKeys.SLOT, "");
        blockedFlags.put(slot, true);

        Integer count = failCounts.get(slot);
        failCounts.put(slot, (count != null ? count : 0) + 1);

        if (failCounts.get(slot) > 1) putFailCount(data);
        addAdTimeOffset(data);

        postEvent(decodeString(544, 13, '\udd3b').intern(), data);
    }

    public final void onAdTimedOut(JSONObject data) {
        try {
            Advertising.AdType type = Advertising.AdType.fromInt(data.getInt(EventKeys.AD_TYPE));
            boolean timeout = !(type == Advertising.AdType.BANNER || type == Advertising.AdType.NATIVE || type == Advertising.AdType.NATIVE_HTML || type == Advertising.AdType.EXTERNAL);
            if (!data.has(EventKeys.TIME_OFFSET) && timeout) {
                data.put(EventKeys.TIME_OFFSET, data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStartMs);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ub461').intern(),
                    decodeString(302, 50, '\ufe92').intern());
        }

        postEvent(decodeString(352, 11, '\u340e').intern(), data);
    }

    public final void onAdLoadFailed(JSONObject data) {
        try {
            Advertising.AdType type = Advertising.AdType.fromInt(data.getInt(EventKeys.AD_TYPE));
            boolean fail = !(type == Advertising.AdType.BANNER || type == Advertising.AdType.NATIVE || type == Advertising.AdType.NATIVE_HTML || type == Advertising.AdType.EXTERNAL);
            if (!data.has(EventKeys.TIME_OFFSET) && fail) {
                data.put(EventKeys.TIME_OFFSET, data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStartMs);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ub461').intern(),
                    decodeString(363, 48, '\u29ee').intern());
        }

        postEvent(decodeString(411, 9, '\u4189').intern(), data);
    }

    /**
     * Increments the count only while the slot is not blocked, then attaches the count once it
     * exceeds 1.
     */
    public final void onAdCountedShown(JSONObject data) {
        String slot = data.optString(EventKeys.SLOT, "");
        if (blockedFlags.get(slot) == null || !blockedFlags.get(slot)) {
            int prev = 0;
            if (failCounts.get(slot) != null) prev = failCounts.get(slot);
            failCounts.put(slot, ++prev);
        }

        int count = 0;
        if (failCounts.get(slot) != null) count = failCounts.get(slot);
        if (count > 1) {
            putFailCount(data);
        }

        addAdTimeOffset(data);
        addAdvertiserInfo(data);
        postEvent(decodeString(570, 15, '\u6603').intern(), data);
    }

    public final void onAdMuted(JSONObject data) {
        postEvent(decodeString(651, 11, '\ucee9').intern(), data);
    }

    public final void onAdReplayed(JSONObject data) {
        storeAd(data);
        postEvent(decodeString(630, 11, '\0').intern(), data);
    }

    /**
     * Reads the fail count without incrementing it.
     */
    public final void onAdRetried(JSONObject data) {
        String slot = data.optString(EventKeys.SLOT, "");

        int count = 0;
        if (failCounts.get(slot) != null) count = failCounts.get(slot);
        if (count > 1) {
            putFailCount(data);
        }

        addAdTimeOffset(data);
        postEvent(decodeString(557, 13, '\0').intern(), data);
    }

    public final void onAdStored(JSONObject data) {
        addAdTimeOffset(data);
        postEvent(decodeString(585, 11, '\ud2da').intern(), data);
    }

    public final void onAdSkipped(JSONObject data) {
        addAdTimeOffset(data);
        postEvent(decodeString(58, 11, '\0').intern(), data);
    }

    public final void onAdRewarded(JSONObject data) {
        postEvent(decodeString(47, 11, '\u5554').intern(), data);
    }

    public final void onAdVideoComplete(JSONObject data) {
        postEvent(decodeString(694, 11, '\0').intern(), data);
    }

    public final void onAdRewardGranted(JSONObject data) {
        postEvent(decodeString(705, 15, '\u8b76').intern(), data);
    }

    /**
     * Removes one named field before posting.
     */
    public final void removeAdField(JSONObject data) {
        data.remove(decodeString(217, 9, '\uc2cf').intern());
        postEvent(decodeString(226, 13, '\uf9c5').intern(), data);
    }

    public final void resetSessionStart() {
        sessionStartMs = System.currentTimeMillis();
    }

    public final void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Writes the slot's fail count, or 0 when there is none; a JSON failure is logged and leaves
     * the object unchanged.
     */
    public final void putFailCount(JSONObject data) {
        String slot = data.optString(EventKeys.SLOT, "");

        try {
            data.put(decodeString(756, 7, '\0').intern(), (failCounts.get(slot) != null ? failCounts.get(slot) : 0));
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ub461').intern(),
                    decodeString(763, 30, '\0').intern() + e.getLocalizedMessage());
        }
    }

    /**
     * Shared form of the offset rule: when TIME_OFFSET is absent and the type is full-screen, it
     * writes the timestamp (or the current time) minus sessionStartMs; a missing AD_TYPE is logged
     * and no offset is written.
     */
    public final void addAdTimeOffset(JSONObject data) {
        try {
            if (!data.has(EventKeys.TIME_OFFSET)) {
                boolean external = false;
                Advertising.AdType type = Advertising.AdType.fromInt(data.getInt(EventKeys.AD_TYPE));
                external = !(type == Advertising.AdType.BANNER || type == Advertising.AdType.NATIVE || type == Advertising.AdType.NATIVE_HTML || type == Advertising.AdType.EXTERNAL);
                if (external) {
                    data.put(EventKeys.TIME_OFFSET, data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStartMs);
                }
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ub461').intern(),
                    decodeString(793, 13, '\0').intern() + EventKeys.TIME_OFFSET +
                            decodeString(806, 10, '\ubfcf').intern() + e.getLocalizedMessage());

        }
    }

    /**
     * The key is DESTINATION_ID, derived from DESTINATION when needed, or ADVERTISER_ID when its
     * type is PACKAGE_NAME. A key already in storage gets a named flag set to true; a new key is
     * stored with its timestamp and gets STORED set. When the key is empty, nothing is stored.
     */
    public final void storeAd(JSONObject data) {
        if (data.has(EventKeys.DESTINATION) && !data.has(EventKeys.DESTINATION_ID)) {
            try {
                data.put(EventKeys.DESTINATION_ID, StringUtils2.extractIdentifier(data.optString(EventKeys.DESTINATION)));
            } catch (JSONException e) {
                LogUtils.LogError(decodeString(69, 20, '\ub461').intern(),
                        decodeString(420, 35, '\u8058').intern() + e.getLocalizedMessage());
            }
        }

        String key = data.optString(EventKeys.DESTINATION_ID);
        if (TextUtils.isEmpty(key)) {
            int advertiserIdTypeInt = data.optInt(EventKeys.ADVERTISER_ID_TYPE, -1);
            if (advertiserIdTypeInt == Advertising.AdvertiserIdType.PACKAGE_NAME.getValue()) {
                key = data.optString(EventKeys.ADVERTISER_ID);
            }
        }

        if (!TextUtils.isEmpty(key)) {
            if (store.getStorage().contains(key)) {
                try {
                    data.put(decodeString(455, 9, '\0').intern(), true);
                } catch (JSONException e) {
                    LogUtils.LogError(decodeString(69, 20, '\ub461').intern(),
                            decodeString(464, 38, '\0').intern() + e.getLocalizedMessage());
                }
            } else {
                long storedMs = data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis());
                store.putEntry(key, storedMs, data);

                try {
                    data.put(EventKeys.STORED, true);
                } catch (JSONException ignore) {
                }
            }
        }
    }

    public final void flushPending() {
        // lastPollMs starts at 0, so the first call loads. It is updated before loadAll, so the
        // postEvent calls made for loaded entries see a fresh poll time and do not start another
        // load.
        if (System.currentTimeMillis() - lastPollMs > RETRY_INTERVAL_MS) {
            lastPollMs = System.currentTimeMillis();

            store.loadAll(new AdTrackerCallback(this));
        }
    }

    public final void postEvent(final String event, final JSONObject object) {
        flushPending();

        // An empty SLOT and the RECORD_LOAD flag are stripped before dispatch; the object is
        // dispatched later on the handler's thread.
        if (object.optString(EventKeys.SLOT, "").equals(""))
            object.remove(EventKeys.SLOT);

        object.optBoolean(EventKeys.RECORD_LOAD, false);
        object.remove(EventKeys.RECORD_LOAD);

        final AdEventSender self = this;
        this.handler.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                self.dispatchEvent(event, object);
            }
        });
    }

    /**
     * Each output char is the table char at offset+i, XORed with the low 16 bits of i*stringKey
     * and with key; offset+length must stay within the 816-entry table.
     */
    public static String decodeString(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (stringTable[offset + i] ^ (i * stringKey) ^ key);
        }
        return new String(chars);
    }

    static {
        // Runs when the class loads, so the table is filled before any decodeString call;
        // stringTable and stringKey have no initializers, so the values set here survive their
        // later declarations.
        initStringTable();
    }

    public static char[] stringTable;

    public static long stringKey;

    public static void initStringTable() {
        try {
            char[] table = new char[816];
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(table, 0, table.length);
            stringTable = table;
            stringKey = -8766907684180339673L;
        } catch (Throwable e) {
            // Any failure is rethrown unchecked, which fails class initialization.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
