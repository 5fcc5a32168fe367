// Stand-in for the Google AdMob mediation adapter for MoPub (com.google.ads.mediation:mopub): the
// adapter class that network extras are keyed by, and their builder.
package com.mopub.mobileads.dfp.adapters;

import android.os.Bundle;

public class MoPubAdapter {
    public static class BundleBuilder {
        private int privacyIconSize;

        public BundleBuilder setPrivacyIconSize(int sizeDp) {
            this.privacyIconSize = sizeDp;
            return this;
        }

        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putInt("privacy_icon_size_dp", privacyIconSize);
            return extras;
        }
    }
}
