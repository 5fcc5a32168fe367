/*
 * Lists the two data asset kinds in use, each with the integer typeCode sent in the request.
 */
package com.fyber.inneractive.sdk.nativead.model.types;

/**
 * OpenRTB native data asset type, sent as its type code.
 */
public enum DataAssetType {
    DESCRIPTION(2),
    CTA_TEXT(12);

    public final int typeCode;

    DataAssetType(int typeCode) {
        this.typeCode = typeCode;
    }
}
