/*
 * Implements IAgent, the service object that connectors and bridges call into. Construction starts
 * a dedicated HandlerThread. Its Handler is passed to the AdEventSender and returned by
 * getConnectorHandler, so connector work runs on that thread until shutdown quits it. Remote
 * values come from the ValueCache, scripts and configs come from the app's assets, reflection goes
 * through one FieldCollector, and the last touch is read from TouchOverlayManager. Listener
 * replacement is a direct set on the view or player, except for touches, which are also recorded
 * as the last touch.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.soomla.traceback.FieldDefinition;
import com.soomla.traceback.FieldDefinitionBuilder;
import com.soomla.traceback.FrameListener;
import com.soomla.traceback.IAgent;
import com.soomla.traceback.JsContext;
import com.soomla.traceback.MethodDefinitionBuilder;
import com.soomla.traceback.OnValueReceivedListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The agent the connectors and bridges work with: a connector thread, the ad event sender,
 * remote values, reflection, JSON and listener helpers.
 */
public final class TracebackAgent implements IAgent {
    private final Context context;
    private final ValueCache valueCache;
    private final HandlerThread connectorThread;
    private final Handler connectorHandler;
    private final AdEventSender adEventSender;
    private final FieldCollector fieldCollector = new FieldCollector();

    public TracebackAgent(Context context, ValueCache valueCache, SessionManager sessionManager) {
        // The application context is kept rather than the caller's, so the agent does not hold an
        // activity alive.
        this.context = context.getApplicationContext();
        this.valueCache = valueCache;
        this.connectorThread = new HandlerThread("TracebackConnectors");
        // Started before getLooper, which returns null for a thread that is not running.
        this.connectorThread.start();
        this.connectorHandler = new Handler(connectorThread.getLooper());
        // If the sender cannot be built, the thread is quit before rethrowing, so a failed
        // constructor leaves no looper thread behind.
        try {
            this.adEventSender = new AdEventSender(this.context, connectorHandler, sessionManager);
        } catch (Throwable t) {
            connectorThread.quit();
            throw t;
        }
    }

    /** The remote value for the key; later updates go to the listener. */
    @Override
    public String a(MediaBrixConfig.KeyValuePair key, OnValueReceivedListener listener) {
        // With no cache the result is null, and the listener is never handed on.
        return valueCache != null ? valueCache.fetchRequest(key, listener) : null;
    }

    @Override
    public AdEventSender getAdEventSender() {
        return adEventSender;
    }

    @Override
    public Handler getConnectorHandler() {
        return connectorHandler;
    }

    @Override
    public void shutdown() {
        // quitSafely lets messages already due run before the looper stops. Messages scheduled
        // later, and posts made afterwards, are dropped.
        connectorThread.quitSafely();
    }

    @Override
    public JSONObject copyJSONObject(JSONObject json) {
        return copyJSONObject(json, false);
    }

    @Override
    public JSONObject copyJSONObject(JSONObject json, boolean deep) {
        // Both overloads copy through the text form, so nested objects and arrays are copied too
        // whatever the deep flag says. A null or unparsable input gives an empty object, never
        // null.
        if (json == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public void copyJSONEntries(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        // Copies top-level entries only, overwriting keys that target already has. The values put
        // into target are the same objects source holds. A key that fails is reported and skipped
        // without stopping the rest.
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException e) {
                ErrorReporter.report("TracebackAgent", "cannot copy " + key, e, false);
            }
        }
    }

    @Override
    public JsContext createJsContext(String script) {
        return new JsContext(script);
    }

    @Override
    public FieldDefinitionBuilder createFieldDefBuilder() {
        return FieldCollector.createBuilder();
    }

    @Override
    public MethodDefinitionBuilder createMethodDefBuilder() {
        return new MethodDefinitionData.MethodDefinitionBuilderImpl();
    }

    @Override
    public long currentTimeInMilis() {
        return System.currentTimeMillis();
    }

    @Override
    public JSONObject getCommonConfig() {
        JSONObject data = ConfigManager.getInstance().getData();
        return data != null ? data : new JSONObject();
    }

    @Override
    public String getConfig(String assetName, String cachedPath, OnValueReceivedListener listener) {
        // getConfig, getUtilsJs and getWebViewJs all return readAsset's text for the named asset,
        // or null.
        return readAsset(assetName);
    }

    @Override
    public String getUtilsJs(String assetName, String cachedPath, OnValueReceivedListener listener) {
        return readAsset(assetName);
    }

    @Override
    public String getWebViewJs(String assetName, String cachedPath, OnValueReceivedListener listener) {
        return readAsset(assetName);
    }

    /** The text of an asset of the app, or null when there is none. */
    private String readAsset(String assetName) {
        // A null name gives null without touching the asset manager.
        if (assetName == null) {
            return null;
        }
        // try-with-resources closes the stream on every path. A missing or unreadable asset throws
        // IOException and gives null.
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decoded once over all the bytes, so a multibyte UTF-8 character split across two
            // 4096-byte reads still comes out intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return ActivityLifecycleTracker.getInstance().getCurrentActivity();
    }

