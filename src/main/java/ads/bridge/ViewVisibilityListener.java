/*
 * Callback pair for views that appear in or leave the app's windows.
 */
package ads.bridge;

import android.view.View;

/**
 * Told when a view is added to or removed from the app's windows.
 */
public interface ViewVisibilityListener {
    void onViewAdded(View view);

    void onViewRemoved(View view);
}
