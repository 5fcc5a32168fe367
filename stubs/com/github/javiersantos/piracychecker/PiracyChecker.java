/*
 * Stand-in for PiracyChecker (com.github.javiersantos:piracychecker), which no registry here serves.
 * Only the members the app calls. It performs the checks it is configured with against the
 * installed package and reports the first one that fails through doNotAllow; allow() is called
 * only when every configured check passes.
 */
package com.github.javiersantos.piracychecker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PiracyChecker {
    private final Context context;
    private final List<InstallerID> installerIds = new ArrayList<>();
    private final List<PirateApp> pirateApps = new ArrayList<>();
    private boolean unauthorizedAppsCheck;
    private boolean emulatorCheck;
    private boolean deepEmulatorCheck;
    private boolean debugCheck;
    private PiracyCheckerCallback callback;

    public PiracyChecker(Context context) {
        this.context = context;
    }

    public PiracyChecker enableInstallerId(InstallerID... installerIds) {
        this.installerIds.addAll(Arrays.asList(installerIds));
        return this;
    }

    public PiracyChecker enableUnauthorizedAppsCheck() {
        unauthorizedAppsCheck = true;
        return this;
    }

    public PiracyChecker enableEmulatorCheck(boolean deep) {
        emulatorCheck = true;
        deepEmulatorCheck = deep;
        return this;
    }

    public PiracyChecker enableDebugCheck() {
        debugCheck = true;
        return this;
    }

    public PiracyChecker addAppToCheck(PirateApp app) {
        pirateApps.add(app);
        return this;
    }

    public PiracyChecker callback(PiracyCheckerCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * This method never reports SIGNATURE_NOT_VALID, because the library's signing-certificate
     * check does not exist in this stub.
     */
    public void start() {
        PiracyCheckerError error = null;
        PirateApp pirateApp = null;
        if (!installerIds.isEmpty() && !isInstallerValid()) {
            error = PiracyCheckerError.INVALID_INSTALLER_ID;
        } else if (debugCheck && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            error = PiracyCheckerError.USING_DEBUG_APP;
        } else if (emulatorCheck && isEmulator()) {
            error = PiracyCheckerError.USING_APP_IN_EMULATOR;
        } else if (unauthorizedAppsCheck && (pirateApp = findInstalledPirateApp()) != null) {
            error = PiracyCheckerError.PIRATE_APP_INSTALLED;
        }
        if (callback == null) return;
        if (error == null) {
            callback.allow();
        } else {
            callback.doNotAllow(error, pirateApp);
        }
    }

    private boolean isInstallerValid() {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installer == null) return false;
        for (InstallerID id : installerIds) {
            if (id.toIDs().contains(installer)) return true;
        }
        return false;
    }

    private boolean isEmulator() {
        boolean emulator = Build.FINGERPRINT.startsWith("generic")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
        if (deepEmulatorCheck) {
            emulator = emulator || Build.PRODUCT.contains("sdk") || Build.MANUFACTURER.contains("Genymotion");
        }
        return emulator;
    }

    private PirateApp findInstalledPirateApp() {
        PackageManager pm = context.getPackageManager();
        for (PirateApp app : pirateApps) {
            try {
                pm.getPackageInfo(app.getPackageName(), 0);
                return app;
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // not on the device
            }
        }
        return null;
    }
}
