package ads.bridge;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.VideoView;

import ads.bridge.CompletionListenerWrapper.CompletionCallback;
import ads.bridge.InfoListenerWrapper.OnInfoCallback;
import ads.bridge.SafePreparedListener.PreparedCallback;
import ads.bridge.SeekCompleteListener.Callback2;

import com.soomla.traceback.LogUtils;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MediaUtils {
    public static int callIndex;
    public static int callSeed = 1;

    public static Class cachedClass;
    public static Object cachedInstance;
    public static Field listField;
    public static Field onClickListenerField;
    public static Field onTouchListenerField;
    public static Field listenerInfoField;
    public static Field absListViewField;

    // Encoded string table and key used by decodeString
    public static char[] stringTable;
    public static long stringKey;

    static {
        try {
            char[] chars = new char[532];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 532);
            stringTable = chars;
            stringKey = -2089555671767273239L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static String decodeString(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int i2 = callSeed + 125;
            callIndex = i2 % 128;
            chars[i] = (char) (((char) (stringKey * i)) ^ (stringTable[i + offset] ^ key));
        }
        String string = new String(chars);
        int i3 = callIndex + 17;
        callSeed = i3 % 128;
        if (i3 % 2 != 0) {
            return string;
        }
        // throws NullPointerException
        ((MediaUtils) null).superHashCode();
        return string;
    }

    public static List<View> getWindowViews() {
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                int i = callSeed + 73;
                callIndex = i % 128;
                if (Build.VERSION.SDK_INT < 17) {
                    if (cachedClass == null || cachedInstance == null) {
                        Class winManagerClass = Class.forName(decodeString(0, 30, '\u5dd6').intern());
                        cachedClass = winManagerClass;
                        cachedInstance = winManagerClass.getMethod(decodeString(30, 10, '\0').intern()).invoke(null, new Object[0]);
                    }
                    List<View> androidPreJellybeanViews = getViewsFromField(cachedClass, cachedInstance);
                    return androidPreJellybeanViews;
                }
            }
            if (Build.VERSION.SDK_INT < 17) {
                return new ArrayList<>();
            }
            int i = callIndex + 7;
            callSeed = i % 128;
            if (cachedClass == null || cachedInstance == null) {
                Class winManagerClass = Class.forName(decodeString(40, 32, '\u41fc').intern());
                cachedClass = winManagerClass;
                cachedInstance = winManagerClass.getMethod(decodeString(72, 11, '\0').intern()).invoke(null, new Object[0]);
            }
            return getViewsFromField(cachedClass, cachedInstance);
        } catch (Throwable e) {
            LogUtils.LogDebug(decodeString(83, 19, '\uf6fa').intern(), new StringBuilder().append(decodeString(102, 35, '\0').intern()).append(e.getLocalizedMessage()).toString());
        }
        return new ArrayList<>();
    }

    public static Field getAbsListField() {
        try {
            synchronized (StringUtils2.class) {
                if (absListViewField == null) {
                    absListViewField = getDeclaredFieldSafe(AbsListView.class, decodeString(169, 17, '\uc157').intern());
                }
            }
            return absListViewField;
        } catch (Exception e) {
            return null;
        }
    }

    public static View.OnClickListener getOnClickListener(View view) {
        Object target = view;
        try {
            Class targetClass = View.class;
            // Newer platforms keep the listeners in a separate listener-info object
            if (Build.VERSION.SDK_INT > 14) {
                target = getListenerInfo(view);
                if (target == null) {
                    return null;
                }
                targetClass = target.getClass();
            }
            synchronized (StringUtils2.class) {
                if (onClickListenerField == null) {
                    onClickListenerField = getDeclaredFieldSafe(targetClass, decodeString(137, 16, '\udb2d').intern());
                }
            }
            return (View.OnClickListener) onClickListenerField.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object getListenerInfo(View view) {
        try {
            synchronized (StringUtils2.class) {
                if (listenerInfoField == null) {
                    listenerInfoField = getDeclaredFieldSafe(View.class, decodeString(494, 13, '\u33a8').intern());
                }
            }
            return listenerInfoField.get(view);
        } catch (Exception e) {
            return null;
        }
    }

    public static View.OnTouchListener getOnTouchListener(View view) {
        Object target = view;
        try {
            Class targetClass = View.class;
            // Newer platforms keep the listeners in a separate listener-info object
            if (Build.VERSION.SDK_INT > 14) {
                target = getListenerInfo(view);
                if (target == null) {
                    return null;
                }
                targetClass = target.getClass();
            }
            synchronized (StringUtils2.class) {
                if (onTouchListenerField == null) {
                    onTouchListenerField = getDeclaredFieldSafe(targetClass, decodeString(153, 16, '\0').intern());
                }
            }
            return (View.OnTouchListener) onTouchListenerField.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    public static MediaPlayer getVideoViewPlayer(VideoView view) {
        int i;
        try {
            Field declaredFieldSafe = getDeclaredFieldSafe(VideoView.class, decodeString(186, 12, '\uf298').intern());
            if (declaredFieldSafe != null) {
                i = callSeed + 125;
                callIndex = i % 128;
                if (i % 2 == 0) {
                    return (MediaPlayer) declaredFieldSafe.get(view);
                }
                MediaPlayer player = (MediaPlayer) declaredFieldSafe.get(view);
                // throws ArithmeticException
                int quotient = 29 / 0;
                return player;
            }
            i = callSeed + 119;
            callIndex = i % 128;
        } catch (Exception e) {
            ErrorReporter.logError(decodeString(83, 19, '\uf6fa').intern(), decodeString(198, 23, '\uff28').intern(), e, false);
        }
        i = callSeed + 3;
        callIndex = i % 128;
        if (i % 2 != 0) {
            // throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return null;
    }

    public static void wrapOnInfoListener(MediaPlayer player, OnInfoCallback callback) {
        int i = callIndex + 107;
        callSeed = i % 128;
        try {
            Field field;
            if (i % 2 == 0) {
                field = getDeclaredFieldSafe(MediaPlayer.class, decodeString(24084, 32, '\u9fec').intern());
            } else {
                field = getDeclaredFieldSafe(MediaPlayer.class, decodeString(221, 15, '\u9fec').intern());
            }
            MediaPlayer.OnInfoListener oldListener = (MediaPlayer.OnInfoListener) field.get(player);
            if (!(oldListener instanceof InfoListenerWrapper)) {
                field.set(player, new InfoListenerWrapper(oldListener, callback));
            }
        } catch (Exception e) {
            ErrorReporter.logError(decodeString(83, 19, '\uf6fa').intern(), decodeString(236, 35, '\u0887').intern(), e, false);
            return;
        }
        i = callSeed + 103;
        callIndex = i % 128;
    }

    public static void wrapOnCompletionListener(MediaPlayer mediaPlayer, CompletionCallback completionCallback) {
        int i = callIndex + 17;
        callSeed = i % 128;
        try {
            Field field;
            if (i % 2 == 0) {
                field = getDeclaredFieldSafe(MediaPlayer.class, decodeString(4238, 32, '\ub200').intern());
            } else {
                field = getDeclaredFieldSafe(MediaPlayer.class, decodeString(271, 21, '\ub200').intern());
            }
            MediaPlayer.OnCompletionListener oldListener = (MediaPlayer.OnCompletionListener) field.get(mediaPlayer);
            if (!(oldListener instanceof CompletionListenerWrapper)) {
                field.set(mediaPlayer, new CompletionListenerWrapper(oldListener, completionCallback));
            }
        } catch (Exception e) {
            ErrorReporter.logError(decodeString(83, 19, '\uf6fa').intern(), decodeString(292, 41, '\0').intern(), e, false);
            return;
        }
        i = callSeed + 75;
        callIndex = i % 128;
    }

    public static void wrapOnPreparedListener(MediaPlayer player, PreparedCallback callback) {
        int i = callIndex + 5;
        callSeed = i % 128;
        try {
            Field field = getDeclaredFieldSafe(MediaPlayer.class, decodeString(333, 19, '\u5f81').intern());
            MediaPlayer.OnPreparedListener oldListener = (MediaPlayer.OnPreparedListener) field.get(player);
            if (oldListener instanceof SafePreparedListener) {
                return;
            }
            field.set(player, new SafePreparedListener(oldListener, callback));
        } catch (Exception e) {
            ErrorReporter.logError(decodeString(83, 19, '\uf6fa').intern(), decodeString(352, 39, '\ucd1d').intern(), e, false);
            return;
        }
        i = callSeed + 27;
        callIndex = i % 128;
    }

    public static void wrapOnSeekListener(MediaPlayer player, Callback2 callback) {
        int i = callSeed + 85;
        callIndex = i % 128;
        try {
            Field field = getDeclaredFieldSafe(MediaPlayer.class, decodeString(391, 23, '\0').intern());
            MediaPlayer.OnSeekCompleteListener oldListener = (MediaPlayer.OnSeekCompleteListener) field.get(player);
            if (!(oldListener instanceof SeekCompleteListener)) {
                field.set(player, new SeekCompleteListener(oldListener, callback));
            }
        } catch (Exception e) {
            ErrorReporter.logError(decodeString(83, 19, '\uf6fa').intern(), decodeString(414, 38, '\u8857').intern(), e, false);
            return;
        }
        i = callSeed + 39;
        callIndex = i % 128;
        if (i % 2 != 0) {
            // throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    public static Object getWebViewProvider(WebView webView) {
        Field declaredFieldSafe;
        int i = callIndex + 25;
        callSeed = i % 128;
        try {
            if (i % 2 != 0) {
                declaredFieldSafe = getDeclaredFieldSafe(WebView.class, decodeString(452, 9, '\0').intern());
            } else {
                declaredFieldSafe = getDeclaredFieldSafe(WebView.class, decodeString(12727, 41, '\0').intern());
            }
            return declaredFieldSafe.get(webView);
        } catch (Exception e) {
            ErrorReporter.logError(decodeString(83, 19, '\uf6fa').intern(), decodeString(461, 27, '\0').intern(), e, false);
            return null;
        }
    }

    public static List<View> getViewsFromField(Class cls, Object obj) throws Exception {
        int i = callSeed + 11;
        callIndex = i % 128;
        if (i % 2 != 0) {
            // throws NullPointerException
            int length = ((Object[]) null).length;
        }
        if (listField == null) {
            listField = cls.getDeclaredField(decodeString(488, 6, '\0').intern());
            listField.setAccessible(true);
            int i2 = callSeed + 47;
            callIndex = i2 % 128;
        }
        Object obj2 = listField.get(obj);
        if (obj2 instanceof List) {
            int i2 = callIndex + 37;
            callSeed = i2 % 128;
            if (i2 % 2 == 0) {
                List views = (List) listField.get(obj);
                // throws NullPointerException
                ((MediaUtils) null).superHashCode();
                return views;
            }
            return (List) listField.get(obj);
        }
        if (obj2 instanceof View[]) {
            return Arrays.asList((View[]) listField.get(obj));
        }
        return new ArrayList<>();
    }

    public static Field getDeclaredFieldSafe(Class cls, String str) {
        int i = callSeed + 11;
        callIndex = i % 128;
        Field declaredField;
        try {
            declaredField = cls.getDeclaredField(str);
            declaredField.setAccessible(true);
        } catch (Exception e) {
            ErrorReporter.logError(decodeString(83, 19, '\uf6fa').intern(), decodeString(507, 25, '\0').intern(), e, false);
            return null;
        }
        int i2 = callIndex + 95;
        callSeed = i2 % 128;
        return declaredField;
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
