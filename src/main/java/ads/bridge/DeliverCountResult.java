/*
 * Delivers the number found by a CountTask to that task's callback, on the thread BackgroundRunner
 * runs it on.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class DeliverCountResult extends SafeRunnable {
	public int count;
	public CountTask owner;

	public DeliverCountResult(CountTask owner, int count) {
		super();
		this.owner = owner;
		this.count = count;
	}

	@Override
	public final void safeRun() {
		owner.callback.onCount(count);
	}
}
