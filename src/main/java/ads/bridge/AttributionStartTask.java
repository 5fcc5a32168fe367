/*
 * Makes the first attribution request on the main looper by fetching once through the tracker,
 * then schedules a retry task with the same tracker and sink.
 */
package ads.bridge;

import android.os.Handler;
import android.os.Looper;

import com.soomla.traceback.SafeRunnable;

/**
 * Requests attribution once and schedules {@link AttributionRetryTask} on the
 * main looper 5 seconds later.
 */
public final class AttributionStartTask extends SafeRunnable {

    public SingularAttributionTracker tracker;
    public AttributionSink callback;

    public AttributionStartTask(SingularAttributionTracker tracker, AttributionSink callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        SingularAttributionTracker.fetchAttribution(tracker, callback);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The retry task is posted 5000 ms later no matter how this fetch went; that task checks
        // the tracker's started and ready flags itself before fetching again.
        mainHandler.postDelayed(new AttributionRetryTask(tracker, callback), 5000L);
    }
}
