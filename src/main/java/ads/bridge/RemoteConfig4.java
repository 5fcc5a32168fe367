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
public class RemoteConfig4 {

    public Object getName() { return null; }

    public Object getTags() { return null; }

    public Object getEntries() { return null; }

    public Object getRules() { return null; }

    public Object getVariants() { return null; }

    public RemoteConfig4(String a0, String a1, JSONObject a2) { }

}
