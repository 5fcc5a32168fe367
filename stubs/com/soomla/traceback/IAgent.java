// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.IAgent (not served):
// what the agent offers its connectors and bridges (ads.bridge.TracebackAgent implements it).
// a(key, listener) reads a remote value for a binding's key and reports later updates to the listener.
package com.soomla.traceback;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IAgent {
    String a(ads.bridge.MediaBrixConfig.KeyValuePair key, OnValueReceivedListener listener);

    ads.bridge.AdEventSender getAdEventSender();

    Handler getConnectorHandler();

    void shutdown();

    JSONObject copyJSONObject(JSONObject json);

    JSONObject copyJSONObject(JSONObject json, boolean deep);

    void copyJSONEntries(JSONObject target, JSONObject source);

    JsContext createJsContext(String script);

    FieldDefinitionBuilder createFieldDefBuilder();

    MethodDefinitionBuilder createMethodDefBuilder();

    long currentTimeInMilis();

    JSONObject getCommonConfig();

    String getConfig(String assetName, String cachedPath, OnValueReceivedListener listener);

    String getUtilsJs(String assetName, String cachedPath, OnValueReceivedListener listener);

    String getWebViewJs(String assetName, String cachedPath, OnValueReceivedListener listener);

    Activity getCurrentActivity();

    JSONObject getLastTouch();

    List<Field> getFields(Class type, FieldDefinition definition);

    Field getFirstFieldOfType(Class owner, Class type);

    Field getFirstFieldOfType(Class owner, Class type, int includeModifiers, int excludeModifiers);

    String getFirstString(Class owner, String fieldName);

    <T> T getObject(Class clazz, Object classObj, FieldDefinition fieldDef, T defaultValue);

    String getFirstKey(JSONObject json, JSONArray keys);

    String getFirstQueryParam(String url, JSONArray params);

    String getFirstRegexMatch(String text, JSONArray regexes);

    boolean matchesOne(String text, JSONArray regexes);

    MediaPlayer getMediaPlayer(VideoView videoView);

    void setupFrameListener(FrameListener listener);

    void removeFrameListener(FrameListener listener);

    void replaceOnClickListener(View view, View.OnClickListener listener);

    void replaceOnTouchListener(View view, View.OnTouchListener listener);

    void replaceOnMediaInfoListener(MediaPlayer player, MediaPlayer.OnInfoListener listener);

    void replaceOnMediaCompletionListener(MediaPlayer player, MediaPlayer.OnCompletionListener listener);

    void replaceOnMediaCompletionListener(View view, MediaPlayer.OnCompletionListener listener);

    void replaceOnMediaPreparedListener(MediaPlayer player, MediaPlayer.OnPreparedListener listener);

    void replaceOnMediaPreparedListener(View view, MediaPlayer.OnPreparedListener listener);

    void sendErrorForIntegration(String tag, String description, String integration, Throwable error);

    void sendErrorForIntegration(String tag, String description, String errorCode, Throwable error, JSONObject metadata);
}
