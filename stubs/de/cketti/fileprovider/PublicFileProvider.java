// Stand-in for de.cketti.fileprovider:public-fileprovider, which is not served here. Only what the
// app calls: a content:// Uri for a file in the app's files directory, in the form
// content://<authority>/files/<path below the files directory>, served read-only.
package de.cketti.fileprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves files to other apps (such as the notification sound player) through content:// Uris
 * that anyone may read.
 */
public class PublicFileProvider extends ContentProvider {

    /**
     * Only files below the app's files directory can be shared; any other file is refused.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        // Only the files directory, under the fixed name files, can be a root here; the library
        // instead reads its roots and their names from the paths XML named in the provider's
        // meta-data.
        String path = file.getAbsolutePath();
        String root = context.getFilesDir().getAbsolutePath();
        if (!path.startsWith(root + "/")) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        String tail = "files/" + path.substring(root.length() + 1);
        return new Uri.Builder().scheme("content").authority(authority).encodedPath(Uri.encode(tail, "/")).build();
    }

    private File fileFor(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return null;
        }
        if (!path.startsWith("/files/")) {
            return null;
        }
        File root = getContext().getFilesDir();
        File file = new File(root, path.substring("/files/".length()));
        try {
            // A path with ".." must not lead out of the files directory.
            if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + "/")) {
                return null;
            }
        } catch (java.io.IOException e) {
            return null;
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileFor(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        File file = fileFor(uri);
        if (file == null) {
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = dot >= 0 ? android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1)) : null;
        return mime != null ? mime : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Gives null here, unlike the library, whose query returns a one-row cursor with the
        // file's display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
