/*
 * Adds or updates a view-ad tracker when run. It builds the key from the config and looks it up in
 * the registry's view map. If no tracker exists it stores a new ScrollEvent, and otherwise it
 * passes the new config and filter to the existing one. In both cases the listener becomes the
 * tracker's delegate. The filter is null when the task comes from addViewAd.
 */
package ads.bridge;

import com.soomla.traceback.IViewAdListener;
import com.soomla.traceback.SafeRunnable;
import com.soomla.traceback.ViewFilter;

import org.json.JSONObject;

public final class ViewAdTask
    extends SafeRunnable {

    public AdHandlerRegistry registry;
    public JSONObject config;
    public ViewFilter filter;
    public IViewAdListener listener;

    public ViewAdTask(final AdHandlerRegistry registry, final JSONObject config, final ViewFilter filter, final IViewAdListener listener) {
        super();
        this.registry = registry;
        this.config = config;
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        String key = AdHandlerRegistry.buildKey(config);
        ScrollEvent adTracker = AdHandlerRegistry.getViewAds(registry).get(key);
        if (adTracker == null) {
            adTracker = new ScrollEvent(config, filter);
            AdHandlerRegistry.getViewAds(registry).put(key, adTracker);
        } else {
            adTracker.updateConfig(config, filter);
        }

        adTracker.setDelegate(listener);
    }
}
