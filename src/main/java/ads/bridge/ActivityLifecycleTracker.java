/*
 * Tracks which activities are started in order to report when the app comes to the foreground or
 * goes to the background, and relays every activity lifecycle event to registered listeners.
 * getInstance builds one tracker on first use, chosen by SDK level; the caller must then call init
 * to attach it to the application. ApiLevel14Tracker receives the platform's lifecycle callbacks
 * and keeps a count of started activities. LegacyTracker gets no callbacks and instead asks
 * ActivityManager which processes are in the foreground. Listener dispatch always iterates a copy
 * of the listener set, and onOpen/onClose from the detector are forwarded to an optional delegate.
 */
package ads.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.soomla.traceback.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Subclasses supply init, getCurrentActivity and isAppInForeground; the ApiLevel14Tracker subclass
 * passes itself to the detector it builds, and the base class forwards onOpen/onClose to the
 * delegate.
 */
public abstract class ActivityLifecycleTracker implements ForegroundListener {
	/**
	 * A HashSet, so registering the same listener twice keeps one entry; it is read and written
	 * only inside synchronized methods of this instance.
	 */
	public Set<ActivityLifecycleListener> listeners;

	/**
	 * These three values are XORed into every character produced by decodeString.
	 */
	public static long keyLong;
	public static int keyInt = 870103562;
	public static char keyChar;
	/**
	 * Created by ApiLevel14Tracker in init or lazily on pause; started in onActivityPaused and
	 * stopped in onActivityResumed and onActivityStopped, so it runs only between a pause and the
	 * next resume or stop.
	 */
	public ActivityMonitorBase detector;
	public ForegroundListener delegate;
	/**
	 * Copied from isChangingConfigurations in onActivityStopped and left set until the next stop,
	 * so a rotation's stop and restart trigger neither a background nor a foreground notification.
	 */
	public boolean configChanging = false;

	public ActivityLifecycleTracker(){
		this.listeners = new HashSet<ActivityLifecycleListener>();
		// The created object is not kept; it is built only for whatever its constructor does.
		new TrackerSetup();
	}

	public ActivityLifecycleTracker(byte unused) {
		this();
	}

	/**
	 * Synchronized, so concurrent first callers share one instance; it does not call init.
	 */
	public static synchronized ActivityLifecycleTracker getInstance() {
		if (instance == null) {
			ActivityLifecycleTracker tracker;
			// Application.ActivityLifecycleCallbacks first exists at API 14; older devices get the
			// process-polling tracker.
			if (Build.VERSION.SDK_INT >= 14){
				tracker = new ApiLevel14Tracker((byte) 0);
			}else {
				tracker = new LegacyTracker((byte) 0);
				LogUtils.LogDebug(decodeString("", '\0', -1998575078, "", "").intern(), decodeString("", '\u25c5', -450178798, "", "").intern());
			}
			instance = tracker;
		}
		return instance;
	}

	public abstract void init(Application app, Activity launchingActivity);

	public abstract Activity getCurrentActivity();

	public abstract boolean isAppInForeground();

	public static ActivityLifecycleTracker instance;

	/**
	 * With no delegate set, onOpen and onClose are silently dropped.
	 */
	public final void setDelegate(ForegroundListener delegate) {
		this.delegate = delegate;
	}

	public final synchronized void addListener(ActivityLifecycleListener listener) {
		this.listeners.add(listener);
	}

	/**
	 * Returns a snapshot, so dispatch loops run without holding the lock, and a listener may add
	 * or remove listeners mid-dispatch without a ConcurrentModificationException.
	 */
	public final synchronized List<ActivityLifecycleListener> getListeners() {
		List<ActivityLifecycleListener> listenersCopy = new ArrayList<ActivityLifecycleListener>(this.listeners);
		return listenersCopy;
	}

	public final synchronized void removeListener(ActivityLifecycleListener listener) {
		this.listeners.remove(listener);
	}

	@Override
	public final void onOpen() {
		if (this.delegate == null) return;
		this.delegate.onOpen();
	}

	@Override
	public final void onClose() {
		if (this.delegate != null) {
			this.delegate.onClose();
		}
	}

