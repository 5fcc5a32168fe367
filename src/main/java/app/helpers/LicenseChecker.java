package app.helpers;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.MessageDigest;

import show.tenten.Application;

import app.settings.AppExecutors;
import app.settings.DebugFlags;
import app.helpers.state.ValueLiveData;

/**
 * Runs the piracy checks and publishes the result as a LicenseStatus through state. The status
 * starts out as IDLE.
 */
public class LicenseChecker {
    public static String[] SIGNATURE_HASHES = new String[]{
            "3wGXK8YT0Jz/0owepgSmmh2lKyU=",
            "Ykf18JfqZu1GrQQkapFFd5AWp+4=",
            "H4/2zlHN/tQn1p5q3d4vYdi0C+o=",
            "CSZrqrGPlk/ZzCFqHLhqyGkYGtI="
    };

    public static String[] getSignatureHashes() {
        return SIGNATURE_HASHES;
    }

    public d.p.p_2<LicenseStatus> state = new ValueLiveData<>();

    public enum LicenseStatus {
        IDLE,
        AUTHENTICATED,
        SIGNATURE_FAILED,
        DIRTY_APK,
        DIRTY_APPS_ON_DEVICE,
        EMULATOR;
    }

    public Application application;
    public AppExecutors appExecutors;

    public LicenseChecker(Application application, AppExecutors appExecutors) {
        state.a(LicenseStatus.IDLE);
        this.application = application;
        this.appExecutors = appExecutors;
    }

    public String getAppSignature() {
        String currentSignature = "";
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_SIGNATURES);
            // Each pass overwrites the result, so only the last signature's hash is compared. On
            // any error the empty string is returned.
            for (int index = 0; index < packageInfo.signatures.length; index++) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(packageInfo.signatures[index].toByteArray());
                currentSignature = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (Exception ex) {
            w.a.a.a(ex);
        }
        return currentSignature;
    }

    public final void checkLicense() {
        // Base64.DEFAULT appends a line break, which has to go before comparing against the stored
        // hashes.
        final String signature = getAppSignature().replace("\n", "").trim();
        PiracyChecker checker = new PiracyChecker(application);

        // The installer and pirate-app checks are added only when the flag is set. The callback
        // and the signature comparison run in every case.
        if (DebugFlags.piracyChecksEnabled) {
            checker
                    .a(InstallerID.GOOGLE_PLAY) // We support this installs
                    .d()
                    .b(false)
                    .e()
                    .a(new PirateApp("Lucky Patcher Installer", "com.luckypatchers.luckypatcherinstaller"));
        }

        checker
                .a(new PiracyCheckerCallback() {
                    @Override
                    public void a() {
                        w.a.a.a("allow");
                        // an empty signature matches none of the known hashes
                        boolean isSignatureValid = false;
                        if (signature.length() > 0) {
                            for (String validSignature : getSignatureHashes()) {
                                if (validSignature.equals(signature)) {
                                    isSignatureValid = true;
                                    break;
                                }
                            }
                        }
                        // Only a matching signature yields AUTHENTICATED. Every other outcome goes
                        // through handleError.
                        if (isSignatureValid) {
                            FirebaseAnalytics.getInstance(applicationOf(LicenseChecker.this)).logEvent("piracy_allow", Bundle.EMPTY);
                            LicenseChecker.this.stateOf(LicenseChecker.this).a(LicenseStatus.AUTHENTICATED);
                        } else {
                            reportError(LicenseChecker.this, PiracyCheckerError.SIGNATURE_NOT_VALID);
                        }
                    }

                    @Override
                    public void a(PiracyCheckerError error, PirateApp pirateApp) {
                        w.a.a.b("doNotAllow: %s", error.toString());
                        reportError(LicenseChecker.this, error);
                    }
                })
                .h();
    }

    public d.p.p_2<LicenseStatus> getState() {
        return state;
    }

    /**
     * Every error is logged with its reason before being mapped. Errors not listed here also end
     * up as SIGNATURE_FAILED.
     */
    public final void handleError(PiracyCheckerError error) {
        Bundle extras = new Bundle();
        extras.putString("reason", error.toString());
        FirebaseAnalytics.getInstance(application).logEvent("piracy_blocked", extras);

        switch (error) {
            case INVALID_INSTALLER_ID:
                state.a(LicenseStatus.DIRTY_APK);
                break;
            case BLOCK_PIRATE_APP:
            case PIRATE_APP_INSTALLED:
                state.a(LicenseStatus.DIRTY_APPS_ON_DEVICE);
                break;
            case SIGNATURE_NOT_VALID:
                state.a(LicenseStatus.SIGNATURE_FAILED);
                break;
            case USING_APP_IN_EMULATOR:
                state.a(LicenseStatus.EMULATOR);
                break;
            default:
                state.a(LicenseStatus.SIGNATURE_FAILED);
        }
    }

    public void start() {
        // The check runs on a background thread, so state may change after start returns.
        appExecutors.backgroundThread().execute(this::checkLicense);
    }

    public static Application applicationOf(LicenseChecker licenseChecker) {
        return licenseChecker.application;
    }

    public static d.p.p_2<LicenseStatus> stateOf(LicenseChecker licenseChecker) {
        return licenseChecker.state;
    }

    public static void reportError(LicenseChecker checker, PiracyCheckerError error) {
        checker.handleError(error);
    }
}
