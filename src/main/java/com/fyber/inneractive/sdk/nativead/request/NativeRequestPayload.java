/*
 * Top-level native request object holding version, layout, ad unit, placement count, sequence,
 * asset list and ext, filled by NativeRequestBuilder and serialized by Gson, which omits null
 * fields.
 */
package com.fyber.inneractive.sdk.nativead.request;

import java.util.ArrayList;
import java.util.List;

public class NativeRequestPayload {
    public Integer adunit;
    /**
     * Starts empty; an empty list is serialized as an empty array rather than omitted.
     */
    public List<NativeAsset> assets = new ArrayList();
    public Integer layout;
    public Integer plcmtcnt;

    /**
     * Recreates the list if setAssets stored null, then appends in call order.
     */
    public void addAsset(NativeAsset asset) {
        if (this.assets == null) {
            this.assets = new ArrayList();
        }
        this.assets.add(asset);
    }

    public Integer getAdunit() {
        return this.adunit;
    }

    public void setAdunit(Integer num) {
        this.adunit = num;
    }

    public List<NativeAsset> getAssets() {
        return this.assets;
    }

    public void setAssets(List<NativeAsset> list) {
        this.assets = list;
    }

    public ExtraProperties getExt() {
        return this.Ext;
    }

    public void setExt(ExtraProperties extraProperties) {
        this.Ext = extraProperties;
    }

    public Integer getLayout() {
        return this.layout;
    }

    public void setLayout(Integer num) {
        this.layout = num;
    }

    public Integer getPlcmtcnt() {
        return this.plcmtcnt;
    }

    public void setPlcmtcnt(Integer num) {
        this.plcmtcnt = num;
    }

    public Integer getSeq() {
        return this.seq;
    }

    public void setSeq(Integer num) {
        this.seq = num;
    }

    public String getVer() {
        return this.ver;
    }

    public void setVer(String str) {
        this.ver = str;
    }

    /**
     * createBody sets Ext to null, so it does not appear in the output.
     */
    public ExtraProperties Ext;
    public Integer seq;
    public String ver;
}
