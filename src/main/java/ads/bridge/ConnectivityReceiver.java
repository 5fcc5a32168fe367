package ads.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soomla.traceback.LogUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Receives connectivity broadcasts and notifies the registered listeners when a connection is
 * available.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    public Context appContext;
    public boolean active;
    public Set<ConnectivityListener> listeners = new HashSet<ConnectivityListener>();

    public ConnectivityReceiver(Context context) {
        this.active = false;
        this.appContext = context.getApplicationContext();
        LogUtils.LogDebug(logTag, decryptString(0, 30, '\u0000').intern());
        IntentFilter filter = new IntentFilter();
        filter.addAction(decryptString(30, 36, '\u9c6e').intern());
        appContext.registerReceiver(this, filter);
    }

    public final synchronized void addListener(ConnectivityListener callback) {
        listeners.add(callback);
    }

    public final synchronized void removeListener(ConnectivityListener callback) {
        listeners.remove(callback);
    }

    public final void unregister() {
        appContext.unregisterReceiver(this);
    }

    public final void notifyListeners() {
        for (ConnectivityListener listener : snapshotListeners()) {
            listener.execute();
        }
    }

    public final synchronized Set<ConnectivityListener> snapshotListeners() {
        return new HashSet<ConnectivityListener>(listeners);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            if (!intent.getAction().equals(decryptString(30, 36, '\u9c6e').intern()))
                return;

            LogUtils.LogDebug(logTag, decryptString(66, 27, '\u0000').intern());
            if (intent.getBooleanExtra(decryptString(93, 14, '\u2222').intern(), false)) {
                LogUtils.LogDebug(logTag, decryptString(107, 31, '\u13e0').intern());
                for (ConnectivityListener listener : snapshotListeners()) {
                    // Only walks the snapshot; no listener is invoked.
                }
                setActive(false);
                return;
            }

            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(decryptString(175, 12, '\ufa19').intern());
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean online = false;

            if (networkInfo != null) {
                boolean nowOnline = (networkInfo != null) && networkInfo.isConnected();
                if (nowOnline) {
                    online = true;
                    LogUtils.LogDebug(logTag, decryptString(156, 8, '\u00e5').intern() + networkInfo.getTypeName() + decryptString(164, 11, '\u2919').intern());
                }
            }

            if (online) {
                setActive(true);
                notifyListeners();
            } else {
                setActive(false);
                drainListeners();
            }

        } catch (Exception ex) {
            ErrorReporter.report(logTag, decryptString(138, 18, '\u0000').intern(), ex, false);
        }
    }

    public final void drainListeners() {
        for (ConnectivityListener listener : snapshotListeners()) {
            // Only walks the snapshot; no listener is invoked.
        }
    }

    public final synchronized boolean isActive() {
        return active;
    }

    public final synchronized void setActive(boolean active) {
        this.active = active;
    }

    public static String decryptString(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int j = 0; j < length; ++j) {
            chars[j] = (char) (keyChars[offset + j] ^ (j * keyLong) ^ key);
        }
        return new String(chars);
    }

    public static char[] keyChars;

    public static long keyLong;

    static {
        initKeys();
        logTag = ConnectivityReceiver.decryptString(187, 27, '\u0000').intern();
    }

    public static String logTag;

    public static void initKeys() {
        keyChars = new char[] {

        };
        keyLong = -7620237241917576492L;
    }
}
