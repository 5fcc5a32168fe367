/*
 * Abstract base for ad-network connectors that holds the application context, the agent, a JS
 * context, a base URL, a JSON config and the registered ad listeners. The three loaders
 * (`loadWebViewJs`, `loadUtilsJs`, `loadRemoteConfig`) share one pattern: apply the given key at
 * once, then whatever the agent returns right away, then the value the agent delivers later
 * through its callback. Each setter ignores empty input, so a later empty result never replaces a
 * value that was already set. `callJsFunction` needs a JS context from `loadUtilsJs`, and the
 * web-view callback is what runs setup on every listener.
 */
package ads.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.soomla.traceback.ConnectorAdListener;
import com.soomla.traceback.IAgent;
import com.soomla.traceback.ISoomlaConnector;
import com.soomla.traceback.JsCallback;
import com.soomla.traceback.JsContext;
import com.soomla.traceback.OnValueReceivedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseConnector implements ISoomlaConnector {

	// control-flow counters, only updated and never used for results
	public static int evenCounter = 0;

	public static int oddCounter = 1;

	// key parts for decoding the obfuscated strings of this class
	public static char decodeKey0 = 57996;

	public static char decodeKey1 = 36070;

	public static char decodeKey2 = 52190;

	public static char decodeKey3 = 7604;

	// Deciphers the text in two-char blocks; the first plain char holds the length.
	public static String decodeString(String cipherText) {
		oddCounter = (evenCounter + 1) % 128;
		char[] cipherChars = cipherText != null ? cipherText.toCharArray()
				: null;
		char[] plainChars = new char[cipherChars.length];

		for (int i = 0; i < cipherChars.length; i += 2) {
			char[] chars = new char[2];
			chars[0] = cipherChars[i];
			chars[1] = cipherChars[i + 1];
			XteaDecipher.decipherBlock(
					chars,
					decodeKey0,
					decodeKey1,
					decodeKey2,
					decodeKey3);
			plainChars[i] = chars[0];
			plainChars[i + 1] = chars[1];
		}
		return new String (plainChars , 1 , plainChars [ 0 ] );
	}

    public static final String TAG = "";
    public Context appContext;
    public IAgent agent;
    public JsContext jsContext;
    public List<ConnectorAdListener> adListeners;
    public String baseUrl;
    public JSONObject config;
    /**
     * Keeps the application context rather than the passed one; config starts as an empty object
     * so `getMergedConfig` works before any config is loaded.
     */
    public BaseConnector(Context context, IAgent agent) {
        this.appContext = context.getApplicationContext();
        this.agent = agent;
        this.adListeners = new ArrayList<>();
        this.config = new JSONObject();
    }

    @Override
    public Context getContext() {
        return appContext;
    }

    @Override
    public IAgent getAgent() {
        return agent;
    }

    @Override
    public void addAdListener(ConnectorAdListener listener) {
        this.adListeners.add(listener);
    }
    /**
     * Requires `loadUtilsJs` to have produced a JS context first.
     */
    public final void callJsFunction(JsCallback callback,  
            String function, Object... args) {
        getJsContext().callFunction(callback, function, args);
    }
    @Override
    public void loadWebViewJs(String key, String assetName, String cachedPath) {
        // The key is applied first so a base URL exists even if the agent returns nothing now or
        // later.
        setBaseUrl(key);
        setBaseUrl(getAgent().getWebViewJs(assetName, cachedPath, new OnValueReceivedListener() {
            @Override
            public void onValueReceived(String raw, String data) {
                // Only this late delivery triggers listener setup, so listeners added after it are
                // not set up by this load.
                setBaseUrl(data);
                setupAllListeners();
            }
        }));
    }
    public final synchronized String getBaseUrl() {
        return baseUrl;
    }
    public final synchronized void setBaseUrl(String baseUrl) {
        // `TextUtils.isEmpty` is true for null too, so neither null nor "" replaces the current
        // URL.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        this.baseUrl = baseUrl;
    }
    private void setupAllListeners() {
        Iterator<ConnectorAdListener> i = adListeners.iterator();
        while (i.hasNext()) {
            ConnectorAdListener l = i.next();
            l.setupListeners();
        }
    }
    @Override
    public void loadUtilsJs(String key, String assetName, String cachedPath) {
        decode(key);
        decode(getAgent().getUtilsJs(assetName, cachedPath, new OnValueReceivedListener() {
            @Override
            public void onValueReceived(String raw, String data) {
                decode(data);
            }
        }));
    }
    /**
     * Each non-empty script builds a fresh JS context that replaces the previous one; empty input
     * keeps the old one.
     */
    public final synchronized void decode(String cachedContent) {
        if (!TextUtils.isEmpty(cachedContent)) {
            jsContext = getAgent().createJsContext(cachedContent);
        }
    }
    public final synchronized void setConfig(String config) {
        if (TextUtils.isEmpty(config) 
              || TextUtils.isEmpty(config)) {
            return;
        }
        // Unparseable JSON keeps the previous config and is reported instead of thrown.
        try {
            this.config = new JSONObject(config);
        } catch (JSONException e) {
        	ErrorReporter.report(decodeString("".intern()).intern(), decodeString("".intern()).intern(), e,false);
        }
    }
    @Override
    public void shutdown() {
        // Each listener is unregistered from its events before it is destroyed, in registration
        // order.
        Iterator<ConnectorAdListener> i = adListeners.iterator();
        while (i.hasNext()) {
            ConnectorAdListener next = i.next();
            next.unregisterFromAllEvents();
            next.destroy();
        }
    }
    @Override
    public void loadRemoteConfig(String key, String assetName, String cachedPath) {
        setConfig(key);
        setConfig(getAgent().getConfig(assetName, cachedPath, new OnValueReceivedListener() {
            @Override
            public void onValueReceived(String raw, String data) {
                setConfig(data);
            }
        }));
    }
    
    public List<String> getAdFields() {
        // by default, return an empty list
        return new ArrayList<String>(0);
    }
    /**
     * Starts from the agent's copy of the common config and copies this connector's entries into
     * it, so the connector's own `config` field is not the object returned; synchronized so
     * `setConfig` cannot swap `config` mid-merge.
     */
    public final synchronized JSONObject getMergedConfig() {
        JSONObject config = null;
        config = getAgent().copyJSONObject(getAgent().getCommonConfig());
        getAgent().copyJSONEntries(config, this.config);
        
        return config;
    }
    public final synchronized JsContext getJsContext() {
        return jsContext;
    }
    @Override
    public String getFullSdkVersion() {
        return getSdkVersion();
    }
 
}
