/*
 * Callback contract for an activity moving to the foreground or background.
 */
package ads.bridge;

import android.app.Activity;

public interface BackgroundListener {
    public void onActivityForeground(Activity activity);

    public void onActivityBackground(Activity activity);
}
