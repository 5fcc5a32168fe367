// Stand-in for com.google.firebase.database.Query: value listeners on one path of the Realtime Database stand-in,
// called on the main thread with the current value.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final List<ValueEventListener> listeners = new ArrayList<>();

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        Object value;
        synchronized (database.values) {
            value = database.values.get(path);
        }
        DataSnapshot snapshot = new DataSnapshot(path, value);
        // Fires only once: later changes and onCancelled never arrive, whereas a real listener
        // fires on every change.
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean active;
            synchronized (listeners) {
                active = listeners.contains(listener);
            }
            if (active) {
                listener.onDataChange(snapshot);
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
