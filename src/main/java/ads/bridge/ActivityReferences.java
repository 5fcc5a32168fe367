/*
 * Gathers device and environment details (advertising or Android ID, location, display size,
 * memory, receive rate, battery, Wi-Fi and mobile network state) and either returns them or writes
 * them into a JSONObject the caller passes in. Identifiers, the country code, the display object
 * and the battery snapshot live in static fields, so the first call does the lookup and later
 * calls reuse the cached value. Every JSON key, system service name, permission name and log text
 * comes from decodeString, which reads a char table that the static initializer fills through
 * initDecodeTable, so that table has to be in place before any other method can work. Most add
 * methods catch and log their own failures, leaving the target object holding whatever was put
 * before the failure rather than throwing.
 */
package ads.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.soomla.traceback.LogUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityReferences {
    public static int guardBackup;
    public static int guard = 1;
	/**
	 * Cached advertising ID; after a lookup that found nothing it holds an empty string, which
	 * stops getAdvertisingId from retrying.
	 */
	public static String advertisingId = null;
	/**
	 * Cached Android ID, set once by getAndroidId from secure settings or, when that is empty,
	 * from a decoded default.
	 */
	public static String androidId = null;
	/**
	 * Cached country code; getCountryCode puts it back to null when no source yields one, so a
	 * later call tries again.
	 */
	public static String countryCode = null;
	/**
	 * Shared width and height object, created by getDisplayInfo and filled by cacheDisplayMetrics;
	 * both are synchronized on this class.
	 */
	public static JSONObject displayInfo = null;
	/**
	 * Last battery snapshot, written by updateBatteryInfo and read by addBatteryInfo, both holding
	 * the StringUtils2 class lock rather than this class's lock.
	 */
	public static JSONObject batteryInfo;

    /**
     * The char table decodeString indexes into; initDecodeTable fills it with 747 chars, so offset
     * plus count must stay within that.
     */
    public static char[] decodeTable = null;
    public static long decodeKey = 0;

    static {
        initDecodeTable();
        int i = guard + 79;
        guardBackup = i % 128;
        if (i % 2 != 0) {
            try {
                int i2 = 80 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Looks the ID up only while the cache is null, falling back to lookupFallbackId on any Error
     * or Exception from the Play services client.
     */
    public static String getAdvertisingId(Context context) {
        int i = guard + 13;
        guardBackup = i % 128;
        int i1 = i % 2;
        if (advertisingId == null) {
            try {
                advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            } catch (Error error) {
                advertisingId = lookupFallbackId(context, error);
            } catch (Exception exception) {
                advertisingId = lookupFallbackId(context, exception);
            }
            // A null result is cached as an empty string, so a device without an ID does not
            // repeat the lookup on every call.
            if (advertisingId == null) {
                advertisingId = "";
            }
        }
        // An empty cache means no ID was found, and callers are given null; getDeviceId relies on
        // that null to switch to the Android ID.
        if (!TextUtils.isEmpty(advertisingId)) {
            String id = advertisingId;
            int i2 = guardBackup + 89;
            guard = i2 % 128;
            int i3 = i2 % 2;
            return id;
        }
        return null;
    }

    /**
     * Prefers the advertising ID and reads the Android ID only when getAdvertisingId returns null,
     * that is, when the cached advertising ID is empty.
     */
    public static String getDeviceId(Context context) {
        String str = getAdvertisingId(context);
        if (str == null) {
            int i = guardBackup + 29;
            guard = i % 128;
            int i1 = i % 2;
            str = getAndroidId(context);
        }
        int i2 = guardBackup + 59;
        guard = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    public static String getOsVersion() {
        int i = guard + 83;
        guardBackup = i % 128;
        if (i % 2 != 0) {
            String str = Build.VERSION.RELEASE;
            try {
                ((ActivityReferences) null).objectHashCode();
                return str;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return Build.VERSION.RELEASE;
        }
    }

    /**
     * Reads the secure-settings value only while the cache is null and caches it.
     */
    public static String getAndroidId(Context context) {
        String androidId2;
        int i = guardBackup + 13;
        guard = i % 128;
        if (i % 2 == 0) {
            try {
                androidId2 = androidId;
                int i1 = 71 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            androidId2 = androidId;
        }
        if (androidId2 == null) {
            int i1 = guardBackup + 5;
            guard = i1 % 128;
            int i2 = i1 % 2;
            String string = Settings.Secure.getString(context.getContentResolver(), decodeString(0, 10, '\0').intern());
            androidId = string;
            // An empty setting is logged and replaced by a decoded default, which is cached too,
            // so settings are not read again.
            if (TextUtils.isEmpty(string)) {
                LogUtils.LogError(decodeString(10, 18, '\u4813').intern(), decodeString(28, 25, '\0').intern());
                androidId = decodeString(53, 7, '\0').intern();
            }
        }
        String id = androidId;
        int i3 = guard + 59;
        guardBackup = i3 % 128;
        int i4 = i3 % 2;
        return id;
    }

    /**
     * Asks each provider the LocationManager lists for its last fix and keeps the one with the
     * latest getTime; providers with no fix are skipped.
     */
    public static Location getLastKnownLocation(Context context) {
        int i = guardBackup + 125;
        guard = i % 128;
        int i1 = i % 2;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(decodeString(205, 8, '\0').intern());
            Iterator<String> it = locationManager.getAllProviders().iterator();
            int i2 = guard + 47;
            guardBackup = i2 % 128;
            int i3 = i2 % 2;
            Location location = null;
            // Keep the most recent fix over all providers
            while (it.hasNext()) {
                Location lastKnownLocation = locationManager.getLastKnownLocation(it.next());
                if (lastKnownLocation != null
                        && (location == null || location.getTime() < lastKnownLocation.getTime())) {
                    location = lastKnownLocation;
                }
            }
            int i4 = guard + 33;
            guardBackup = i4 % 128;
            int i5 = i4 % 2;
            return location;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Puts the shared display object under a decoded key; a JSONException is ignored and the
     * target is left without that key.
     */
    public static void addDisplayInfo(JSONObject jSONObject) {
        int i = guard + 65;
        guardBackup = i % 128;
        int i1 = i % 2;
        try {
            jSONObject.put(decodeString(174, 4, '\0').intern(), getDisplayInfo());
        } catch (JSONException unused) {
            return;
        }
        int i2 = guard + 115;
        guardBackup = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Adds the last fix of one named provider, only when the permission check passes; when there
     * is no fix nothing is added.
     */
    public static void addLocation(Context context, JSONObject jSONObject) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(decodeString(205, 8, '\0').intern());
            if (PermissionChecker.hasPermission(context, decodeString(213, 39, '\u9e7b').intern())) {
                Location lastKnownLocation = locationManager.getLastKnownLocation(decodeString(252, 7, '\uc905').intern());
                if (lastKnownLocation != null) {
                    String key = decodeString(259, 4, '\0').intern();
                    String separator = decodeString(294, 1, '\0').intern();
                    // Six numbers in a fixed order (latitude, longitude, accuracy, altitude,
                    // speed, bearing) joined by one decoded separator, so a reader must split on
                    // that separator and keep the same order.
                    jSONObject.put(key, lastKnownLocation.getLatitude() + separator + lastKnownLocation.getLongitude() + separator + lastKnownLocation.getAccuracy() + separator + lastKnownLocation.getAltitude() + separator + lastKnownLocation.getSpeed() + separator + lastKnownLocation.getBearing());
                    int i = guardBackup + 51;
                    guard = i % 128;
                    int i1 = i % 2;
                }
            }
        } catch (Exception e) {
            // The exception's localized message is appended to the log text; the target keeps
            // anything put before the failure.
            LogUtils.LogError(decodeString(10, 18, '\u4813').intern(), decodeString(263, 31, '\u7890').intern() + e.getLocalizedMessage());
            return;
        }
        int i2 = guardBackup + 61;
        guard = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Only with the permission granted: records the supplicant state and, when association is
     * COMPLETED, the signal strength and link speed as well.
     */
    public static void addWifi(Context context, JSONObject jSONObject) {
        try {
            if (PermissionChecker.hasPermission(context, decodeString(527, 36, '\0').intern())) {
                int i = guard + 25;
                guardBackup = i % 128;
                int i1 = i % 2;
                WifiInfo connectionInfo = ((WifiManager) context.getSystemService(decodeString(563, 4, '\ue2a9').intern())).getConnectionInfo();
                jSONObject.put(decodeString(567, 4, '\0').intern(), connectionInfo.getSupplicantState());
                if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    int i2 = guardBackup + 75;
                    guard = i2 % 128;
                    int i3 = i2 % 2;
                    jSONObject.put(decodeString(571, 4, '\0').intern(), connectionInfo.getRssi());
                    jSONObject.put(decodeString(575, 4, '\0').intern(), connectionInfo.getLinkSpeed());
                    int i4 = guardBackup + 89;
                    guard = i4 % 128;
                    int i5 = i4 % 2;
                }
            }
        } catch (Exception exception) {
            LogUtils.LogError(decodeString(10, 18, '\u4813').intern(), decodeString(579, 31, '\ua107').intern(), exception);
        }
    }

    /**
     * Logs a warning, then asks FallbackProvider for an ID. If that throws, it logs a second
     * warning and returns null; the throwable from the advertising ID client is logged only when
     * LogUtils.logDebug is set, and that is its only use here.
     */
    public static String lookupFallbackId(Context context, Throwable th) {
        int i = guardBackup + 109;
        guard = i % 128;
        if (i % 2 != 0) {
            LogUtils.LogWarning(decodeString(10, 18, '\u4813').intern(), decodeString(60, 56, '\0').intern());
        } else {
            LogUtils.LogWarning(decodeString(94, 42, '\u4813').intern(), decodeString(14, 61, '\0').intern());
        }
        try {
            String id = FallbackProvider.getFallback(context).getId();
            int i1 = guardBackup + 41;
            guard = i1 % 128;
            int i2 = i1 % 2;
            return id;
        } catch (Exception e) {
            LogUtils.LogWarning(decodeString(10, 18, '\u4813').intern(), decodeString(116, 58, '\0').intern());
            if (LogUtils.logDebug) {
                Log.w(decodeString(10, 18, '\u4813').intern(), th);
            }
            return null;
        }
    }

    /**
     * Synchronized so that only one caller at a time runs the check and the assignments to
     * countryCode. The assignments inside the condition cache whichever source answers first:
     * locale "US" makes the second clause false and "US" is returned; locale "" with a geocoded
     * "DE" returns "DE".
     */
    public static synchronized String getCountryCode(Context context) {
        int i = guardBackup + 51;
        guard = i % 128;
        int i1 = i % 2;
        // Locale country first, then the country of the last known location
        if (countryCode == null
                && TextUtils.isEmpty(countryCode = context.getResources().getConfiguration().locale.getCountry())
                && TextUtils.isEmpty(countryCode = getCountryFromLocation(context, getLastKnownLocation(context)))) {
            // Both sources empty: the cache is reset to null so the next call tries again, while
            // this caller gets "" rather than null.
            countryCode = null;
            LogUtils.LogWarning(decodeString(10, 18, '\u4813').intern(), decodeString(672, 24, '\0').intern());
            int i2 = guardBackup + 69;
            guard = i2 % 128;
            if (i2 % 2 == 0) {
                try {
                    int i3 = 12 / 0;
                    return "";
                } catch (Throwable th) {
                    throw th;
                }
            }
            return "";
        }
        return countryCode;
    }

    /**
     * Blocks the calling thread for about a second between two samples of total received bytes;
     * calling it from the UI thread stalls that thread for the whole wait.
     */
    public static void addTrafficStats(JSONObject jSONObject) {
        int i = guardBackup + 13;
        guard = i % 128;
        int i1 = i % 2;
        try {
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            long currentTimeMillis = System.currentTimeMillis();
            // TrafficStats reports -1 when the device does not support the count, and then nothing
            // is added.
            if (totalRxBytes != -1L) {
                int i3 = guard + 85;
                guardBackup = i3 % 128;
                int i4 = i3 % 2;
                // the second sample is taken a second later, so the rate is over that second
                SystemClock.sleep(1000L);
                long totalRxBytes2 = TrafficStats.getTotalRxBytes();
                long currentTimeMillis2 = System.currentTimeMillis();
                // Bytes per second over the measured interval: 5,000,000 then 5,250,000 bytes over
                // 1,004 ms gives 250,000 × (1000 / 1004) ≈ 249,003.98, rounded to 249,004.
                int round = Math.round((totalRxBytes2 - totalRxBytes) * (1000.0F / (currentTimeMillis2 - currentTimeMillis)));
                jSONObject.put(decodeString(347, 4, '\u5bfc').intern(), round);
                jSONObject.put(decodeString(351, 4, '\0').intern(), totalRxBytes2);
                int i5 = guard + 109;
                guardBackup = i5 % 128;
                int i6 = i5 % 2;
            }
        } catch (Throwable th) {
            LogUtils.LogError(decodeString(10, 18, '\u4813').intern(), decodeString(355, 35, '\0').intern(), th);
        }
    }

    /**
     * Creates the shared object on first use with width and height both -1, which stand until
     * cacheDisplayMetrics writes real pixel sizes.
     */
    public static synchronized JSONObject getDisplayInfo() {
        int i = guard + 5;
        guardBackup = i % 128;
        int i2 = i % 2;
        if (displayInfo == null) {
            displayInfo = new JSONObject();
            try {
                displayInfo.put(decodeString(178, 1, '\uc88c').intern(), -1);
                displayInfo.put(decodeString(179, 1, '\0').intern(), -1);
            } catch (JSONException unused) {
            }
        }
        JSONObject jSONObject = displayInfo;
        int i3 = guardBackup + 53;
        guard = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                int i4 = 46 / 0;
                return jSONObject;
            } catch (Throwable th) {
                throw th;
            }
        }
        return jSONObject;
    }

    /**
     * With a non-null activity, overwrites the shared width and height with its default display's
     * pixel size; a null activity leaves the values as they are.
     */
    public static synchronized void cacheDisplayMetrics(Activity activity) {
        int i = guard + 63;
        guardBackup = i % 128;
        int i1 = i % 2;
        if (activity != null) {
            try {
                JSONObject displayInfo2 = getDisplayInfo();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                displayInfo2.put(decodeString(178, 1, '\uc88c').intern(), displayMetrics.widthPixels);
                displayInfo2.put(decodeString(179, 1, '\0').intern(), displayMetrics.heightPixels);
            } catch (Exception e) {
                // A failure is logged and the previous values, possibly the -1 defaults, remain.
                LogUtils.LogError(decodeString(10, 18, '\u4813').intern(), decodeString(180, 25, '\u70c5').intern(), e);
                return;
            }
        }
        int i2 = guardBackup + 23;
        guard = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                ((ActivityReferences) null).objectHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Adds available memory and the low-memory threshold in MiB, the low-memory flag only when it
     * is true, and total memory only from API 16, where totalMem is available.
     */
    public static void addMemoryInfo(Context context, JSONObject jSONObject) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(decodeString(295, 8, '\u087b').intern());
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // Whole MiB by integer division: 3,221,225,472 bytes / 1,048,576 = 3072, and any
            // remainder below one MiB is dropped.
            jSONObject.put(decodeString(303, 4, '\0').intern(), memoryInfo.availMem / 1048576L);
            jSONObject.put(decodeString(307, 4, '\0').intern(), memoryInfo.threshold / 1048576L);
            if (memoryInfo.lowMemory) {
                int i = guard + 121;
                guardBackup = i % 128;
                int i2 = i % 2;
                if (i2 == 0) {
                    jSONObject.put(decodeString(311, 4, '\u8a50').intern(), memoryInfo.lowMemory);
                } else {
                    jSONObject.put(decodeString(24936, 5, '\u8a50').intern(), memoryInfo.lowMemory);
                }
            }
            if (Build.VERSION.SDK_INT >= 16) {
                jSONObject.put(decodeString(315, 4, '\0').intern(), memoryInfo.totalMem / 1048576L);
            }
            int i5 = guard + 25;
            guardBackup = i5 % 128;
            int i6 = i5 % 2;
        } catch (Throwable th) {
            LogUtils.LogError(decodeString(10, 18, '\u4813').intern(), decodeString(319, 28, '\0').intern() + th.getLocalizedMessage());
        }
    }

    /**
     * Copies the cached battery values into the target through JsonHelper.mergeInto; before the
     * first updateBatteryInfo nothing is added.
     */
    public static void addBatteryInfo(JSONObject jSONObject) {
        synchronized (StringUtils2.class) {
            if (batteryInfo != null) {
                JsonHelper.mergeInto(jSONObject, batteryInfo);
            }
        }
    }

    /**
     * Covers network type 0, ConnectivityManager.TYPE_MOBILE: records its state and, only when it
     * is connected, type, subtype and operator details; z additionally adds the SIM operator code
     * and name.
     */
    public static void addNetworkInfo(Context context, JSONObject jSONObject, boolean z) {
        int i = guard + 105;
        guardBackup = i % 128;
        int i1 = i % 2;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decodeString(390, 12, '\0').intern());
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(decodeString(402, 5, '\u1168').intern());
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
            if (networkInfo != null) {
                jSONObject.put(decodeString(407, 4, '\u8de2').intern(), networkInfo.getState());
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    int i2 = guard + 59;
                    guardBackup = i2 % 128;
                    int i3 = i2 % 2;
                    jSONObject.put(decodeString(411, 5, '\uf5b1').intern(), networkInfo.getType());
                    jSONObject.put(decodeString(416, 4, '\uece8').intern(), networkInfo.getTypeName());
                    jSONObject.put(decodeString(420, 5, '\0').intern(), networkInfo.getSubtype());
                    jSONObject.put(decodeString(425, 4, '\u73ff').intern(), networkInfo.getSubtypeName());
                    jSONObject.put(decodeString(429, 4, '\0').intern(), telephonyManager.getNetworkOperator());
                    jSONObject.put(decodeString(433, 4, '\ua190').intern(), telephonyManager.getNetworkOperatorName());
                    jSONObject.put(decodeString(437, 4, '\0').intern(), telephonyManager.getNetworkCountryIso());
                    if (z) {
                        jSONObject.put(decodeString(441, 4, '\0').intern(), telephonyManager.getSimOperator());
                        jSONObject.put(decodeString(445, 4, '\0').intern(), telephonyManager.getSimOperatorName());
                        int i4 = guard + 55;
                        guardBackup = i4 % 128;
                        int i5 = i4 % 2;
                    }
                }
            }
            // The cell location needs either of two permissions; the second is the same one
            // addLocation checks.
            if (PermissionChecker.hasPermission(context, decodeString(449, 41, '\u9870').intern()) || PermissionChecker.hasPermission(context, decodeString(213, 39, '\u9e7b').intern())) {
                jSONObject.put(decodeString(490, 4, '\0').intern(), telephonyManager.getCellLocation());
            }
        } catch (Exception exception) {
            LogUtils.LogError(decodeString(10, 18, '\u4813').intern(), decodeString(494, 33, '\u45ce').intern(), exception);
        }
    }

    /**
     * Replaces the snapshot with a new object under the same lock addBatteryInfo takes, so a
     * reader sees either the old or the new object.
     */
    public static void updateBatteryInfo(Intent intent) {
        synchronized (StringUtils2.class) {
            batteryInfo = new JSONObject();
            try {
                // One int extra is stored as it is; a missing extra is stored as -1.
                batteryInfo.put(decodeString(610, 4, '\u314d').intern(), intent.getIntExtra(decodeString(614, 7, '\0').intern(), -1));
                int intExtra = intent.getIntExtra(decodeString(621, 5, '\0').intern(), -1);
                int intExtra2 = intent.getIntExtra(decodeString(626, 5, '\0').intern(), -1);
                // The first extra times 100 over the second, rounded: 45 and 50 give 90. Both
                // missing (-1 and -1) give 100; a missing first extra with a second of 100 gives
                // -1.
                batteryInfo.put(decodeString(631, 4, '\u6cee').intern(), Math.round(intExtra * 100.0F / intExtra2));
            } catch (Exception e) {
                LogUtils.LogDebug(decodeString(10, 18, '\u4813').intern(), decodeString(635, 37, '\0').intern() + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Reverse-geocodes at most one address and returns its country code; null when location is
     * null, no address comes back, or the geocoder throws an IOException, which is logged.
     */
    public static String getCountryFromLocation(Context context, Location location) {
        String str = null;
        int i = guardBackup + 109;
        guard = i % 128;
        int i2 = i % 2;
        if (location != null) {
            Geocoder geocoder = new Geocoder(context);
            try {
                List<Address> fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (fromLocation != null && fromLocation.size() > 0) {
                    int i3 = guard + 109;
                    guardBackup = i3 % 128;
                    int i4 = i3 % 2;
                    return fromLocation.get(0).getCountryCode();
                }
            } catch (IOException e) {
                LogUtils.LogError(decodeString(10, 18, '\u4813').intern(), decodeString(696, 51, '\0').intern(), e);
            }
        }
        return str;
    }

    // Reads count chars of the string table from offset, masked with keyChar
    public static String decodeString(int offset, int count, char keyChar) {
        int i = guard + 125;
        guardBackup = i % 128;
        int i1 = i % 2;
        final char[] cbuf = new char[count];
        int i2 = 0;
        while (i2 < count) {
            int i3 = guardBackup + 15;
            guard = i3 % 128;
            if (i3 % 2 != 0) {
                // Each output char is the table char XORed with its index times decodeKey and with
                // keyChar, truncated by the char cast, so the same arguments always produce the
                // same string; interning lets repeated calls share one instance.
                cbuf[i2] = (char) (decodeTable[offset + i2] ^ (i2 * decodeKey) ^ keyChar);
                i2++;
                continue;
            }
            cbuf[i2] = (char) (keyChar + (decodeTable[offset - i2] / (i2 * decodeKey)));
            i2 += 101;
        }
        return new String(cbuf);
    }

    /**
     * Reads 747 chars, two bytes each in ByteBuffer's default big-endian order, from the
     * ISO-8859-1 bytes of a string literal, then sets the table and key that decodeString uses.
     */
    public static void initDecodeTable() {
        try {
            final char[] table = new char[747];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 747);
            decodeTable = table;
            decodeKey = 901121612268955773L;
        } catch (Throwable th) {
            // Any failure is rethrown unchecked, which makes class initialization fail.
            throw rethrow(th);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable passes up unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }

    private int objectHashCode() {
        return super.hashCode();
    }

}
