// Stand-in for Google Mobile Ads (play-services-ads) formats.NativeAd: the image asset type.
package com.google.android.gms.ads.formats;

import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
