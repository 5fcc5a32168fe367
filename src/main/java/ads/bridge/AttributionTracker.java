/*
 * A provider whose load writes one debug log line and returns without touching the sink, so it
 * never produces events.
 */
package ads.bridge;

import android.content.Context;

import com.soomla.traceback.LogUtils;

/**
 * The attribution provider for the Tenjin SDK. No way to read Tenjin's attribution is known in
 * this copy, so it reports nothing.
 */
public final class AttributionTracker implements AttributionProvider {
    @Override
    public void load(Context context, AttributionSink sink) {
        LogUtils.LogDebug("AttributionTracker", "no Tenjin attribution to read");
    }
}
