/*
 * A named ScriptBridge with no additions. The name and agent pass straight to the superclass
 * constructor.
 */
package ads.bridge;

import com.soomla.traceback.IAgent;

/**
 * The integration bridge for the Unity SDK. It publishes no functions or classes of its own
 * beyond those of {@link ScriptBridge}.
 */
public final class UnityAgent extends ScriptBridge {
    public UnityAgent(String name, IAgent agent) {
        super(name, agent);
    }
}
