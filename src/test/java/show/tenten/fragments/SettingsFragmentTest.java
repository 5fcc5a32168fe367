/*
 * Registers a browser in the package manager that handles http and https views and offers a Custom
 * Tabs service. The test then taps the FAQ link and the question mark in SettingsActivity and
 * checks the intent each tap starts. A package set on the view intent shows that the link went
 * through Custom Tabs, which requires a browser answering the Custom Tabs connection action.
 */
package show.tenten.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsService;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import show.tenten.R;
import show.tenten.activities.SettingsActivity;
import show.tenten.activities.TutorialActivity;

/** Settings: a link opens in the Custom Tabs browser, the question mark opens the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void linkOpensInCustomTabAndQuestionMarkOpensTutorial() throws Exception {
        FirebaseAuth.getInstance().signInLocalAccount("local-player", "Local Player", "player@localhost", "password");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // a browser that offers Custom Tabs
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        // Without an activity for ACTION_VIEW on http and https, no browser would resolve for the
        // link.
        pm.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        view.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, view);
        ComponentName tabs = new ComponentName("org.example.browser", "org.example.browser.Tabs");
        pm.addServiceIfNotPresent(tabs);
        // The filter on ACTION_CUSTOM_TABS_CONNECTION is what makes this browser a Custom Tabs
        // provider.
        pm.addIntentFilterForService(tabs, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.txtFAQ).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://quizshow.example/faq", started.getDataString());
        // The intent is pinned to the registered browser's package rather than left for the system
        // to choose.
        assertEquals("org.example.browser", started.getPackage());

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.imgQuestionmark).performClick();
        // getNextStartedActivity hands out intents in order, so this one comes from the question
        // mark, after the link's intent was already taken.
        assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
