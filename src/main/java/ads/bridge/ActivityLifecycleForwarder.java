/*
 * Turns activity pause and resume into bridge events: each override builds a JSON description of
 * the activity with AdEventBridge2.activityJson and sends it under the matching event constant
 * read from the owner.
 */
package ads.bridge;

import android.app.Activity;

/**
 * Sends activity pause and resume events through the owning bridge.
 */
public final class ActivityLifecycleForwarder extends ActivityLifecycleAdapter {
    public AdEventBridge2 owner;

    public ActivityLifecycleForwarder(AdEventBridge2 owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        owner.sendEvent(owner.EVENT_ACT_PAUSED, AdEventBridge2.activityJson(owner, activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        owner.sendEvent(owner.EVENT_ACT_RESUMED, AdEventBridge2.activityJson(owner, activity));
    }
}
