/*
 * Holds the arguments of one extra display callback. safeRun replays them as
 * onAdDisplayedExtra(adData, view, context) on the stored listener. ActivityAdForwarder creates it
 * and runs it through the connector thread.
 */
package ads.bridge;

import com.soomla.traceback.IAdListener;
import com.soomla.traceback.SafeRunnable;

import org.json.JSONObject;

public final class DisplayedExtraTask extends SafeRunnable {
    
    public IAdListener listener;
    public JSONObject adData;
    public Object view;
    public Object context;

    public DisplayedExtraTask(AdEventBridge2.AdDisplayedExtraTask task, IAdListener listener, JSONObject adData, Object view, Object context) {
        this.listener = listener;
        this.adData = adData;
        this.view = view;
        this.context = context;
    }

    @Override
    public void safeRun() {
        listener.onAdDisplayedExtra(adData, view, context);
    }

}
