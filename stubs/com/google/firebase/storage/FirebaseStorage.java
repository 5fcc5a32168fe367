// Stand-in for com.google.firebase.storage.FirebaseStorage: uploads are kept in a local folder, the app's cache
// directory under "firebase-storage/" (or the temp directory when no app context is known).
package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            File base;
            try {
                Context context = FirebaseApp.getInstance().getApplicationContext();
                base = context.getCacheDir();
            } catch (IllegalStateException e) {
                // Firebase's getInstance has no such fallback and throws when no default app is
                // initialized.
                base = new File(System.getProperty("java.io.tmpdir"));
            }
            instance = new FirebaseStorage(new File(base, "firebase-storage"));
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File fileFor(String path) {
        return new File(root, path);
    }
}
