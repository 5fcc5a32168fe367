/*
 * Holds the arguments of one ad click and replays them on a listener. The constructor stores the
 * listener, ad data, view, click URL and context, and safeRun passes them to onAdClicked in that
 * order. ActivityAdForwarder queues it on the connector thread.
 */
package ads.bridge;

import com.soomla.traceback.IAdListener;
import com.soomla.traceback.SafeRunnable;

import org.json.JSONObject;

public final class ClickedTask extends SafeRunnable {
    
    public IAdListener listener;
    public JSONObject adData;
    public Object view;
    public Object info;
    public Object context;

    public ClickedTask(AdEventBridge2.AdClickedTask task, IAdListener listener, JSONObject adData, Object view, Object info, Object context) {
        this.listener = listener;
        this.adData = adData;
        this.view = view;
        this.info = info;
        this.context = context;
    }

    @Override
    public void safeRun() {
        listener.onAdClicked(adData, view, info, context);
    }

}
