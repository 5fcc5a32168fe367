// Stand-in for com.theartofdev.edmodo:android-image-cropper (CropImageView), which is not served
// here. Only the option enums and the crop result the app uses.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Option types and the result of a crop.
 */
public class CropImageView {

    /** When the crop window shows its guide lines. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    /** How the cropped image is brought to the requested size. */
    public enum RequestSizeOptions {
        NONE,
        SAMPLING,
        RESIZE_INSIDE,
        RESIZE_FIT,
        RESIZE_EXACT
    }

    /**
     * The outcome of a crop: the written image, or the error that stopped it.
     */
    public static class CropResult {
        private final Uri mOriginalUri;
        private final Uri mUri;
        private final Exception mError;

        /**
         * Takes no bitmap, crop points, crop rectangle, rotation or sample size, unlike the
         * library's CropResult, which carries those too.
         */
        public CropResult(Uri originalUri, Uri uri, Exception error) {
            mOriginalUri = originalUri;
            mUri = uri;
            mError = error;
        }

        public boolean isSuccessful() {
            return mError == null;
        }

        public Uri getOriginalUri() {
            return mOriginalUri;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }
    }
}
