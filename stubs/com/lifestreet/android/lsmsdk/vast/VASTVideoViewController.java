// Stand-in for the LifeStreet SDK class com.lifestreet.android.lsmsdk.vast.VASTVideoViewController: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.lifestreet.android.lsmsdk.vast;

public class VASTVideoViewController {
    public interface VASTVideoViewControllerListener {
    }
}
