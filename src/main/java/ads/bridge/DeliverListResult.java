/*
 * Passes the list parsed by LoadAllTask to its callback; the list reference is handed over as is,
 * not copied.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

import java.util.List;

public final class DeliverListResult extends SafeRunnable {
	public List entries;
	public LoadAllTask owner;

	public DeliverListResult(LoadAllTask owner, List lst) {
		super();
		this.owner = owner;
		entries = lst;
	}

	@Override
	public final void safeRun() {
		owner.callback.onLoaded(entries);
	}
}
