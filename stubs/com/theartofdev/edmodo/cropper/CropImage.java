// Stand-in for com.theartofdev.edmodo:android-image-cropper (CropImage), which is not served here.
// Only what the app calls: the activity builder with its options, starting it from a fragment, and
// reading the result. The stand-in screen lets the user pick an image and crops it to the centre
// (see CropImageActivity); it has no interactive crop window.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Entry point: build the crop options, start the crop screen, read its result.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI";
    public static final String CROP_IMAGE_EXTRA_RESULT_ERROR = "CROP_IMAGE_EXTRA_RESULT_ERROR";

    private CropImage() {
    }

    /** Crop an image the user picks. */
    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    /** Crop the given image. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * The result delivered to onActivityResult, or null when there is none.
     */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        // This stub builds the result from the separate source, output and error extras only,
        // while the library reads one parcelable result that also carries the crop points, crop
        // rectangle, rotation and sample size.
        Uri uri = data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT_URI);
        Exception error = (Exception) data.getSerializableExtra(CROP_IMAGE_EXTRA_RESULT_ERROR);
        Uri source = data.getParcelableExtra(CROP_IMAGE_EXTRA_SOURCE);
        return new ActivityResult(source, uri, error);
    }

    /**
     * The crop result as read from the returned intent.
     */
    public static final class ActivityResult extends CropImageView.CropResult {
        public ActivityResult(Uri originalUri, Uri uri, Exception error) {
            super(originalUri, uri, error);
        }
    }

    /**
     * Collects the crop options and starts the crop screen.
     */
    public static final class ActivityBuilder {
        private final Uri mSource;
        private final Bundle mOptions = new Bundle();

        private ActivityBuilder(Uri source) {
            mSource = source;
            mOptions.putString("guidelines", CropImageView.Guidelines.ON_TOUCH.name());
            mOptions.putInt("quality", 90);
            mOptions.putString("format", Bitmap.CompressFormat.JPEG.name());
            mOptions.putString("requestedSizeOptions", CropImageView.RequestSizeOptions.NONE.name());
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            mOptions.putString("guidelines", guidelines.name());
            return this;
        }

        public ActivityBuilder setOutputCompressQuality(int quality) {
            mOptions.putInt("quality", quality);
            return this;
        }

        public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat format) {
            mOptions.putString("format", format.name());
            return this;
        }

        public ActivityBuilder setMinCropResultSize(int minWidth, int minHeight) {
            mOptions.putInt("minWidth", minWidth);
            mOptions.putInt("minHeight", minHeight);
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            mOptions.putInt("aspectX", aspectRatioX);
            mOptions.putInt("aspectY", aspectRatioY);
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height, CropImageView.RequestSizeOptions options) {
            mOptions.putInt("requestedWidth", width);
            mOptions.putInt("requestedHeight", height);
            mOptions.putString("requestedSizeOptions", options.name());
            return this;
        }

        public ActivityBuilder setOutputUri(Uri outputUri) {
            mOptions.putParcelable("outputUri", outputUri);
            return this;
        }

        /**
         * No option check runs here, unlike the library's getIntent, which validates the options
         * first and throws IllegalArgumentException on bad values, such as an aspect ratio of zero
         * or less; this stub instead treats such a ratio as no ratio and keeps the whole image.
         */
        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, mSource);
            intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, mOptions);
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
