/*
 * Sets a URI on a Fresco drawee view after optionally configuring its hierarchy with a placeholder
 * and failure image, a colour background, or both. The hierarchy belongs to the view, so these
 * settings persist for later loads into the same view. Every overload returns quietly on a null
 * view.
 */
package app.helpers;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import show.tenten.ui.widget.FrescoImageView;

/**
 * Loads images into Fresco views, with an optional placeholder (shown while loading and when
 * loading fails) and an optional background colour behind the image.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(FrescoImageView view, Uri uri) {
        if (view == null) {
            return;
        }
        view.setImageURI(uri);
    }

    public static void loadImage(FrescoImageView view, Uri uri, int placeholderRes) {
        if (view == null) {
            return;
        }
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        hierarchy.setPlaceholderImage(placeholderRes);
        // The same resource also serves as the failure image, so a failed load shows the
        // placeholder instead of an empty view.
        hierarchy.setFailureImage(placeholderRes);
        view.setImageURI(uri);
    }

    public static void loadImage(FrescoImageView view, Uri uri, int placeholderRes, int color) {
        if (view == null) {
            return;
        }
        view.getHierarchy().setBackgroundImage(new ColorDrawable(color));
        // The background is set first; the three-argument overload then adds the placeholder and
        // starts the load.
        loadImage(view, uri, placeholderRes);
    }

    /**
     * Like loadImage, but the drawable resource is only shown when loading fails.
     */
    public static void loadImageWithColor(FrescoImageView view, Uri uri, int errorRes, int color) {
        if (view == null) {
            return;
        }
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        hierarchy.setBackgroundImage(new ColorDrawable(color));
        // The placeholder is left as the hierarchy already has it.
        hierarchy.setFailureImage(errorRes);
        view.setImageURI(uri);
    }
}
