// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.LocalEventConsts (not served):
// the names of the local events and event keys that connectors register for and send.
package com.soomla.traceback;

public class LocalEventConsts {
    public static final String EVENT_ACTIVITY_CREATED = "activityCreated";
    public static final String EVENT_ACTIVITY_STARTED = "activityStarted";
    public static final String EVENT_ACTIVITY_RESUMED = "activityResumed";
    public static final String EVENT_ACTIVITY_PAUSED = "activityPaused";
    public static final String EVENT_ACTIVITY_STOPPED = "activityStopped";
    public static final String EVENT_ACTIVITY_SAVE_INSTANCE_STATE = "activitySaveInstanceState";
    public static final String EVENT_ACTIVITY_DESTROYED = "activityDestroyed";
    public static final String EVENT_ACT_PAUSED = "actPaused";
    public static final String EVENT_ACT_RESUMED = "actResumed";
    public static final String EVENT_APP_TO_BACKGROUND = "appToBackground";
    public static final String EVENT_APP_TO_FOREGROUND = "appToForeground";
    public static final String EVENT_INTG_AD_DISPLAYED = "intgAdDisplayed";
    public static final String EVENT_INTG_AD_DISPLAYED_EXTRA = "intgAdDisplayedExtra";
    public static final String EVENT_INTG_AD_CLICKED = "intgAdClicked";
    public static final String EVENT_INTG_AD_CLOSED = "intgAdClosed";
    public static final String EVENT_INTG_WEBVIEW_ATTACHED = "intgWebViewAttached";
    public static final String EVENT_CUSTOM = "custom";
    public static final String EVENT_WEB_CHROME_CLIENT = "webChromeClient";
    public static final String EVENT_KEY_INTEGRATION = "integration";
    public static final String EVENT_KEY_IV = "iv";
    public static final String EVENT_KEY_SIV = "siv";
    public static final String EVENT_KEY_AD_TYPE = "adType";
    public static final String REMOTE_CONF_REGEX_KEY = "regex";
    public static final String REMOTE_CONF_KEY_KEYS = "keys";
    public static final String REMOTE_CONF_QUERY_PARAMS_KEY = "queryParams";
}
