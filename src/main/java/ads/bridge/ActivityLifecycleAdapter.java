package ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import com.soomla.traceback.*;
import java.util.*;
import org.json.*;
import android.os.Bundle;
import android.webkit.WebViewClient;
import android.webkit.WebChromeClient;
import android.widget.AbsListView;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/* GEN */
public abstract class ActivityLifecycleAdapter {

    public void onAppReturnedToForeground(Activity activity) { }

    public void onAppSentToBackground(Activity activity) { }

    public void onAppSentToBackground(Activity launcherActivity) { }

    public void onAppReturnedToForeground(Activity launcherActivity) { }

    public void onActivityResumed(Activity activity) { }

    public void onActivityPaused(Activity activity) { }

    public void onActivityCreated(Activity activity, Bundle bundle) { }

    public void onActivityStarted(Activity activity) { }

    public void onActivityStopped(Activity activity) { }

    public void onActivityDestroyed(Activity activity) { }

    public void onActivitySaveInstanceState(Activity avtivity, Bundle bundle) { }
}
