/*
 * Holds the arguments of one view-attached callback. safeRun replays them as
 * onViewAttached(adData, view, context) on the stored listener. ActivityAdForwarder creates it and
 * queues it on the connector thread.
 */
package ads.bridge;

import com.soomla.traceback.IAdListener;
import com.soomla.traceback.SafeRunnable;

import org.json.JSONObject;

public final class ViewAttachedTask extends SafeRunnable {
    
    public IAdListener listener;
    public JSONObject adData;
    public Object view;
    public Object context;

    public ViewAttachedTask(AdEventBridge2.AdViewAttachedTask task, IAdListener listener, JSONObject adData, Object view, Object context) {
        this.listener = listener;
        this.adData = adData;
        this.view = view;
        this.context = context;
    }

    @Override
    public void safeRun() {
        listener.onViewAttached(adData, view, context);
    }

}
