// Stand-in for Google Mobile Ads (play-services-ads) formats.NativeAdOptions: how native ads are
// requested.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final VideoOptions videoOptions;
    private final int imageOrientation;
    private final boolean requestMultipleImages;
    private final boolean returnUrlsForImageAssets;
    private final int adChoicesPlacement;

    /**
     * AdLoader never passes these options on to its load here, so they change nothing about the
     * placeholder ad.
     */
    private NativeAdOptions(Builder builder) {
        videoOptions = builder.videoOptions;
        imageOrientation = builder.imageOrientation;
        requestMultipleImages = builder.requestMultipleImages;
        returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        adChoicesPlacement = builder.adChoicesPlacement;
    }

    public static final class Builder {
        private VideoOptions videoOptions;
        private int imageOrientation;
        private boolean requestMultipleImages;
        private boolean returnUrlsForImageAssets;
        private int adChoicesPlacement = 1;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setImageOrientation(int orientation) {
            this.imageOrientation = orientation;
            return this;
        }

        public Builder setRequestMultipleImages(boolean multiple) {
            this.requestMultipleImages = multiple;
            return this;
        }

        public Builder setReturnUrlsForImageAssets(boolean urlsOnly) {
            this.returnUrlsForImageAssets = urlsOnly;
            return this;
        }

        public Builder setAdChoicesPlacement(int placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
