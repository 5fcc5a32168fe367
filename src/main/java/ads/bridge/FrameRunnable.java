/*
 * Runs one tick under the registry's lock: if running is set, it notifies every listener, then
 * reposts itself for the next frame.
 */
package ads.bridge;

import android.os.Build;
import android.view.Choreographer;

import com.soomla.traceback.FrameListener;
import com.soomla.traceback.SafeRunnable;

import java.util.Set;

public final class FrameRunnable extends SafeRunnable {
	public FrameListenerRegistry ticker;

	public FrameRunnable(FrameListenerRegistry ticker) {
		this.ticker = ticker;
	}

	@Override
	public final void safeRun() {
		synchronized(ticker) {
			// Once markStopped clears running, the chain ends here and the cached callback is
			// dropped, so scheduleFrame can later start a new chain.
			if(!ticker.running) {
				ticker.frameCallback = null;
				return;
			}

			for (FrameListener listener : (Set<FrameListener>) ticker.listeners) {
				listener.onFrameChanged();
			}

			if (Build.VERSION.SDK_INT >= 16) {
				if (ticker.frameCallback == null) {
					ticker.frameCallback = new FrameCallbackAdapter(this);
				}
				Choreographer.getInstance().postFrameCallback(ticker.frameCallback);
			} else { //old stuff
				ticker.handler.postDelayed(this, 50);
			}
		}
	}
}
