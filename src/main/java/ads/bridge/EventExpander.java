/*
 * Adapts an `AdNetworkRequest` to the `ConnectorEventExpander` interface: `getDataToExpand` runs
 * the request with the stored `Scope` and router, passing the event name and payload as a
 * two-element list. The `methodHandler` argument is not stored.
 */
package ads.bridge;

import com.soomla.traceback.ConnectorEventExpander;

import java.util.Arrays;

import org.json.JSONObject;

public final class EventExpander implements ConnectorEventExpander  {
	/*
	* CONSTRUCTOR
	*/
	public EventExpander(ConnectorUtils methodHandler, AdNetworkRequest handler, Scope Scope, AdEventRouter adEventRouter) {
	     this.handler = handler;
	     this.Scope = Scope;
	     this.wrapper = adEventRouter;
	}

	/*
	* PUBLIC MEMBERS
	*/
	public AdNetworkRequest handler;
	public Scope Scope;
	public AdEventRouter wrapper;

    /*
     * OVERRIDES
     */
	 @Override
	public final JSONObject getDataToExpand(String Name, JSONObject payload) {
	    
	      // The request's result value must be a `JSONObject` or null; any other type throws
	      // `ClassCastException`.
	      return (JSONObject) this.handler.execute(this.Scope, this.wrapper, Arrays.asList(new Object[]{Name, payload})).getValue();
	 }
}
