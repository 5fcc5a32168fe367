/*
 * Asks the package manager which apps handle web links, keeps only those that also expose a Custom
 * Tabs connection service, and prefers the system's default handler among them.
 */
package app.browser.launch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsService;

import java.util.List;

/**
 * Finds a browser that can show Chrome Custom Tabs.
 */
public class CustomTabHelper {

    /**
     * The default browser when it supports Custom Tabs, else the first installed one that does,
     * else null.
     */
    public static String findCustomTabPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        // Any http URL would do here. It only serves as a probe for which apps handle web links.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));

        ResolveInfo defaultInfo = pm.resolveActivity(viewIntent, 0);
        // A null result or a missing activityInfo leaves defaultPackage null. No package then
        // equals it, so the loop just returns the first match it finds.
        String defaultPackage = defaultInfo != null && defaultInfo.activityInfo != null ? defaultInfo.activityInfo.packageName : null;

        List<ResolveInfo> browsers = pm.queryIntentActivities(viewIntent, 0);
        String first = null;
        for (ResolveInfo info : browsers) {
            String packageName = info.activityInfo.packageName;
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(packageName);
            // A browser counts only if it resolves the Custom Tabs connection service. Browsers
            // without that service are skipped, even the default one.
            if (pm.resolveService(serviceIntent, 0) != null) {
                if (packageName.equals(defaultPackage)) {
                    return packageName;
                }
                if (first == null) {
                    first = packageName;
                }
            }
        }
        return first;
    }
}
