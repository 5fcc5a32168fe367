package ads.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.soomla.traceback.FrameListener;
import com.soomla.traceback.SafeRunnable;

import java.util.HashSet;
import java.util.Set;

/**
 * This guy manages the tick work for FrameListeners.
 *
 * We have 2 paths for ticking, for newer and older APIs.
 *
 * For newer Android, we use Choreographer, which synchronizes with the actual
 * display fps.  We manage that frame callback only while at least one listener
 * is registered.
 *
 * For older Android, we have a rough 20hz loop, though this is only enabled
 * while at least one listener exists.  We additionally turn ticking
 * off when the app goes into the background.
 */
public final class FrameListenerRegistry {
	public static FrameListenerRegistry instance;
	public Set<FrameListener> listeners = new HashSet<FrameListener>();
	public Handler handler = new Handler(Looper.getMainLooper());

	public boolean running;

	// created on the first frame on API 16+, cleared once ticking stops
	public Choreographer.FrameCallback frameCallback;

	public ActivityLifecycleAdapter lifecycleListener;

	public static synchronized FrameListenerRegistry getInstance() {
		if (instance == null) {
			instance = new FrameListenerRegistry();
		}
		return instance;
	}

	public final void addListener(final FrameListener listener) {
		handler.post(new SafeRunnable() {
			@Override
			public final void safeRun() {
				synchronized(FrameListenerRegistry.this) {
					listeners.add(listener);
					//make sure we have an active timer
					scheduleFrame();
				}
			}
		});
	}

	public final synchronized void registerLifecycle() {
		if (lifecycleListener != null) return;
		lifecycleListener = new ActivityLifecycleAdapter() {
			@Override
			public final void onAppSentToBackground(Activity launcherActivity) {
				markStopped();
			}
			@Override
			public final void onAppReturnedToForeground(Activity launcherActivity) {
				scheduleFrame();
			}
		};
		ActivityLifecycleTracker.getInstance().addListener(lifecycleListener);

		scheduleFrame();
	}

	public final void removeListener(final FrameListener listener) {
		handler.post(new SafeRunnable() {
			@Override
			public final void safeRun() {
				synchronized(FrameListenerRegistry.this) {
					listeners.remove(listener);
				}
			}
		});
	}

	public final synchronized void markStopped() {
		running = false;
	}

	public final synchronized void scheduleFrame() {
		if (running) return;
		if (listeners.isEmpty()) return;

		running = true;
		handler.post(new FrameRunnable(this));
	}
}
