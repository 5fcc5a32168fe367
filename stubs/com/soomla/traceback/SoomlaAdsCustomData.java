// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.SoomlaAdsCustomData (not served):
// the app's custom data added to impression events.
package com.soomla.traceback;

import org.json.JSONObject;

public interface SoomlaAdsCustomData {
    JSONObject getImpressionCustomData(String integration, Advertising.AdType adType, JSONObject values);
}
