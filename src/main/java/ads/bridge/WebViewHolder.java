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
public class WebViewHolder {

    public Object getWebView() { return null; }

    public void removeCallback(WebViewCallback a0) { }

    public static WebViewHolder create(WebView a0, String a1, boolean a2) { return null; }

    public void addCallback(JsListener a0) { }

    public boolean isReady() { return false; }

    public Object getClientWrapper() { return null; }

}
