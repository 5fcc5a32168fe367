/*
 * A callback through which wrapped listeners report one event by name, together with the wrapper
 * object and any extra arguments.
 */
package ads.bridge;

/**
 * The handle a script passes with each bridge function call. Wrapped SDK listeners keep it and
 * hand their callbacks back through it as named events (see {@link ScriptBridge#invokeCallback}).
 */
public interface CallContext {
    void onCallback(Object wrapper, String event, Object... args);
}
