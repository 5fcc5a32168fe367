/*
 * Bridges one connector to the shared agent: it forwards activity and app lifecycle callbacks to
 * event handlers kept in a string-keyed map, answers remote-config lookups, and installs activity,
 * view and window ad handlers in an AdHandlerRegistry. Construction assigns every field, registers
 * with the lifecycle tracker and only then calls setupListeners and register. View-ad wrappers
 * call the forwarded listener on the caller's thread and send the main listener to the connector
 * thread. sendEvent stamps each event with the connector's name and versions, then routes it to
 * the AdEventSender method that matches the event name.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.soomla.traceback.ActivityAdListener;
import com.soomla.traceback.Advertising;
import com.soomla.traceback.CallbackSafeRunnable;
import com.soomla.traceback.ConnectorEventExpander;
import com.soomla.traceback.FieldDefinition;
import com.soomla.traceback.FrameListener;
import com.soomla.traceback.IActivityAdListener;
import com.soomla.traceback.IAgent;
import com.soomla.traceback.IConnectorAdListener;
import com.soomla.traceback.IViewAdListener;
import com.soomla.traceback.IWindowViewAdListener;
import com.soomla.traceback.JsCallback;
import com.soomla.traceback.LocalEvent;
import com.soomla.traceback.LocalEventConsts;
import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;
import com.soomla.traceback.SoomlaConnector;
import com.soomla.traceback.ViewAdListener;
import com.soomla.traceback.ViewFilter;
import com.soomla.traceback.WindowViewAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for connectors.
 * <p/>
 * Forwards activity and app lifecycle callbacks to the registered local events, installs the
 * activity, view and window view ad handlers and sends ad events that carry the connector's
 * name and versions.
 */
public abstract class AdEventBridge2 extends LocalEventConsts implements ActivityLifecycleListener, IConnectorAdListener {

    /**
     * The fields are assigned before the tracker registration, so a lifecycle callback that
     * arrives right away finds a non-null localEvents map. setupListeners and register run last,
     * so anything they register goes into the map created here.
     */
    public AdEventBridge2(SoomlaConnector connector) {
        this.connector = connector;
        // sendEvent uses this sender, taken once from the agent at construction. addEventExpander
        // instead asks the agent for its sender on each call.
        adEventSender = connector.getAgent().getAdEventSender();
        localEvents = new HashMap<String, LocalEvent>();
        adHandlers = new AdHandlerRegistry();

        // This registration is what delivers the lifecycle callbacks below.
        // unregisterFromAllEvents removes it.
        ActivityLifecycleTracker.getInstance().addListener(this);
        setupListeners();

        register();
    }

    @Override
    public SoomlaConnector getConnector() {
        return connector;
    }

    /**
     * App-level transitions carry no saved state, so the bundle is always null here.
     */
    @Override
    public void onAppSentToBackground(Activity activity) {
        dispatchLocalEvent(EVENT_APP_TO_BACKGROUND, activity, null);
    }

    @Override
    public void onAppReturnedToForeground(Activity activity) {
        dispatchLocalEvent(EVENT_APP_TO_FOREGROUND, activity, null);
    }

    @Override
    public void onCallbackReceived(CallbackSafeRunnable callback) {
        onCallbackReceived(callback, false);
    }

