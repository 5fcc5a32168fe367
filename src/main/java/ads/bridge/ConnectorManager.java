/*
 * Coordinates the discovery, startup, tracking and shutdown of connectors, and holds the shared
 * state that this package's task classes reach through its static accessors. initialize posts a
 * ConnectorSetupTask, which queues one ConnectorClassLoadTask per registered name on a worker and
 * then a ConnectorStartupTask whose chain runs the caller's callback on the main thread. Each
 * started connector gets a ConnectorState in connectorStates and, through ConnectorLoadTask, a
 * version JSON in connectorConfigs. Compatible connectors are added to connectors, and load errors
 * go to connectorNames. buildConfigJSON and buildNamesJSON turn these maps into JSON snapshots.
 */
package ads.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.soomla.traceback.AdListener;
import com.soomla.traceback.ConnectorStatusListener;
import com.soomla.traceback.IAgent;
import com.soomla.traceback.IConnector;
import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;
import com.soomla.traceback.SoomlaAdsCustomData;
import com.soomla.traceback.SoomlaTraceback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectorManager {
    public static char[] decodeKeys = {};
    public static long decodeMask = 8159102123390764049L;

    /**
     * Set by the first initialize call. Later calls only run their callback.
     */
    public boolean initialized = false;
    /**
     * Connectors that passed ConnectorLoadTask's checks. shutdown and removeConnectors take their
     * work from this list.
     */
    public List<IConnector> connectors = new ArrayList<>();
    /**
     * Handler bindings that have already produced an AdNetworkConnector. ConnectorCreateTask
     * checks this list to skip them.
     */
    public List<AgentBinding> entries = new ArrayList<>();
    public Map<String, JSONObject> connectorConfigs = new HashMap<>();
    /**
     * Maps a connector name to the root cause text of its load failure, filled in by
     * ConnectorClassLoadTask.
     */
    public Map<String, String> connectorNames = new HashMap<>();
    /**
     * Insertion-ordered, so states keep their start order. A later put for the same name replaces
     * the state but keeps its original position.
     */
    public Map<String, ConnectorState> connectorStates = new LinkedHashMap<>();

    public IAgent agent;
    public FunctionRouter store = new FunctionRouter();
    public Scope settings = Scope.createDefaults();

    public ConnectorStatusListener statusListener;
    public SoomlaAdsCustomData adsCustomData;
    /**
     * Replaced as a whole by setLoadedNames with the config's pending keys, both at setup and
     * after each config change.
     */
    public List<String> loadedNames = new ArrayList<>();
    /**
     * Maps a connector's own name to the name it was loaded under, filled in by ConnectorLoadTask.
     */
    public Map<String, String> connectorAliases = new HashMap<>();

    public ConnectorManager(Context context, ValueCache valueCache, SessionManager sessionManager, boolean flag) {
        TracebackAgent connectorAgent = new TracebackAgent(context, valueCache, sessionManager);
        this.agent = connectorAgent;
        // The expander lets ad events carry the connector config snapshot from buildConfigJSON.
        this.agent.getAdEventSender().addEventExpander(new ConnectorDataExpander(this));
    }

    /**
     * The first call posts setup and then sets initialized. A later call skips setup and only
     * posts its callback to the main thread, so that callback may run before the first call's
     * connectors have finished loading.
     */
    public final synchronized void initialize(Context context, final Runnable runnable) {
        if (initialized) {
            final Runnable callback = runnable;
            BackgroundRunner.runOnMainThread((Runnable) new SafeRunnable() {
                @Override
                public final void safeRun() {
                    callback.run();
                }
            });
            return;
        }
        LogUtils.ExtLogInfo(decodeText(91, 16, '\0').intern(), decodeText(107, 48, '\u5889').intern());
        BackgroundRunner.runOnMainThread((Runnable) new ConnectorSetupTask(this, context, runnable));
        this.initialized = true;
    }

    /**
     * Clears the listener and custom data at once. Connector shutdown is then queued on the
     * agent's connector handler before the agent itself shuts down, and that queued task empties
     * the list and sets its reference to null.
     */
    public final synchronized void shutdown() {
        this.statusListener = null;
        this.adsCustomData = null;
        final ConnectorManager connectorManager = this;
        this.agent.getConnectorHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // Iterates a copy, so changes to the list while a connector shuts down do not
                // break the loop.
                for (IConnector connector : (List<IConnector>) ConnectorManager.copyConnectors(connectorManager)) {
                    connector.shutdown();
                }
                ConnectorManager.getConnectorList(connectorManager).clear();
                ConnectorManager.clearConnectors(connectorManager);
            }
        });
        this.agent.shutdown();
    }

    public static void noop() {
    }

    public static void loadConnectors(final ConnectorManager connectorManager, final Context context, final List<String> loadedNames, List<String> connectorNames, final Runnable runnable) {
        // The names are copied first, so the caller's list can change while tasks are being
        // posted.
        for (String connectorName : new ArrayList<>(connectorNames)) {
            // connector classes live in a sub-package of the traceback package, named after the connector
            String className = new StringBuilder().append(SoomlaTraceback.class.getPackage().getName())
                    .append(decodeText(155, 14, '\ud865').intern()).append(connectorName.toLowerCase())
                    .append(decodeText(169, 10, '\u7ee5').intern()).append(connectorName).toString();
            BackgroundRunner.postToWorker(new ConnectorClassLoadTask(connectorManager, className, context, loadedNames, connectorName));
        }
        // Posted after every class-load task. If the worker runs tasks in posting order, the
        // callback chain starts after each load attempt, though connectors may still be
        // initializing on their handler.
        BackgroundRunner.postToWorker(new ConnectorStartupTask(connectorManager, runnable));
    }

    /**
     * For each handler binding of the name with a non-null type, asks the agent for a value and
     * registers a ConnectorValueListener. It also schedules a DelayedLoadTask 2000 ms later that
     * carries the value returned at once. Both routes end in createConnector. The result tells the
     * caller whether to skip loading the class itself.
     */
    public static boolean loadAdsFor(final ConnectorManager connectorManager, final Context context, final List<String> loadedNames, final String connectorName, final String className) {
        boolean scheduled = false;
        if (HandlerRegistry.hasHandlers(connectorName)) {
            for (AgentBinding agentBinding : HandlerRegistry.getHandlers(connectorName)) {
                MediaBrixConfig.KeyValuePair type = agentBinding.getType();
                if (type != null) {
                    String value = connectorManager.agent.a(type, new ConnectorValueListener(connectorManager, context, loadedNames, connectorName, className, agentBinding));
                    BackgroundRunner.postToWorkerDelayed((Runnable) new DelayedLoadTask(connectorManager, context, loadedNames, connectorName, className, agentBinding, value), 2000L);
                    scheduled = true;
                }
            }
        }
        return scheduled;
    }

    /**
     * Maps each name through connectorAliases and drops names without an alias. For example, [a,
     * b] with only a mapped to A gives [A].
     */
    public static List<String> filterAliases(ConnectorManager connectorManager, List<String> names) {
        List<String> aliases = new ArrayList<>();
        for (String name : names) {
            String alias = (String) connectorManager.connectorAliases.get(name);
            if (alias != null) {
                aliases.add(alias);
            }
        }
        return aliases;
    }

    public final void addAdListener(AdListener adListener) {
        this.agent.getAdEventSender().setAdListener(adListener);
    }

    public final AdEventSender getAdEventSender() {
        return this.agent.getAdEventSender();
    }

    public final void setStatusListener(ConnectorStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public final void setAdsCustomData(SoomlaAdsCustomData adsCustomData) {
        this.adsCustomData = adsCustomData;
    }

    /**
     * Collects matches from a copy first. Each match is removed from the live list at once, while
     * its shutdown runs later on the connector handler.
     */
    public static void removeConnectors(ConnectorManager connectorManager, List<String> names) {
        List matched = new ArrayList();
        for (IConnector connector : new ArrayList<>(connectorManager.getConnectors())) {
            if (names.contains(connector.getConnectorName())) {
                matched.add(connector);
            }
        }
        Iterator iterator = matched.iterator();
        while (iterator.hasNext()) {
            IConnector connector = (IConnector) iterator.next();
            LogUtils.LogDebug(decodeText(4, 23, '\0').intern(), new StringBuilder().append(decodeText(228, 10, '\0').intern()).append(connector.getConnectorDisplayName()).append(decodeText(238, 10, '\0').intern()).toString());
            connectorManager.agent.getConnectorHandler().post(new ConnectorShutdownTask(connectorManager, connector));
            connectorManager.getConnectors().remove(connector);
        }
    }

    /**
     * A fixed version string counts as in range, and an empty version fails. Otherwise
     * compareVersions must place the version at or above the minimum and at or below the maximum,
     * so both bounds are inclusive.
     */
    public static boolean isSdkInRange(IConnector connector, String sdkVersion) {
        if (decodeText(216, 7, '\ub745').intern().equals(sdkVersion)) {
            return true;
        }
        if (TextUtils.isEmpty(sdkVersion)) {
            return false;
        }
        if (StringUtils2.compareVersions(sdkVersion, connector.getMinSdkVersion()) < 0) {
            return false;
        }
        return StringUtils2.compareVersions(sdkVersion, connector.getMaxSdkVersion()) <= 0 ? true : false;
    }

    public static boolean isCompatibleAgent(IConnector connector) {
        String minAgentVersion = connector.getMinAgentVersion();
        // A connector without a minimum agent version is compatible. Otherwise the fixed agent
        // version string must compare at or above that minimum.
        return minAgentVersion != null ? StringUtils2.compareVersions(decodeText(223, 5, '\0').intern(), minAgentVersion) < 0 ? false : true : true;
    }

    /**
     * Registers a new state under the load name before ConnectorLoadTask runs on the main thread,
     * so the state exists even if loading fails there. Any earlier state for the name is replaced.
     */
    public static void startConnector(ConnectorManager connectorManager, IConnector connector, String connectorName, List<String> loadedNames, final Context context, final String className) {
        final ConnectorState connectorState = new ConnectorState(connector, connectorManager.statusListener);
        connectorManager.getConnectorStates().put(connectorName, connectorState);
        BackgroundRunner.runOnMainThread(new ConnectorLoadTask(connectorManager, connector, connectorName, connectorState, loadedNames, context, className));
    }

    /**
     * The received value becomes the task's connectorName, connectorName becomes its alias, label
     * becomes its version, and className becomes its displayName.
     */
    public static void createConnector(ConnectorManager connectorManager, Context context, List<String> loadedNames, String connectorName, String className, AgentBinding agentBinding, String configValue, String label) {
        BackgroundRunner.postToWorker(new ConnectorCreateTask(connectorManager, configValue, agentBinding, connectorName, label, context, loadedNames, className));
    }

    /**
     * The static accessors below let the task classes reach the manager's fields. Those that
     * delegate to synchronized getters hold the manager's lock only while fetching the reference.
     */
    public static Map getConnectorNames(ConnectorManager connectorManager) {
        return connectorManager.getConnectorNames();
    }

    public final synchronized Map<String, String> getConnectorNames() {
        return this.connectorNames;
    }

    public static Map getConnectorStates(ConnectorManager connectorManager) {
        return connectorManager.getConnectorStates();
    }

    public final synchronized Map<String, ConnectorState> getConnectorStates() {
        return this.connectorStates;
    }

    public static IAgent getAgent(ConnectorManager connectorManager) {
        return connectorManager.agent;
    }

    public static Map getConnectorConfigs(ConnectorManager connectorManager) {
        return connectorManager.getConnectorConfigs();
    }

    public final synchronized Map<String, JSONObject> getConnectorConfigs() {
        return this.connectorConfigs;
    }

    public static List getLoadedNames(ConnectorManager connectorManager) {
        return connectorManager.loadedNames;
    }

    public static List getConnectorList(ConnectorManager connectorManager) {
        return connectorManager.getConnectors();
    }

    public final synchronized List<IConnector> getConnectors() {
        return this.connectors;
    }

    /**
     * Replaces the list reference rather than its contents, so tasks already holding the old list
     * keep reading it.
     */
    public static List setLoadedNames(ConnectorManager connectorManager, List names) {
        connectorManager.loadedNames = names;
        return names;
    }

    public static List clearConnectors(ConnectorManager connectorManager) {
        connectorManager.connectors = null;
        return null;
    }

    public static List copyConnectors(ConnectorManager connectorManager) {
        return new ArrayList<>(connectorManager.getConnectors());
    }

    public static ConnectorStatusListener getStatusListener(ConnectorManager connectorManager) {
        return connectorManager.statusListener;
    }

    public static List getEntries(ConnectorManager connectorManager) {
        return connectorManager.getEntries();
    }

    public final synchronized List<AgentBinding> getEntries() {
        return this.entries;
    }

    public static SoomlaAdsCustomData getAdsCustomData(ConnectorManager connectorManager) {
        return connectorManager.adsCustomData;
    }

    public static FunctionRouter getStore(ConnectorManager connectorManager) {
        return connectorManager.store;
    }

    public static Scope getSettings(ConnectorManager connectorManager) {
        return connectorManager.settings;
    }

    public static Map getConnectorAliases(ConnectorManager connectorManager) {
        return connectorManager.connectorAliases;
    }

    /**
     * Copies the key set before iterating. The inner objects are the stored JSON instances placed
     * under one key. On a JSONException the partial result is logged and returned.
     */
    public final JSONObject buildConfigJSON() {
        JSONObject result = new JSONObject();
        JSONObject configs = new JSONObject();
        try {
            for (String name : new HashSet<>(getConnectorConfigs().keySet())) {
                configs.put(name, getConnectorConfigs().get(name));
            }
            result.put(decodeText(0, 4, '\0').intern(), configs);
        } catch (JSONException e) {
            LogUtils.LogError(decodeText(4, 23, '\0').intern(), decodeText(27, 31, '\u6a92').intern(), e);
        }
        return result;
    }

    /**
     * Same shape as buildConfigJSON, but holds the load-failure texts from connectorNames.
     */
    public final JSONObject buildNamesJSON() {
        JSONObject result = new JSONObject();
        JSONObject names = new JSONObject();
        try {
            for (String name : new HashSet<>(getConnectorNames().keySet())) {
                names.put(name, getConnectorNames().get(name));
            }
            result.put(decodeText(58, 4, '\u39c5').intern(), names);
        } catch (JSONException e) {
            LogUtils.LogError(decodeText(4, 23, '\0').intern(), decodeText(62, 29, '\0').intern(), e);
        }
        return result;
    }

    /**
     * AdNetworkConnector instances report their version under the network connector key and other
     * connectors under the plain connector key. Both include the SDK version.
     */
    public static JSONObject buildConnectorJSON(IConnector connector) {
        JSONObject result = new JSONObject();
        try {
            String connectorVersion = connector.getConnectorVersion();
            if (connector instanceof AdNetworkConnector) {
                result.put(EventKeys.NETWORK_CONNECTOR_VERSION, connectorVersion);
                result.put(EventKeys.SDK_VERSION, connector.getSdkVersion());
            } else {
                result.put(EventKeys.CONNECTOR_VERSION, connectorVersion);
                result.put(EventKeys.SDK_VERSION, connector.getSdkVersion());
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeText(4, 23, '\0').intern(), decodeText(179, 37, '\0').intern(), e);
        }
        return result;
    }

    public static JSONObject connectorToJSON(IConnector connector) {
        return buildConnectorJSON(connector);
    }

    // Decodes a string from the key table at the given offset.
    public static String decodeText(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (key ^ ((index * decodeMask) ^ decodeKeys[offset + index]));
        }
        return new String(chars);
    }
}
