/*
 * Checks at runtime whether the running build is a genuine one and publishes the result as a
 * LicenseStatus through the state LiveData. start() hands checkLicense to a background executor.
 * checkLicense hashes the app's signing certificate, configures a PiracyChecker and, when the
 * library allows, compares that hash against SIGNATURE_HASHES. A signature mismatch and every
 * library rejection both go through handleError, which logs an analytics event and maps the error
 * to a status. IDLE is posted at construction, before any result.
 */
package app.helpers;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.MessageDigest;

import timber.log.Timber;

import show.tenten.Application;

import app.settings.AppExecutors;
import app.settings.DebugFlags;
import app.helpers.state.ValueLiveData;

public class LicenseChecker {
    /**
     * Base64 SHA-1 digests of accepted signing certificates, in the same form getAppSignature
     * produces once checkLicense strips its newline; matching any one entry counts as valid.
     */
    public static String[] SIGNATURE_HASHES = new String[]{
            "3wGXK8YT0Jz/0owepgSmmh2lKyU=",
            "Ykf18JfqZu1GrQQkapFFd5AWp+4=",
            "H4/2zlHN/tQn1p5q3d4vYdi0C+o=",
            "CSZrqrGPlk/ZzCFqHLhqyGkYGtI="
    };

    public static String[] getSignatureHashes() {
        return SIGNATURE_HASHES;
    }

    /**
     * Written only through postValue, so it can be updated from the background thread the check
     * runs on; LiveData delivers each value to observers on the main thread.
     */
    public MutableLiveData<LicenseStatus> state = new ValueLiveData<>();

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
        state.postValue(LicenseStatus.IDLE);
        this.application = application;
        this.appExecutors = appExecutors;
    }

    /**
     * Returns the Base64 SHA-1 of the package's signing certificates; with several signatures each
     * iteration overwrites the result, so the last one's hash is returned. Returns an empty string
     * when there are none or when the lookup or hashing throws, and allow() then treats that as
     * invalid.
     */
    public String getAppSignature() {
        String currentSignature = "";
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_SIGNATURES);
            for (int index = 0; index < packageInfo.signatures.length; index++) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(packageInfo.signatures[index].toByteArray());
                currentSignature = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return currentSignature;
    }

    public final void checkLicense() {
        // Base64.DEFAULT ends its output with a newline; removing it makes the value comparable
        // with SIGNATURE_HASHES. It is computed before the callback is built so allow() reads a
        // final local.
        final String signature = getAppSignature().replace("\n", "").trim();
        PiracyChecker checker = new PiracyChecker(application);

        // With the flag off, none of the checks below are added to the checker.
        if (DebugFlags.piracyChecksEnabled) {
            checker
                    .enableInstallerId(InstallerID.GOOGLE_PLAY) // We support this installs
                    .enableUnauthorizedAppsCheck()
                    .enableEmulatorCheck(false)
                    .enableDebugCheck()
                    .addAppToCheck(new PirateApp("Lucky Patcher Installer", "com.luckypatchers.luckypatcherinstaller"));
        }

        checker
                .callback(new PiracyCheckerCallback() {
                    @Override
                    public void allow() {
                        Timber.d("allow");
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
                        if (isSignatureValid) {
                            // Only a signature match reaches AUTHENTICATED; the library calling
                            // allow is not enough on its own.
                            FirebaseAnalytics.getInstance(applicationOf(LicenseChecker.this)).logEvent("piracy_allow", Bundle.EMPTY);
                            LicenseChecker.this.stateOf(LicenseChecker.this).postValue(LicenseStatus.AUTHENTICATED);
                        } else {
                            reportError(LicenseChecker.this, PiracyCheckerError.SIGNATURE_NOT_VALID);
                        }
                    }

                    @Override
                    public void doNotAllow(PiracyCheckerError error, PirateApp pirateApp) {
                        Timber.e("doNotAllow: %s", error.toString());
                        reportError(LicenseChecker.this, error);
                    }
                })
                .start();
    }

    public MutableLiveData<LicenseStatus> getState() {
        return state;
    }

    /**
     * Records a piracy_blocked analytics event with the error name as reason, then maps the error
     * to a status: an installer mismatch becomes DIRTY_APK, either pirate-app error becomes
     * DIRTY_APPS_ON_DEVICE, and emulator use becomes EMULATOR.
     */
    public final void handleError(PiracyCheckerError error) {
        Bundle extras = new Bundle();
        extras.putString("reason", error.toString());
        FirebaseAnalytics.getInstance(application).logEvent("piracy_blocked", extras);

        switch (error) {
            case INVALID_INSTALLER_ID:
                state.postValue(LicenseStatus.DIRTY_APK);
                break;
            case BLOCK_PIRATE_APP:
            case PIRATE_APP_INSTALLED:
                state.postValue(LicenseStatus.DIRTY_APPS_ON_DEVICE);
                break;
            case SIGNATURE_NOT_VALID:
                state.postValue(LicenseStatus.SIGNATURE_FAILED);
                break;
            case USING_APP_IN_EMULATOR:
                state.postValue(LicenseStatus.EMULATOR);
                break;
            // Any other error also ends as SIGNATURE_FAILED, the same status a signature mismatch
            // gets.
            default:
                state.postValue(LicenseStatus.SIGNATURE_FAILED);
        }
    }

    /**
     * Runs the check off the caller's thread; the result arrives later through state, not as a
     * return value.
     */
    public void start() {
        appExecutors.backgroundThread().execute(this::checkLicense);
    }

    /**
     * These static accessors let the anonymous callback in checkLicense reach the instance's
     * application, state and handleError through LicenseChecker.this.
     */
    public static Application applicationOf(LicenseChecker licenseChecker) {
        return licenseChecker.application;
    }

    public static MutableLiveData<LicenseStatus> stateOf(LicenseChecker licenseChecker) {
        return licenseChecker.state;
    }

    public static void reportError(LicenseChecker checker, PiracyCheckerError error) {
        checker.handleError(error);
    }
}
