/*
 * Describes a named, typed binding to a target class that turns an IAgent into a ScriptBridge.
 */
package ads.bridge;

import com.soomla.traceback.IAgent;

import java.io.UnsupportedEncodingException;

public interface AgentBinding {
    String getName() throws UnsupportedEncodingException;
    MediaBrixConfig.KeyValuePair getType();
    ScriptBridge createResult(IAgent agent);
    Class getTargetClass();
}
