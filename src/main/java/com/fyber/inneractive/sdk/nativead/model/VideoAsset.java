/*
 * Describes a requested video asset with duration and bitrate bounds; its id is always 2, and its
 * protocols and mime types are static lists shared by all instances.
 */
package com.fyber.inneractive.sdk.nativead.model;

import com.fyber.inneractive.sdk.nativead.model.types.VideoProtocol;

import java.util.ArrayList;
import java.util.List;

public final class VideoAsset extends AdAsset {
    /**
     * Bitrates stay null unless set, and Gson then leaves them out of the JSON; durations default
     * to 5 and 60.
     */
    public Integer maxBitrate;
    public Integer maxDuration = 60;
    public Integer minBitrate;
    public Integer minDuration = 5;

    /**
     * Fills the shared list on the first call that finds it empty and returns that same list every
     * time.
     */
    public static List<VideoProtocol> getProtocols() {
        if (videoProtocols.size() == 0) {
            videoProtocols.add(VideoProtocol.VAST_2_0);
            videoProtocols.add(VideoProtocol.VAST_2_0_WRAPPER);
        }
        return videoProtocols;
    }

    public VideoAsset(boolean required) {
        super(required);
    }

    public static List<VideoProtocol> videoProtocols = new ArrayList();
    public static List<String> videoMimeTypes = new ArrayList();

    public static List<String> getMimeTypes() {
        if (videoMimeTypes.size() == 0) {
            videoMimeTypes.add("video/mp4");
            videoMimeTypes.add("video/webm");
            videoMimeTypes.add("video/3gpp");
        }
        return videoMimeTypes;
    }

    @Override
    public final int getAssetId() {
        return 2;
    }
}
