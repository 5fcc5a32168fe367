package ads.bridge;

import com.soomla.traceback.IAgent;
import com.soomla.traceback.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the per-network integration bridges. A bridge holds the agent and its script name,
 * publishes named functions ({@link #createFunctionMap()}) and SDK classes
 * ({@link #findClassImpl(String)}) to the agent's scripts, tells the SDK version
 * ({@link #fallbackName()}) and forwards wrapped SDK callbacks as named events.
 */
public abstract class ScriptBridge {

    /**
     * A named function the agent's scripts can call.
     */
    public abstract static class ScriptFunction {
        public abstract Object invoke(List<Object> args, CallContext context);
    }

    private final IAgent agent;
    private String scriptName;
    private Map<String, ScriptFunction> functions;

    public ScriptBridge(String name, IAgent agent) {
        this.agent = agent;
        this.scriptName = name;
    }

    public IAgent getAgent() {
        return agent;
    }

    /** The agent, used for its reflection helpers. */
    public final IAgent getReflector() {
        return agent;
    }

    public final synchronized String getScriptName() {
        return scriptName;
    }

    public final synchronized void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public Map<String, ScriptFunction> createFunctionMap() {
        return new HashMap<>();
    }

    /** The functions, created once. */
    public final synchronized Map<String, ScriptFunction> getFunctions() {
        if (functions == null) {
            functions = createFunctionMap();
        }
        return functions;
    }

    /** Calls the named function; null when the bridge has none of that name. */
    public final Object callFunction(String functionName, List<Object> args, CallContext context) {
        ScriptFunction function = getFunctions().get(functionName);
        if (function == null) {
            LogUtils.LogWarning(getScriptName(), "no function " + functionName);
            return null;
        }
        return function.invoke(args, context);
    }

    /** The SDK version. */
    public String fallbackName() {
        return null;
    }

    /** The full SDK version; the version itself unless a bridge knows more. */
    public String resolveName() {
        return fallbackName();
    }

    /** The SDK class the scripts know under the given name, or null. */
    public Class findClassImpl(String className) {
        return null;
    }

    /** Hands a wrapped SDK callback to the script's context as a named event. */
    public final void invokeCallback(Object wrapper, CallContext context, String event, Object... args) {
        if (context == null) {
            LogUtils.LogDebug(getScriptName(), "no context for " + event);
            return;
        }
        context.onCallback(wrapper, event, args);
    }
}