    /**
     * When keepTrackedAlive is true, the callback first passes through the main-thread queue and
     * only then is posted to the connector thread. It therefore waits behind whatever the main
     * thread already has queued. Otherwise it is posted to the connector thread directly.
     */
    @Override
    public void onCallbackReceived(final CallbackSafeRunnable callback, boolean keepTrackedAlive) {
        // Failures while posting the callback are ignored
        try {
            if (keepTrackedAlive){
                postOnMainThread(new SafeRunnable() {
                    @Override
                    public final void safeRun()  {
                        postOnConnectorThread(callback);
                    }
                });
            } else{
                postOnConnectorThread(callback);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatchLocalEvent(EVENT_ACTIVITY_CREATED, activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchLocalEvent(EVENT_ACTIVITY_STARTED, activity, null);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchLocalEvent(EVENT_ACTIVITY_RESUMED, activity, null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatchLocalEvent(EVENT_ACTIVITY_PAUSED, activity, null);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatchLocalEvent(EVENT_ACTIVITY_STOPPED, activity, null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        dispatchLocalEvent(EVENT_ACTIVITY_SAVE_INSTANCE_STATE, activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatchLocalEvent(EVENT_ACTIVITY_DESTROYED, activity, null);
    }

    /**
     * Every getObject overload ends here. The lookup goes to the agent, and any Exception is
     * reported to the agent as an integration error with the connector's display name, after which
     * defaultValue is returned. Callers see either the found value or their default, never that
     * exception.
     */
    @Override
    public <T> T getObject(Class clazz, Object classObj, FieldDefinition fieldDef, T defaultValue ) {
        T value;
        try {

            value =  getAgent().getObject(clazz, classObj, fieldDef, defaultValue);
        }
        catch (Exception ex){
            // The error message includes the field definition's type-to-find and the class that
            // was searched, which identifies the lookup that failed.
            getAgent().sendErrorForIntegration(charsFromTable(17, 34, '\0').intern(), charsFromTable(78, 14, '\0').intern() +  fieldDef.getTypeToFind() + charsFromTable(92, 11, '\u9ec7').intern() + clazz +   charsFromTable(103, 6, '\0').intern(), getConnector().getConnectorDisplayName(), ex);
            return defaultValue;

        }

        return value;
    }

    @Override
    public <T> T getObject(Class clazz, FieldDefinition fieldDef) {
        // The (T) cast types the null so the call binds to the (Class, FieldDefinition, T)
        // overload. A bare null could also fit the (Class, Object, FieldDefinition) form.
        return getObject(clazz, fieldDef, (T) null);
    }

    @Override
    public <T> T getObject(Class clazz, FieldDefinition fieldDef, T defaultValue) {
        // Passes a null classObj, so this overload differs from the four-argument one only in that
        // it has no instance.
        return getObject(clazz, null, fieldDef, defaultValue);
    }

    @Override
    public <T> T getObject(Class clazz, Object classObj, FieldDefinition fieldDef) {
        return getObject(clazz, classObj, fieldDef, (T) null);
    }

    /**
     * A key missing from the keys section yields a new empty array, so callers can iterate without
     * a check. A key present with a value that is not an array still yields null from
     * optJSONArray.
     */
    @Override
    public JSONArray getConfigKeyArray(String keyToFind) {
        if (!getConfigKeysJson().has(keyToFind)){
            return new JSONArray();
        }
        return getConfigKeysJson().optJSONArray(keyToFind);
    }

    @Override
    public JSONArray getConfigRegexArray(String key) {
        if (!getConfigRegexJson().has(key)){
            return new JSONArray();
        }
        return getConfigRegexJson().optJSONArray(key);
    }

    @Override
    public JSONArray getConfigQueryParamArray(String key) {
        if (!getConfigQueryParamsJson().has(key)){
            return new JSONArray();
        }
        return getConfigQueryParamsJson().optJSONArray(key);
    }

    /**
     * The regex list comes from getConfigRegexArray, so a missing key reaches the agent as an
     * empty array rather than null.
     */
    @Override
    public String getFirstMatchForRegexArrayKey(String toMatch, String key) {
        return getAgent().getFirstRegexMatch(toMatch, getConfigRegexArray(key));
    }

    @Override
    public String getFirstQueryParamForArrayKey(String url, String key) {
        return getAgent().getFirstQueryParam(url, getConfigQueryParamArray(key));

    }

    @Override
    public String getFirstValueForArrayKey(JSONObject jsonObject, String key){
        // If the key returned by the agent has no entry in jsonObject, optString returns an empty
        // string rather than null.
        return jsonObject.optString(getAgent().getFirstKey(jsonObject, getConfigKeyArray(key)));

    }

    @Override
    public boolean matchesOneFromRegexJson(String toMatch, String key) {
        // This reads the array with optJSONArray directly, so a missing key passes null to the
        // agent. getConfigRegexArray would pass an empty array instead.
        return getAgent().matchesOne(toMatch, getConfigRegexJson().optJSONArray(key));
    }

    /**
     * Each of the three section getters builds a new empty object when its section is absent. A
     * section present with a value that is not an object yields null from optJSONObject.
     */
    @Override
    public JSONObject getConfigRegexJson() {
        if (!getRemoteConfig().has(REMOTE_CONF_REGEX_KEY)) {
            return new JSONObject();
        }

        return getRemoteConfig().optJSONObject(REMOTE_CONF_REGEX_KEY);
    }

    @Override
    public JSONObject getConfigKeysJson() {
        if (!getRemoteConfig().has(REMOTE_CONF_KEY_KEYS)) {
            return new JSONObject();
        }

        return getRemoteConfig().optJSONObject(REMOTE_CONF_KEY_KEYS);
    }


    @Override
    public JSONObject getConfigQueryParamsJson() {
        if (!getRemoteConfig().has(REMOTE_CONF_QUERY_PARAMS_KEY)) {
            return new JSONObject();
        }

        return getRemoteConfig().optJSONObject(REMOTE_CONF_QUERY_PARAMS_KEY);
    }

    @Override
    public JSONObject getRemoteConfig() {
        // Nothing is cached in this class. Every config getter asks the connector again on each
        // call, so it sees whatever config the connector holds at that moment.
        return getConnector().b();
    }

    @Override
    public void registerForEvent(final String key, LocalEvent event) {
        // The event is wrapped in a LocalEventForwarder tied to this bridge before it is stored.
        registerForEventOnMainThread(key, new LocalEventForwarder(this, event));
    }

    /**
     * This is a HashMap put, so registering a second event under the same key replaces the first.
     * Registration and clearing both synchronize on this bridge.
     */
    @Override
    public synchronized void registerForEventOnMainThread(String key, LocalEvent event) {
        localEvents.put(key, event);
    }

    /**
     * After this call, lifecycle callbacks stop arriving from the tracker and any view-event
     * dispatch finds no handler.
     */
    public synchronized void unregisterFromAllEvents() {
        localEvents.clear();
        ActivityLifecycleTracker.getInstance().removeListener(this);
    }

    @Override
    public void addEventExpander(ConnectorEventExpander expander){
        getAgent().getAdEventSender().addEventExpander(expander);
    }

    @Override
    @Deprecated
    public void postDeplayedOnMainThread(SafeRunnable runnable, long delayMilli) {
        // Behaves exactly like postDelayedOnMainThread.
        BackgroundRunner.postToMainDelayed(runnable, delayMilli);
    }

    @Override
    public void postDelayedOnMainThread(SafeRunnable runnable, long delayMilli) {
        BackgroundRunner.postToMainDelayed(runnable, delayMilli);
    }

    @Override
    public void postDelayedOnConnectorThread(SafeRunnable runnable, long delayMilli) {
        getAgent().getConnectorHandler().postDelayed(runnable, delayMilli);

    }
    @Override
    public void postOnConnectorThread(SafeRunnable runnable) {
        getAgent().getConnectorHandler().post(runnable);
    }

    @Override
    public void postOnMainThread(SafeRunnable runnable) {
        BackgroundRunner.postToMain(runnable);
    }

    @Override
    public void runOnConnectorThread(SafeRunnable runnable) {
        // The current thread's looper is compared with the connector handler's looper. On the
        // connector thread the runnable runs inline and synchronously; from any other thread it is
        // queued and runs later. For example, a call from the main thread returns before the
        // runnable has run.
        if (Looper.myLooper() != getAgent().getConnectorHandler().getLooper()){
            postOnConnectorThread(runnable);
        }
        else
        {
            runnable.run();
        }

    }

    @Override
    public void runOnMainThread(SafeRunnable runnable) {
        BackgroundRunner.runOnMainThread(runnable);
    }
    @Override
    public IAgent getAgent() {
        return getConnector().getAgent();
    }

    @Override
    public Context getContext(){

        return getConnector().getContext();
    }

    @Override
    public JSONObject getCurrentJson() {
        // Reads and writes of currentJson both go through the agent's copyJSONObject. The setter
        // passes an extra true flag.
        return getAgent().copyJSONObject(currentJson);
    }
    @Override
    public void setCurrentJson(JSONObject json) {
        currentJson = getAgent().copyJSONObject(json , true);
    }

    @Override
    public void replaceOnTouchListener(View toReplace, final View.OnTouchListener newListener) {
        // Each replace method builds a binder bound to this bridge and runs it through
        // runOnMainThread, since Android views must be touched on the main thread.
        runOnMainThread(new ViewTouchBinder(this, toReplace, newListener));
    }

    @Override
    public void replaceOnClickListener(View toReplace, final View.OnClickListener newListener) {
        runOnMainThread(new ViewClickBinder(this, toReplace, newListener));
    }

    @Override
    public void replaceOnMediaInfoListener(MediaPlayer player, final MediaPlayer.OnInfoListener newListener) {
        runOnMainThread(new MediaInfoBinder(this, player, newListener));
    }

    @Override
    @Deprecated
    public void replaceOnMediaCompletionListener(View toReplace, final MediaPlayer.OnCompletionListener newListener) {
        // The deprecated View-based variants take a view instead of a MediaPlayer and use the View
        // binder classes.
        runOnMainThread(new ViewCompletionBinder(this, toReplace, newListener));
    }

    @Override
    public void replaceOnMediaCompletionListener(MediaPlayer player, MediaPlayer.OnCompletionListener newListener) {
        runOnMainThread(new MediaCompletionBinder(this, player, newListener));
    }

    @Override
    @Deprecated
    public void replaceOnMediaPreparedListener(View toReplace, MediaPlayer.OnPreparedListener newListener) {
        runOnMainThread(new ViewPreparedBinder(this, toReplace, newListener));
    }

    @Override
    public void replaceOnMediaPreparedListener(MediaPlayer player, MediaPlayer.OnPreparedListener newListener) {
        runOnMainThread(new MediaPreparedBinder(this, player, newListener));
    }

    @Override
    public MediaPlayer getMediaPlayer(VideoView videoView) {
        return getAgent().getMediaPlayer(videoView);
    }

    @Override
    public void callUtilsJsFunction(JsCallback callback, String functionName, Object... jsFunctionArgs) {
        // The JS callback is wrapped in a CallbackForwarder bound to this bridge before it is
        // handed to the connector.
        getConnector().a(new CallbackForwarder(this, callback), functionName, jsFunctionArgs);
    }

    @Override
    public String getWebViewJs() {
        return getConnector().a();
    }

    /* Activity */

    public static JSONObject activityJson(AdEventBridge2 ref, Activity activity)
    {
        // A static entry point that builds the activity info through the given bridge instance.
        return ref.buildActivityInfo(activity);
    }



    @Override
    @Deprecated
    public void setupActivityListener(JSONObject activity) {
        // optString returns an empty string when the tag entry is absent, so the forwarder always
        // receives a non-null tag.
        String activityTag = activity.optString(charsFromTable(0, 14, '\0').intern());
        // The ActivityEventForwarder becomes the forwarded listener. The main listener is null, so
        // setupActivityAdHandler substitutes a default.
        setupActivityAdHandler(activity, null, new ActivityEventForwarder(this, activityTag));
    }

    @Override
    public void clearActivityAdHandlers() {
        adHandlers.clearActivityAds();
    }

    @Override
    public void setupActivityAdHandler(JSONObject activity, IActivityAdListener listener) {
        setupActivityAdHandler(activity, listener, null);
    }

    @Override
    public void setupActivityAdHandler(JSONObject activity, IActivityAdListener listener, IActivityAdListener forwardedListener) {
        // Null listeners are replaced with fresh ActivityAdListener instances, so the forwarder
        // never holds a null reference. The forwarded listener goes first in the
        // ActivityAdForwarder constructor, followed by the main listener.
        if (listener == null) {
            listener = new ActivityAdListener();
        }
        if (forwardedListener == null) {
            forwardedListener = new ActivityAdListener();
        }
        adHandlers.addActivityAd(activity, new ActivityAdForwarder(this, forwardedListener, listener), new ActivityLifecycleForwarder(this));
    }

    @Override
    @Deprecated
    public void removeActivityListener(JSONObject activity) {
        // The argument is not used: every activity handler is cleared, not just the one for this
        // activity.
        clearActivityAdHandlers();
    }

    /* View */

    @Override
    public void clearViewAdsHandlers()
    {
        adHandlers.destroyViewAds();
    }

    @Override
    public void setupViewAdsHandler(JSONObject view, IViewAdListener listener)
    {
        // The (IViewAdListener) cast binds the call to the forwardedListener overload rather than
        // the ViewFilter one.
        setupViewAdsHandler(view, listener, (IViewAdListener)null);
    }

    @Override
    public void setupViewAdsHandler(JSONObject view, IViewAdListener listener, ViewFilter filter)
    {
        // No forwarded listener is given, so wrapViewAdListener supplies a default ViewAdListener.
        setupViewAdsHandler(view, listener, null, filter);
    }

    // The second listener is called on the caller's thread, the first one afterwards on the connector thread
    public final IViewAdListener wrapViewAdListener(final IViewAdListener listener, final IViewAdListener forwardedListener)
    {
        // The null substitutions happen once, when the wrapper is built, so each callback uses the
        // same pair of listeners. Because runOnConnectorThread runs inline on the connector
        // thread, the main listener runs synchronously after the forwarded one when the callback
        // already arrives there.
        return new IViewAdListener()
        {
            IViewAdListener l = listener != null ? listener : new ViewAdListener();
            IViewAdListener fl = forwardedListener != null ? forwardedListener : new ViewAdListener();

            @Override
            public void onAdClosed(JSONObject view, View adapterView, Activity activity)
            {
                // The forwarded listener is called before the connector-thread task is created, so
                // an exception thrown here stops the main listener from being scheduled for this
                // event. The same order holds in every callback below.
                fl.onAdClosed(view, (View) adapterView, (Activity) activity);

                // The task object holds only a reference back to this bridge. It travels with the
                // runnable that calls the main listener.
                AdClosedTask task = new AdClosedTask();
                runOnConnectorThread(new ClosedTask(task, l, view, (View) adapterView, (Activity) activity));
            }

            @Override
            public void onAdDisplayed(JSONObject view, View adapterView, Activity activity)
            {
                fl.onAdDisplayed(view, (View) adapterView, (Activity) activity);

                AdDisplayedTask task = new AdDisplayedTask();
                runOnConnectorThread(new DisplayedTask(task, l, view, (View) adapterView, (Activity) activity));
            }

            @Override
            public void onAdDisplayedExtra(JSONObject view, View adapterView, Activity activity)
            {
                fl.onAdDisplayedExtra(view, (View) adapterView, (Activity) activity);

                AdDisplayedExtraTask task = new AdDisplayedExtraTask();
                runOnConnectorThread(new DisplayedExtraTask(task, l, view, (View) adapterView, (Activity) activity));
            }

            @Override
            public void onAdClicked(JSONObject view, View adapterView, Object webView, Activity activity)
            {
                // The click callbacks also pass the webView object through unchanged, to both
                // listeners.
                fl.onAdClicked(view, (View) adapterView, webView, (Activity) activity);

                AdClickedTask task = new AdClickedTask();
                runOnConnectorThread(new ClickedTask(task, l, view, (View) adapterView, webView, (Activity) activity));
            }

            @Override
            public void onWebChromeClientEvent(JSONObject view, View adapterView,
                                               Object webView, Activity activity)
            {
                fl.onWebChromeClientEvent(view, (View) adapterView, webView, (Activity) activity);

                WebChromeClientEventTask task = new WebChromeClientEventTask();
                runOnConnectorThread(new WebChromeClientTask(task, l, view, (View) adapterView,
                        webView, (Activity) activity));
            }

            @Override
            public void onAdClickedFromJs(JSONObject view, View adapterView, Object webView, Activity activity)
            {
                fl.onAdClickedFromJs(view, (View) adapterView, webView, (Activity) activity);

                AdClickedFromJsTask task = new AdClickedFromJsTask();
                runOnConnectorThread(new ClickedFromJsTask(task, l, view, (View) adapterView, webView, (Activity) activity));
            }

            @Override
            public void onCustomEvent(JSONObject view, View adapterView, Activity activity)
            {
                fl.onCustomEvent(view, (View) adapterView, (Activity) activity);

                AdCustomEventTask task = new AdCustomEventTask();
                runOnConnectorThread(new CustomEventTask(task, l, view, (View) adapterView, (Activity) activity));
            }

            @Override
            public void onViewAttached(JSONObject view, View adapterView, Activity activity)
            {
                fl.onViewAttached(view, (View) adapterView, (Activity) activity);

                AdViewAttachedTask task = new AdViewAttachedTask();
                runOnConnectorThread(new ViewAttachedTask(task, l, view, (View) adapterView, (Activity) activity));
            }
        };
    }

    @Override
    public void setupViewAdsHandler(JSONObject view, IViewAdListener listener, IViewAdListener forwardedListener)
    {
        // Each registration wraps the listeners once and stores the wrapper in the registry.
        adHandlers.addViewAd(view, wrapViewAdListener(listener, forwardedListener));
    }

    @Override
    public void setupViewAdsHandler(JSONObject view, IViewAdListener listener, IViewAdListener forwardedListener, ViewFilter filter)
    {
        // Same as the previous overload, with the filter handed to the registry together with the
        // wrapper.
        adHandlers.addViewAdWithFilter(view, wrapViewAdListener(listener, forwardedListener), filter);
    }

    @Override
    @Deprecated
    public void removeViewListeners(JSONObject view) {
        // The view argument is ignored, and every view ad handler is destroyed.
        clearViewAdsHandlers();
    }

    @Override
    @Deprecated
    public void setupViewListeners(JSONObject view) {
        setupViewListeners(view, null);
    }

    @Override
    @Deprecated
    public void setupViewListeners(JSONObject view, ViewFilter filter) {
        // The tag read from the view JSON labels the ViewAdForwarder, which becomes the forwarded
        // listener. The main listener stays null and is replaced by a default ViewAdListener.
        String viewTag = view.optString(charsFromTable(0, 14, '\0').intern());
        setupViewAdsHandler(view, null, new ViewAdForwarder(this, viewTag), filter);
    }

    @Override
    public void setupFrameListener(FrameListener listener) {
        // Frame listeners are kept by the agent, not by this bridge, so clearing this bridge's
        // handlers does not affect them.
        getAgent().setupFrameListener(listener);
    }

    @Override
    public void removeFrameListener(FrameListener listener) {
        getAgent().removeFrameListener(listener);
    }

    /* WindowView */

    @Override
    public void clearWindowViewAdHandlers()
    {
        adHandlers.clearWindowAds();
    }

    @Override
    public void setupWindowViewAdHandler(JSONObject window, IWindowViewAdListener listener)
    {
        setupWindowViewAdHandler(window, listener, null);
    }

    @Override
    public void setupWindowViewAdHandler(JSONObject window, IWindowViewAdListener listener, IWindowViewAdListener forwardedListener)
    {
        // The window bridge receives the forwarded listener first and the main listener second.
        // Null arguments become default WindowViewAdListener instances.
        adHandlers.addWindowAd(window, new WindowAdListenerBridge(this,
                forwardedListener != null ? forwardedListener : new WindowViewAdListener(),
                listener != null ? listener : new WindowViewAdListener()));
    }

    @Override
    @Deprecated
    public void removeWindowViewListener(JSONObject window) {
        // The window argument is ignored, and every window ad handler is cleared.
        clearWindowViewAdHandlers();
    }

    @Override
    @Deprecated
    public void setupWindowViewListener(JSONObject window) {
        String windowTag = window.optString(charsFromTable(0, 14, '\0').intern());
        // Same pattern as the view variant: a tagged WindowViewAdForwarder becomes the forwarded
        // listener, and the main listener falls back to the default.
        setupWindowViewAdHandler(window, null, new WindowViewAdForwarder(this, windowTag));
    }

    /**
     * Lifecycle keys with no registered event are ignored. Each dispatch passes a new empty
     * JSONObject, so handlers never share event data.
     */
    public final void dispatchLocalEvent(final String key, Activity activity, Bundle bundle) {
        LocalEvent event = localEvents.get(key);

        if (event != null) {
            event.onEvent(new JSONObject(), activity, bundle);
        }
    }

    /**
     * If a put throws, the error is logged and the partly filled object is returned. For example,
     * a failure on the third put leaves only the integration name and the connector version in it.
     */
    public final JSONObject buildActivityInfo(Activity activity) {
        JSONObject json = new JSONObject();
        try {
            json.put(EVENT_KEY_INTEGRATION, getConnector().getConnectorName());
            json.put(EVENT_KEY_IV, getConnector().getConnectorVersion());
            json.put(EVENT_KEY_SIV, getConnector().getFullSdkVersion());
            json.put(charsFromTable(110, 7, '\0').intern(), activity.getClass().getName());
        } catch (JSONException e) {
            LogUtils.LogError(charsFromTable(17, 34, '\0').intern(), charsFromTable(125, 30, '\0').intern());
        }
        return json;
    }

    public static void dispatchViewEvent(AdEventBridge2 ref, String eventKey, String id, JSONObject jsonObject, View view, Object object) {
        // View events are looked up under the event key, then a one-character separator, then the
        // view id. Registering eventKey "shown" for id "7" therefore needs the key "shown" plus
        // separator plus "7". Static methods reach the map of whichever bridge is passed in.
        LocalEvent event = ref.localEvents.get(eventKey + charsFromTable(109, 1, '\0').intern() + id);

        if (event != null) {
            event.onEvent(jsonObject, view, object);
        }
    }

    public static void dispatchViewEventWithExtra(AdEventBridge2 ref, String eventKey, String id,
                                                   JSONObject jsonObject, View view, Object extra, Object extraExtra) {
        // Uses the same composite key as dispatchViewEvent, but forwards two extra values instead
        // of one.
        LocalEvent event = ref.localEvents.get(eventKey + charsFromTable(109, 1, '\0').intern() + id);

        if (event != null) {
            event.onEvent(jsonObject, view, extra, extraExtra);
        }
    }

    @Override
    public void sendEvent(String eventName, JSONObject eventData) {
        // Connector info is merged in and the result copied before the name is checked, so FLUSH
        // does this work too and then ignores it. A null eventName throws NullPointerException at
        // the first comparison.
        JSONObject myJson = getAgent().copyJSONObject(addConnectorInfo(eventData));

        if (eventName.equals(EventKeys.FLUSH)) {
            adEventSender.flushPending();
            return;
        }
        if (eventName.equals(EventKeys.IMPRESSION)) {
            // Custom impression data is added only when the connector supplies an AdsCustomData
            // source. Otherwise the impression is posted unchanged.
            if (getConnector() != null && getConnector().getAdsCustomData() != null) {
                try{

                    // A missing ad type is passed to fromInt as -1.
                    Advertising.AdType adType = Advertising.AdType.fromInt(myJson.optInt(EVENT_KEY_AD_TYPE, -1));
                    String integration = myJson.optString(EVENT_KEY_INTEGRATION);
                    List<String> keys = getConnector().getAdFields();

                    // A null or empty field list skips the custom data lookup entirely, but the
                    // impression is still posted below.
                    if (keys != null && !keys.isEmpty()) {
                        JSONObject valuesJson = new JSONObject();
                        for (String key : keys) {
                            // opt returns null for absent keys, so only the listed fields present
                            // in the event are sent. For example, fields ["a","b"] against an
                            // event holding just "a" give {"a": value}.
                            Object value = myJson.opt(key);
                            if (value != null) {
                                valuesJson.put(key, value);
                            }
                        }
                        JSONObject ext = getConnector().getAdsCustomData().getImpressionCustomData(integration, adType, valuesJson);
                        if (ext != null) {
                            // The custom data is attached only when the source returns a non-null
                            // object.
                            myJson.putOpt(charsFromTable(14, 3, '\0').intern(), ext);
                        }
                    }
                } catch (JSONException e){
                    // A JSON failure while building custom data is logged as a warning only.
                    // Control still reaches the postEvent below, so the impression is never lost.
                    LogUtils.LogWarning(charsFromTable(17, 34, '\0').intern(), e.getMessage());
                }
            }

            adEventSender.postEvent(eventName, myJson);
            return;
        }
        // Lifecycle-style events go to dedicated sender methods. Events that need no special
        // tracking go to the generic postEvent with their name. Any name matched by none of these
        // checks is dropped without notice.
        if (eventName.equals(EventKeys.AD_REQUESTED)) {
            adEventSender.onAdRequested(myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_LOADED)) {
            // Note the method name: AD_LOADED is recorded through recordAdLoad, not through an
            // on-prefixed handler like the others.
            adEventSender.recordAdLoad(myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_LOAD_FAILED)) {
            adEventSender.onAdLoadFailed(myJson);
            return;
        }

        if (eventName.equals(EventKeys.AD_DISPLAYED)) {
            // AD_DISPLAYED maps to onAdShown and AD_DISPLAY_FAILED to onAdFailed. The sender's
            // names differ from the event names.
            adEventSender.onAdShown(myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_DISPLAY_FAILED)) {
            adEventSender.onAdFailed(myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_CLICKED)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_CLOSED)) {
            adEventSender.onAdClosed(myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_REWARDED)) {
            adEventSender.onAdRewarded(myJson);
            return;
        }
        if (eventName.equals(EventKeys.VIDEO_STARTED)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.VIDEO_COMPLETED)) {
            // Video events split: completion, skip, pause and resume have dedicated handlers,
            // while a video start is posted generically.
            adEventSender.onAdVideoComplete(myJson);
            return;
        }
        if (eventName.equals(EventKeys.VIDEO_SKIPPED)) {
            adEventSender.onAdSkipped(myJson);
            return;
        }
        if (eventName.equals(EventKeys.VIDEO_PAUSED)) {
            adEventSender.onAdPaused(myJson);
            return;
        }
        if (eventName.equals(EventKeys.VIDEO_RESUMED)) {
            adEventSender.onAdResumed(myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_EXPIRED)) {
            adEventSender.onAdExpired(myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_LEFT_APPLICATION)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_EXPANDED)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_COLLAPSED)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_REFRESHED)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_CACHED)) {
            adEventSender.onAdCached(myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_DESTROYED)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_MUTED)) {
            // Muting has a dedicated handler, while unmuting is posted generically.
            adEventSender.onAdMuted(myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_UNMUTED)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_HIDDEN)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_VISIBLE)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_VIEWABLE)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_BLOCKED)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.AD_REVENUE)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
        if (eventName.equals(EventKeys.CUSTOM_EVENT)) {
            adEventSender.postEvent(eventName, myJson);
            return;
        }
    }

    /**
     * A new object is built with the integration name and both versions, the caller's entries are
     * merged with it through the agent, and the new object is returned instead of the argument. A
     * JSONException is logged with its message, and the merge still runs.
     */
    public JSONObject addConnectorInfo(JSONObject json) {
        JSONObject connectorInfo = new JSONObject();
        try {
            connectorInfo.put(EVENT_KEY_INTEGRATION, getConnector().getConnectorName());
            connectorInfo.put(EVENT_KEY_IV, getConnector().getConnectorVersion());
            connectorInfo.put(EVENT_KEY_SIV, getConnector().getFullSdkVersion());
        } catch (JSONException e) {
            LogUtils.LogError(charsFromTable(17, 34, '\0').intern(), charsFromTable(51, 27, '\u800c').intern()
                    + e.getLocalizedMessage());
        }
        getAgent().copyJSONEntries(connectorInfo, json);
        return connectorInfo;
    }

    /**
     * One such class exists for each view ad callback. Each holds only a reference to the
     * enclosing bridge, and the byte-taking constructor does the same as the no-argument one.
     */
    public final class AdClosedTask<T> {
        public final AdEventBridge2 bridge = AdEventBridge2.this;

        public AdClosedTask() {
        }

        public AdClosedTask(byte unused) {
        }
    }

    /**
     * Created in onAdClicked and carried by the ClickedTask runnable.
     */
    public final class AdClickedTask<T> {
        public final AdEventBridge2 bridge = AdEventBridge2.this;

        public AdClickedTask() {
        }

        public AdClickedTask(byte unused) {
        }
    }

    /**
     * Created in onAdClickedFromJs and carried by the ClickedFromJsTask runnable.
     */
    public final class AdClickedFromJsTask<T> {
        public final AdEventBridge2 bridge = AdEventBridge2.this;

        public AdClickedFromJsTask() {
        }

        public AdClickedFromJsTask(byte unused) {
        }
    }

    /**
     * Created in onWebChromeClientEvent and carried by the WebChromeClientTask runnable.
     */
    public final class WebChromeClientEventTask<T> {
        public final AdEventBridge2 bridge = AdEventBridge2.this;

        public WebChromeClientEventTask() {
        }

        public WebChromeClientEventTask(byte unused) {
        }
    }

    /**
     * Created in onAdDisplayed and carried by the DisplayedTask runnable.
     */
    public final class AdDisplayedTask<T> {
        public final AdEventBridge2 bridge = AdEventBridge2.this;

        public AdDisplayedTask() {
        }

        public AdDisplayedTask(byte unused) {
        }
    }

    /**
     * Created in onAdDisplayedExtra and carried by the DisplayedExtraTask runnable.
     */
    public final class AdDisplayedExtraTask<T> {
        public final AdEventBridge2 bridge = AdEventBridge2.this;

        public AdDisplayedExtraTask() {
        }

        public AdDisplayedExtraTask(byte unused) {
        }
    }

    /**
     * Created in onCustomEvent and carried by the CustomEventTask runnable.
     */
    public final class AdCustomEventTask<T> {
        public final AdEventBridge2 bridge = AdEventBridge2.this;

        public AdCustomEventTask() {
        }

        public AdCustomEventTask(byte unused) {
        }
    }

    /**
     * Created in onViewAttached and carried by the ViewAttachedTask runnable.
     */
    public final class AdViewAttachedTask<T> {
        public final AdEventBridge2 bridge = AdEventBridge2.this;

        public AdViewAttachedTask() {
        }

        public AdViewAttachedTask(byte unused) {
        }
    }

    /**
     * Set once in the constructor. Every agent, config and context lookup goes through it.
     */
    public SoomlaConnector connector;
    /**
     * Stays null until setCurrentJson is called.
     */
    public JSONObject currentJson;
    public AdEventSender adEventSender;
    public AdHandlerRegistry adHandlers;

    /**
     * Keys are either lifecycle event constants or a view event key joined to a view id by the
     * separator.
     */
    public Map<String, LocalEvent> localEvents;
    /**
     * The character table read by charsFromTable. Each string is taken as an offset and a length
     * into it.
     */
    public static char[] keyChars = {};
    /**
     * Multiplied by the character index to vary the mask for each position.
     */
    public static long keyMultiplier = 3384983939932439182L;

    // Decodes 'length' characters of the static table starting at 'offset'
    public static String charsFromTable(int offset, int length, char key)
    {
        // One output character per table position, so a length of zero returns an empty string.
        char[] res = new char[length];

        for (int i=0; i<length; ++i)
        {
            // The long product i*keyMultiplier may overflow and wrap, and only its low 16 bits
            // survive the char cast. At i=0 the product is zero, so the first character is just
            // the table entry XORed with key. Callers intern the result, so equal strings share
            // one instance.
            res[i] = (char) (keyChars[offset+i] ^ (i * keyMultiplier) ^ key);
        }
        return new String(res);
    }
}
