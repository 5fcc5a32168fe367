/*
 * Adapts Presage interstitial callbacks to an AdMob custom-event interstitial listener, so each
 * SDK event reaches the listener as its AdMob counterpart. The listener is given at construction
 * and may be null, in which case every callback is ignored. All three failure callbacks report the
 * same no-fill code to AdMob.
 */
package com.admob.mobileads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import io.presage.interstitial.PresageInterstitialCallback;

public class PresageInterstitialEventForwarder implements PresageInterstitialCallback {
    public CustomEventInterstitialListener mInterstitialListener;

    public PresageInterstitialEventForwarder(CustomEventInterstitialListener listener) {
        mInterstitialListener = listener;
    }

    @Override
    public void onAdClosed() {
        if (mInterstitialListener != null) {
            mInterstitialListener.onAdClosed();
        }
    }

    @Override
    public void onAdDisplayed() {
        if (mInterstitialListener != null) {
            // Presage's displayed event is reported to AdMob as opened.
            mInterstitialListener.onAdOpened();
        }
    }

    @Override
    public void onAdError(int error) {
        if (mInterstitialListener != null) {
            // The Presage error code is not passed on; AdMob receives no-fill whatever the value.
            mInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    @Override
    public void onAdLoaded() {
        if (mInterstitialListener != null) {
            mInterstitialListener.onAdLoaded();
        }
    }

    @Override
    public void onAdNotAvailable() {
        if (mInterstitialListener != null) {
            mInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    @Override
    public void onAdNotLoaded() {
        if (mInterstitialListener != null) {
            mInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /**
     * Availability alone is not forwarded; AdMob hears of a ready ad only through onAdLoaded.
     */
    @Override
    public void onAdAvailable() {
    }
}
