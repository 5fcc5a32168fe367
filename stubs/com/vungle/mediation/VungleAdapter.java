// Stand-in for the Google AdMob mediation adapter for Vungle (com.google.ads.mediation:vungle): the
// rewarded adapter class that network extras are keyed by.
package com.vungle.mediation;

public class VungleAdapter {
}
