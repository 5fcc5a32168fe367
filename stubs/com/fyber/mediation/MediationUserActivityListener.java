// Stand-in for the Fyber SDK class com.fyber.mediation.MediationUserActivityListener: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber.mediation;

public interface MediationUserActivityListener {
}
