// Stand-in for the Vungle SDK class com.vungle.warren.ui.contract.AdContract: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.vungle.warren.ui.contract;

public class AdContract {
    public static class AdvertisementPresenter {
    }
}
