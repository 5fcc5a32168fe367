/*
 * Hands a new empty list to the LoadAllTask's callback, so callers still get a reply after a
 * failed load.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

import java.util.ArrayList;

public final class DeliverEmptyResult extends SafeRunnable {
	public LoadAllTask owner;

	public DeliverEmptyResult(LoadAllTask owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void safeRun() {
		owner.callback.onLoaded(new ArrayList<>());
	}
}
