package ads.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.soomla.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PermissionChecker {
	// rolling state stepped by every method here; it also picks the branch taken in addAppInfo
	public static int flowCounter;
	public static int flowSeed = 1;
	// source characters and key used by decodeString
	public static char[] cipherData = {};
	public static long cipherKey = -7468935137718967312L;

	// true if the given permission is granted to this process or its caller
	public static boolean hasPermission(Context context, String requestedPermission) {
		int step = flowCounter + 49;
		flowSeed = step % 128;
		if (context.checkCallingOrSelfPermission(requestedPermission) == PackageManager.PERMISSION_GRANTED) {
			step = flowCounter + 87;
			flowSeed = step % 128;
			step = flowSeed + 5;
			flowCounter = step % 128;
			return true;
		} else {
			step = flowSeed + 49;
			flowCounter = step % 128;
			return false;
		}
	}

	public static void addAppInfo(Context context, JSONObject device_info) {
		int step = flowSeed + 77;
		flowCounter = step % 128;
		String tag;
		String packageKey;
		String packageName;
		if (step % 2 == 0) {
			tag = decodeString(2, 15, '\u0000').intern();
			packageName = context.getPackageName();
			packageKey = decodeString(0, 2, '\u221f').intern();
		} else {
			tag = decodeString(4, 106, '\u0000').intern();
			packageName = context.getPackageName();
			packageKey = decodeString(1, 3, '\u221f').intern();
		}

		try {
			device_info.put(packageKey, packageName);
		} catch (JSONException e) {
			LogUtils.LogError(tag, decodeString(17, 34, '\u0000').intern(), e);
		}

		PackageManager pm = context.getPackageManager();

		try {
			String installer = pm.getInstallerPackageName(packageName);
			device_info.put(decodeString(51, 2, '\u8f23').intern(), installer);
		} catch (JSONException e) {
			LogUtils.LogDebug(tag, decodeString(53, 52, '\u0000').intern() + e.getLocalizedMessage());
		}

		try {
			PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
			device_info.put(decodeString(105, 2, '\u9c76').intern(), Integer.toString(packageInfo.versionCode));
			device_info.put(decodeString(107, 2, '\u0000').intern(), packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.LogDebug(tag, decodeString(109, 33, '\u0000').intern() + packageName + decodeString(142, 10, '\u0000').intern() + e.getLocalizedMessage());
		} catch (JSONException e) {
			LogUtils.LogDebug(tag, decodeString(152, 46, '\u26a3').intern() + e.getLocalizedMessage());
		}

		try {
			ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
			device_info.put(decodeString(198, 2, '\u0000').intern(), pm.getApplicationLabel(applicationInfo).toString());
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.LogDebug(tag, decodeString(109, 33, '\u0000').intern() + packageName + decodeString(142, 10, '\u0000').intern() + e.getLocalizedMessage());
			return;
		} catch (JSONException e) {
			LogUtils.LogDebug(tag, decodeString(200, 43, '\ub4ee').intern() + e.getLocalizedMessage());
			return;
		}
		step = flowSeed + 99;
		flowCounter = step % 128;
	}

	public static String detectPlatform() {
		int step = flowCounter + 59;
		flowSeed = step % 128;
		String platform = null;
		try {
			Class.forName(decodeString(243, 30, '\ud150').intern());
			platform = decodeString(273, 1, '\u0000').intern();
		} catch (ClassNotFoundException e) {
			try {
				Class.forName(decodeString(274, 49, '\u0000').intern());
				return decodeString(323, 1, '\u0000').intern();
			} catch (ClassNotFoundException e2) {
				// neither class is present
				return decodeString(324, 1, '\uab7b').intern();
			}
		}
		step = flowCounter + 95;
		flowSeed = step % 128;
		return platform;
	}

	public static String decodeString(int offset, int length, char mask) {
		char[] decoded = new char[length];
		int step = flowSeed + 113;
		flowCounter = step % 128;
		for (int i = 0; i < length; i++) {
			step = flowSeed + 35;
			flowCounter = step % 128;
			decoded[i] = (char) (int) (cipherData[offset + i] ^ i * cipherKey ^ mask);
		}
		return new String(decoded);
	}
}
