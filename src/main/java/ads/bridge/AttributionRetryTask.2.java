package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class AttributionRetryTask extends SafeRunnable {
    public AdjustAttributionFetcher owner;
    public AttributionSink listener;

    public AttributionRetryTask(AdjustAttributionFetcher parent, AttributionSink listener) {
        this.owner = parent;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        AdjustAttributionFetcher.deliverAttribution(owner, listener);
    }
}
