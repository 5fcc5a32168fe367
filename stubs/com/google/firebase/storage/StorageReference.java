// Stand-in for com.google.firebase.storage.StorageReference: a path in the local folder of the Storage stand-in.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        // Joins the strings as given, unlike Firebase, which normalizes slashes, so child("/a") on
        // the root gives "//a" from getPath() here.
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

    /** The file:// URI of the stored copy; fails when nothing was uploaded to this path. */
    public Task<Uri> getDownloadUrl() {
        File file = storage.fileFor(path);
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file))
                : Tasks.forException(new FileNotFoundException("no object at " + getPath()));
    }
}
