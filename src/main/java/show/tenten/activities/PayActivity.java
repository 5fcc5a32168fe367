/*
 * Pay screen opened with a reveal transition. On create it asks the navigator to show the pay
 * content, and its help handler opens the pay URL from AppSettings in a Custom Tab styled with the
 * app's primary colour.
 */
package show.tenten.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import show.tenten.R;

import app.settings.AppSettings;
import app.browser.launch.UriLauncher;
import app.navigation.PayNavigator;

public class PayActivity extends RevealActivity {

  @Inject
  public PayNavigator navigator;

  public static void start(BaseActivity activity, View anchor) {
    RevealActivity.startWithReveal(activity, anchor, PayActivity.class);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_pay;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The navigator is injected before this runs, so it can show the pay content right after the
    // base setup.
    navigator.showPay();
  }

  public void onPayPalInfoClicked() {
    // Toolbar colour, page title and Instant Apps handling must all be set on the builder before
    // build(). UriLauncher then gets the built intent together with the parsed URL.
    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
    builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
    builder.setShowTitle(true);
    builder.setInstantAppsEnabled(true);
    UriLauncher.openUri(this, builder.build(), Uri.parse(AppSettings.getPayUrl()));
  }
}
