/*
 * Builds one JSON object from device and app facts gathered by ActivityReferences. Two flags let
 * the caller add location and Wi-Fi data, and a timestamp is added last.
 */
package ads.bridge;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the device part of the agent's requests: the app, the advertising id, the OS, the
 * display, memory and battery, and the network (connected or not, as told); the location and
 * Wi-Fi only when asked.
 */
public class DeviceInfoReporter {
    public final Context context;
    public final SettingsHolder settings;

    public DeviceInfoReporter(Context context, SettingsHolder settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * A JSONException from any put propagates to the caller, and the object is left partly filled.
     */
    public JSONObject buildPayload(JSONObject customFields, boolean connected, boolean withLocation, boolean withWifi) throws JSONException {
        // A given customFields object is filled in place and returned, so the caller's object
        // changes and any keys of the same names are overwritten.
        JSONObject payload = customFields != null ? customFields : new JSONObject();
        payload.put("packageName", context.getPackageName());
        payload.put("advertisingId", ActivityReferences.getAdvertisingId(context));
        payload.put("osVersion", ActivityReferences.getOsVersion());
        ActivityReferences.addDisplayInfo(payload);
        ActivityReferences.addMemoryInfo(context, payload);
        ActivityReferences.addBatteryInfo(payload);
        // The caller's connected flag is passed through, so the network section reflects what the
        // caller says and not a fresh check made here.
        ActivityReferences.addNetworkInfo(context, payload, connected);
        if (withLocation) {
            ActivityReferences.addLocation(context, payload);
        }
        if (withWifi) {
            ActivityReferences.addWifi(context, payload);
        }
        // The timestamp is added last, in milliseconds since the epoch, and marks when the payload
        // was built rather than when it is sent.
        payload.put(EventKeys.TIMESTAMP, System.currentTimeMillis());
        return payload;
    }
}
