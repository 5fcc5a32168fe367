/*
 * Subclasses supply checkForeground, which calls onComponentChanged when the app's activity is on
 * top. Each poll clears topComponent, runs the check and compares the result with the last state,
 * so the listener hears only changes. start and stop toggle a running flag and post or remove the
 * runnable on the main looper. Checks and listener calls therefore always run on the main thread.
 */
package ads.bridge;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches whether one of the app's own activities is on top, by polling the activity manager
 * once a second while started, and tells the listener when the app opens or closes.
 */
public abstract class ActivityMonitorBase {
    private static final long INTERVAL_MILLIS = 1000L;

    public final Context context;
    public final ActivityManager activityManager;
    private final ForegroundListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ComponentName topComponent;
    /**
     * Starts false, so the first poll that finds the app on top reports onOpen. stop does not
     * reset it, so after a restart only later changes are reported.
     */
    private boolean open;
    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Checked because a run may already be dispatched when stop removes the pending
            // callbacks.
            if (!running) {
                return;
            }
            // Cleared before each check, so a check that reports nothing counts as closed.
            topComponent = null;
            checkForeground();
            boolean nowOpen = topComponent != null;
            if (nowOpen != open) {
                open = nowOpen;
                if (nowOpen) {
                    listener.onOpen();
                } else {
                    listener.onClose();
                }
            }
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public ActivityMonitorBase(Context context, ForegroundListener listener) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.listener = listener;
    }

    /** Looks for the app's activity on top and reports it with {@link #onComponentChanged}. */
    public abstract void checkForeground();

    public final boolean isOwnPackage(String packageName) {
        return context.getPackageName().equals(packageName);
    }

    public final void onComponentChanged(ComponentName component) {
        topComponent = component;
    }

    public final synchronized void start() {
        if (!running) {
            running = true;
            // The first poll runs as soon as the main looper reaches it; after that, each run
            // reposts itself every INTERVAL_MILLIS until stop.
            handler.post(poll);
        }
    }

    public final synchronized void stop() {
        running = false;
        handler.removeCallbacks(poll);
    }
}
