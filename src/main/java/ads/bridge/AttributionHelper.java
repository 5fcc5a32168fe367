/*
 * Supplies an AttributionProvider whose load only writes a debug log line and never calls the
 * sink. A caller waiting for sink events from it therefore gets none.
 */
package ads.bridge;

import android.content.Context;

import com.soomla.traceback.LogUtils;

/**
 * Creates the attribution provider for the Kochava SDK. No way to read Kochava's attribution is
 * known in this copy, so the provider reports nothing.
 */
public final class AttributionHelper implements AttributionProvider {
    private AttributionHelper() {
    }

    /**
     * Each call returns a new instance, and the private constructor makes this the only way to get
     * one.
     */
    public static AttributionProvider create() {
        return new AttributionHelper();
    }

    @Override
    public void load(Context context, AttributionSink sink) {
        LogUtils.LogDebug("AttributionHelper", "no Kochava attribution to read");
    }
}
