/*
 * Robolectric launch tests run with native graphics. The first resolves the launcher activity
 * through the package manager, builds SplashActivity with that intent and polls the main looper
 * until a PirateDialog fragment appears. It then prints every window's view tree and saves a
 * composite screenshot before asserting that the dialog shows DIRTY_APK and the activity stays
 * open. The second checks that the first message logged under the ads start's tag names the app id
 * from AppSettings.
 */
package show.tenten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.settings.AppSettings;

import show.tenten.activities.SplashActivity;
import show.tenten.dialogs.PirateDialog;

/**
 * Starts the program as Android would: the launcher activity from the package manager's launch
 * intent, then the main looper runs until the licence check has answered. Prints what each
 * window shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherRunsLicenceCheckAndShowsPirateDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        // Fails as soon as the manifest's launcher points at another activity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        PirateDialog dialog = null;
        // Up to 100 rounds of 50 ms, about 5 s, while the licence check answers on other threads.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (PirateDialog) activity.getSupportFragmentManager().findFragmentByTag("PirateDialog");
        }
        // Printed and saved before the assertions, so the output exists even when the dialog never
        // appeared.
        System.out.println(describeWindows());
        writeScreenshot(new File("target/start.png"));

        assertNotNull("the licence check did not refuse this unsigned install", dialog);
        assertTrue(dialog.getDialog().isShowing());
        // DIRTY_APK is the status that LicenseCheckerTest maps INVALID_INSTALLER_ID to; no
        // installer is set in this test.
        assertEquals("DIRTY_APK", dialog.reason.getText().toString());
        // The dialog has to be shown over a live activity, not one already finishing.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void startStartsTheAdsSdkWithTheSettingsAppId() {
        // Reads index 0, so it relies on the ads start having logged under this tag, and on that
        // message coming first.
        assertEquals("initialized with " + AppSettings.getAdmobAppId(), ShadowLog.getLogsForTag("MobileAdsStandIn").get(0).msg);
    }

    static List<View> windows() {
        // Copies the global list, so that changes to it during the walk do not affect the loop.
        return new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
    }

    static String describeWindows() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            out.append("== window ").append(root.getClass().getSimpleName()).append('\n');
            describe(root, 1, out);
        }
        return out.toString();
    }

    static void describe(View view, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) out.append("  ");
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that are not resource names, such as generated
            // ones; the numeric id is printed instead.
            try {
                out.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception noName) {
                out.append(" id=").append(view.getId());
            }
        }
        // This is android.widget.TextView, so EditText, Button and the app's own TextView subclass
        // match as well.
        if (view instanceof TextView) {
            out.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        out.append(view.getVisibility() == View.VISIBLE ? " visible" : view.getVisibility() == View.GONE ? " gone" : " invisible");
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    static void writeScreenshot(File file) throws Exception {
        List<View> roots = windows();
        // Starting at 1 keeps createBitmap from getting a zero size when there are no windows or
        // they have not been laid out.
        int width = 1, height = 1;
        for (View root : roots) {
            width = Math.max(width, root.getWidth());
            height = Math.max(height, root.getHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View root : roots) {
            int[] at = new int[2];
            // Each root is drawn at its on-screen position, so a dialog window overlays the
            // activity as it would on a device.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // Creates the target directory if it is missing; the path given has a parent, so
        // getParentFile is not null.
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
