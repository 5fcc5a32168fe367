// Stand-in for Google Mobile Ads (play-services-ads)
// mediation.customevent.CustomEventInterstitialListener: what an interstitial custom event reports
// to AdMob mediation.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();
}
