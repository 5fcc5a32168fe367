// Stand-in for com.google.firebase.storage.StorageReference: a path in the local folder of the Storage stand-in.
package com.google.firebase.storage;

import android.net.Uri;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /** Copies the file into the local folder; the task is complete when this returns. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, uri, storage.fileFor(path));
    }
}
