/*
 * One asset entry of the request: id and required flag come from an AdAsset, and the builder fills
 * at most one of title, img, video or data by the asset's subclass, leaving the rest null so Gson
 * omits them.
 */
package com.fyber.inneractive.sdk.nativead.request;

public final class NativeAsset {
    public DataSpec data;
    /**
     * Never set by the builder, so it is left out of the JSON.
     */
    public ExtraProperties ext;
    public Integer id;
    public ImageSpec img;
    /**
     * 1 when the AdAsset is required, otherwise 0.
     */
    public Integer required;
    public TitleSpec title;
    public VideoSpec video;

    public final DataSpec getData() {
        return this.data;
    }

    public final void setData(DataSpec dataSpec) {
        this.data = dataSpec;
    }

    public final ExtraProperties getExt() {
        return this.ext;
    }

    public final void setExt(ExtraProperties extraProperties) {
        this.ext = extraProperties;
    }

    public final Integer getId() {
        return this.id;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final ImageSpec getImg() {
        return this.img;
    }

    public final void setImg(ImageSpec imageSpec) {
        this.img = imageSpec;
    }

    public final Integer getRequired() {
        return this.required;
    }

    public final void setRequired(Integer num) {
        this.required = num;
    }

    public final TitleSpec getTitle() {
        return this.title;
    }

    public final void setTitle(TitleSpec titleSpec) {
        this.title = titleSpec;
    }

    public final VideoSpec getVideo() {
        return this.video;
    }

    public final void setVideo(VideoSpec videoSpec) {
        this.video = videoSpec;
    }
}
