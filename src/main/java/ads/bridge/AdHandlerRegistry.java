/*
 * Keeps one map of ad trackers for each kind of ad (activity, window and view), keyed by a string
 * built from each ad's JSON config. The add methods hand their work to
 * BackgroundRunner.runOnMainThread. Inside that work, a config whose key is already present
 * reconfigures the existing tracker rather than replacing it, and the tracker then gets the new
 * delegate. The clear and destroy methods use the same runner. They take a snapshot of the values,
 * empty the map, and then detach or stop each tracker. Inside this class, the maps are read and
 * written only within those posted runnables.
 */
package ads.bridge;

import com.soomla.traceback.IActivityAdListener;
import com.soomla.traceback.IViewAdListener;
import com.soomla.traceback.IWindowViewAdListener;
import com.soomla.traceback.SafeRunnable;
import com.soomla.traceback.ViewFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdHandlerRegistry {

    /**
     * Holds WebViewAdTracker entries keyed by buildKey. addActivityAd fills it and
     * clearActivityAds empties it.
     */
    public Map<String, WebViewAdTracker> activityAds = new HashMap<String, WebViewAdTracker>();
    /**
     * Holds ViewWatcher entries keyed by buildKey. addWindowAd fills it and clearWindowAds empties
     * it.
     */
    public Map<String, ViewWatcher> windowAds = new HashMap<String, ViewWatcher>();
    /**
     * Holds ScrollEvent entries keyed by buildKey. ViewAdTask fills it and destroyViewAds empties
     * it.
     */
    public Map<String, ScrollEvent> viewAds = new HashMap<String, ScrollEvent>();

    public static int readCount = 0;
    public static int[] keyTable = {};
    public static int writeCount = 1;

    /**
     * A static accessor, so that ViewAdTask can reach the view map from outside this class.
     */
    public static Map<String, ScrollEvent> getViewAds(AdHandlerRegistry registry) {
        writeCount = (readCount + 37) % 128;
        Map<String, ScrollEvent> ads = registry.viewAds;
        if (writeCount % 2 == 0) {
            // Always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        writeCount = (readCount + 5) % 128;
        return ads;
    }

    /**
     * Returns the registry's window map. The counter writes around the read do not change which
     * map comes back.
     */
    public static Map<String, ViewWatcher> getWindowAds(AdHandlerRegistry registry) {
        writeCount = (readCount + 87) % 128;
        Map<String, ViewWatcher> ads = registry.windowAds;
        writeCount = (readCount + 95) % 128;
        return ads;
    }

    public static Map<String, WebViewAdTracker> getActivityAds(AdHandlerRegistry registry) {
        readCount = (writeCount + 77) % 128;
        Map<String, WebViewAdTracker> ads = registry.activityAds;
        readCount = (writeCount + 69) % 128;
        return ads;
    }

    /**
     * Configs that agree on the fields read here get the same key, so they share one tracker.
     * optString gives empty text for a missing field instead of failing, so a config that lacks a
     * field still gets a key. The same decoded name is read twice, once before and once after the
     * separator.
     */
    public static String buildKey(JSONObject config) {
        StringBuilder buf = new StringBuilder()
            .append(config.optString(decodeText(new int[]{}, 14).intern()))
            .append(decodeText(new int[]{}, 1).intern())
            .append(config.optString(decodeText(new int[]{}, 14).intern()))
            .append(config.optString(decodeText(new int[]{}, 13).intern()))
            .append(config.optString(decodeText(new int[]{}, 15).intern()));
        readCount = (writeCount + 21) % 128;
        return buf.toString();
    }

    public final void clearActivityAds() {
        BackgroundRunner.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // The values are copied before clear() runs, so the loop below iterates a snapshot
                // that clearing the map cannot affect.
                List<WebViewAdTracker> copy = new ArrayList<WebViewAdTracker>(getActivityAds(AdHandlerRegistry.this).values());
                // The map is emptied before the listeners are removed, so any later lookup finds
                // no tracker, even one whose removal is still pending.
                getActivityAds(AdHandlerRegistry.this).clear();
                for (WebViewAdTracker adTracker : copy) {
                    ActivityLifecycleTracker.getInstance().removeListener(adTracker);
                }
            }
        });
        writeCount = (readCount + 97) % 128;
        if (writeCount % 2 == 0) {
            // Always throws ArithmeticException
            int quotient = 52 / 0;
        }
    }

    public final void clearWindowAds() {
        BackgroundRunner.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                List<ViewWatcher> copy = new ArrayList<ViewWatcher>(getWindowAds(AdHandlerRegistry.this).values());
                getWindowAds(AdHandlerRegistry.this).clear();
                for (ViewWatcher adTracker : copy) {
                    ViewHierarchyMonitor.getInstance().removeListener(adTracker);
                }
            }
        });
        writeCount = (readCount + 51) % 128;
        if (writeCount % 2 == 0) {
            // Always throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Works like the clear methods, except that each ScrollEvent is stopped rather than removed
     * from a monitor.
     */
    public final void destroyViewAds() {
        BackgroundRunner.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                List<ScrollEvent> copy = new ArrayList<ScrollEvent>(getViewAds(AdHandlerRegistry.this).values());
                getViewAds(AdHandlerRegistry.this).clear();
                for (ScrollEvent adTracker : copy) {
                    adTracker.stop();
                }
            }
        });
        writeCount = (readCount + 113) % 128;
        if (writeCount % 2 == 0) {
            // Always throws NullPointerException
            ((Object) null).hashCode();
        }
    }

    public final void addActivityAd(final JSONObject config, final IActivityAdListener delegate, final ActivityLifecycleAdapter lifecycleCallbacks) {
        BackgroundRunner.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                String key = buildKey(config);
                // A second add with a matching key reuses the stored tracker, so each key maps to
                // one tracker.
                WebViewAdTracker adTracker = getActivityAds(AdHandlerRegistry.this).get(key);
                if (adTracker == null) {
                    adTracker = new WebViewAdTracker(config);
                    getActivityAds(AdHandlerRegistry.this).put(key, adTracker);
                } else {
                    adTracker.loadConfig(config);
                }

                adTracker.setDelegate(delegate);
                // This is a second setDelegate overload, picked at compile time by the argument
                // type. The tracker therefore receives both the ad listener and the lifecycle
                // callbacks.
                adTracker.setDelegate(lifecycleCallbacks);
            }
        });
        readCount = (writeCount + 121) % 128;
        if (readCount % 2 != 0) {
            // Always throws NullPointerException
            ((Object) null).hashCode();
        }
    }

    public final void addWindowAd(final JSONObject config, final IWindowViewAdListener delegate) {
        BackgroundRunner.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                String key = buildKey(config);
                ViewWatcher adTracker = getWindowAds(AdHandlerRegistry.this).get(key);
                if (adTracker == null) {
                    adTracker = new ViewWatcher(config);
                    getWindowAds(AdHandlerRegistry.this).put(key, adTracker);
                } else {
                    adTracker.configure(config);
                }

                adTracker.setDelegate(delegate);
            }
        });
        readCount = (writeCount + 25) % 128;
        if (readCount % 2 != 0) {
            // Always throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Passes a null filter to ViewAdTask. addViewAdWithFilter differs only in passing a
     * caller-supplied filter.
     */
    public final void addViewAd(JSONObject config, IViewAdListener delegate) {
        BackgroundRunner.runOnMainThread(new ViewAdTask(this, config, null, delegate));
        readCount = (writeCount + 67) % 128;
    }

    public final void addViewAdWithFilter(JSONObject config, IViewAdListener delegate, ViewFilter filter) {
        BackgroundRunner.runOnMainThread(new ViewAdTask(this, config, filter, delegate));
        readCount = (writeCount + 57) % 128;
    }

    /**
     * Each pass of the loop takes two ints from block and splits each into its high and low 16
     * bits, giving four chars. It runs those chars through BlockCipher2.cipherBlock and writes
     * them out in order. The method returns the first length chars.
     */
    public static String decodeText(int[] block, int length) {
        // The cipher runs on a clone, so the shared keyTable stays unchanged across calls.
        int[] k = (int[]) keyTable.clone();
        char[] data = new char[4];
        // The output holds two chars per input int, so its length is twice block.length.
        char[] out = new char[block.length << 1];
        writeCount = (readCount + 67) % 128;
        // The ternary only encodes i < block.length. The loop advances two ints per pass, so block
        // must have an even length.
        for (int i = 0; (i < block.length ? 60 : 8) != 8; i += 2) {
            writeCount = (readCount + 13) % 128;
            // For example, block[i] = 0x00410042 gives data[0] = 0x0041 and data[1] = 0x0042.
            data[0] = (char) (block[i] >> 16);
            data[1] = (char) block[i];
            data[2] = (char) (block[i + 1] >> 16);
            data[3] = (char) block[i + 1];
            BlockCipher2.cipherBlock(data, k, false);
            out[i << 1] = data[0];
            out[(i << 1) + 1] = data[1];
            out[(i << 1) + 2] = data[2];
            out[(i << 1) + 3] = data[3];
        }
        // length must not exceed twice block.length, or the String constructor throws
        // IndexOutOfBoundsException.
        return new String(out, 0, length);
    }
}
