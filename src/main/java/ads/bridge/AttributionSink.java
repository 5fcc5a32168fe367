/*
 * Each subclass decides what to do with one event, which is passed as a name, a string map and a
 * value.
 */
package ads.bridge;

import java.util.Map;

/**
 * Receives attribution events: a name, their parameters and a value.
 */
public abstract class AttributionSink {
    public abstract void onEvent(String eventName, Map<String, String> params, String eventValue);
}
