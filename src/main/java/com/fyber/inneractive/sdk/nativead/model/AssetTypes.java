package com.fyber.inneractive.sdk.nativead.model;

import com.fyber.inneractive.sdk.nativead.model.types.DataAssetType;
import com.fyber.inneractive.sdk.nativead.model.types.ImageAssetType;

// Asset ids are offset by kind: title is 1, video is 2, images start at 3, data at 10.
public final class AssetTypes {
    /**
     * Null gives -1, matching the asset classes; a type code of 1 becomes id 4.
     */
    public static int getTypeCode(ImageAssetType imageAssetType) {
        if (imageAssetType == null) {
            return -1;
        }
        return imageAssetType.typeCode + 3;
    }

    public static int getTypeCode(DataAssetType dataAssetType) {
        if (dataAssetType == null) {
            return -1;
        }
        // Offset 10 keeps data ids apart from image ids, provided image type codes stay below 7.
        return dataAssetType.typeCode + 10;
    }
}
