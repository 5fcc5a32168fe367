package app.browser.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public class UriLauncher {

    /**
     * Uri launcher. If Custom chrome tabs is installed on the device it will use it to launch the uri,
     * otherwise it will use the device default app to view those urls.
     */
    public static void openUri(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        // Determine which chrome custom tabs provider to use
        String packageName = CustomTabHelper.findCustomTabPackage(activity);
        // If we cant find a package name, it means there is no browser that supports
        // Chrome Custom Tabs installed. So, we fall back to the default viewer
        if (packageName == null) {
            // No package supporting custom tabs was found, so the uri goes to whatever app handles
            // a plain view intent.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            // Pinning the package makes the custom tab open in the provider that was found, not in
            // a chooser.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }
}
