// Stand-in for the Smaato SOMA SDK class com.smaato.soma.video.VASTView: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.smaato.soma.video;

public class VASTView {
    private RewardedVideoListener rewardedVideoListener;
    public RewardedVideoListener getRewardedVideoListener() { return rewardedVideoListener; }
    public com.smaato.soma.internal.vast.VASTAd getVastAd() { return null; }
    private VASTAdListener vastAdListener;
    public VASTAdListener getVastAdListener() { return vastAdListener; }
    public boolean isRewardedVideo() { return false; }
    public void setRewardedVideoListener(RewardedVideoListener listener) { rewardedVideoListener = listener; }
    public void setVastAdListener(VASTAdListener listener) { vastAdListener = listener; }
}
