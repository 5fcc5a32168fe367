/*
 * Runs AdjustAttributionFetcher.deliverAttribution with the fetcher and sink stored at
 * construction; it does nothing else and goes through SafeRunnable's safeRun entry point.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class AdjustAttributionRetryTask extends SafeRunnable {
    public AdjustAttributionFetcher owner;
    public AttributionSink listener;

    public AdjustAttributionRetryTask(AdjustAttributionFetcher parent, AttributionSink listener) {
        this.owner = parent;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        AdjustAttributionFetcher.deliverAttribution(owner, listener);
    }
}
