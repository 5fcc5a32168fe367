/*
 * An AgentBinding whose every method returns null. A caller gets null for its name, key, target
 * class and bridge alike, so any code using it must handle null from each.
 */
package ads.bridge;

import com.soomla.traceback.IAgent;

/**
 * A connector binding whose network could not be recovered in this copy (the registry's names
 * are in its empty string tables). It names no class and no key, so it is never available and
 * the connector loader skips it.
 */
public final class UnmappedBinding implements AgentBinding {
    @Override
    public String getName() {
        return null;
    }

    @Override
    public MediaBrixConfig.KeyValuePair getType() {
        return null;
    }

    @Override
    public ScriptBridge createResult(IAgent agent) {
        return null;
    }

    @Override
    public Class getTargetClass() {
        return null;
    }
}
