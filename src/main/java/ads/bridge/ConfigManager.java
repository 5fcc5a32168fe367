/*
 * ConfigManager holds one process-wide remote configuration as a JSON object and answers typed
 * lookups against it, with a fixed default for each key. getInstance lazily creates the single
 * Impl, and start must run before anything else, because it creates the store, the handler, the
 * three sub-stores and the listener lists that the other methods use. requestConfig sends a device
 * payload through the OfferLoader, and ResponseHandler saves a successful answer and pushes it
 * through setData. It then marks the manager ready and completes the waiting listeners on the main
 * thread. After every answer except a 403 it schedules another request on a worker thread, so the
 * configuration keeps refreshing.
 */
package ads.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the remote configuration and provides access to its values.
 * Implemented as a singleton.
 */
public abstract class ConfigManager extends DataHolder {

    // ── Public API ──

    public abstract DeviceIdentity getStore();

    public abstract RemoteSettings getNetworkStore();

    /** Returns true once the last config request has been handled. */
    public abstract boolean isReady();

    /**
     * Must be called once before any other Impl method; until then the handler, stores and
     * listener lists are null.
     */
    public abstract void start(Context context, OfferLoader client,
                               StartOptions startOptions, boolean enableLogging);

    public abstract double getDoubleValue();

    public abstract RemoteConfig getPublisher();

    /**
     * Starts an asynchronous fetch; its result arrives later through ResponseHandler, not through
     * this call.
     */
    public abstract void requestConfig(Context context, SettingsHolder settings);

    /**
     * The listener is completed on the main thread once the configuration is ready, either right
     * away or after the next successful flush.
     */
    public abstract void addListener(Completable listener);

    /**
     * Value is in milliseconds.
     */
    public abstract int getLongTtl();

    /** Passes the given cache on to the shared config listener. */
    public abstract void setSink(ValueCache cache);

    public abstract boolean isDebug();

    public abstract boolean isTrackingEnabled();

    /**
     * Impl returns a new, empty list on each call, so callers may modify it freely.
     */
    public abstract List<String> getPendingKeys();

    public abstract boolean isSendEnabled();

    // ── Singleton ──

    public static ConfigManager instance;

    /**
     * The marker argument is ignored; this only delegates to the no-argument constructor and
     * exists so Impl can call it.
     */
    public ConfigManager(byte marker) {
        this();
    }

