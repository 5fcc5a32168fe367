/*
 * An attribution provider that loads nothing. load never touches the sink and only writes a debug
 * line, and report logs the payload without sending it anywhere.
 */
package ads.bridge;

import android.content.Context;

import com.soomla.traceback.LogUtils;

import org.json.JSONObject;

/**
 * The attribution provider for the third-party SDK ({@code app.vendor.ThirdPartySdk}). No API of
 * that SDK is known in this copy: it reports no attribution, and reported events are logged.
 */
public final class ThirdPartyReporter implements AttributionProvider {
    @Override
    public void load(Context context, AttributionSink sink) {
        LogUtils.LogDebug("ThirdPartyReporter", "no third-party attribution to read");
    }

    public static void report(Context context, JSONObject payload) {
        LogUtils.LogDebug("ThirdPartyReporter", "event for the third-party SDK", payload);
    }
}
