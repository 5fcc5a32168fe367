// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection: returns the connection as it is (no network tracing).
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        // The connection is returned unwrapped, so no requests are recorded; Firebase wraps it to
        // trace network requests.
        return connection;
    }
}
