// Stand-in for com.google.firebase.storage.UploadTask: copies the content of a Uri into the Storage stand-in's
// local folder; the snapshot's upload session URI is the file:// URI of the stored copy.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    public class TaskSnapshot implements StorageTask.ProvideError {
        private final long bytes;
        private final Uri sessionUri;
        private final Exception error;

        TaskSnapshot(long bytes, Uri sessionUri, Exception error) {
            this.bytes = bytes;
            this.sessionUri = sessionUri;
            this.error = error;
        }

        @Override
        public Exception getError() {
            return error;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            // Equals the bytes copied, so a failed copy reports a partial total, while Firebase
            // reports the size of the whole upload.
            return bytes;
        }

        public Uri getUploadSessionUri() {
            return sessionUri;
        }

        public StorageReference getStorage() {
            return reference;
        }
    }

    private final StorageReference reference;

    UploadTask(StorageReference reference, Uri uri, File target) {
        this.reference = reference;
        long bytes = 0;
        Exception error = null;
        // The copy runs on the calling thread before putFile returns, so a large file blocks the
        // caller; Firebase uploads in the background.
        try (InputStream in = open(uri); OutputStream out = openTarget(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                bytes += n;
            }
        } catch (Exception e) {
            Log.e("StorageStandIn", "upload of " + uri + " failed", e);
            error = e;
        }
        finish(new TaskSnapshot(bytes, error == null ? Uri.fromFile(target) : null, error));
    }

    private static OutputStream openTarget(File target) throws Exception {
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dir);
        }
        return new FileOutputStream(target);
    }

    private static InputStream open(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileInputStream(uri.getPath());
        }
        Context context = FirebaseApp.getInstance().getApplicationContext();
        return context.getContentResolver().openInputStream(uri);
    }
}
