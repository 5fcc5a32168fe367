// Stand-in for com.google.firebase.database.DatabaseReference: a path of the Realtime Database stand-in.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public String toString() {
        return "DatabaseReference(" + path + ")";
    }
}
