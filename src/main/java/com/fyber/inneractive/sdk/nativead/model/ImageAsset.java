/*
 * Describes one requested image asset: its type and minimum width and height, both 0 unless set,
 * with an id of the type code plus 3, or -1 without a type.
 */
package com.fyber.inneractive.sdk.nativead.model;

import com.fyber.inneractive.sdk.nativead.model.types.ImageAssetType;

import java.util.ArrayList;
import java.util.List;

public final class ImageAsset extends AdAsset {
    /**
     * Shared by every instance and filled on the first getMimeTypes call that finds it empty, so
     * every caller gets this same list object.
     */
    public static List<String> imageMimeTypes = new ArrayList();
    public ImageAssetType imageType;
    public Integer minHeight = 0;
    public Integer minWidth = 0;

    public ImageAsset(boolean required) {
        super(required);
    }

    public final ImageAsset setMinWidth(int min) {
        this.minWidth = min;
        return this;
    }

    public final ImageAsset setMinHeight(int min) {
        this.minHeight = min;
        return this;
    }

    public static List<String> getMimeTypes() {
        if (imageMimeTypes.size() == 0) {
            imageMimeTypes.add("image/jpg");
            imageMimeTypes.add("image/png");
        }
        return imageMimeTypes;
    }

    @Override
    public final int getAssetId() {
        return this.imageType == null ? -1 : AssetTypes.getTypeCode(this.imageType);
    }
}
