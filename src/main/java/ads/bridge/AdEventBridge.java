/*
 * Adds nothing to ScriptBridge; the constructor passes the name and agent straight through.
 */
package ads.bridge;

import com.soomla.traceback.IAgent;

/**
 * The integration bridge for the AppLovin SDK. It publishes no functions or classes of its own
 * beyond those of {@link ScriptBridge}.
 */
public final class AdEventBridge extends ScriptBridge {
    public AdEventBridge(String name, IAgent agent) {
        super(name, agent);
    }
}
