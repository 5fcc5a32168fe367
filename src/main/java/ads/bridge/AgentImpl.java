/*
 * Binds a bridge name to an agent; ScriptBridge receives both constructor arguments unchanged and
 * supplies all behaviour.
 */
package ads.bridge;

import com.soomla.traceback.IAgent;

/**
 * The integration bridge for the Google Mobile Ads SDK. It publishes no functions or classes of its own
 * beyond those of {@link ScriptBridge}.
 */
public final class AgentImpl extends ScriptBridge {
    public AgentImpl(String name, IAgent agent) {
        super(name, agent);
    }
}
