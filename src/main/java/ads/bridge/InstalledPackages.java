package ads.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * What the package manager tells of installed packages: whether one is installed and when it
 * was installed and last updated.
 */
public final class InstalledPackages {
    /** Told which of the asked packages are installed. */
    public interface PackageNameCallback {
        void onPackagesFound(List<String> packageNames);
    }

    private final Context context;

    public InstalledPackages(Context context) {
        this.context = context.getApplicationContext();
    }

    private PackageInfo info(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean contains(String packageName) {
        return info(packageName) != null;
    }

    /** The install time in milliseconds, or 0 when the package is not installed. */
    public long getFirstInstallTime(String packageName) {
        PackageInfo info = info(packageName);
        return info != null ? info.firstInstallTime : 0L;
    }

    /** The last update time in milliseconds, or 0 when the package is not installed. */
    public long getLastUpdateTime(String packageName) {
        PackageInfo info = info(packageName);
        return info != null ? info.lastUpdateTime : 0L;
    }

    public void filterInstalledPackages(List<String> packageNames, PackageNameCallback callback) {
        List<String> installed = new ArrayList<>();
        for (String packageName : packageNames) {
            if (contains(packageName)) {
                installed.add(packageName);
            }
        }
        callback.onPackagesFound(installed);
    }
}
