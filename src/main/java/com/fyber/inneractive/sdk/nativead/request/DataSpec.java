/*
 * Data entry of a native asset: the raw type code, without the 10 added for the asset id, an
 * optional length, and an ext the builder leaves null.
 */
package com.fyber.inneractive.sdk.nativead.request;

public final class DataSpec {
    public ExtraProperties Ext;
    public Integer len;
    public Integer type;

    public final ExtraProperties getExt() {
        return this.Ext;
    }

    public final void setExt(ExtraProperties extraProperties) {
        this.Ext = extraProperties;
    }

    public final Integer getLen() {
        return this.len;
    }

    public final void setLen(Integer num) {
        this.len = num;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setType(Integer num) {
        this.type = num;
    }
}
