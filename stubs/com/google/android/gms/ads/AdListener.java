// Stand-in for Google Mobile Ads (play-services-ads) AdListener: the ad events the app listens to.
package com.google.android.gms.ads;

/**
 * This class lacks the onAdClicked and onAdLeftApplication callbacks that the SDK's AdListener
 * has.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }
}
