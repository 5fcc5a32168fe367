/*
 * Collects the assets and the optional placement, ad unit, placement count and sequence that
 * NativeRequestBuilder turns into a request body.
 */
package com.fyber.inneractive.sdk.nativead.model;

import com.fyber.inneractive.sdk.nativead.model.types.AdPlacement;
import com.fyber.inneractive.sdk.nativead.model.types.AdUnitType;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdRequest {
    public List<AdAsset> assets = new ArrayList();
    public AdUnitType adUnit;
    public AdPlacement placement;
    public Integer placementCount;
    public Integer sequence;

    /**
     * Appends in call order, keeping duplicates, and returns this for chaining.
     */
    public final NativeAdRequest addAsset(AdAsset asset) {
        this.assets.add(asset);
        return this;
    }
}
