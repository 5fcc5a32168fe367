// Stand-in for com.google.firebase.perf.metrics.Trace: keeps its metrics and attributes and logs them when stopped.
package com.google.firebase.perf.metrics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, Long> metrics = new LinkedHashMap<>();
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    /**
     * start() restarts the clock on a trace that is already running here; Firebase ignores a
     * second start() and logs a warning.
     */
    public synchronized void start() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Only logs to logcat here, while Firebase sends the trace to Performance Monitoring.
     */
    public synchronized void stop() {
        long duration = startTime < 0 ? 0 : System.currentTimeMillis() - startTime;
        Log.d("PerfStandIn", "trace " + name + " " + duration + " ms metrics=" + metrics + " attributes=" + attributes);
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        metrics.put(metricName, getLongMetric(metricName) + incrementBy);
    }

    public synchronized long getLongMetric(String metricName) {
        Long value = metrics.get(metricName);
        return value != null ? value : 0L;
    }

    /**
     * There is no cap or name check here, unlike Firebase, which allows at most five custom
     * attributes.
     */
    public synchronized void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
