/*
 * Runs when ActivityTracker's pause delay runs out without a resume, create or start. It sets the
 * tracker's background flag, then tells the tracker's listener that the paused activity went to
 * the background.
 */
package ads.bridge;

import android.app.Activity;

import com.soomla.traceback.SafeRunnable;

public  final class DelayedBackgroundTask extends SafeRunnable {
    public ActivityTracker tracker;
    public Activity activity;
    public DelayedBackgroundTask(ActivityTracker tracker,Activity activity){
        super();
        this.tracker  = tracker;
        this.activity  = activity;
    }

    @Override
    public final void safeRun() {
        ActivityTracker.markBackground(tracker);
        // The listener is read twice through getListener. A null listener skips the notice, but
        // the flag has already been set.
        if (ActivityTracker.getListener(tracker) != null) {
            ActivityTracker.getListener(tracker).onActivityBackground(activity);
        }
    }
}
