/*
 * Connects the store's map read to the installed-package check. It turns raw record keys into
 * package names, asks InstalledPackages which of them are installed, and lets KeyFetchCallback
 * fill a fresh result map and call the LoadCallback.
 */
package ads.bridge;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class MapLoadAdapter implements AsyncStore.MapListener {
    public final ExpiringCache cache;
    public final ExpiringCache.LoadCallback callback;

    public MapLoadAdapter(ExpiringCache cache, ExpiringCache.LoadCallback callback) {
        this.cache = cache;
        this.callback = callback;
    }

    @Override
    public final void onResult(HashMap<String, String> rawEntries) {
        HashMap<String, JSONObject> result = new HashMap<String, JSONObject>();
        List<String> packageNames = ExpiringCache.stripKeyPrefixes(rawEntries);
        // The raw map is passed along so the callback can look records up by prefixed key and find
        // the expired ones.
        ExpiringCache.getStorage(cache).filterInstalledPackages(packageNames, new KeyFetchCallback(this, rawEntries, result));
    }
}
