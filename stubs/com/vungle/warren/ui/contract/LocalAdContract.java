// Stand-in for the Vungle SDK class com.vungle.warren.ui.contract.LocalAdContract: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.vungle.warren.ui.contract;

public class LocalAdContract {
    public interface LocalPresenter {
    }
    public static class LocalView {
    }
}
