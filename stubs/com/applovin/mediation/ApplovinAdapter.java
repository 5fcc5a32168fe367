// Stand-in for the Google AdMob mediation adapter for AppLovin (com.google.ads.mediation:applovin):
// the adapter class that network extras are keyed by.
package com.applovin.mediation;

public class ApplovinAdapter {
}
