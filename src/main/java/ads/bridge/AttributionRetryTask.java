package ads.bridge;

import android.os.Handler;

import com.soomla.traceback.SafeRunnable;

/**
 * Repeats the attribution request while the tracker has started and no
 * attribution is ready; after a runtime failure it reschedules itself in
 * 5 seconds, up to 20 retries.
 */
public final class AttributionRetryTask extends SafeRunnable {

    public SingularAttributionTracker tracker;
    public AttributionSink callback;

    public AttributionRetryTask(SingularAttributionTracker tracker, AttributionSink callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        if (!SingularAttributionTracker.isStarted(tracker)) {
            return;
        }
        if (SingularAttributionTracker.isAttributionReady(tracker)) {
            return;
        }

        try {
            SingularAttributionTracker.nextRetry(tracker);
            SingularAttributionTracker.fetchAttribution(tracker, callback);
        } catch (Exception e) {
            if (e instanceof RuntimeException && SingularAttributionTracker.getRetryCount(tracker) < 20) {
                new Handler().postDelayed(this, 5000L);
            }
        }
    }
}
