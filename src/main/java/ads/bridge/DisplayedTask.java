/*
 * Holds the arguments of one ad-displayed callback. safeRun calls onAdDisplayed on the stored
 * listener with the ad data, view and context captured at construction. ActivityAdForwarder hands
 * these to the connector thread.
 */
package ads.bridge;

import com.soomla.traceback.IAdListener;
import com.soomla.traceback.SafeRunnable;

import org.json.JSONObject;

public final class DisplayedTask extends SafeRunnable {
    
    public IAdListener listener;
    public JSONObject adData;
    public Object view;
    public Object context;

    public DisplayedTask(AdEventBridge2.AdDisplayedTask task, IAdListener listener, JSONObject adData, Object view, Object context) {
        this.listener = listener;
        this.adData = adData;
        this.view = view;
        this.context = context;
    }

    @Override
    public void safeRun() {
        listener.onAdDisplayed(adData, view, context);
    }

}
