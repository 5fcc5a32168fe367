// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.JsContext (not served).
// The host runs the connector's utility script in a JavaScript engine; no engine is served here,
// so a call answers the callback with an error naming the function.
package com.soomla.traceback;

public class JsContext {
    private final String script;

    public JsContext(String script) {
        this.script = script;
    }

    public String getScript() {
        return script;
    }

    public void callFunction(JsCallback callback, String function, Object... args) {
        if (callback != null) {
            callback.onError("no JavaScript engine to run " + function);
        }
    }
}
