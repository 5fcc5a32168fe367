/*
 * The SoomlaConnector metadata comes straight from ConfigSection fields, and the SDK version
 * strings come from the bridge's names. Expressions reach the connector as an AdEventRouter. It
 * hands itself out as the MethodInvoker that forwards calls to ScriptBridge.callFunction, and as
 * the CallContext whose onCallback packs callback arguments into JSON and posts them through the
 * agent's event sender. Its thread helpers queue work on the agent's connector handler or on the
 * main thread.
 */
package ads.bridge;

import android.content.Context;

import com.soomla.traceback.IAgent;
import com.soomla.traceback.JsCallback;
import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;
import com.soomla.traceback.SoomlaConnector;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The connector of one ad network: its settings come from the network's remote config section,
 * its functions and SDK classes from the network's integration bridge. SDK callbacks that the
 * bridge's listener wrappers report come back through {@link #getEventFactory()} and are sent
 * as events.
 */
public final class AdNetworkConnector extends SoomlaConnector implements AdEventRouter, MethodInvoker, CallContext {
    private final ConfigSection section;
    private final FunctionRouter store;
    private final ScriptBridge bridge;
    /**
     * Starts empty; getConnectorConfig and findAdConfig both expose this same instance.
     */
    private final MethodCaller functions = new MethodCaller();

    /**
     * bridge may be null. The SDK version getters then return null, initialize does nothing and
     * invoke throws.
     */
    public AdNetworkConnector(Context context, ConfigSection section, IAgent agent, FunctionRouter store, ScriptBridge bridge) {
        super(context, agent);
        this.section = section;
        this.store = store;
        this.bridge = bridge;
    }

    @Override
    public String getConnectorName() {
        return section.logTag;
    }

    @Override
    public String getConnectorDisplayName() {
        return section.secondValue;
    }

    @Override
    public String getConnectorVersion() {
        return section.thirdValue;
    }

    @Override
    public String getMinSdkVersion() {
        return section.fourthValue;
    }

    @Override
    public String getMaxSdkVersion() {
        return section.fifthValue;
    }

    @Override
    public String getMinAgentVersion() {
        return null;
    }

    @Override
    public String getSdkVersion() {
        return bridge != null ? bridge.fallbackName() : null;
    }

    @Override
    public String getFullSdkVersion() {
        return bridge != null ? bridge.resolveName() : null;
    }

    @Override
    public void initialize() {
        if (bridge != null) {
            // Names the bridge after the connector before logging the names of the functions it
            // exposes.
            bridge.setScriptName(getConnectorName());
            LogUtils.LogDebug(getLogTag(), "functions: " + bridge.getFunctions().keySet());
        }
    }

    @Override
    public void shutdown() {
    }

    /** The web-view script; the connectors of this copy have none. */
    @Override
    public String a() {
        return null;
    }

    /** Utility-script functions need a script engine, which this copy does not have. */
    @Override
    public void a(JsCallback callback, String functionName, Object... args) {
        // Nothing is thrown; a non-null callback always gets onError, and a null one means the
        // call is silently ignored.
        if (callback != null) {
            callback.onError("no script engine to run " + functionName);
        }
    }

    /** The connector's remote config. */
    @Override
    public JSONObject b() {
        // Never returns null. A missing section JSON becomes a new empty object on each call, so
        // changes made to it are not kept.
        return section.json != null ? section.json : new JSONObject();
    }

    @Override
    public SoomlaConnector getConnector() {
        return this;
    }

    @Override
    public String getLogTag() {
        return ConfigSection.logTagOf(section);
    }

    @Override
    public String getLogTarget() {
        return getLogTag();
    }

    @Override
    public JSONObject getCurrentJson() {
        return getAgent().copyJSONObject(b());
    }

    @Override
    public FunctionRouter getStore() {
        return store;
    }

    @Override
    public MethodCaller getConnectorConfig() {
        return functions;
    }

    @Override
    public MethodInvoker getViewAdsFactory() {
        return this;
    }

    @Override
    public CallContext getEventFactory() {
        return this;
    }

    @Override
    public AdNetworkRequest findAdConfig(String name) {
        return functions.findFunction(name);
    }

    /** Calls a function of the network's bridge. */
    @Override
    public Object invoke(AdEventRouter router, String name, List<Object> args, Scope scope) {
        // Throws rather than returning null. The router and scope arguments are not passed on; the
        // bridge gets this connector as its context.
        if (bridge == null) {
            throw new IllegalStateException(getConnectorName() + " has no bridge");
        }
        return bridge.callFunction(name, args, this);
    }

    /** Sends an SDK callback reported by one of the bridge's listener wrappers as an event. */
    @Override
    public void onCallback(Object wrapper, String event, Object... args) {
        // The keys are the network name, the event, and one indexed extra key per argument holding
        // String.valueOf of that argument. For example, args (3, null) give prefix+"0" = "3" and
        // prefix+"1" = "null". A null args array adds no extras.
        JSONObject data = new JSONObject();
        try {
            data.put(EventKeys.AD_NETWORK, getConnectorName());
            data.put(EventKeys.EVENT_TYPE, event);
            for (int i = 0; args != null && i < args.length; i++) {
                data.put(EventKeys.EXTRA_ARGUMENT_PREFIX + i, String.valueOf(args[i]));
            }
        } catch (JSONException e) {
            // On a JSON failure the event is logged and dropped, so a partly built event is never
            // sent.
            LogUtils.LogError(getLogTag(), "cannot report " + event, e);
            return;
        }
        getAgent().getAdEventSender().postEvent(event, data);
    }

    @Override
    public void runOnConnectorThread(SafeRunnable runnable) {
        // Comparing loopers lets a caller already on the connector thread run synchronously, which
        // keeps its calls in order instead of deferring them behind queued work.
        if (android.os.Looper.myLooper() == getAgent().getConnectorHandler().getLooper()) {
            runnable.run();
        } else {
            postOnConnectorThread(runnable);
        }
    }

    @Override
    public void postOnConnectorThread(SafeRunnable runnable) {
        getAgent().getConnectorHandler().post(runnable);
    }

    @Override
    public void postDelayedOnMainThread(SafeRunnable runnable, long delayMillis) {
        BackgroundRunner.postToMainDelayed(runnable, delayMillis);
    }

    @Override
    public void postDelayedOnConnectorThread(SafeRunnable runnable, long delayMillis) {
        getAgent().getConnectorHandler().postDelayed(runnable, delayMillis);
    }
}
