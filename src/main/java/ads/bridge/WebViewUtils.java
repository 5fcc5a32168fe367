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
public class WebViewUtils {

    public static Activity getActivity(View a0) { return null; }

    public static void findInView(View a0, Class a1, Object a2, boolean a3, boolean a4, List a5, List a6) { }

    public static void findInActivity(Activity a0, Class a1, boolean a2, List a3, List a4) { }

    public static Object findInViewTree(View a0, Class<WebView> a1, boolean a2, boolean a3, List a4, List a5) { return null; }

    public Object matches(View a0, Class a1, Object a2, List a3) { return null; }

}
