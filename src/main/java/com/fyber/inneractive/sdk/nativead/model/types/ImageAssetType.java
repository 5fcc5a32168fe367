/*
 * Lists the image asset kinds. Each constant's typeCode is the integer written into the request.
 */
package com.fyber.inneractive.sdk.nativead.model.types;

/**
 * OpenRTB native image asset type, sent as its type code.
 */
public enum ImageAssetType {
    ICON(1),
    LOGO(2),
    LARGE_MAIN(3);

    public final int typeCode;

    ImageAssetType(int typeCode) {
        this.typeCode = typeCode;
    }
}
