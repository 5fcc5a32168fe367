/*
 * Creates InneractiveBannerForGoogle the way mediation does, by class name and no-argument
 * constructor, then requests a banner for a plain activity. The listener records each callback as
 * a string. After the main looper runs, the only recorded call must be onAdLoaded with a view
 * holding exactly one child.
 */
package show.tenten.ads.fyber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The README's mediation example: AdMob's part, creating the custom event by class name. */
@RunWith(RobolectricTestRunner.class)
public class InneractiveBannerForGoogleTest {

    @Test
    public void mediationCreatesTheBannerByNameAndItLoads() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Loading by full name makes the test fail if the class moves or loses its public
        // no-argument constructor.
        CustomEventBanner banner = (CustomEventBanner) Class.forName("show.tenten.ads.fyber.InneractiveBannerForGoogle")
                .getDeclaredConstructor().newInstance();
        List<String> calls = new ArrayList<>();
        banner.requestBannerAd(activity, new CustomEventBannerListener() {
            public void onAdLoaded(View view) { calls.add("loaded:" + ((ViewGroup) view).getChildCount()); }
            public void onAdFailedToLoad(int error) { calls.add("failed:" + error); }
            public void onAdOpened() { calls.add("opened"); }
            public void onAdClicked() { calls.add("clicked"); }
            public void onAdClosed() { calls.add("closed"); }
            public void onAdLeftApplication() { calls.add("left"); }
        }, "{\"spotID\":\"123\"}", AdSize.BANNER, () -> Collections.singleton("quiz"), null);
        // Callbacks may arrive through the main looper, so it is run before the recorded calls are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loaded:1"), calls);
    }
}
