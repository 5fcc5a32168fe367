// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.SoomlaConnector (not served):
// the base of a connector: it holds the context, the agent and the app's custom data; subclasses give
// the web-view script a(), run utility-script functions a(callback, name, args) and the remote config b().
package com.soomla.traceback;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class SoomlaConnector implements IConnector {
    private final Context context;
    private final IAgent agent;
    private SoomlaAdsCustomData adsCustomData;

    public SoomlaConnector(Context context, IAgent agent) {
        this.context = context;
        this.agent = agent;
    }

    public abstract String a();

    public abstract void a(JsCallback callback, String functionName, Object... args);

    public abstract JSONObject b();

    public Context getContext() {
        return context;
    }

    public IAgent getAgent() {
        return agent;
    }

    public SoomlaAdsCustomData getAdsCustomData() {
        return adsCustomData;
    }

    public void setAdsCustomData(SoomlaAdsCustomData adsCustomData) {
        this.adsCustomData = adsCustomData;
    }

    public List<String> getAdFields() {
        return new ArrayList<String>(0);
    }

    public String getFullSdkVersion() {
        return getSdkVersion();
    }
}
