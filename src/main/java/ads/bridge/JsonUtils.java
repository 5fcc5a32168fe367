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
public class JsonUtils {

    public static JSONObject copyWithoutField(JSONObject a0, boolean a1) { return null; }

    public static Object getStringList(JSONObject a0, String a1, ArrayList a2) { return null; }

    public Object toList(JSONArray a0) { return null; }

    public static JSONObject copyWithoutFieldAuto(JSONObject a0) { return null; }

    public static void mergeInto(JSONObject a0, JSONObject a1) { }

    public static JSONObject buildMetricsJson(float a0, float a1, float a2, float a3) { return null; }
}
