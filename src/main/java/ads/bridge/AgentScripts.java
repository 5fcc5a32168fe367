/*
 * Groups bridge types that only pass a name and an agent to ScriptBridge.
 */
package ads.bridge;

import com.soomla.traceback.IAgent;

/**
 * Holder of script bridges that have no SDK-specific code.
 */
public final class AgentScripts {
    /**
     * The private constructor means the class is never instantiated; it only serves as the home of
     * the nested bridge type.
     */
    private AgentScripts() {
    }

    /**
     * A bridge known only by its name (used for Inneractive); it publishes no functions or
     * classes of its own beyond those of {@link ScriptBridge}.
     */
    public static final class NamedBridge extends ScriptBridge {
        public NamedBridge(String name, IAgent agent) {
            super(name, agent);
        }
    }
}
