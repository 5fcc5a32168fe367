package ads.bridge;

import android.content.Context;

import com.soomla.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the report JSON from install times, settings flags and connector data.
 */
public final class ReportBuilder {

    public static JSONObject buildReport(String tag, AdClient adClient, ConnectorManager connectorManager, InstalledPackages installedPackages, Context context, boolean isTablet, SettingsHolder info) {
        JSONObject reportJson = new JSONObject();

        // Include timestamps
        long firstInstall = installedPackages.getFirstInstallTime(context.getPackageName());
        long lastUpdate = installedPackages.getLastUpdateTime(context.getPackageName());

        try {
            if (firstInstall > 0) {
                reportJson.put(decryptString(0, 3, '\u0000').intern(), firstInstall);
            }
            if (lastUpdate > 0) {
                reportJson.put(decryptString(3, 3, '\u0000').intern(), lastUpdate);
            }
            if (isTablet) {
                reportJson.put(decryptString(6, 2, '\u0adf').intern(), true);
            }
            if (info.isFlagged()) {
                reportJson.put(decryptString(8, 5, '\u572e').intern(), true);
            }
            if (!info.isActive()) {
                reportJson.put(decryptString(13, 5, '\u9ca3').intern(), false);
            }
            if (!info.isVisible()) {
                reportJson.put(decryptString(18, 6, '\ua93e').intern(), false);
            }
            if (!info.isDebug()) {
                reportJson.put(decryptString(24, 5, '\u0000').intern(), false);
            }
            reportJson.put(decryptString(29, 4, '\u0000').intern(), tag);

        } catch (JSONException e) {
            LogUtils.LogError(decryptString(33, 30, '\u0000').intern(), decryptString(63, 51, '\ue03c').intern(), e);
        }

        if (info.isDebug()) {
            adClient.reportEvent(context, reportJson);
        }
        JsonHelper.mergeInto(reportJson, connectorManager.buildConfigJSON());
        JsonHelper.mergeInto(reportJson, connectorManager.buildNamesJSON());
        return reportJson;
    }

    public static String decryptString(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int j = 0; j < length; ++j) {
            chars[j] = (char) (keyChars[offset + j] ^ (j * keyLong) ^ key);
        }
        return new String(chars);
    }

    public static char[] keyChars = {

    };

    public static long keyLong = 5604222626652883540L;
}
