/*
 * Image entry of a native asset, filled by NativeRequestBuilder from an ImageAsset and serialized
 * by Gson, which skips fields left null.
 */
package com.fyber.inneractive.sdk.nativead.request;

import java.util.ArrayList;
import java.util.List;

public final class ImageSpec {
    public ExtraProperties Ext;
    /**
     * The builder sets only hmin and wmin, so h and w stay null and are omitted.
     */
    public Integer h;
    public Integer hmin;
    /**
     * Starts as an empty list, but the builder replaces it with ImageAsset's shared mime list.
     */
    public List<String> mimes = new ArrayList();
    /**
     * Raw image type code, unlike the asset id, which adds 3: code 1 is sent as type 1 with id 4.
     */
    public Integer type;
    public Integer w;
    public Integer wmin;

    public final ExtraProperties getExt() {
        return this.Ext;
    }

    public final void setExt(ExtraProperties extraProperties) {
        this.Ext = extraProperties;
    }

    public final Integer getH() {
        return this.h;
    }

    public final void setH(Integer num) {
        this.h = num;
    }

    public final Integer getHmin() {
        return this.hmin;
    }

    public final void setHmin(Integer num) {
        this.hmin = num;
    }

    public final List<String> getMimes() {
        return this.mimes;
    }

    public final void setMimes(List<String> list) {
        this.mimes = list;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setType(Integer num) {
        this.type = num;
    }

    public final Integer getW() {
        return this.w;
    }

    public final void setW(Integer num) {
        this.w = num;
    }

    public final Integer getWmin() {
        return this.wmin;
    }

    public final void setWmin(Integer num) {
        this.wmin = num;
    }
}
