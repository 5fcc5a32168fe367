/*
 * Tracks whether one specific component is in the foreground by polling on its own HandlerThread
 * every 50 ms. It tells a ForegroundListener, on the main thread, when that component enters or
 * leaves. start creates the thread, Looper and Handler, sets running under lock and posts
 * pollTask. Each run of pollTask calls the subclass's checkForeground, reposts itself while
 * isRunning is true, and quits the thread once stop has cleared the flag. onComponentChanged holds
 * the enter and leave rules, including a 500 ms wait before reporting an open. The class names it
 * compares are built at runtime by decodeText.
 */
package ads.bridge;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.soomla.traceback.SafeRunnable;

public abstract class ForegroundWatcher {
    public static int charShift = 109;
    public static int guardIndex;
    public static int guardCounter = 1;
    public HandlerThread thread;
    public Looper looper;
    public Handler handler;
    /**
     * Time the matching component was first seen while not yet in the foreground. A value of 0
     * means not seen; start and leaving the foreground both reset it.
     */
    public long lastForegroundTime;
    /**
     * Written by start and stop and read by the poll thread, always under lock.
     */
    public boolean running = false;
    /**
     * Set once the 500 ms threshold passes. While it is true, further matching reports post
     * nothing, so onOpen fires once per visit.
     */
    public boolean inForeground = false;
    public Object lock = new Object();
    public SafeRunnable pollTask;
    public ActivityManager activityManager;
    public String packageName;
    public ForegroundListener listener;

    public ForegroundWatcher(Context context, ForegroundListener fgListener) {
        // Runs on the HandlerThread. Stopping is cooperative: stop only clears running, and this
        // task quits the thread on its next tick. So one more checkForeground call can follow a
        // stop.
        pollTask = new SafeRunnable() {
            @Override
            public final void safeRun() throws Exception {
                ForegroundWatcher.this.checkForeground();
                if (ForegroundWatcher.this.isRunning()) {
                    ForegroundWatcher.getHandler(ForegroundWatcher.this).postDelayed(this, 50L);
                    return;
                }
                ForegroundWatcher.quitThread(ForegroundWatcher.this);
            }
        };
        // The service name is built at runtime, and the result is cast to ActivityManager.
        activityManager = (ActivityManager) context.getSystemService(decodeText("", 8, 3, 218, true).intern());
        packageName = context.getPackageName();
        listener = fgListener;
    }

