// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.ConnectorEventExpander (not served):
// adds data to an event before it is sent.
package com.soomla.traceback;

import org.json.JSONObject;

public interface ConnectorEventExpander {
    JSONObject getDataToExpand(String eventName, JSONObject data);
}
