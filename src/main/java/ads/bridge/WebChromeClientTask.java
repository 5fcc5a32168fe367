/*
 * Holds the arguments of one web chrome client event. The constructor stores the listener, ad
 * data, view, extra info and context, and safeRun passes them to onWebChromeClientEvent in that
 * order. ActivityAdForwarder queues it on the connector thread.
 */
package ads.bridge;

import com.soomla.traceback.IAdListener;
import com.soomla.traceback.SafeRunnable;

import org.json.JSONObject;

public final class WebChromeClientTask extends SafeRunnable {
    
    public IAdListener listener;
    public JSONObject adData;
    public Object view;
    public Object info;
    public Object context;

    public WebChromeClientTask(AdEventBridge2.WebChromeClientEventTask task, IAdListener listener, JSONObject adData, Object view, Object info, Object context) {
        this.listener = listener;
        this.adData = adData;
        this.view = view;
        this.info = info;
        this.context = context;
    }

    @Override
    public void safeRun() {
        listener.onWebChromeClientEvent(adData, view, info, context);
    }

}
