/*
 * Binds the native ad view from the inflated layout to ChatBlankFragment.adView when constructed,
 * and clears that reference again in unbind.
 */
package show.tenten.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import butterknife.internal.Utils;

import show.tenten.R;

public class ChatBlankFragment_ViewBinding
        implements Unbinder
{
    public ChatBlankFragment target;

    public ChatBlankFragment_ViewBinding(ChatBlankFragment target,
                                         View source)
    {
        this.target = target;

        // Throws at bind time if the layout has no view with this id or it is not a
        // UnifiedNativeAdView.
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_unified_native_ad_view, "field 'adView'",
                              UnifiedNativeAdView.class);
    }

    @Override
    public void unbind()
    {
        ChatBlankFragment target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.adView = null;
    }
}
