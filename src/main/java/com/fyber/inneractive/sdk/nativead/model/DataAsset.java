/*
 * Describes one requested data asset: its type and optional length, with an asset id of the type
 * code plus 10, or -1 when no type is set.
 */
package com.fyber.inneractive.sdk.nativead.model;

import com.fyber.inneractive.sdk.nativead.model.types.DataAssetType;

public final class DataAsset extends AdAsset {
    public DataAssetType dataType;
    public Integer length;

    public final DataAsset setLength(int length) {
        this.length = length;
        return this;
    }

    public DataAsset(boolean required) {
        super(required);
    }

    @Override
    public final int getAssetId() {
        return this.dataType == null ? -1 : AssetTypes.getTypeCode(this.dataType);
    }
}
