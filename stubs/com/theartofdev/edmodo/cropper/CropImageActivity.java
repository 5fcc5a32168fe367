// Stand-in for com.theartofdev.edmodo:android-image-cropper (CropImageActivity), which is not served
// here. It asks the system picker for an image (unless one was given), cuts the largest centred
// region with the requested aspect ratio, scales it to the requested size and writes it to the
// output Uri. There is no interactive crop window.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    private Bundle mOptions;
    private Uri mSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOptions = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (mOptions == null) {
            mOptions = new Bundle();
        }
        mSource = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        if (savedInstanceState != null) {
            return;
        }
        if (mSource != null) {
            crop(mSource);
        } else {
            // The picker here offers only ACTION_GET_CONTENT documents, while the library's
            // chooser also lists camera capture and gallery apps and asks for camera or storage
            // permission when it needs them.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(Intent.createChooser(pick, null), PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            crop(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void crop(Uri source) {
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE, source);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                // The image is decoded as stored, with no EXIF rotation and no downsampling, while
                // the library turns the image to its EXIF orientation and samples large images
                // down as it loads them.
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IllegalArgumentException("Failed to decode image: " + source);
            }
            Bitmap cropped = cropToAspect(bitmap, mOptions.getInt("aspectX", 0), mOptions.getInt("aspectY", 0));
            int minWidth = mOptions.getInt("minWidth", 0);
            int minHeight = mOptions.getInt("minHeight", 0);
            if (cropped.getWidth() < minWidth || cropped.getHeight() < minHeight) {
                throw new IllegalArgumentException("Image is smaller than " + minWidth + "x" + minHeight);
            }
            cropped = resize(cropped, mOptions.getInt("requestedWidth", 0), mOptions.getInt("requestedHeight", 0),
                    CropImageView.RequestSizeOptions.valueOf(mOptions.getString("requestedSizeOptions", "NONE")));

            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(mOptions.getString("format", "JPEG"));
            Uri output = mOptions.getParcelable("outputUri");
            if (output == null) {
                // The temporary file always ends in .jpg here, even for PNG or WEBP output, while
                // the library picks the extension from the compress format.
                output = Uri.fromFile(File.createTempFile("cropped", ".jpg", getCacheDir()));
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(format, mOptions.getInt("quality", 90), out);
            }
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT_URI, output);
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    /** The largest centred region with the ratio x:y (the whole image when no ratio is set). */
    private static Bitmap cropToAspect(Bitmap bitmap, int x, int y) {
        if (x <= 0 || y <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = width * y / x;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * x / y;
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    private static Bitmap resize(Bitmap bitmap, int width, int height, CropImageView.RequestSizeOptions options) {
        if (width <= 0 || height <= 0 || options == CropImageView.RequestSizeOptions.NONE) {
            return bitmap;
        }
        if (options == CropImageView.RequestSizeOptions.RESIZE_EXACT) {
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        if (options != CropImageView.RequestSizeOptions.RESIZE_FIT && scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
