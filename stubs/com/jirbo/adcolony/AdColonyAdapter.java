// Stand-in for the Google AdMob mediation adapter for AdColony (com.google.ads.mediation:adcolony):
// the adapter class that network extras are keyed by.
package com.jirbo.adcolony;

public class AdColonyAdapter {
}
