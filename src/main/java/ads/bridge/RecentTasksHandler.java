/*
 * Walks the app's own tasks from ActivityManager.getAppTasks. For each task whose base activity is
 * in a package that isOwnPackage accepts, it passes the task's top activity to onComponentChanged.
 */
package ads.bridge;

import android.app.ActivityManager;
import android.content.Context;
import java.util.Iterator;

public final class RecentTasksHandler extends ActivityMonitorBase {
    @Override
    public final void checkForeground() {
        Iterator it = this.activityManager.getAppTasks().iterator();
        while (it.hasNext()) {
            ActivityManager.RecentTaskInfo info = ((ActivityManager.AppTask) it.next()).getTaskInfo();
            // Tasks with null info or a null base activity are skipped. Each matching task
            // triggers its own call.
            if (info != null && info.baseActivity != null && isOwnPackage(info.baseActivity.getPackageName())) {
                onComponentChanged(info.topActivity);
            }
        }
    }

    public RecentTasksHandler(Context context, ForegroundListener listener) {
        super(context, listener);
    }
}