    @Override
    public JSONObject getLastTouch() {
        TouchOverlayManager.Touch touch = TouchOverlayManager.getInstance().getLastTouch();
        // Gives zeros for every metric until a touch is recorded, because TouchOverlayManager
        // starts with an all-zero Touch.
        return JsonHelper.buildMetricsJson(touch.getX(), touch.getY(), touch.getPressure(), touch.getSize());
    }

    @Override
    public List<Field> getFields(Class type, FieldDefinition definition) {
        return fieldCollector.getFields(type, definition);
    }

    @Override
    public Field getFirstFieldOfType(Class owner, Class type) {
        // Builds a definition that sets only the type to find, and returns fieldCollector's first
        // match for it.
        return fieldCollector.findField(owner, createFieldDefBuilder().setTypeToFind(type).build());
    }

    @Override
    public Field getFirstFieldOfType(Class owner, Class type, int includeModifiers, int excludeModifiers) {
        // Like the overload above, but also passes modifier masks, for example Modifier.STATIC to
        // include and Modifier.FINAL to exclude.
        return fieldCollector.findField(owner, createFieldDefBuilder().setTypeToFind(type)
                .addModifiersToInclude(includeModifiers).addModifiersToExclude(excludeModifiers).build());
    }

    @Override
    public String getFirstString(Class owner, String fieldName) {
        return FieldCollector.findStaticStringValue(owner, fieldName);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getObject(Class clazz, Object classObj, FieldDefinition fieldDef, T defaultValue) {
        // A missing field, a null value and an access failure all give the default, so callers
        // cannot tell them apart. A value of the wrong type is not caught here: the unchecked cast
        // only fails where the caller uses it as T.
        Field field = fieldCollector.findField(clazz, fieldDef);
        if (field == null) {
            return defaultValue;
        }
        try {
            // Lets private fields be read. For a static field, classObj may be null.
            field.setAccessible(true);
            Object value = field.get(classObj);
            return value != null ? (T) value : defaultValue;
        } catch (IllegalAccessException e) {
            return defaultValue;
        }
    }

    @Override
    public String getFirstKey(JSONObject json, JSONArray keys) {
        // Returns the first key, in array order, that json holds. A null keys array gives null.
        // json itself must not be null.
        for (int i = 0; keys != null && i < keys.length(); i++) {
            String key = keys.optString(i);
            if (json.has(key)) {
                return key;
            }
        }
        return null;
    }

    @Override
    public String getFirstQueryParam(String url, JSONArray params) {
        return StringUtils2.findFirstQueryValue(url, params);
    }

    @Override
    public String getFirstRegexMatch(String text, JSONArray regexes) {
        return StringUtils2.findFirstMatch(text, regexes);
    }

    @Override
    public boolean matchesOne(String text, JSONArray regexes) {
        // Every pattern is compiled again on each call and matched with find, so a match anywhere
        // in the text counts. Null text or a null list gives false. An invalid pattern throws
        // PatternSyntaxException out of this method.
        for (int i = 0; text != null && regexes != null && i < regexes.length(); i++) {
            if (Pattern.compile(regexes.optString(i)).matcher(text).find()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MediaPlayer getMediaPlayer(VideoView videoView) {
        return MediaUtils.getVideoViewPlayer(videoView);
    }

    @Override
    public void setupFrameListener(FrameListener listener) {
        FrameListenerRegistry.getInstance().addListener(listener);
    }

    @Override
    public void removeFrameListener(FrameListener listener) {
        FrameListenerRegistry.getInstance().removeListener(listener);
    }

    @Override
    public void replaceOnClickListener(View view, View.OnClickListener listener) {
        // Replaces the view's click listener outright; the old one is not kept.
        view.setOnClickListener(listener);
    }

    /** Installs the listener; touches on the view are also kept as the last touch. */
    @Override
    public void replaceOnTouchListener(View view, final View.OnTouchListener listener) {
        // The new listener records the event before delegating, so the last touch updates even
        // when the given listener consumes the event. A null listener throws on each touch, after
        // the touch is recorded.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchOverlayManager.getInstance().onTouch(event);
                return listener.onTouch(v, event);
            }
        });
    }

    @Override
    public void replaceOnMediaInfoListener(MediaPlayer player, MediaPlayer.OnInfoListener listener) {
        player.setOnInfoListener(listener);
    }

    @Override
    public void replaceOnMediaCompletionListener(MediaPlayer player, MediaPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    @Override
    public void replaceOnMediaCompletionListener(View view, MediaPlayer.OnCompletionListener listener) {
        // A view that is not a VideoView is left as it is, without notice; the prepared-listener
        // overload below behaves the same way.
        if (view instanceof VideoView) {
            ((VideoView) view).setOnCompletionListener(listener);
        }
    }

    @Override
    public void replaceOnMediaPreparedListener(MediaPlayer player, MediaPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    @Override
    public void replaceOnMediaPreparedListener(View view, MediaPlayer.OnPreparedListener listener) {
        if (view instanceof VideoView) {
            ((VideoView) view).setOnPreparedListener(listener);
        }
    }

    @Override
    public void sendErrorForIntegration(String tag, String description, String integration, Throwable error) {
        ErrorReporter.logWithCause(tag, description, integration, error);
    }

    @Override
    public void sendErrorForIntegration(String tag, String description, String errorCode, Throwable error, JSONObject metadata) {
        ErrorReporter.logWithObject(tag, description, errorCode, error, metadata);
    }
}
