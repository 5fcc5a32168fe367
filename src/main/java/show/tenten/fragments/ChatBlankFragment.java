package show.tenten.fragments;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ui.fragments.BaseFragment2;

/**
 * Fragment that only holds a native ad view, filled by its view binding.
 */
public class ChatBlankFragment
        extends BaseFragment2
{
    public UnifiedNativeAdView adView;
}
