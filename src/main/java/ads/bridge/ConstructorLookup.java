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
public class ConstructorLookup {

    public static Object findMethod(Object a0, String a1, List<Object> a2) { return null; }

    public static Object findMethodTyped(Object a0, String a1, List<Class> a2) { return null; }

}
