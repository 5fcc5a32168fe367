// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.IConnectorAdListener (not served):
// what a connector's ad listener offers its scripts (ads.bridge.AdEventBridge2 implements it).
package com.soomla.traceback;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IConnectorAdListener extends ConnectorAdListener {
    void register();

    SoomlaConnector getConnector();

    void onCallbackReceived(CallbackSafeRunnable callback);

    void onCallbackReceived(CallbackSafeRunnable callback, boolean keepTrackedAlive);

    <T> T getObject(Class clazz, Object classObj, FieldDefinition fieldDef, T defaultValue);

    <T> T getObject(Class clazz, FieldDefinition fieldDef);

    <T> T getObject(Class clazz, FieldDefinition fieldDef, T defaultValue);

    <T> T getObject(Class clazz, Object classObj, FieldDefinition fieldDef);

    JSONArray getConfigKeyArray(String keyToFind);

    JSONArray getConfigRegexArray(String key);

    JSONArray getConfigQueryParamArray(String key);

    String getFirstMatchForRegexArrayKey(String toMatch, String key);

    String getFirstQueryParamForArrayKey(String url, String key);

    String getFirstValueForArrayKey(JSONObject jsonObject, String key);

    boolean matchesOneFromRegexJson(String toMatch, String key);

    JSONObject getConfigRegexJson();

    JSONObject getConfigKeysJson();

    JSONObject getConfigQueryParamsJson();

    JSONObject getRemoteConfig();

    void registerForEvent(String key, LocalEvent event);

    void registerForEventOnMainThread(String key, LocalEvent event);

    void addEventExpander(ConnectorEventExpander expander);

    void postDeplayedOnMainThread(SafeRunnable runnable, long delayMilli);

    void postDelayedOnMainThread(SafeRunnable runnable, long delayMilli);

    void postDelayedOnConnectorThread(SafeRunnable runnable, long delayMilli);

    void postOnConnectorThread(SafeRunnable runnable);

    void postOnMainThread(SafeRunnable runnable);

    void runOnConnectorThread(SafeRunnable runnable);

    void runOnMainThread(SafeRunnable runnable);

    IAgent getAgent();

    Context getContext();

    JSONObject getCurrentJson();

    void setCurrentJson(JSONObject json);

    void replaceOnTouchListener(View toReplace, View.OnTouchListener newListener);

    void replaceOnClickListener(View toReplace, View.OnClickListener newListener);

    void replaceOnMediaInfoListener(MediaPlayer player, MediaPlayer.OnInfoListener newListener);

    void replaceOnMediaCompletionListener(View toReplace, MediaPlayer.OnCompletionListener newListener);

    void replaceOnMediaCompletionListener(MediaPlayer player, MediaPlayer.OnCompletionListener newListener);

    void replaceOnMediaPreparedListener(View toReplace, MediaPlayer.OnPreparedListener newListener);

    void replaceOnMediaPreparedListener(MediaPlayer player, MediaPlayer.OnPreparedListener newListener);

    MediaPlayer getMediaPlayer(VideoView videoView);

    void callUtilsJsFunction(JsCallback callback, String functionName, Object... jsFunctionArgs);

    String getWebViewJs();

    void setupActivityListener(JSONObject activity);

    void clearActivityAdHandlers();

    void setupActivityAdHandler(JSONObject activity, IActivityAdListener listener);

    void setupActivityAdHandler(JSONObject activity, IActivityAdListener listener, IActivityAdListener forwardedListener);

    void removeActivityListener(JSONObject activity);

    void clearViewAdsHandlers();

    void setupViewAdsHandler(JSONObject view, IViewAdListener listener);

    void setupViewAdsHandler(JSONObject view, IViewAdListener listener, ViewFilter filter);

    void setupViewAdsHandler(JSONObject view, IViewAdListener listener, IViewAdListener forwardedListener);

    void setupViewAdsHandler(JSONObject view, IViewAdListener listener, IViewAdListener forwardedListener, ViewFilter filter);

    void removeViewListeners(JSONObject view);

    void setupViewListeners(JSONObject view);

    void setupViewListeners(JSONObject view, ViewFilter filter);

    void setupFrameListener(FrameListener listener);

    void removeFrameListener(FrameListener listener);

    void clearWindowViewAdHandlers();

    void setupWindowViewAdHandler(JSONObject window, IWindowViewAdListener listener);

    void setupWindowViewAdHandler(JSONObject window, IWindowViewAdListener listener, IWindowViewAdListener forwardedListener);

    void removeWindowViewListener(JSONObject window);

    void setupWindowViewListener(JSONObject window);

    void sendEvent(String eventName, JSONObject eventData);
}
