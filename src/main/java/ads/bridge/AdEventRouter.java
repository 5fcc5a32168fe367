/*
 * Gathers what an expression needs from its connector: the agent, the context, the log tags, the
 * connector's config as JSON, the stores of shared values and functions, and ways to run work on
 * the connector or main thread, with or without a delay. AdNetworkConnector implements it and
 * returns itself for the invoker and callback roles.
 */
package ads.bridge;

import android.content.Context;

import com.soomla.traceback.IAgent;
import com.soomla.traceback.SafeRunnable;
import com.soomla.traceback.SoomlaConnector;

import org.json.JSONObject;

/**
 * What the agent's expressions see of the connector they run for (implemented by
 * {@link AdNetworkConnector}).
 */
public interface AdEventRouter {
    SoomlaConnector getConnector();

    IAgent getAgent();

    Context getContext();

    String getLogTag();

    String getLogTarget();

    JSONObject getCurrentJson();

    /** The values the connector shares with the expressions. */
    FunctionRouter getStore();

    /** The functions defined by the connector's remote config. */
    MethodCaller getConnectorConfig();

    /** Runs the functions of the connector's integration bridge. */
    MethodInvoker getViewAdsFactory();

    /** Receives the callbacks of the SDK listeners the bridge wraps. */
    CallContext getEventFactory();

    /** The remote-config function of the given name, or null. */
    AdNetworkRequest findAdConfig(String name);

    /**
     * In AdNetworkConnector this runs inline when the caller is already on the connector thread,
     * whereas postOnConnectorThread always queues the runnable.
     */
    void runOnConnectorThread(SafeRunnable runnable);

    void postOnConnectorThread(SafeRunnable runnable);

    void postDelayedOnMainThread(SafeRunnable runnable, long delayMillis);

    void postDelayedOnConnectorThread(SafeRunnable runnable, long delayMillis);
}
