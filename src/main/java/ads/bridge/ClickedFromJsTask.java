/*
 * Holds the arguments of one JavaScript-originated click and replays them on a listener. The
 * constructor stores the listener, ad data, view, click info and context, and safeRun calls
 * onAdClickedFromJs with them in that order. ActivityAdForwarder builds it for the connector
 * thread.
 */
package ads.bridge;

import com.soomla.traceback.IAdListener;
import com.soomla.traceback.SafeRunnable;

import org.json.JSONObject;

public final class ClickedFromJsTask extends SafeRunnable {
    
    public IAdListener listener;
    public JSONObject adData;
    public Object view;
    public Object info;
    public Object context;

    public ClickedFromJsTask(AdEventBridge2.AdClickedFromJsTask task, IAdListener listener, JSONObject adData, Object view, Object info, Object context) {
        this.listener = listener;
        this.adData = adData;
        this.view = view;
        this.info = info;
        this.context = context;
    }

    @Override
    public void safeRun() {
        listener.onAdClickedFromJs(adData, view, info, context);
    }

}