    /**
     * Static accessor that the anonymous pollTask uses to reach the handler field.
     */
    public static Handler getHandler(ForegroundWatcher watcher) {
        int step = guardIndex + 17;
        guardCounter = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        Handler h = watcher.handler;
        if (parity == 0) {
            try {
                ((ForegroundWatcher) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return h;
    }

    // Marks the component as foreground only once it has been seen for at least 500 ms.
    public final void onComponentChanged(ComponentName componentName) {
        // For example, if the matching component is first reported at t=1000 ms, calls at 1050 and
        // 1400 leave it pending. The first call at or after 1500 sets inForeground and posts a
        // ForegroundNotifier.
        boolean wasInForeground = inForeground;
        int fallback = 10;
        int passed = 0;
        if ((!wasInForeground ? 83 : 10) == 83) {
            boolean matches;
            // A null component never matches.
            if ((componentName == null ? 1 : 0) != 1) {
                matches = decodeText("", 66, 35, 208, true).intern().equalsIgnoreCase(componentName.getClassName());
            } else {
                int step = guardIndex + 111;
                guardCounter = step % 128;
                int parity = step % 2;
                matches = false;
            }
            if ((matches ? 27 : 13) == 27) {
                // Only the first sighting sets the timestamp. Reports of other components before
                // the threshold do not clear it, so the 500 ms is counted from the first sighting,
                // not over an unbroken stretch.
                if ((lastForegroundTime == 0L ? 7 : 74) == 7) {
                    int step = guardCounter + 125;
                    guardIndex = step % 128;
                    if (step % 2 != 0) {
                        lastForegroundTime = System.currentTimeMillis();
                        try {
                            int trap = 23 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        lastForegroundTime = System.currentTimeMillis();
                    }
                }
                // Exactly 500 ms counts as passed, because the test is strictly less than.
                if ((System.currentTimeMillis() - lastForegroundTime < 500L ? 58 : fallback) != 58) {
                    int step = guardCounter + 93;
                    guardIndex = step % 128;
                    int parity = step % 2;
                    passed = 1;
                }
                if (passed != 0) {
                    inForeground = true;
                    // The listener is reached through BackgroundRunner.postToMain, not called
                    // directly on the poll thread.
                    if (listener != null) {
                        BackgroundRunner.postToMain(new ForegroundNotifier(this));
                    }
                }
                return;
            }
        }
        // Leaving the foreground: a null or different component resets the timestamp and the
        // state, then posts a BackgroundNotifier. The next appearance must wait another 500 ms.
        if (inForeground && (componentName == null ? true : !decodeText("", 66, 35, 208, true).intern().equalsIgnoreCase(componentName.getClassName()))) {
            lastForegroundTime = 0L;
            inForeground = false;
            if (listener != null) {
                BackgroundRunner.postToMain(new BackgroundNotifier(this));
            }
        }
    }

    public final void start() {
        // Calling start while already running does nothing. running is set before the first post
        // so pollTask's isRunning check sees it. lastForegroundTime is cleared so a sighting from
        // an earlier session is not reused.
        if (!isRunning()) {
            thread = new HandlerThread(decodeText("", 11, 3, 185, false).intern());
            thread.start();
            looper = thread.getLooper();
            handler = new Handler(looper);
            synchronized (lock) {
                running = true;
            }
            lastForegroundTime = 0L;
            handler.post(pollTask);
        }
    }

    public final boolean isRunning() {
        boolean value;
        synchronized (lock) {
            value = running;
        }
        return value;
    }

    /**
     * Case-insensitive comparison with the package name captured from the Context in the
     * constructor.
     */
    public final boolean isOwnPackage(String packageName2) {
        int step = guardCounter + 115;
        guardIndex = step % 128;
        boolean matches;
        if ((step % 2 != 0 ? 14 : 15) != 14) {
            matches = packageName.equalsIgnoreCase(packageName2);
        } else {
            matches = packageName.equalsIgnoreCase(packageName2);
            try {
                int trap = 15 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return matches;
    }

    /**
     * Only clears the flag. The HandlerThread ends later, when pollTask next runs and sees the
     * change.
     */
    public final void stop() {
        if (isRunning()) {
            synchronized (lock) {
                running = false;
            }
            return;
        }
    }

    public static void quitThread(ForegroundWatcher watcher) {
        // quitSafely, available from API 18, lets messages that are already due finish before the
        // looper ends. Older versions use quit, which drops all pending messages.
        if ((Build.VERSION.SDK_INT >= 18 ? 1 : 0) != 0) {
            int step = guardIndex + 103;
            guardCounter = step % 128;
            int parity = step % 2;
            watcher.thread.quitSafely();
            int step2 = guardIndex + 77;
            guardCounter = step2 % 128;
            if ((step2 % 2 == 0 ? 4 : 7) != 7) {
                try {
                    ((ForegroundWatcher) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        watcher.thread.quit();
    }

    // Decodes an obfuscated string literal: shift each char, rotate, optionally reverse.
    public static String decodeText(String encoded, int length, int rotation, int offset, boolean reverse) {
        // Each output char is the input char plus offset minus charShift. When rotation is
        // positive, the array is then rotated left by rotation places, so with made-up input
        // "abcde" and rotation 2 it becomes "cdeab". Reversal, when asked for, is applied last.
        Object source = encoded;
        int step = guardIndex + 87;
        guardCounter = step % 128;
        int parity = step % 2;
        int k = 0;
        if ((encoded != null ? 0 : 1) == 0) {
            int step2 = guardCounter + 37;
            guardIndex = step2 % 128;
            if (step2 % 2 != 0) {
                source = encoded.toCharArray();
                try {
                    int trap = 74 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                source = encoded.toCharArray();
            }
        }
        char[] chars = (char[]) source;
        char[] shifted = new char[length];
        int pos = 0;
        while (pos < length) {
            shifted[pos] = (char) (chars[pos] + offset);
            shifted[pos] -= charShift;
            pos++;
            int step3 = guardCounter + 85;
            guardIndex = step3 % 128;
            int parity3 = step3 % 2;
        }
        if ((rotation > 0 ? 1 : 0) == 1) {
            int step3 = guardIndex + 21;
            guardCounter = step3 % 128;
            int parity3 = step3 % 2;
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, shifted, tail, rotation);
            System.arraycopy(copy, rotation, shifted, 0, tail);
        }
        char[] result;
        if ((reverse ? 89 : 80) != 80) {
            result = new char[length];
            for (; (k < length ? 65 : 50) == 65; k++) {
                result[k] = shifted[length - k - 1];
            }
        } else {
            result = shifted;
        }
        return new String(result);
    }

    /**
     * Called on the poll thread once per 50 ms tick while running.
     */
    public abstract void checkForeground();

    private int superHashCode() {
        return super.hashCode();
    }
}
