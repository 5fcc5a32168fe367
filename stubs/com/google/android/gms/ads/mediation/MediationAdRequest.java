// Stand-in for Google Mobile Ads (play-services-ads) mediation.MediationAdRequest: the targeting
// that AdMob mediation hands to a custom event.
package com.google.android.gms.ads.mediation;

import java.util.Set;

public interface MediationAdRequest {
    Set<String> getKeywords();
}