	// Decodes an obfuscated string constant using two key arrays.
	public static String decodeString(String encoded, char seed, int step, String state, String counter) {
		char[] counterChars = counter != null ? counter.toCharArray() : null;
		char[] stateChars = state != null ? state.toCharArray() : null;
		char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
		// Works on clones so the caller's strings are untouched; seed is XORed into the first
		// state char and step is added to the third counter char before the loop.
		char[] stateCopy = stateChars.clone();
		char[] counterCopy = counterChars.clone();
		stateCopy[0] = (char) (seed ^ stateCopy[0]);
		counterCopy[2] += (char) step;
		int length = encodedChars.length;
		char[] decoded = new char[length];
		for (int index = 0; index < length; index++) {
			// KeyStream.advance is given both arrays and the index before each output char. Output
			// char i uses state slot (i+3)%4, so index 0 reads slot 3 and index 1 reads slot 0.
			KeyStream.advance(stateCopy, counterCopy, index);
			decoded[index] = (char) (encodedChars[index] ^ stateCopy[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
		}
		return new String(decoded);
	}

	public static final class ApiLevel14Tracker extends ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
		/**
		 * The Boolean value is never read; only the keys count. Weak keys stop an activity that
		 * never reports onStop from being kept alive. Guarded by this instance's monitor.
		 */
		public Map<Activity, Boolean> startedActivities = new WeakHashMap();

		public WeakReference<Activity> currentActivity;
		public WeakReference<Application> appRef;

		public ApiLevel14Tracker() {
			super((byte) 0);
		}

		public ApiLevel14Tracker(byte unused) {
			this();
		}

		@Override
		public final synchronized void init(Application app, Activity launchingActivity) {
			// Idempotent: once appRef is set, later calls return at once, so callbacks are
			// registered only once.
			if (this.appRef != null) {
				return;
			}
				this.appRef = new WeakReference(app);
				Context ctx = app.getApplicationContext();
				if (Build.VERSION.SDK_INT >= 23) {
					this.detector = new RecentTasksHandler(ctx, this);
				} else {
					this.detector = new LegacyActivityMonitor(ctx, this);
				}
				// The launching activity started before registration, so it is recorded by hand;
				// otherwise isAppInForeground would report false until the next start.
				if (launchingActivity != null) {
					this.currentActivity = new WeakReference(launchingActivity);
					ActivityReferences.cacheDisplayMetrics(launchingActivity);
					synchronized (this) {
						this.startedActivities.put(launchingActivity, Boolean.valueOf(true));
					}
				}

				// Registered last, after currentActivity and the started set are filled in.
				app.registerActivityLifecycleCallbacks(this);

		}

		public final void notifyForeground(Activity activity) {
			for (ActivityLifecycleListener listener : getListeners()) {

				listener.onAppReturnedToForeground(activity);

			}
		}

		public final void notifyBackground(Activity activity) {
			for (ActivityLifecycleListener listener : getListeners()) {

				listener.onAppSentToBackground(activity);
			}
		}

		@Override
		public final Activity getCurrentActivity() {
			if (this.currentActivity != null) {
				return(Activity)this.currentActivity.get();
			}
			return null;
		}

		@Override
		public final synchronized boolean isAppInForeground() {
			// Foreground means at least one tracked activity is between onStart and onStop.
			if (this.startedActivities.size() > 0) {
				return true;
			}
			return false;
		}

		@Override
		public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			LogUtils.LogDebug(decodeChars(0, 37, '\000').intern(), decodeChars(123, 18, '\000').intern() + activity);
			try {
				// Uses the class monitor, not this instance's, and notifyAll wakes any thread
				// waiting on that monitor once the first activity is known.
				synchronized (ActivityLifecycleTracker.class) {
					if (this.currentActivity == null) {
						this.currentActivity = new WeakReference(activity);
						ActivityReferences.cacheDisplayMetrics(activity);
						ActivityLifecycleTracker.class.notifyAll();
					}
				}
				// An exception from one listener skips the listeners after it; it is reported, not
				// rethrown.
				for (ActivityLifecycleListener listener : getListeners()) {

					listener.onActivityCreated(activity, savedInstanceState);
				}
			} catch (Exception ex) {
				ErrorReporter.report(decodeChars(0, 37, '\000').intern(), decodeChars(141, 26, '\u8027').intern(), ex, false);
			}
		}

		@Override
		public final void onActivityStarted(Activity activity) {
			LogUtils.LogDebug(decodeChars(0, 37, '\000').intern(), decodeChars(167, 18, '\000').intern() + activity);
			try {
				// Set only if no activity is recorded yet; onActivityResumed later overwrites it.
				if (this.currentActivity == null) {
						this.currentActivity = new WeakReference(activity);
						ActivityReferences.cacheDisplayMetrics(activity);
				}
				synchronized (this) {
					// An activity whose local class name equals this fixed name is never counted,
					// and the method returns before any foreground notification for it.
					if (!activity.getLocalClassName().equals(decodeChars(185, 43, '\000').intern())) {
						this.startedActivities.put(activity, Boolean.valueOf(true));
					}
				}
				for (ActivityLifecycleListener listener : getListeners()) {
					listener.onActivityStarted(activity);
				}
				if (activity.getLocalClassName().equals(decodeChars(185, 43, '\000').intern())) {
					return;
				}
				synchronized (this) {
					// Size 1 right after insertion means the first started activity: with A
					// started (size 1) the app is foreground; starting B while A is still started
					// gives size 2 and no notification. After a rotation the recreated activity
					// also gives size 1, but configChanging suppresses it.
					if ((this.startedActivities.size() == 1) && (!this.configChanging)) {
						notifyForeground(activity);
						LogUtils.LogDebug(decodeChars(0, 37, '\000').intern(), decodeChars(228, 17, '\000').intern());
					} else {
						LogUtils.LogDebug(decodeChars(0, 37, '\000').intern(), decodeChars(245, 16, '\u614e').intern());
					}
				}
			} catch (Exception ex) {
				ErrorReporter.report(decodeChars(0, 37, '\000').intern(), decodeChars(261, 26, '\000').intern(), ex, false);
			}
		}

		@Override
		public final void onActivityResumed(Activity activity) {
			LogUtils.LogDebug(decodeChars(0, 37, '\000').intern(),decodeChars(37, 18, '\000').intern()+ activity);
			try {
				// Resume always replaces the current activity, so it tracks the most recently
				// resumed one.
				this.currentActivity = new WeakReference(activity);
				ActivityReferences.cacheDisplayMetrics(activity);

				for (ActivityLifecycleListener listener : getListeners()) {
					listener.onActivityResumed(activity);
				}
			} catch (Exception ex) {
				ErrorReporter.report(decodeChars(0, 37, '\000').intern(), decodeChars(55, 26, '\u19b1').intern(), ex, false);
			}
			if (this.detector != null) {
				this.detector.stop();
			}
		}

		@Override
		public final void onActivityPaused(Activity activity) {
			LogUtils.LogDebug(decodeChars(0, 37, '\000').intern(), decodeChars(81, 17, '\000').intern() + activity);
			try {
				for (ActivityLifecycleListener listener : getListeners()) {
					listener.onActivityPaused(activity);
				}
			} catch (Exception ex) {
				ErrorReporter.report(decodeChars(0, 37, '\000').intern(), decodeChars(98, 25, '\000').intern(), ex, false);
			}

			// Covers a detector set to null or never created by init.
			if (this.detector == null) {
				if (Build.VERSION.SDK_INT >= 23) {
					this.detector = new RecentTasksHandler(activity.getApplicationContext(), this);
				} else {
					this.detector = new LegacyActivityMonitor(activity.getApplicationContext(), this);
				}
			}
			this.detector.start();
		}

		@Override
		public final void onActivityStopped(Activity activity) {
			LogUtils.LogDebug(decodeChars(0, 37, '\000').intern(), decodeChars(287, 18, '\u57bb').intern() + activity);
			try {
				for (ActivityLifecycleListener listener : getListeners()) {

					listener.onActivityStopped(activity);

				}
				// Read before the count changes so the decision below and the next
				// onActivityStarted both use it.
				this.configChanging = activity.isChangingConfigurations();
				// Stays -1 when the activity was untracked or excluded, in which case nothing is
				// logged or notified.
				int count = -1;
				synchronized (this) {
					if ((this.startedActivities.containsKey(activity)) && (!activity.getLocalClassName().equals(decodeChars(185, 43, '\000').intern()))) {
						this.startedActivities.remove(activity);
						count = this.startedActivities.size();
					}
				}
				if (count >= 0) {
					// Example: the only started activity stops with isChangingConfigurations
					// false, so count becomes 0 and listeners hear onAppSentToBackground.
					if ((count == 0) && (!this.configChanging)) {
						notifyBackground(activity);
						LogUtils.LogDebug(decodeChars(0, 37, '\000').intern(), decodeChars(305, 17, '\u959a').intern());
					} else {
						LogUtils.LogDebug(decodeChars(0, 37, '\000').intern(), decodeChars(245, 16, '\u614e').intern());
					}
				}
			} catch (Exception ex) {
				ErrorReporter.report(decodeChars(0, 37, '\000').intern(), decodeChars(322, 26, '\u8538').intern(), ex, false);
			}

			if (this.detector != null) {
				this.detector.stop();
			}
		}

		@Override
		public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			LogUtils.LogDebug(decodeChars(0, 37, '\000').intern(), decodeChars(348, 28, '\u4c0f').intern() + activity);
			try {
				for (ActivityLifecycleListener listener : getListeners()) {

					listener.onActivitySaveInstanceState(activity, outState);

				}
			} catch (Exception ex) {
				ErrorReporter.report(decodeChars(0, 37, '\000').intern(), decodeChars(376, 36, '\u8db0').intern(), ex, false);
			}
		}

