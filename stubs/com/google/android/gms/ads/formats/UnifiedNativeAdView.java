// Stand-in for Google Mobile Ads (play-services-ads) formats.UnifiedNativeAdView: holds the views
// of a native ad's assets; showing an ad in it records the ad's impression.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View imageView;
    private View priceView;
    private View storeView;
    private View starRatingView;
    private View advertiserView;
    private MediaView mediaView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ad is only stored here and its impression recorded. The asset views set below are held
     * but not wired up for clicks as the SDK does.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (nativeAd != null) {
            nativeAd.recordImpression();
        }
    }

    public void setHeadlineView(View view) { headlineView = view; }

    public View getHeadlineView() { return headlineView; }

    public void setBodyView(View view) { bodyView = view; }

    public View getBodyView() { return bodyView; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setIconView(View view) { iconView = view; }

    public View getIconView() { return iconView; }

    public void setImageView(View view) { imageView = view; }

    public void setPriceView(View view) { priceView = view; }

    public View getPriceView() { return priceView; }

    /**
     * No setStoreView exists here, so this always returns null.
     */
    public View getStoreView() { return storeView; }

    public void setStarRatingView(View view) { starRatingView = view; }

    public View getStarRatingView() { return starRatingView; }

    public void setAdvertiserView(View view) { advertiserView = view; }

    public View getAdvertiserView() { return advertiserView; }

    public void setMediaView(MediaView view) { mediaView = view; }
}
