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
public class JsonSanitizer {

    public static JSONObject sanitize(JSONObject a0) { return null; }

}
