/*
 * Robolectric tests of the status LiveData exposed by LicenseChecker. The checker is built with
 * the application's executors, and the tests idle the main looper after each call before reading
 * getState. One test feeds PiracyCheckerError values straight into handleError. The others set
 * Play as the installer and run checkLicense, once as is and once with a known pirate package
 * installed.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import show.tenten.Application;

import app.helpers.LicenseChecker.LicenseStatus;

@RunWith(RobolectricTestRunner.class)
public class LicenseCheckerTest {
    private Application app;
    private LicenseChecker checker;

    @Before
    public void setUp() {
        app = (Application) RuntimeEnvironment.getApplication();
        checker = new LicenseChecker(app, app.getExecutors());
        // Drains whatever the constructor queued, so each test starts from a settled IDLE state.
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Several errors map to one status: both SIGNATURE_NOT_VALID and USING_DEBUG_APP give
     * SIGNATURE_FAILED.
     */
    private LicenseStatus statusFor(PiracyCheckerError error) {
        checker.handleError(error);
        idle();
        return checker.getState().getValue();
    }

    @Test
    public void startsIdleAndMapsEachRefusalToItsStatus() {
        assertEquals(LicenseStatus.IDLE, checker.getState().getValue());
        assertEquals(LicenseStatus.DIRTY_APK, statusFor(PiracyCheckerError.INVALID_INSTALLER_ID));
        assertEquals(LicenseStatus.DIRTY_APPS_ON_DEVICE, statusFor(PiracyCheckerError.PIRATE_APP_INSTALLED));
        assertEquals(LicenseStatus.DIRTY_APPS_ON_DEVICE, statusFor(PiracyCheckerError.BLOCK_PIRATE_APP));
        assertEquals(LicenseStatus.SIGNATURE_FAILED, statusFor(PiracyCheckerError.SIGNATURE_NOT_VALID));
        assertEquals(LicenseStatus.EMULATOR, statusFor(PiracyCheckerError.USING_APP_IN_EMULATOR));
        assertEquals(LicenseStatus.SIGNATURE_FAILED, statusFor(PiracyCheckerError.USING_DEBUG_APP));
    }

    @Test
    public void playInstallStillNeedsAKnownSignature() {
        // Setting Play's package as installer gets past the installer check; the test build's
        // signature is still not a known one, so SIGNATURE_FAILED is expected.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        checker.checkLicense();
        idle();
        assertEquals(LicenseStatus.SIGNATURE_FAILED, checker.getState().getValue());
    }

    @Test
    public void installedPirateAppIsRefused() {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        PackageInfo pirate = new PackageInfo();
        pirate.packageName = "com.luckypatchers.luckypatcherinstaller";
        // Adding the package to the shadow package manager makes it visible to the check, and the
        // expected status reports the pirate app instead of the failing signature.
        shadowOf(app.getPackageManager()).installPackage(pirate);
        checker.checkLicense();
        idle();
        assertEquals(LicenseStatus.DIRTY_APPS_ON_DEVICE, checker.getState().getValue());
    }
}
