/*
 * Counts stored entries away from the caller: DataCache.count posts a CountTask to the store
 * handler. Its safeRun asks the store for a number under the cache namespace plus a decoded
 * suffix. It then posts that number through BackgroundRunner as a DeliverCountResult, which calls
 * the callback. decodeString rebuilds a string from decodeTable and rethrows any failure
 * unchecked. Its static counters are shared by all CountTask instances.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class CountTask extends SafeRunnable {
	/**
	 * The cache whose store and namespace safeRun reads.
	 */
	public DataCache cache;
	/**
	 * DeliverCountResult reads this and invokes it with the looked-up number on the worker.
	 */
	public final DataCache.CountCallback callback;

	public CountTask(DataCache s, DataCache.CountCallback f) {
		super();
		cache = s;
		callback = f;
	}

	@Override
	public final void safeRun() {
		AsyncStore storage = DataCache.getStorage(cache);
		String fullKey = DataCache.fullKey(cache, decodeString(null, 127, null, "").intern());
		// The lookup runs on whatever thread executes this task, which DataCache.count makes the
		// store handler.
		final int count = storage.lookupIndex(fullKey);
		BackgroundRunner.postToWorker(new DeliverCountResult(this, count));
		decodeIndex = (decodeCounter + 27) % 128;
	}

	public static int decodeShift = 253;
	public static int decodeIndex;

	public static int decodeCounter = 1;

	public static char[] decodeTable = {295,};
	public static boolean useBytes = true;
	public static boolean useChars = true;

	/**
	 * With useBytes set, raw's ISO-8859-1 bytes are read from last to first. Each signed byte plus
	 * keySeed indexes decodeTable, and decodeShift is subtracted, so the output order is the
	 * reverse of the input order. The other branches treat encoded characters or indices the same
	 * way.
	 */
	public static String decodeString(String encoded, int keySeed, int[] indices, String raw) {
		try {
			decodeCounter = (decodeIndex + 47) % 128;
			int branch = decodeCounter % 2;
			int i = 0;
			byte[] bytes = null;
			if (branch == 0) {
				((CountTask) null).hashCode();
			}
			if (raw != null) {
				decodeIndex = (decodeCounter + 13) % 128;
				// ISO-8859-1 writes one byte per char, so bytes.length equals raw.length().
				bytes = raw.getBytes("ISO-8859-1");
			}

			char[] chars = null;
			if (encoded != null) {
				decodeIndex = (decodeCounter + 83) % 128;
				chars = encoded.toCharArray();
				if ((decodeIndex % 2) != 0) {
					int length = ((Object[]) null).length;
				}
			}

			char[] table = decodeTable;
			int k = decodeShift;
			// bytes is filled only when raw is non-null, so this branch needs a raw argument.
			if (useBytes) {
				decodeIndex = (decodeCounter + 125) % 128;
				int length = bytes.length;
				char[] out = new char[length];
				decodeIndex = (decodeCounter + 53) % 128;
				for (; i < length; i++) {
					out[i] = (char) (table[bytes[length - 1 - i] + keySeed] - k);
				}
				return new String(out);
			}
			if (useChars) {
				int length = chars.length;
				char[] out = new char[length];
				int idx = 0;
				while ((idx < length ? 33 : 99) == 33) {
					decodeCounter = (decodeIndex + 11) % 128;
					if ((decodeCounter % 2) == 0) {
						out[idx] = (char) (table[chars[length / 0 + idx] << keySeed] % k);
						idx += 55;
						continue;
					}
					out[idx] = (char) (table[chars[length - 1 - idx] - keySeed] - k);
					idx++;
				}
				return new String(out);
			}
			// Reached only when both flags are false, and then indices must be non-null.
			int length = indices.length;
			char[] out = new char[length];
			for (; i < length; i++) {
				out[i] = (char) (table[indices[length - 1 - i] - keySeed] - k);
			}
			return new String(out);
		} catch (Throwable thrown) {
			// getBytes의 검사 예외를 선언 없이 그대로 다시 던진다.
			throw CountTask.<RuntimeException>sneakyThrow(thrown);
		}
	}

	/**
	 * The cast to T is erased at runtime, so the original throwable leaves unchanged. The
	 * RuntimeException return type only lets callers write throw before the call.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
