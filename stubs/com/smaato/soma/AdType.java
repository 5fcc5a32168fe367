// Stand-in for the Smaato SOMA SDK class com.smaato.soma.AdType: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.smaato.soma;

public enum AdType {
    ALL, IMAGE, TEXT, VIDEO, REWARDED, VAST, NATIVE, MEDIATION, RICHMEDIA;
}
