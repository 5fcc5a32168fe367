package ads.bridge;

import android.app.Activity;
import android.view.View;

import com.soomla.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

public final class ScanTask
        extends SafeRunnable {

    public Activity activity;
    public View view;
    public final ScrollEvent scrollEvent;

    public ScanTask(
            ScrollEvent scrollEvent, Activity activity, View view) {
        this.scrollEvent = scrollEvent;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void safeRun() {
        ScrollEvent.wrapListViews(
                scrollEvent, activity, view,
                ScrollEvent.AdConfig
                        .getTargetIds(ScrollEvent.getConfig(this.scrollEvent)));
        if (ScrollEvent.initChildField(scrollEvent)) {
            try {
                ScrollEvent.scanViews(
                        this.scrollEvent, activity, view,
                        ScrollEvent.AdConfig
                                .getTargetIds(
                                        ScrollEvent.getConfig(this.scrollEvent)));
            } catch (Throwable ignored) {
            }
        }
        ScrollEvent.getFoundViews(this.scrollEvent).
                clear();

        ScrollEvent.collectViews(
                activity, view,
                ScrollEvent.getTargetClass(this.scrollEvent),
                ScrollEvent.AdConfig
                        .isSearchChildren(
                                ScrollEvent.getConfig(this.scrollEvent)),
                ScrollEvent.AdConfig
                        .getTargetIds(
                                ScrollEvent.getConfig(this.scrollEvent)),
                ScrollEvent.getFoundViews(this.scrollEvent));
        if (ViewFinder
                .matches(view, ScrollEvent.getTargetClass(this.scrollEvent), null,
                                 ScrollEvent.AdConfig
                                         .getTargetIds(
                                                 ScrollEvent
                                                         .getConfig(this.scrollEvent))))
            ScrollEvent.getFoundViews(this.scrollEvent).add(view);
        List viewsCopy = new ArrayList(
                ScrollEvent.getFoundViews(this.scrollEvent));
        if ((ScrollEvent.AdConfig
                     .isRunAsync(
                             ScrollEvent.getConfig(this.scrollEvent)) ? 53 : 19) ==
            53) {
            BackgroundRunner.postToWorker(
                    new TrackAdsRunnable(this, viewsCopy));
        } else
            ScrollEvent.trackAds(this.scrollEvent, viewsCopy);
    }
}
