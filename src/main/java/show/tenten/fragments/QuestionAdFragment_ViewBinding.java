/*
 * Binds the one native ad container of QuestionAdFragment by id, throwing at bind time if the
 * layout lacks it. unbind clears that field, and a second unbind throws IllegalStateException.
 */
package show.tenten.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import show.tenten.R;

public class QuestionAdFragment_ViewBinding implements Unbinder {
  public QuestionAdFragment target;

  public QuestionAdFragment_ViewBinding(QuestionAdFragment target, View source) {
    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_unified_native_ad_view, "field 'adView'", UnifiedNativeAdView.class);
  }

  @Override
  public void unbind() {
    QuestionAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
  }
}