    /**
     * Synchronized so that concurrent first calls still create only one Impl; later calls return
     * the same object.
     */
    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new Impl();
        }
        return instance;
    }

    public ConfigManager() {}

    // ── Implementation ──

    public static final class Impl extends ConfigManager {

        // Counters driving the opaque branch checks below.
        public static int branchCounter;
        public static int branchToggle = 1;
        // Encoded string table read by buildString.
        public static char[] encodedChars = {};
        /**
         * Combined with each character's position and a per-call key inside buildString.
         */
        public static long xorKey = -3071543996907524026L;
        /**
         * Opened in start and holds the last successful response as a string, which
         * loadCachedConfig reads at the next start.
         */
        public AsyncStore prefs;
        public OfferLoader client;
        /**
         * Bound to the main looper in start; while it is null, flushQueues, addListener and
         * scheduleRetry do nothing.
         */
        public Handler handler;
        public RemoteSettings networkStore;
        public RemoteConfig publisher;
        public DeviceIdentity store;
        /**
         * Completed once by flushQueues and then cleared.
         */
        public List<Completable> listeners;
        /**
         * Every addListener call lands here, and flushQueues completes these without clearing, so
         * each one is completed again on every later flush.
         */
        public List<Completable> pendingListeners;
        /**
         * Written by setReady and read by isReady, both synchronized on this object, because
         * writes come from worker callbacks and reads from other threads.
         */
        public boolean ready;
        public boolean debug;
        public StartOptions startOptions;
        /**
         * 24 hours is 86,400,000 ms, which fits in an int (maximum about 2.1 billion).
         */
        public final int longTtl = (int) TimeUnit.HOURS.toMillis(24L);
        /**
         * Default of 5,000 ms, used by getRetryDelay when the config lacks the key.
         */
        public final int retryDelay = (int) TimeUnit.SECONDS.toMillis(5L);
        /**
         * 12 hours is 43,200,000 ms, used as the default delay before the next refresh.
         */
        public final int shortTtl = (int) TimeUnit.HOURS.toMillis(12L);

        public Impl() {
            super((byte) 0);
        }

        /**
         * Static accessor used by ResponseHandler.scheduleRetry to check whether start has run.
         */
        public static Handler getHandler(Impl impl) {
            int next = branchToggle + 121;
            branchCounter = next % 128;
            int parity = next % 2;
            Handler current = impl.handler;
            int next2 = branchCounter + 117;
            branchToggle = next2 % 128;
            int parity2 = next2 % 2;
            return current;
        }

        /**
         * Entry point used by ResponseHandler at the end of every handled response; the real work
         * is in flushQueues.
         */
        public static void flushAll(Impl impl) {
            int next = branchToggle + 99;
            branchCounter = next % 128;
            int even = next % 2 != 0 ? 0 : 1;
            impl.flushQueues();
            if (even != 1) {
                int length = ((Object[]) null).length;
            }
            int next2 = branchToggle + 107;
            branchCounter = next2 % 128;
            if (next2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        /**
         * Read only inside the runnable posted by flushQueues, on the main thread.
         */
        public static List<Completable> getListeners(Impl impl) {
            int next = branchToggle + 107;
            branchCounter = next % 128;
            int parity = next % 2;
            List<Completable> current = impl.listeners;
            int next2 = branchCounter + 13;
            branchToggle = next2 % 128;
            int parity2 = next2 % 2;
            return current;
        }

        /**
         * Both addListener and flushQueues reach this list through runnables on the main handler,
         * so adds and iterations never overlap.
         */
        public static List<Completable> getPendingListeners(Impl impl) {
            int next = branchCounter + 49;
            branchToggle = next % 128;
            int even = next % 2 == 0 ? 1 : 0;
            List<Completable> current = impl.pendingListeners;
            if (even == 1) {
                int length = ((Object[]) null).length;
            }
            int next2 = branchToggle + 123;
            branchCounter = next2 % 128;
            if (next2 % 2 != 0) {
                int length = ((Object[]) null).length;
                return current;
            }
            return current;
        }

        /**
         * Lets ResponseHandler persist the response without touching the field directly.
         */
        public static AsyncStore getPrefs(Impl impl) {
            int next = branchToggle + 23;
            branchCounter = next % 128;
            int even = next % 2 != 0 ? 0 : 1;
            AsyncStore current = impl.prefs;
            if (even == 0) {
                ((Impl) null).superHashCode();
            }
            int next2 = branchCounter + 19;
            branchToggle = next2 % 128;
            int parity = next2 % 2;
            return current;
        }

        @Override
        public final boolean isDebug() {
            int next = branchCounter + 113;
            branchToggle = next % 128;
            boolean value;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                value = this.debug;
                int length = ((Object[]) null).length;
            } else {
                value = this.debug;
            }
            int next2 = branchToggle + 97;
            branchCounter = next2 % 128;
            if ((next2 % 2 != 0 ? 0 : 13) != 13) {
                int zero = 73 / 0;
                return value;
            }
            return value;
        }

        @Override
        public final DeviceIdentity getStore() {
            int next = branchCounter + 25;
            branchToggle = next % 128;
            int parity = next % 2;
            DeviceIdentity deviceIdentity = this.store;
            int next2 = branchCounter + 31;
            branchToggle = next2 % 128;
            int parity2 = next2 % 2;
            return deviceIdentity;
        }

        @Override
        public final RemoteSettings getNetworkStore() {
            int next = branchCounter + 121;
            branchToggle = next % 128;
            int parity = next % 2;
            RemoteSettings remoteSettings = this.networkStore;
            int next2 = branchCounter + 81;
            branchToggle = next2 % 128;
            int parity2 = next2 % 2;
            return remoteSettings;
        }

        @Override
        public final double getDoubleValue() {
            // Which table entry names the key depends on counter parity; the fallback 5.0 applies
            // when the key is absent or its value is not numeric.
            int next = branchToggle + 125;
            branchCounter = next % 128;
            JSONObject settings;
            int offset;
            int length;
            if ((next % 2 != 0 ? 95 : 61) != 61) {
                settings = getData();
                offset = 107;
                length = 5;
            } else {
                settings = getData();
                offset = 114;
                length = 3;
            }
            double d = settings.optDouble(buildString(offset, length, '\0').intern(), 5.0);
            int next2 = branchToggle + 75;
            branchCounter = next2 % 128;
            int parity = next2 % 2;
            return d;
        }

        @Override
        public final RemoteConfig getPublisher() {
            int next = branchCounter + 63;
            branchToggle = next % 128;
            int parity = next % 2;
            RemoteConfig remoteConfig = this.publisher;
            int next2 = branchCounter + 5;
            branchToggle = next2 % 128;
            int parity2 = next2 % 2;
            return remoteConfig;
        }

        @Override
        public final synchronized boolean isReady() {
            int next = branchCounter + 7;
            branchToggle = next % 128;
            boolean value;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                value = this.ready;
            } else {
                value = this.ready;
                int zero = 60 / 0;
            }
            return value;
        }

        @Override
        public final int getLongTtl() {
            int next = branchCounter + 67;
            branchToggle = next % 128;
            int parity = next % 2;
            // Falls back to longTtl (86,400,000 ms) when the key is missing or not an integer.
            int optInt = getData().optInt(buildString(120, 3, '\u6c06').intern(), longTtl);
            int next2 = branchCounter + 49;
            branchToggle = next2 % 128;
            int parity2 = next2 % 2;
            return optInt;
        }

        @Override
        public final boolean isTrackingEnabled() {
            int next = branchCounter + 39;
            branchToggle = next % 128;
            JSONObject settings;
            int offset;
            int length;
            if ((next % 2 == 0 ? 63 : 72) != 63) {
                settings = getData();
                offset = 111;
                length = 3;
            } else {
                settings = getData();
                offset = 82;
                length = 4;
            }
            boolean boolValue = settings.optBoolean(buildString(offset, length, '\0').intern(), false);
            int next2 = branchCounter + 49;
            branchToggle = next2 % 128;
            int parity = next2 % 2;
            return boolValue;
        }

        @Override
        public final List<String> getPendingKeys() {
            ArrayList<String> pendingKeys = new ArrayList<>();
            int next = branchCounter + 103;
            branchToggle = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                ((Impl) null).superHashCode();
                return pendingKeys;
            }
            return pendingKeys;
        }

        @Override
        public final boolean isSendEnabled() {
            int next = branchCounter + 109;
            branchToggle = next % 128;
            int parity = next % 2;
            boolean boolValue = getData().optBoolean(buildString(117, 3, '\0').intern(), true);
            int next2 = branchToggle + 23;
            branchCounter = next2 % 128;
            int parity2 = next2 % 2;
            return boolValue;
        }

        /**
         * Synchronized on the same lock as setReady and isReady; the actual notifying is posted to
         * the main looper, so this returns before any listener runs.
         */
        public final synchronized void flushQueues() {
            int next = branchToggle + 31;
            branchCounter = next % 128;
            post: {
                if ((next % 2 != 0 ? 49 : 96) != 96) {
                    Handler current = this.handler;
                    int length = ((Object[]) null).length;
                    if (current == null) {
                        break post;
                    }
                } else if (this.handler == null) {
                    break post;
                }
                final Impl impl = this;
                this.handler.post(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        // Ready is set before any listener runs, so a listener that calls isReady
                        // already sees true.
                        impl.setReady(true);
                        for (Completable listener : getListeners(impl)) {
                            listener.complete();
                        }
                        // Cleared after the loop, because clearing inside it would throw
                        // ConcurrentModificationException; this is what makes these listeners
                        // one-shot.
                        getListeners(impl).clear();
                        // The pending list is not cleared here, so its listeners also run on later
                        // refreshes.
                        for (Completable listener : getPendingListeners(impl)) {
                            listener.complete();
                        }
                    }
                });
            }
            int next2 = branchToggle + 73;
            branchCounter = next2 % 128;
            if ((next2 % 2 != 0 ? 18 : 88) != 88) {
                int zero = 41 / 0;
            }
        }

        /**
         * A missing or unparsable cached string yields an empty object, so every getter then
         * returns its built-in default.
         */
        public final JSONObject loadCachedConfig() {
            int next = branchToggle + 119;
            branchCounter = next % 128;
            int parity = next % 2;
            // Reads the same key that ResponseHandler writes with putAsync after a successful
            // response.
            String cached = prefs.readString(buildString(48, 13, '\0').intern());
            if (cached != null) {
                try {
                    return new JSONObject(cached);
                } catch (JSONException ignored) {
                }
            }
            JSONObject empty = new JSONObject();
            int next2 = branchToggle + 15;
            branchCounter = next2 % 128;
            int parity2 = next2 % 2;
            return empty;
        }

        /**
         * Delay before the next refresh after a handled response; defaults to 43,200,000 ms (12
         * hours).
         */
        public final int getShortTtl() {
            int next = branchToggle + 41;
            branchCounter = next % 128;
            int parity = next % 2;
            int optInt = getData().optInt(buildString(126, 3, '\u912a').intern(), shortTtl);
            int next2 = branchCounter + 1;
            branchToggle = next2 % 128;
            if ((next2 % 2 == 0 ? 69 : 84) != 69) {
                return optInt;
            }
            ((Impl) null).superHashCode();
            return optInt;
        }

        /**
         * Delay used by handleError for non-403 failures; defaults to 5,000 ms.
         */
        public final int getRetryDelay() {
            int next = branchToggle + 115;
            branchCounter = next % 128;
            int parity = next % 2;
            int optInt = getData().optInt(buildString(123, 3, '\0').intern(), retryDelay);
            int next2 = branchCounter + 37;
            branchToggle = next2 % 128;
            int parity2 = next2 % 2;
            return optInt;
        }

        @Override
        public final void start(Context context, OfferLoader client, StartOptions startOptions, boolean enableLogging) {
            // The two table entries give the AsyncStore its constructor arguments; the same store
            // later serves loadCachedConfig and the response cache.
            prefs = new AsyncStore(context, buildString(0, 28, '\0').intern(), buildString(28, 20, '\0').intern());
            this.client = client;
            // A restart clears readiness, so listeners added afterwards wait for the next flush.
            ready = false;
            debug = enableLogging;
            this.startOptions = startOptions;
            this.handler = new Handler(Looper.getMainLooper());
            // One shared listener object goes to all three sub-stores and to this holder, so
            // setSink reaches the same object they report to.
            RemoteConfig3 listener = new RemoteConfig3();
            this.networkStore = new RemoteSettings(listener);
            this.publisher = new RemoteConfig(listener);
            this.store = new DeviceIdentity(listener);
            // Must come after the three sub-stores are built, because the overridden setData
            // forwards to each of them and would otherwise dereference null.
            this.setData(this.loadCachedConfig());
            this.setListener(listener);
            // Created after the cached data is applied; setData never touches these lists, so the
            // order is only required before the first flush or addListener.
            this.listeners = new ArrayList<>();
            this.pendingListeners = new ArrayList<>();
            int next = branchToggle + 91;
            branchCounter = next % 128;
            int parity = next % 2;
        }

        @Override
        public final synchronized void setData(JSONObject data) {
            int next = branchToggle + 115;
            branchCounter = next % 128;
            int parity = next % 2;
            super.setData(data);
            this.networkStore.setData(data);
            this.publisher.setData(data);
            this.store.setData(data);
            int next2 = branchCounter + 81;
            branchToggle = next2 % 128;
            if ((next2 % 2 == 0 ? 0 : 1) != 0) {
                return;
            }
            int zero = 66 / 0;
        }

        /**
         * Called with false by requestConfig and with true by the runnable that flushQueues posts.
         */
        public final synchronized void setReady(boolean ready) {
            int next = branchToggle + 1;
            branchCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                this.ready = ready;
                int length = ((Object[]) null).length;
            } else {
                this.ready = ready;
            }
        }

        @Override
        public final void setSink(ValueCache cache) {
            int next = branchToggle + 77;
            branchCounter = next % 128;
            int parity = next % 2;
            // getListener returns the RemoteConfig3 installed in start, so calling this before
            // start has nothing to load into.
            getListener().load(cache);
            int next2 = branchCounter + 29;
            branchToggle = next2 % 128;
            int parity2 = next2 % 2;
        }

        @Override
        public final void requestConfig(Context context, SettingsHolder settings) {
            // Readiness drops for the length of the request, so addListener calls made now wait
            // for the response's flush instead of completing at once.
            setReady(false);
            JSONObject payload = new JSONObject();
            try {
                // If building the payload throws JSONException, the error is logged and the
                // request still goes out with an empty JSON body.
                payload = new DeviceInfoReporter(context, settings).buildPayload(new JSONObject(), this.client.getStore().isActive(), true, false);
            } catch (JSONException e) {
                LogUtils.LogError(buildString(61, 19, '\0').intern(), buildString(80, 25, '\u4019').intern(), e);
            }
            // The handler keeps the context and settings so that a later retry can repeat this
            // exact request.
            this.client.loadOffer(this.startOptions.appendWith(buildString(105, 6, '\u26b4').intern()), payload, new ResponseHandler(this, context, settings));
            int next = branchToggle + 47;
            branchCounter = next % 128;
            int parity = next % 2;
        }

        @Override
        public final void addListener(final Completable listener) {
            int next = branchCounter + 27;
            branchToggle = next % 128;
            int parity = next % 2;
            // If start has not run, the handler is null and the listener is dropped without ever
            // being completed.
            Handler current = this.handler;
            if (current != null) {
                final Impl impl = this;
                current.post(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        // The add and the readiness check run together on the main thread, after
                        // any flush already queued there, so the listener is completed either here
                        // or by the next flush.
                        getPendingListeners(impl).add(listener);
                        if (impl.isReady()) {
                            listener.complete();
                        }
                    }
                });
                int next2 = branchCounter + 81;
                branchToggle = next2 % 128;
            }
            int next3 = branchToggle + 103;
            branchCounter = next3 % 128;
            if ((next3 % 2 != 0 ? 56 : 66) != 56) {
                return;
            }
            ((Impl) null).superHashCode();
        }

        /** Shifts the stored timestamp by half of the request latency. */
        public static void adjustTimestamp(JSONObject config, long latency) {
            int toggle = branchToggle;
            int next = toggle + 1;
            branchCounter = next % 128;
            update: {
                if (next % 2 != 0 ? config.has(buildString(9377, 2, '\0').intern())
                        : config.has(buildString(129, 3, '\0').intern())) {
                    try {
                        long ts = config.optLong(buildString(129, 3, '\0').intern());
                        // Half the latency is added with integer division; for example, a stored
                        // value of 1,000,000 with a latency of 301 becomes 1,000,150. If the key
                        // is absent the object is left as it was.
                        long adjusted = ts + latency / 2L;
                        config.put(buildString(129, 3, '\0').intern(), adjusted);
                    } catch (JSONException ignored) {
                        break update;
                    }
                    int next2 = branchCounter + 33;
                    branchToggle = next2 % 128;
                    if ((next2 % 2 != 0 ? 0 : 1) != 0) {
                        int length = ((Object[]) null).length;
                        return;
                    }
                    return;
                }
            }
            int next3 = branchToggle + 19;
            branchCounter = next3 % 128;
            if (next3 % 2 != 0) {
                int zero = 93 / 0;
            }
        }

        /** Decodes an entry of the encoded string table. */
        public static String buildString(int offset, int type, char key) {
            int next = branchCounter + 3;
            branchToggle = next % 128;
            int parity = next % 2;
            int i = 0;
            // The type argument is the output length, and offset plus type must stay within
            // encodedChars.
            char[] dst = new char[type];
            while ((i < type ? 19 : 78) == 19) {
                int step = branchToggle + 83;
                branchCounter = step % 128;
                int stepParity = step % 2;
                // Each output character is the table character XOR (position × xorKey) XOR key,
                // truncated to 16 bits, so the same offset with a different key gives a different
                // string.
                dst[i] = (char) (int) (encodedChars[offset + i] ^ i * xorKey ^ key);
                i++;
                int step2 = branchToggle + 71;
                branchCounter = step2 % 128;
            }
            return new String(dst);
        }

        private int superHashCode() {
            return super.hashCode();
        }

        /**
         * One handler is created per request and carries that request's context and settings for
         * both error handling and retries.
         */
        public static final class ResponseHandler implements ResponseListener {

            /**
             * Subtracted from every character in decode after the offset is added.
             */
            public static int charShift = 184;
            public static int guardState;
            public final Impl owner;
            public final Context context;
            public final SettingsHolder settings;

            public ResponseHandler(Impl owner, Context context, SettingsHolder settings) {
                this.owner = owner;
                this.context = context;
                this.settings = settings;
            }

            @Override
            public final void onResponse(SessionData data) {
                int next = guardState + 9;
                int wrapped = next % 128;
                int parity = next % 2;
                String message;
                Exception error;
                handled: {
                    int statusCode;
                    try {
                        statusCode = data.getInfo().getCode();
                        message = data.getInfo().getLabel();
                        // Below 200 jumps to handleError, passing the status label as the message.
                        if ((statusCode >= 200 ? 37 : 7) != 37) {
                            break handled;
                        }
                    } catch (Exception e) {
                        error = e;
                        ErrorReporter.logError(decode("", 19, 8, 273, false).intern(),
                                decode("", 32, 6, 281, false).intern(), error, false);
                        Impl.flushAll(this.owner);
                        this.scheduleRetry(this.owner.getShortTtl());
                        return;
                    }
                    int next2 = guardState + 39;
                    int wrapped2 = next2 % 128;
                    int parity2 = next2 % 2;
                    try {
                        // Above 299 also jumps to handleError; only 200 to 299 reaches the parsing
                        // below.
                        if ((statusCode > 299 ? 0 : 1) == 0) {
                            break handled;
                        }
                        JSONObject response = data.toJson();
                        LogUtils.LogDebug(decode("", 19, 8, 273, false).intern(),
                                decode("", 29, 7, 283, true).intern(), response);
                        JSONObject sanitized = JsonSanitizer.sanitize(response);
                        // One key is removed from the sanitized copy before it is saved, so the
                        // cached copy lacks that entry.
                        sanitized.remove(decode("", 3, 1, 299, false).intern());
                        // toString runs before the puts below, so the saved string does not
                        // contain the two clock readings added next.
                        Impl.getPrefs(this.owner).putAsync(decode("", 13, 2, 283, true).intern(), sanitized.toString());
                        response.put(decode("", 2, 1, 299, false).intern(), StringUtils2.currentTimeMillis());
                        response.put(decode("", 2, 1, 300, true).intern(), StringUtils2.elapsedRealtime());
                        // The response's own timestamp value is used as the latency, so the stored
                        // time moves forward by half of it.
                        Impl.adjustTimestamp(response, data.getTimestamp());
                        this.owner.setData(response);
                    } catch (Exception e) {
                        error = e;
                        ErrorReporter.logError(decode("", 19, 8, 273, false).intern(),
                                decode("", 32, 6, 281, false).intern(), error, false);
                        Impl.flushAll(this.owner);
                        this.scheduleRetry(this.owner.getShortTtl());
                        return;
                    }
                    int next3 = guardState + 45;
                    int wrapped3 = next3 % 128;
                    int parity3 = next3 % 2;
                    // A successful response also schedules the next fetch, which keeps the
                    // configuration refreshing every short TTL.
                    Impl.flushAll(this.owner);
                    this.scheduleRetry(this.owner.getShortTtl());
                    return;
                }
                try {
                    this.handleError(data, message);
                    return;
                } catch (Exception e) {
                    error = e;
                }
                ErrorReporter.logError(decode("", 19, 8, 273, false).intern(),
                        decode("", 32, 6, 281, false).intern(), error, false);
                Impl.flushAll(this.owner);
                this.scheduleRetry(this.owner.getShortTtl());
            }

            @Override
            public final void handleError(SessionData data, String errorBody) {
                int next = guardState + 29;
                int wrapped = next % 128;
                int parity = next % 2;
                int retry = 1;
                int ordinal;
                if (data != null) {
                    int next2 = guardState + 49;
                    int wrapped2 = next2 % 128;
                    if ((next2 % 2 == 0 ? 0 : 1) != 1) {
                        ordinal = data.getInfo().getCode();
                        int zero = 36 / 0;
                    } else {
                        ordinal = data.getInfo().getCode();
                    }
                } else {
                    // When there is no response at all, -1 is logged as the code and a retry is
                    // still scheduled.
                    ordinal = -1;
                }
                String msg = decode("", 34, 4, 278, false).intern() + ordinal;
                LogUtils.LogError(decode("", 19, 8, 273, false).intern(), msg);
                // A 403 stops the retry chain; any other code, including -1, retries after
                // getRetryDelay milliseconds.
                if ((ordinal == 403 ? 0 : retry) != 0) {
                    this.scheduleRetry(this.owner.getRetryDelay());
                }
                int next3 = guardState + 35;
                int wrapped3 = next3 % 128;
                if (next3 % 2 == 0) {
                    int zero = 47 / 0;
                }
            }

            public final void scheduleRetry(int delay) {
                // Locks the owner so the handler check agrees with the owner's other synchronized
                // state.
                synchronized (this.owner) {
                    if (Impl.getHandler(this.owner) != null) {
                        // The request is repeated on a worker thread after delay milliseconds;
                        // nothing is scheduled before start has created the handler.
                        BackgroundRunner.postToWorkerDelayed(new RetryRunnable(this), (long) delay);
                    }
                }
            }

            /** Decodes a shifted, rotated and optionally reversed string. */
            public static String decode(String source, int length, int rotation, int offset, boolean reverse) {
                Object chars = source;
                int j = 0;
                if ((source != null ? 0 : 1) != 1) {
                    int next = guardState + 33;
                    int wrapped = next % 128;
                    int parity = next % 2;
                    chars = source.toCharArray();
                }
                // Each character is shifted by offset minus charShift, then rotated left by
                // rotation, then optionally reversed; rotation must be between 0 and length.
                char[] input = (char[]) chars;
                char[] shifted = new char[length];
                for (int i = 0; (i < length ? 1 : 0) == 1; i++) {
                    shifted[i] = (char) (input[i] + offset);
                    shifted[i] -= charShift;
                }
                if (rotation > 0) {
                    int next = guardState + 51;
                    int wrapped = next % 128;
                    int parity = next % 2;
                    char[] copy = new char[length];
                    System.arraycopy(shifted, 0, copy, 0, length);
                    int rest = length - rotation;
                    // Copies the first rotation characters to the end; for example, "abcde" with
                    // rotation 2 becomes "cdeab".
                    System.arraycopy(copy, 0, shifted, rest, rotation);
                    System.arraycopy(copy, rotation, shifted, 0, rest);
                }
                char[] result;
                if (reverse) {
                    int next = guardState + 55;
                    int wrapped = next % 128;
                    result = new char[length];
                    // Reverses in place of the rotated buffer, so "cdeab" becomes "baedc".
                    for (; (j < length ? 18 : 79) == 18; j++) {
                        result[j] = shifted[length - j - 1];
                    }
                } else {
                    result = shifted;
                }
                return new String(result);
            }

            /**
             * Re-issues the config request with the same context and settings once the delay
             * scheduled by scheduleRetry ends.
             */
            public static final class RetryRunnable extends SafeRunnable {

                public ResponseHandler owner;

                public RetryRunnable(ResponseHandler owner) {
                    this.owner = owner;
                }

                @Override
                public final void safeRun() {
                    ResponseHandler handler = this.owner;
                    // This starts a fresh request whose response schedules the next one, so the
                    // chain continues until a 403 arrives.
                    handler.owner.requestConfig(handler.context, handler.settings);
                }
            }
        }
    }
}
