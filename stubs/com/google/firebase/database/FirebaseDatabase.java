// Stand-in for com.google.firebase.database.FirebaseDatabase (Realtime Database): an in-memory tree with the
// paths the app reads; ".info/serverTimeOffset" is this machine's offset to the server clock, 0.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final Map<String, Object> values = new HashMap<>();

    private FirebaseDatabase() {
        values.put(".info/serverTimeOffset", 0L);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Only the server-time offset path has a value, and every other path reads as missing.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
