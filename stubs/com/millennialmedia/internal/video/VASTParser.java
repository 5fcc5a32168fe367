// Stand-in for the Millennial Media SDK class com.millennialmedia.internal.video.VASTParser: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.millennialmedia.internal.video;

public class VASTParser {
    public static class Ad {
        public java.util.List creatives;
    }
    public static class Button {
        public VASTParser.ButtonClicks buttonClicks;
    }
    public static class ButtonClicks {
        public String clickThrough;
        public java.util.List clickTrackingUrls;
    }
    public static class CompanionAd {
        public String companionClickThrough;
        public java.util.List companionClickTracking;
    }
    public static class Creative {
        public VASTParser.LinearAd linearAd;
        public java.util.List companionAds;
    }
    public static class Icon {
        public VASTParser.IconClicks iconClicks;
    }
    public static class IconClicks {
        public String clickThrough;
        public java.util.List clickTrackingUrls;
    }
    public static class LinearAd {
        public java.util.List mediaFiles;
        public VASTParser.VideoClicks videoClicks;
        public java.util.List icons;
    }
    public static class MediaFile {
        public String url;
    }
    public static class VideoClicks {
        public String clickThrough;
        public java.util.List clickTrackingUrls;
        public java.util.List customClickUrls;
    }
}
