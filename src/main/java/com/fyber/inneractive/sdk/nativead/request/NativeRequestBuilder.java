/*
 * Turns a NativeAdRequest into the JSON body of a native ad request. createBody builds a
 * NativeRequestPayload with version "1.0" and the request's layout, ad unit, placement count and
 * sequence, then addAssetsToNative converts each AdAsset into a NativeAsset with a title, img,
 * video or data entry. The payload is wrapped in a NativeRequestWrapper and serialized with Gson,
 * which by default skips null fields, so every ext set to null and every unset optional value is
 * absent from the output.
 */
package com.fyber.inneractive.sdk.nativead.request;

import android.util.Log;

import com.fyber.inneractive.sdk.nativead.model.AdAsset;
import com.fyber.inneractive.sdk.nativead.model.DataAsset;
import com.fyber.inneractive.sdk.nativead.model.ImageAsset;
import com.fyber.inneractive.sdk.nativead.model.NativeAdRequest;
import com.fyber.inneractive.sdk.nativead.model.TitleAsset;
import com.fyber.inneractive.sdk.nativead.model.VideoAsset;
import com.fyber.inneractive.sdk.nativead.model.types.DataAssetType;
import com.fyber.inneractive.sdk.nativead.model.types.VideoProtocol;
import com.fyber.inneractive.sdk.util.CodedEnum;
import com.fyber.inneractive.sdk.util.IAlog;
import com.fyber.inneractive.sdk.util.NativeFieldNamer;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public final class NativeRequestBuilder {
    /**
     * Read on every createBody call; it and its assets list must be non-null, or createBody throws
     * a NullPointerException.
     */
    public NativeAdRequest data;

    /**
     * Serializes the wrapper with a naming strategy built from the payload class and the names
     * "_native" and "native"; a NoClassDefFoundError raised here is logged and turns into a null
     * result.
     */
    private String getJsonFromRequest(NativeRequestWrapper nativeRequestWrapper) throws Exception {
        try {
            return new GsonBuilder().setFieldNamingStrategy(new NativeFieldNamer(NativeRequestPayload.class, "_native", "native")).create().toJson(nativeRequestWrapper);
        } catch (NoClassDefFoundError e) {
            IAlog.e("SDK internal error: Make sure that Google Play Services for Mobile Ads is added to the compile dependencies of your project" + e.toString());
            return null;
        }
    }

    public NativeRequestBuilder(NativeAdRequest nativeAdRequest) {
        this.data = nativeAdRequest;
    }

    /**
     * Builds a fresh payload on each call, so later changes to the request show up in the next
     * body; returns null when serialization fails.
     */
    public final String createBody() throws Exception {
        NativeRequestWrapper nativeRequestWrapper = new NativeRequestWrapper();
        NativeRequestPayload nativeRequestPayload = new NativeRequestPayload();
        nativeRequestPayload.setVer("1.0");
        // A null placement or ad unit leaves layout or adunit null, and Gson omits them.
        if (this.data.placement != null) {
            nativeRequestPayload.setLayout(this.data.placement.layoutCode);
        }
        if (this.data.adUnit != null) {
            nativeRequestPayload.setAdunit(this.data.adUnit.adUnitCode);
        }
        nativeRequestPayload.setPlcmtcnt(this.data.placementCount);
        nativeRequestPayload.setSeq(this.data.sequence);
        addAssetsToNative(nativeRequestPayload);
        nativeRequestPayload.setExt(null);
        nativeRequestWrapper.setNative(nativeRequestPayload);
        // Any other exception from serialization is logged as a warning and gives null; a
        // NoClassDefFoundError reaching this point is logged and rethrown.
        try {
            return getJsonFromRequest(nativeRequestWrapper);
        } catch (NoClassDefFoundError e) {
            Log.e("NativeRequestBuilder", "In order to support Inneractive native ads. please add the Gson library to your project");
            throw e;
        } catch (Exception e) {
            Log.w("NativeRequestBuilder", "Failed creating json from request object");
            return null;
        }
    }

    /**
     * Appends one NativeAsset per AdAsset in list order; an asset of none of the four handled
     * subclasses still gets its id and required flag but no typed entry.
     */
    private void addAssetsToNative(NativeRequestPayload nativeRequestPayload) {
        for (AdAsset adAsset : this.data.assets) {
            NativeAsset nativeAsset = new NativeAsset();
            // A missing image or data type gives id -1.
            nativeAsset.setId(adAsset.getAssetId());
            nativeAsset.setRequired(adAsset.required ? 1 : 0);
            if (adAsset instanceof TitleAsset) {
                TitleSpec titleSpec = new TitleSpec();
                titleSpec.setLen(((TitleAsset) adAsset).length);
                titleSpec.setExt(null);
                nativeAsset.setTitle(titleSpec);
            } else if (adAsset instanceof ImageAsset) {
                ImageSpec imageSpec = new ImageSpec();
                ImageAsset imageAsset = (ImageAsset) adAsset;
                // Sends the raw type code, not the id: an ImageAsset with type code 1 has id 4 but
                // img type 1.
                if (imageAsset.imageType != null) {
                    imageSpec.setType(imageAsset.imageType.typeCode);
                }
                imageSpec.setWmin(imageAsset.minWidth);
                imageSpec.setHmin(imageAsset.minHeight);
                imageSpec.setMimes(ImageAsset.getMimeTypes());
                imageSpec.setExt(null);
                nativeAsset.setImg(imageSpec);
            } else if (adAsset instanceof VideoAsset) {
                VideoSpec videoSpec = new VideoSpec();
                VideoAsset videoAsset = (VideoAsset) adAsset;
                videoSpec.setMimes(VideoAsset.getMimeTypes());
                // Protocols are sent as their integer codes
                List<VideoProtocol> protocols = VideoAsset.getProtocols();
                List<Integer> protocolCodes;
                if (protocols == null) {
                    protocolCodes = null;
                } else {
                    protocolCodes = new ArrayList<>();
                    for (CodedEnum protocol : protocols) {
                        protocolCodes.add(Integer.valueOf(protocol.getCode()));
                    }
                }
                videoSpec.setProtocols(protocolCodes);
                videoSpec.setMinduration(videoAsset.minDuration);
                videoSpec.setMaxduration(videoAsset.maxDuration);
                videoSpec.setMinbitrate(videoAsset.minBitrate);
                videoSpec.setMaxbitrate(videoAsset.maxBitrate);
                // Linearity, delivery and position are fixed for every video asset and do not
                // depend on the VideoAsset fields.
                videoSpec.setLinearity(1);
                List<Integer> deliveryTypes = new ArrayList<>();
                deliveryTypes.add(Integer.valueOf(2));
                videoSpec.setDelivery(deliveryTypes);
                videoSpec.setPos(7);
                videoSpec.setExt(null);
                nativeAsset.setVideo(videoSpec);
            } else if (adAsset instanceof DataAsset) {
                DataSpec dataSpec = new DataSpec();
                DataAsset dataAsset = (DataAsset) adAsset;
                // As with images, the raw code is sent: data type code 2 gives data type 2 and id
                // 12.
                if (dataAsset.dataType != null) {
                    DataAssetType dataAssetType = dataAsset.dataType;
                    dataSpec.setType(dataAssetType.typeCode);
                }
                dataSpec.setLen(dataAsset.length);
                dataSpec.setExt(null);
                nativeAsset.setData(dataSpec);
            }
            nativeRequestPayload.addAsset(nativeAsset);
        }
    }
}
