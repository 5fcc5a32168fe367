/*
 * Forwards each Choreographer frame callback to a FrameRunnable, so the ticking logic runs once
 * per display frame.
 */
package ads.bridge;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
	public FrameRunnable frameRunnable;

	public FrameCallbackAdapter(FrameRunnable frameRunnable) {
		this.frameRunnable = frameRunnable;
	}

	@Override
	public final void doFrame(long frameTimeNanos) {
		this.frameRunnable.run();
	}
}
