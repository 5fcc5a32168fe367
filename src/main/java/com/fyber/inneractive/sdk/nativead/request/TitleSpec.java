/*
 * Title entry of a native asset: the length copied from a TitleAsset and an ext that the builder
 * leaves null, so Gson omits it.
 */
package com.fyber.inneractive.sdk.nativead.request;

public final class TitleSpec {
    public ExtraProperties ext;
    public Integer len;

    public final ExtraProperties getExt() {
        return this.ext;
    }

    public final void setExt(ExtraProperties extraProperties) {
        this.ext = extraProperties;
    }

    public final Integer getLen() {
        return this.len;
    }

    public final void setLen(Integer num) {
        this.len = num;
    }
}
