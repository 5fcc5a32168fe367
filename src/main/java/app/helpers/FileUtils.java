/*
 * Copies a raw resource into a file in 8 KB chunks. FileOutputStream truncates an existing target.
 * try-with-resources closes both streams even when a read or write throws, and the IOException
 * then reaches the caller.
 */
package app.helpers;

import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers; copyRawResource writes a raw resource to a file, replacing what is there.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static void copyRawResource(Resources resources, int rawId, File target) throws IOException {
        try (InputStream in = resources.openRawResource(rawId);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns how many bytes it actually filled, so only that many are written; -1
            // marks the end of the resource.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
