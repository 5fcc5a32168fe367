package ads.bridge;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * The activity monitor for Android before 6.0: reads the top task of the running tasks.
 */
public final class LegacyActivityMonitor extends ActivityMonitorBase {
    public LegacyActivityMonitor(Context context, ForegroundListener listener) {
        super(context, listener);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void checkForeground() {
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && isOwnPackage(tasks.get(0).topActivity.getPackageName())) {
            onComponentChanged(tasks.get(0).topActivity);
        }
    }
}
