/*
 * Delivers Intents to receivers registered within this process. registerReceiver files each
 * receiver's record under every action in its IntentFilter. dispatchIntent looks up the intent's
 * action, matches each record's filter, queues the matched records as a PendingBroadcast, and
 * posts message 1 to a DispatchHandler. When that message is handled, deliverPending drains the
 * queue and calls onReceive on each receiver. The receiverFilters map doubles as the lock for both
 * maps and the pending queue. getInstance gives a single shared instance bound to the application
 * context. unregisterAll turns dispatching off until resume is called.
 */
package ads.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class BroadcastDispatcher {

    static {
        // Static initializers run in textual order, so the tables are set up before the fields
        // below. When offset is computed, cursor still holds its default of 0, so offset becomes 3
        // before cursor is assigned.
        BroadcastDispatcher.initTables();
    }
    public static int offset = (BroadcastDispatcher.cursor + 3) % 128;
    public static int cursor = 0;

    /**
     * Pairs one filter with its receiver. A single record is filed under every action of that
     * filter.
     */
    public static final class ReceiverRecord {

        public final IntentFilter filter;
        public static int xorStep = 1;
        public static int tableShift = 49;
        public static boolean useDirectPath = true;
        public static int stateSlot = 0;
        public static boolean useAltPath = true;
        public final BroadcastReceiver receiver;
        /**
         * Set while dispatchIntent collects matches and cleared before the batch is queued. A
         * record that appears more than once in an action's list is therefore matched only once
         * per dispatch.
         */
        public boolean delivered;
        public static char[] decodeTable = {};

        public ReceiverRecord(final IntentFilter filter, final BroadcastReceiver receiver) {
            super();
            this.filter = filter;
            this.receiver = receiver;
        }

        @Override
        public final String toString() {
            // ArrayList.toString calls this for each element, so it supplies the text when the
            // debug path logs an entry list.
            String text = new StringBuilder(128).append(decodeText(null, 127, null, "").intern()).append(this.receiver).append(decodeText(null, 127, null, "").intern()).append(this.filter).append(decodeText(null, 127, null, "").intern()).toString();
            xorStep = (stateSlot + 21) % 128;
            if (xorStep % 2 == 0) {
                // Always throws NullPointerException
                ((Object) null).hashCode();
            }
            return text;
        }

        /**
         * Three static flags choose the input. useDirectPath reads the bytes of pattern, otherwise
         * useAltPath reads the chars of text, and otherwise the ints in codes are used. Each path
         * maps source values through decodeTable, adjusted by key and shift, reading the source
         * from its end backwards.
         */
        public static String decodeText(final String text, final int key, final int[] codes, final String pattern) {
            try {
                int index = 0;
                byte[] bytes = pattern != null ? pattern.getBytes("") : null;
                char[] chars = text != null ? text.toCharArray() : null;
                char[] table = ReceiverRecord.decodeTable;
                int shift = ReceiverRecord.tableShift;
                if (ReceiverRecord.useDirectPath) {
                    int length = bytes.length;
                    char[] resultChars = new char[length];
                    while (index < length) {
                        ReceiverRecord.stateSlot = (ReceiverRecord.xorStep + 55) % 128;
                        if (ReceiverRecord.stateSlot % 2 != 0) {
                            resultChars[index] = (char) (table[bytes[length + 1 + index] % key] + shift);
                            index += 19;
                            continue;
                        }
                        resultChars[index] = (char) (table[bytes[length - 1 - index] + key] - shift);
                        index++;
                    }
                    return new String(resultChars);
                }
                if (ReceiverRecord.useAltPath) {
                    int length = chars.length;
                    char[] resultChars = new char[length];
                    ReceiverRecord.stateSlot = (ReceiverRecord.xorStep + 19) % 128;
                    int i = 0;
                    while (i < length) {
                        ReceiverRecord.stateSlot = (ReceiverRecord.xorStep + 49) % 128;
                        if (ReceiverRecord.stateSlot % 2 != 0) {
                            resultChars[i] = (char) (table[chars[length - 1 << i] >> key] + shift);
                            i += 55;
                            continue;
                        }
                        resultChars[i] = (char) (table[chars[length - 1 - i] - key] - shift);
                        i++;
                    }
                    String result = new String(resultChars);
                    ReceiverRecord.stateSlot = (ReceiverRecord.xorStep + 61) % 128;
                    if (ReceiverRecord.stateSlot % 2 == 0) {
                        return result;
                    }
                    // Always throws NullPointerException
                    int length1 = ((Object[]) null).length;
                    return result;
                }
                int length = codes.length;
                char[] resultChars = new char[length];
                for (; index < length; index++) {
                    resultChars[index] = (char) (table[codes[length - 1 - index] - key] - shift);
                }
                return new String(resultChars);
            } catch (Throwable error) {
                // Rethrows whatever was caught unchanged, checked exceptions included, without
                // wrapping it. The leading throw lets the compiler see that the method never
                // returns normally.
                throw ReceiverRecord.<RuntimeException>sneakyThrow(error);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            // The cast to T is erased at runtime, so it cannot raise ClassCastException, and the
            // original throwable propagates.
            throw (T) thrown;
        }
    }

    /**
     * One queued delivery. Its receiver list is fixed at dispatch time, so a receiver unregistered
     * after dispatch but before delivery still gets the intent.
     */
    public static final class PendingBroadcast {

        public final Intent intent;
        public final ArrayList<ReceiverRecord> receivers;

        public PendingBroadcast(final Intent intent, final ArrayList<ReceiverRecord> receivers) {
            super();
            this.intent = intent;
            this.receivers = receivers;
        }
    }
    /**
     * Guards the lazy creation of sInstance in getInstance.
     */
    public static final Object LOCK = new Object();
    public static BroadcastDispatcher sInstance = null;
    /**
     * While this is false, dispatchIntent returns false without matching anything.
     */
    public boolean enabled = true;
    public final Context context;
    /**
     * Maps each receiver to its filters in registration order. Registering the same pair twice
     * stores the filter twice.
     */
    public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiverFilters = new HashMap<>();
    /**
     * Maps each action to its records. An action's entry is removed once its list becomes empty.
     */
    public final HashMap<String, ArrayList<ReceiverRecord>> actionReceivers = new HashMap<>();
    public final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();
    /**
     * Bound to the context's main looper, so deliverPending runs on that looper's thread.
     */
    public final Handler handler;
    public static long xorKey;
    public static char[] charTable;

    public BroadcastDispatcher(final Context context) {
        super();
        this.context = context;
        this.handler = new DispatchHandler(this, context.getMainLooper());
    }

    /**
     * The application context is stored rather than the given one, so the singleton does not hold
     * a caller's Activity. Calls after the first ignore their context argument.
     */
    public static BroadcastDispatcher getInstance(final Context context) {
        synchronized (LOCK) {
            if (BroadcastDispatcher.sInstance == null) {
                BroadcastDispatcher.sInstance = new BroadcastDispatcher(context.getApplicationContext());
            }
            return BroadcastDispatcher.sInstance;
        }
    }

    public final synchronized void resume() {
        offset = (cursor + 71) % 128;
        this.enabled = true;
        cursor = (offset + 57) % 128;
        if (cursor % 2 != 0) {
            // Always throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Iterates over a copy of the keys, because unregisterReceiver removes entries from
     * receiverFilters. Looping over the live key set would throw ConcurrentModificationException.
     * The lock is reentrant, so the nested synchronized in unregisterReceiver does not block.
     */
    public final synchronized void unregisterAll() {
        this.enabled = false;
        synchronized (this.receiverFilters) {
            for (final BroadcastReceiver receiver : new HashMap<>(this.receiverFilters).keySet()) {
                this.unregisterReceiver(receiver);
            }
        }
    }

    /**
     * Each call creates a new record. Registering the same receiver twice for an action gives two
     * records, and each matching dispatch then calls onReceive twice.
     */
    public final void registerReceiver(final BroadcastReceiver receiver, final IntentFilter filter) {
        synchronized (this.receiverFilters) {
            final ReceiverRecord record = new ReceiverRecord(filter, receiver);
            ArrayList<IntentFilter> filters = this.receiverFilters.get(receiver);
            if (filters == null) {
                filters = new ArrayList<IntentFilter>(1);
                this.receiverFilters.put(receiver, filters);
            }
            filters.add(filter);
            for (int i = 0; i < filter.countActions(); ++i) {
                final String action = filter.getAction(i);
                ArrayList<ReceiverRecord> records = this.actionReceivers.get(action);
                if (records == null) {
                    records = new ArrayList<ReceiverRecord>(1);
                    this.actionReceivers.put(action, records);
                }
                records.add(record);
            }
        }
    }

    /**
     * Returns at once for a receiver that was never registered or has already been removed.
     */
    public final void unregisterReceiver(final BroadcastReceiver receiver) {
        synchronized (this.receiverFilters) {
            final ArrayList<IntentFilter> filters = this.receiverFilters.remove(receiver);
            if (filters == null) {
                return;
            }
            for (int i = 0; i < filters.size(); ++i) {
                final IntentFilter filter = filters.get(i);
                for (int j = 0; j < filter.countActions(); ++j) {
                    final String action = filter.getAction(j);
                    final ArrayList<ReceiverRecord> records = this.actionReceivers.get(action);
                    if (records != null) {
                        for (int k = 0; k < records.size(); ++k) {
                            if (records.get(k).receiver == receiver) {
                                // Decrementing k keeps the index on the element that shifted into
                                // the removed slot. For example, removing A from [A, B, A] checks
                                // B at index 0 next, then removes the A that is now at index 1,
                                // leaving [B].
                                records.remove(k--);
                            }
                        }
                        // Dropping empty lists lets dispatchIntent treat a null lookup as "no
                        // receivers".
                        if (records.size() <= 0) {
                            this.actionReceivers.remove(action);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when at least one record matched and a broadcast was queued. Delivery
     * happens later, on the handler's looper.
     */
    public final boolean dispatchIntent(final Intent intent) {
        final String dispatcherTag = decodeString(0, 21, '\uaf3c').intern();
        if (!this.enabled) {
            return false;
        }
        synchronized (this.receiverFilters) {
            final String action = intent.getAction();
            final String resolvedType = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();
            // 0x8 is Intent.FLAG_DEBUG_LOG_RESOLUTION. When it is set, each matching step below is
            // logged.
            final boolean debug = (intent.getFlags() & 0x8) != 0;
            if (debug) {
                Log.v(dispatcherTag, decodeString(21, 15, '\u671f').intern() + resolvedType + decodeString(36, 8, '\0').intern() + scheme + decodeString(44, 11, '\uaf07').intern() + intent);
            }
            final ArrayList<ReceiverRecord> entries = this.actionReceivers.get(intent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v(dispatcherTag, decodeString(55, 13, '\u2485').intern() + entries);
                }
                ArrayList<ReceiverRecord> matched = null;
                for (int i = 0; i < entries.size(); ++i) {
                    final ReceiverRecord record = entries.get(i);
                    if (debug) {
                        Log.v(dispatcherTag, decodeString(68, 24, '\ud9d2').intern() + record.filter);
                    }
                    if (record.delivered) {
                        if (debug) {
                            Log.v(dispatcherTag, decodeString(92, 31, '\ub45c').intern());
                        }
                    } else {
                        // IntentFilter.match returns a non-negative value on a match and one of
                        // the negative NO_MATCH codes otherwise. The last argument is the tag used
                        // for logging.
                        final int match = record.filter.match(action, resolvedType, scheme, data, categories, dispatcherTag);
                        if (match >= 0) {
                            if (debug) {
                                Log.v(dispatcherTag, decodeString(123, 27, '\0').intern() + Integer.toHexString(match));
                            }
                            if (matched == null) {
                                matched = new ArrayList<ReceiverRecord>();
                            }
                            matched.add(record);
                            record.delivered = true;
                        } else if (debug) {
                            String reason;
                            switch (match) {
                                case IntentFilter.NO_MATCH_DATA: {
                                    reason = decodeString(164, 4, '\0').intern();
                                    break;
                                }
                                case IntentFilter.NO_MATCH_TYPE: {
                                    reason = decodeString(168, 4, '\0').intern();
                                    break;
                                }
                                case IntentFilter.NO_MATCH_ACTION: {
                                    reason = decodeString(150, 6, '\0').intern();
                                    break;
                                }
                                case IntentFilter.NO_MATCH_CATEGORY: {
                                    reason = decodeString(156, 8, '\u5b52').intern();
                                    break;
                                }
                                default: {
                                    reason = decodeString(172, 14, '\ub84d').intern();
                                    break;
                                }
                            }
                            Log.v(dispatcherTag, decodeString(186, 24, '\0').intern() + reason);
                        }
                    }
                }
                if (matched != null) {
                    for (int i = 0; i < matched.size(); ++i) {
                        // Resetting the flags before queuing lets the next dispatch match these
                        // records again.
                        matched.get(i).delivered = false;
                    }
                    this.pendingBroadcasts.add(new PendingBroadcast(intent, matched));
                    // Only one message 1 is kept pending. deliverPending drains the whole queue,
                    // so several dispatches made before it runs are delivered together.
                    if (!this.handler.hasMessages(1)) {
                        this.handler.sendEmptyMessage(1);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each pass snapshots and clears the queue while holding the lock, then calls onReceive with
     * the lock released. A receiver can therefore register or dispatch from onReceive without
     * blocking, and anything it queues is picked up by the next pass. The method returns once a
     * pass finds the queue empty.
     */
    public static void deliverPending(final BroadcastDispatcher dispatcher) {
        while (true) {
            PendingBroadcast[] broadcasts = null;
            synchronized (dispatcher.receiverFilters) {
                final int count = dispatcher.pendingBroadcasts.size();
                if (count <= 0) {
                    return;
                }
                broadcasts = new PendingBroadcast[count];
                dispatcher.pendingBroadcasts.toArray(broadcasts);
                dispatcher.pendingBroadcasts.clear();
            }
            for (int i = 0; i < broadcasts.length; ++i) {
                final PendingBroadcast broadcast = broadcasts[i];
                for (int j = 0; j < broadcast.receivers.size(); ++j) {
                    broadcast.receivers.get(j).receiver.onReceive(dispatcher.context, broadcast.intent);
                }
            }
        }
    }

    /**
     * XORs each char of charTable, starting at offset, with i * xorKey and with seed. The cast to
     * char keeps only the low 16 bits of that product. offset + length must stay within charTable.
     */
    public static String decodeString(final int offset, final int length, final char seed) {
        final char[] buffer = new char[length];
        BroadcastDispatcher.offset = (BroadcastDispatcher.cursor + 33) % 128;
        int i = 0;
        while (i < length) {
            BroadcastDispatcher.offset = (BroadcastDispatcher.cursor + 81) % 128;
            buffer[i] = (char) ((int) BroadcastDispatcher.charTable[offset + i] ^ i * BroadcastDispatcher.xorKey ^ seed);
            i++;
            BroadcastDispatcher.cursor = (BroadcastDispatcher.offset + 89) % 128;
        }
        return new String(buffer);
    }

    /**
     * Runs from the static initializer, so both tables are set before any decodeString call.
     */
    public static void initTables() {
        BroadcastDispatcher.charTable = new char[]{};
        BroadcastDispatcher.xorKey = 6802828081379651997L;
    }
}
