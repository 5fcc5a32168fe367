// Stand-in for the Fyber (Inneractive) Marketplace SDK's UnitConfig: the configuration of one ad
// unit of a spot, with its native and video parts (either may be null).
package com.fyber.inneractive.sdk.config;

public class UnitConfig {
    private final Native nativeConfig;
    private final Video video;

    public UnitConfig(Native nativeConfig, Video video) {
        this.nativeConfig = nativeConfig;
        this.video = video;
    }

    public Native getNative() {
        return nativeConfig;
    }

    public Video getVideo() {
        return video;
    }

    /** Present when the unit serves native ads. */
    public static class Native {
    }

    public static class Video {
        private final int maxBitrate;

        public Video(int maxBitrate) {
            this.maxBitrate = maxBitrate;
        }

        public int getMaxBitrate() {
            return maxBitrate;
        }
    }
}
