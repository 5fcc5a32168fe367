/*
 * Loads stored items in the background: DataCache.loadAll posts a LoadAllTask to the store
 * handler. The task reads up to limit raw values under a namespaced key and parses each as JSON
 * into a JsonEnvelope built from an object field and a request id string. Values that fail to
 * parse are logged with their text and skipped. The resulting list reaches the callback on the
 * worker through DeliverListResult. If the task fails instead, onThrowableCaught sends an empty
 * list, so the callback still gets an answer.
 */
package ads.bridge;

import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class LoadAllTask extends SafeRunnable {
	public final DataCache.ListCallback callback;
	public int limit;
	public DataCache cache;

	public LoadAllTask(DataCache s, int i, DataCache.ListCallback callback) {
		super();
		cache = s;
		limit = i;
		this.callback = callback;
	}

	@Override
	public final void onThrowableCaught(Throwable e1) {
		super.onThrowableCaught(e1);

		BackgroundRunner.postToWorker(new DeliverEmptyResult(this));
		decodeIndex = (decodeCount + 61) % 128;
	}

	@Override
	public final void safeRun() {
		AsyncStore storage = DataCache.getStorage(cache);
		String fullKey = DataCache.fullKey(cache, decodeChars(0, 1, '\0').intern());
		final Map<String, String> rawData = storage.readEntries(fullKey, limit);
		final List<JsonEnvelope> items = new ArrayList<>();
		decodeCount = (decodeIndex + 21) % 128;

		// Only the map's values are used, and their order follows the Map the store returns.
		for (final String rawMsg : rawData.values()) {
			try {
				JSONObject details = new JSONObject(rawMsg);
				JSONObject baseData = details.getJSONObject(decodeChars(1, 8, '\uce96').intern());
				String requestId = details.getString(decodeChars(9, 4, '\0').intern());
				items.add(new JsonEnvelope(baseData, true, requestId));
			} catch (Exception e) {
				LogUtils.LogError(DataCache.buildKey(cache), decodeChars(13, 44, '\u37de').intern() + rawMsg);
				continue;
			}
			decodeCount = (decodeIndex + 51) % 128;
		}

		BackgroundRunner.postToWorker(new DeliverListResult(this, items));
	}

	public static int decodeIndex;

	public static int decodeCount = 1;

	public static char[] decodeTable = {};
	public static long decodeKey = -8244934586601584430L;

	/**
	 * Same scheme as SaveManager.decodeChars, but always starting at index 0.
	 */
	public static String decodeChars(final int offset, final int count, final char mask) {
		char[] out = new char[count];
		int idx = 0;
		decodeIndex = (decodeCount + 73) % 128;
		int tmp = (decodeIndex % 2);
		for(idx = 0; (idx < count ? 68 : 34) != 34; idx++) {
			long keyed = idx * decodeKey;
			char cb = (char) (decodeTable[offset + idx]);
			char val = (char) (cb ^ keyed);
			val ^= mask;
			out[idx] = val;
		}
		String result = new String(out);
		decodeIndex = (decodeCount + 23) % 128;
		tmp = (decodeIndex % 2);
		return result;
	}
}
