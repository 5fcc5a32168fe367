/*
 * Describes a requested title asset with its length; its asset id is always 1.
 */
package com.fyber.inneractive.sdk.nativead.model;

public final class TitleAsset extends AdAsset {
    public int length;

    public TitleAsset(boolean required, int length) {
        super(required);
        this.length = length;
    }

    @Override
    public final int getAssetId() {
        return 1;
    }
}
