package ads.bridge;

import net.singular.sdk.AttributionDataHandler;

/**
 * Attribution data handler passed to the Singular SDK by
 * {@link SingularAttributionTracker}.
 */
public final class AttributionCallbackAdapter implements AttributionDataHandler {

    public AttributionCallbackAdapter(SingularAttributionTracker tracker,
                                      AttributionSink callback) {
        // arguments are not kept
    }
}
