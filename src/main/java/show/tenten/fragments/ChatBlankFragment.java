package show.tenten.fragments;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ui.fragments.BaseFragment;

import show.tenten.R;

/**
 * Fragment that only holds a native ad view, filled by its view binding.
 */
public class ChatBlankFragment
        extends BaseFragment
{
    public UnifiedNativeAdView adView;

    // the layout holding the native ad view (ad_unified_native_ad_view)
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_question_ad;
    }
}
