// Stand-in for Google Mobile Ads (play-services-ads) InterstitialAd: a load succeeds on the main
// looper, and show() opens the placeholder AdActivity. Listener order: loaded; opened (then
// impression); closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Every load succeeds on the next main-looper turn, ignoring the request and ad unit id.
     * onAdFailedToLoad is never called, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdActivity.start(context, new AdActivity.Callbacks() {
            @Override
            public void onOpened() {
                if (adListener != null) {
                    adListener.onAdOpened();
                    adListener.onAdImpression();
                }
            }

            @Override
            public void onClosed(boolean watched) {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
