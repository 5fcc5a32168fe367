/*
 * Video entry of a native asset, filled by NativeRequestBuilder from a VideoAsset and fixed
 * values, then serialized by Gson, which skips null fields but writes empty lists as empty arrays.
 */
package com.fyber.inneractive.sdk.nativead.request;

import java.util.ArrayList;
import java.util.List;

public final class VideoSpec {
    /**
     * Replaced by the builder with a new list holding the single value 2.
     */
    public List<Integer> delivery = new ArrayList();
    public ExtraProperties Ext;
    /**
     * Width and height are never set by the builder, so they stay null and are omitted.
     */
    public Integer h;
    /**
     * Set to 1 for every video asset.
     */
    public Integer linearity;
    /**
     * Bitrates are copied from the VideoAsset and are omitted when it leaves them null.
     */
    public Integer maxbitrate;
    /**
     * Durations come from the VideoAsset, 5 and 60 unless changed there.
     */
    public Integer maxduration;
    /**
     * Replaced with VideoAsset's shared mime list, so all video entries reference one list object.
     */
    public List<String> mimes = new ArrayList();
    public Integer minbitrate;
    public Integer minduration;
    /**
     * Set to 7 for every video asset.
     */
    public Integer pos;
    /**
     * Replaced with the getCode value of each shared protocol, in list order.
     */
    public List<Integer> protocols = new ArrayList();
    public Integer w;

    public final List<Integer> getDelivery() {
        return this.delivery;
    }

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

    public final Integer getLinearity() {
        return this.linearity;
    }

    public final void setLinearity(Integer num) {
        this.linearity = num;
    }

    public final Integer getMaxbitrate() {
        return this.maxbitrate;
    }

    public final void setMaxbitrate(Integer num) {
        this.maxbitrate = num;
    }

    public final Integer getMaxduration() {
        return this.maxduration;
    }

    public final void setMaxduration(Integer num) {
        this.maxduration = num;
    }

    public final List<String> getMimes() {
        return this.mimes;
    }

    public final void setMimes(List<String> list) {
        this.mimes = list;
    }

    public final Integer getMinbitrate() {
        return this.minbitrate;
    }

    public final void setMinbitrate(Integer num) {
        this.minbitrate = num;
    }

    public final Integer getMinduration() {
        return this.minduration;
    }

    public final void setMinduration(Integer num) {
        this.minduration = num;
    }

    public final Integer getPos() {
        return this.pos;
    }

    public final void setPos(Integer num) {
        this.pos = num;
    }

    public final List<Integer> getProtocols() {
        return this.protocols;
    }

    public final void setProtocols(List<Integer> list) {
        this.protocols = list;
    }

    public final Integer getW() {
        return this.w;
    }

    public final void setW(Integer num) {
        this.w = num;
    }

    public final void setDelivery(List<Integer> list) {
        this.delivery = list;
    }
}
