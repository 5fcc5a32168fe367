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
public class Snapshot {

    public ConfigData withAgentClass(Class<?> a0) { return null; }

    public boolean getChecker() { return false; }

    public Object getCount() { return null; }

    public Object getGetter() { return null; }

    public int getIndexedValue(int a0) { return 0; }

    public boolean reachesThreshold(int a0) { return false; }

    public boolean reachesCeiling(int a0) { return false; }

    public List<String> getNames() { return null; }

    public boolean isFlagSet() { return false; }

    public void reachesBound(int a0) { }

    public Object reachesMinimum(int a0) { return null; }

}
