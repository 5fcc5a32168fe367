package ads.bridge;

import com.soomla.traceback.SafeRunnable;

import java.util.List;

public final class TrackAdsRunnable
        extends SafeRunnable {

    public ScanTask owner;
    public List views;

    public TrackAdsRunnable(ScanTask instance, List viewsCopy) {
        owner = instance;
        views = viewsCopy;
    }

    @Override
    public final void safeRun() {
        ScrollEvent.trackAds(this.owner.scrollEvent, this.views);
    }
}
