// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.SoomlaTraceback (not served):
// the agent's entry point. initialize() starts the agent code in ads.bridge once: activity
// tracking, remote config, the connector manager and the attribution trackers. Each step runs on
// its own; a step that fails (in this copy, most fail when a class whose string table is empty
// is first used) is logged and the others still run.
package com.soomla.traceback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ads.bridge.AdClient;
import ads.bridge.ActivityLifecycleTracker;
import ads.bridge.ConfigManager;
import ads.bridge.ConnectorManager;
import ads.bridge.OfferLoader;
import ads.bridge.SessionManager;
import ads.bridge.StartOptions;
import ads.bridge.ValueCache;

public final class SoomlaTraceback {
    private static final String TAG = "SoomlaTraceback";
    private static SoomlaTraceback instance;

    private boolean initialized;
    private ConnectorManager connectorManager;

    private SoomlaTraceback() {
    }

    public static synchronized SoomlaTraceback getInstance() {
        if (instance == null) {
            instance = new SoomlaTraceback();
        }
        return instance;
    }

    /**
     * Starts the agent for the app of the context, once. Given an Activity (the launching one),
     * the activity tracker starts too; given the Application, it does not.
     */
    public synchronized void initialize(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        final Context appContext = context.getApplicationContext();
        final Activity activity = context instanceof Activity ? (Activity) context : null;
        final SessionManager sessionManager = new SessionManager();
        OfferLoader offerLoader = null;
        ValueCache valueCache = null;

        if (activity != null) {
            try {
                ActivityLifecycleTracker.getInstance().init((Application) appContext, activity);
            } catch (Throwable t) {
                LogUtils.LogError(TAG, "activity tracking did not start", t);
            }
        } else {
            LogUtils.LogWarning(TAG, "activity tracking starts only when initialized from an activity");
        }
        try {
            offerLoader = new OfferLoader(appContext);
            ConfigManager.getInstance().start(appContext, offerLoader, new StartOptions(), LogUtils.logDebug);
        } catch (Throwable t) {
            LogUtils.LogError(TAG, "remote config did not start", t);
        }
        try {
            if (offerLoader != null) {
                valueCache = new ValueCache(appContext, offerLoader, null);
            } else {
                LogUtils.LogWarning(TAG, "remote values skipped: the offer loader did not load");
            }
        } catch (Throwable t) {
            LogUtils.LogError(TAG, "remote values are not available", t);
        }
        try {
            connectorManager = new ConnectorManager(appContext, valueCache, sessionManager, false);
            connectorManager.initialize(appContext, new Runnable() {
                @Override
                public void run() {
                    LogUtils.LogInfo(TAG, "connectors loaded");
                }
            });
        } catch (Throwable t) {
            LogUtils.LogError(TAG, "connector manager did not start", t);
        }
        try {
            new AdClient.DirectSdkLookup(appContext, sessionManager).initializeTrackers(appContext);
        } catch (Throwable t) {
            LogUtils.LogError(TAG, "attribution trackers did not start", t);
        }
    }
}
