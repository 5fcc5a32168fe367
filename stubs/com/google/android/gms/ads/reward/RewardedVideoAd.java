// Stand-in for Google Mobile Ads (play-services-ads) reward.RewardedVideoAd: a load succeeds on the
// main looper, and show() opens the placeholder AdActivity. Listener order: loaded; opened,
// started; when the placeholder is closed with its close action, completed and rewarded; closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;

/**
 * Ignores the ad unit id and request and never fails: the load always succeeds on the next
 * main-looper turn, so onRewardedVideoAdFailedToLoad is never called, unlike the real SDK.
 */
public class RewardedVideoAd {
    /** The reward of the placeholder ad unit: one unit of "Reward". */
    static final RewardItem REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "Reward";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdActivity.start(context, new AdActivity.Callbacks() {
            @Override
            public void onOpened() {
                if (listener != null) {
                    listener.onRewardedVideoAdOpened();
                    listener.onRewardedVideoStarted();
                }
            }

            @Override
            public void onClosed(boolean watched) {
                if (listener != null) {
                    if (watched) {
                        listener.onRewardedVideoCompleted();
                        listener.onRewarded(REWARD);
                    }
                    listener.onRewardedVideoAdClosed();
                }
            }
        });
    }

    /**
     * Does nothing in this stub, as does resume.
     */
    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
