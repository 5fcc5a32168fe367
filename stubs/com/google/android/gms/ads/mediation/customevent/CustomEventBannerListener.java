// Stand-in for Google Mobile Ads (play-services-ads) mediation.customevent.CustomEventBannerListener:
// what a banner custom event reports to AdMob mediation.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdLeftApplication();
}
