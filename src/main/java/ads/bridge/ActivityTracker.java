/*
 * Turns activity lifecycle callbacks into app-wide foreground and background events for a
 * BackgroundListener. A pause posts a DelayedBackgroundTask to the main-thread handler, to run 500
 * ms later. A resume, create or start within that window clears the handler's queue, so moving
 * from one activity to the next reports no background. If the task does run, it sets inBackground
 * and notifies the listener, and the next resume clears the flag and reports foreground with the
 * resumed activity. release() drops pending tasks and unregisters the callbacks.
 */
package ads.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityTracker {
    public BackgroundListener listener;
    public Handler handler;
    /**
     * Only markBackground sets this to true. handleResume reports foreground only while it is
     * true, so the first resume after construction sends no foreground event.
     */
    public boolean inBackground = false;
    public ActivityLifecycleListener lifecycleCallbacks;

    public ActivityTracker(BackgroundListener listener) {
        super();
        this.listener = listener;
        // Uses the main looper, so delayed tasks run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        final ActivityTracker tracker = this;
        this.lifecycleCallbacks = new ActivityLifecycleAdapter(){
           @Override
           public void onActivityResumed(Activity activity) {
               ActivityTracker.handleResume(tracker,activity);
           }

           @Override
           public void onActivityPaused(Activity activity) {
                ActivityTracker.scheduleBackground(tracker,activity);
           }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                cancelPending(tracker);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                cancelPending(tracker);
            }


            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity avtivity, Bundle bundle) {
            }

        };

        // Registration happens on construction, and the tracker stays registered until release()
        // is called.
        ActivityLifecycleTracker.getInstance().addListener(this.lifecycleCallbacks);
    }
    public static void handleResume(ActivityTracker tracker, Activity activity) {
        if (tracker.inBackground) {
            tracker.inBackground = false;
            BackgroundListener listener = tracker.listener;
            if (listener != null) {
                listener.onActivityForeground(activity);
            }
        }

        // Clears every pending message on this handler, not just the background task, so a pause
        // followed by a resume within 500 ms cancels the background report.
        tracker.handler.removeCallbacksAndMessages(null);
    }

    public static void scheduleBackground(ActivityTracker tracker,Activity activity){
        tracker.handler.postDelayed(new DelayedBackgroundTask(tracker,activity),500L);
    }
    public static void cancelPending(ActivityTracker tracker){
        tracker.handler.removeCallbacksAndMessages(null);
    }


    public static boolean markBackground(ActivityTracker tracker){
        tracker.inBackground  = true;
        return true;
    }

    public static BackgroundListener getListener(ActivityTracker tracker){
        return tracker.listener;
    }

    public final void release() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.lifecycleCallbacks != null) {
            ActivityLifecycleTracker.getInstance().removeListener(this.lifecycleCallbacks);
            // Setting the field to null makes a second release() skip the unregister call.
            this.lifecycleCallbacks = null;
        }
    }



}
