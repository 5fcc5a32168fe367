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
public class Constants {

    public static Object KEY_CREATIVE_TYPE;

    public static Object KEY_SOURCE_URLS;

    public static Object KEY_DEST_URL;

    public static Object KEY_DEST_URLS;

    public static Object KEY_FINAL_URL;

    public static Object KEY_FINAL_URLS;

    public static Object KEY_IMAGE_URLS;

    public static Object KEY_END_CARD_IMAGE_URLS;

    public static Object KEY_ICON_URLS;

    public static Object KEY_VIDEO_URLS;
}
