/*
 * Base for native ad assets. Each subclass supplies its numeric asset id. required is set at
 * construction but is public and mutable.
 */
package com.fyber.inneractive.sdk.nativead.model;

/**
 * One asset of a native ad request; NativeRequestBuilder sends its id and whether the response
 * must carry it.
 */
public abstract class AdAsset {
    public boolean required;

    public AdAsset(boolean required) {
        this.required = required;
    }

    public abstract int getAssetId();
}