		@Override
		public final void onActivityDestroyed(Activity activity) {
			LogUtils.LogDebug(decodeChars(0, 37, '\000').intern(), decodeChars(412, 20, '\000').intern() + activity);
			try {
				for (ActivityLifecycleListener listener : getListeners()) {

					listener.onActivityDestroyed(activity);

				}
			} catch (Exception ex) {
				ErrorReporter.report(decodeChars(0, 37, '\000').intern(), decodeChars(432, 28, '\000').intern(), ex, false);
			}
		}


		/**
		 * Table read by decodeChars; offset plus length must stay within it.
		 */
		public static char[] keyChars = {};
		public static long keyLong2 = -6287866125921390234L;

		// Decodes an obfuscated string constant from the key table.
		public static String decodeChars(int offset, int length, char mask) {
			char[] decoded = new char[length];
			for (int index = 0; index < length; index++) {
				// Each output char is the table entry XOR index times keyLong2 XOR mask, cut to 16
				// bits; at index 0 the product is zero, so the first char is the entry XOR mask.
				decoded[index] = (char) (keyChars[offset + index] ^ index * keyLong2 ^ mask);
			}
			return new String(decoded);
		}
	}


	/**
	 * With no lifecycle callbacks it cannot know the current activity, so getCurrentActivity
	 * always returns null.
	 */
	public static final class LegacyTracker extends ActivityLifecycleTracker {
		public Context context;
		public static short[] keyShorts;
		public static byte[] keyBytes = {};
		public static int charBase = 2107739044;
		public static int lengthBase = 14;
		public static int indexBase = -676554090;

		public LegacyTracker(byte unused) {
			this();
		}

		public LegacyTracker() {
			super((byte) 0);
		}

		@Override
		public final synchronized void init(Application app, Activity launchingActivity) {
			// The application context is preferred; with both arguments null the previous context
			// is kept.
			if (app != null) {
				this.context = app.getApplicationContext();
				return;
			}
			if (launchingActivity != null) {
				this.context = launchingActivity.getApplicationContext();
			}
		}

		@Override
		public final Activity getCurrentActivity() {
			return null;
		}

		@Override
		public final boolean isAppInForeground() {
			// Needs init to have set context first.
			ActivityManager activityManager = (ActivityManager) this.context.getSystemService(decodeBytes(676554090, (short) 124, (byte) 0, -15, -2107738947).intern());
			List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
			// A null process list is treated as not in foreground.
			if (procInfos == null) {
				return false;
			}
			String myPackage = this.context.getPackageName();

			for (ActivityManager.RunningAppProcessInfo info : procInfos) {
				// 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; only a process whose name
				// equals this package counts.
				if ((info.importance == 100) && (info.processName.equals(myPackage))) {
					return true;
				}
			}

			return false;
		}

		// Decodes an obfuscated string constant from the key tables.
		public static String decodeBytes(int offset, short shift, byte mask, int lengthHint, int first) {
			StringBuilder sb = new StringBuilder();
			// A sum of -1 means the length is stored in the table at indexBase plus offset; the
			// call in isAppInForeground passes -15, and -15 plus 14 gives -1, so it takes that
			// path.
			int length = lengthHint + lengthBase;
			boolean lengthFromTable = length == -1;
			if (lengthFromTable) {
				if (keyBytes == null) {
					length = (short) (keyShorts[indexBase + offset] + lengthBase);
				} else {
					length = (byte) (keyBytes[indexBase + offset] + lengthBase);
				}
			}
			if (length > 0) {
				// Reading starts at the end of the range and walks backward; the extra 1 when the
				// length came from the table skips the stored length entry.
				int index = offset + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
				char current = (char) (first + charBase);
				sb.append(current);
				for (int count = 1; count < length; count++) {
					short delta;
					// keyBytes is used whenever it is non-null; keyShorts only otherwise.
					if (keyBytes != null) {
						delta = (byte) (keyBytes[index] + shift);
					} else {
						delta = (short) (keyShorts[index] + shift);
					}
					index--;
					// Each char is the previous one plus the table delta XOR mask, wrapping modulo
					// 65536 because current is a char.
					current += delta ^ mask;
					sb.append(current);
				}
			}
			return sb.toString();
		}


	}
}
