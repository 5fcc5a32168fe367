/*
 * The contract for one attribution source: an implementation gets the Android context and reports
 * through the sink's onEvent.
 */
package ads.bridge;

import android.content.Context;

/**
 * Reads install attribution from one attribution SDK and reports it to the sink.
 */
public interface AttributionProvider {
    void load(Context context, AttributionSink sink);
}
