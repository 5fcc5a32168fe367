// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.Advertising (not served):
// the ad, advertiser-id and creative types that events carry as numbers.
package com.soomla.traceback;

public final class Advertising {
    private Advertising() {
    }

    public enum AdType {
        BANNER(1), INTERSTITIAL(2), REWARDED_VIDEO(3), NATIVE(4), NATIVE_HTML(5), EXTERNAL(6);

        private final int value;

        AdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static AdType fromInt(int value) {
            for (AdType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum AdvertiserIdType {
        PACKAGE_NAME(1), AMAZON_ID(2), DOMAIN(3);

        private final int value;

        AdvertiserIdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CreativeType {
        IMAGE(1), VIDEO(2);

        private final int value;

        CreativeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
