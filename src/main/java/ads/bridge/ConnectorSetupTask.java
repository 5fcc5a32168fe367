/*
 * Runs on the main thread from ConnectorManager.initialize. It takes the config's pending keys as
 * the loaded-name list, loads every registered handler name, and then subscribes to config
 * completion. On each completion it maps the previous loaded names to their load names and swaps
 * in the new pending keys. It then removes connectors named in the new list and reloads the
 * previous load names with an empty callback.
 */
package ads.bridge;

import android.content.Context;

import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import java.util.List;

public final class ConnectorSetupTask extends SafeRunnable {
    public final ConnectorManager manager;
    public Runnable callback;
    public final Context context;

    public ConnectorSetupTask(ConnectorManager connectorManager, Context context, Runnable runnable) {
        this.manager = connectorManager;
        this.context = context;
        this.callback = runnable;
    }

    @Override
    public final void safeRun() {
        ConnectorManager.setLoadedNames(this.manager, ConfigManager.getInstance().getPendingKeys());
        ConnectorManager.loadConnectors(this.manager, this.context, ConnectorManager.getLoadedNames(this.manager), HandlerRegistry.getNames(), this.callback);
        ConfigManager.getInstance().addListener(new Completable() {
            public static long keyValue = -3701991907276239646L;

            @Override
            public final void complete() {
                // The aliases must be computed before setLoadedNames replaces the list, or the
                // previous names would be lost.
                List previousAliases = ConnectorManager.filterAliases(ConnectorSetupTask.this.manager, ConnectorManager.getLoadedNames(ConnectorSetupTask.this.manager));
                ConnectorManager.setLoadedNames(ConnectorSetupTask.this.manager, ConfigManager.getInstance().getPendingKeys());
                LogUtils.LogDebug(decodeString("").intern(), decodeString("").intern());
                // Connectors named in the new list are shut down before the reload posts fresh
                // load tasks.
                ConnectorManager.removeConnectors(ConnectorSetupTask.this.manager, ConnectorManager.getLoadedNames(ConnectorSetupTask.this.manager));
                LogUtils.LogDebug(decodeString("").intern(), decodeString("").intern());
                // Reloads by the names the connectors were first loaded under, which is what
                // loadConnectors needs to build their class names.
                ConnectorManager.loadConnectors(ConnectorSetupTask.this.manager, ConnectorSetupTask.this.context, ConnectorManager.getLoadedNames(ConnectorSetupTask.this.manager), previousAliases, new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        // nothing to do once the reload is finished
                    }
                });
            }

            // Decodes a string after permuting it; the first four characters act as the key.
            public static String decodeString(String text) {
                Object source = text;
                if (text != null) {
                    source = text.toCharArray();
                }
                char[] chars = (char[]) source;
                char[] permuted = CharPermuter.permuteChars(keyValue, chars);
                for (int index = 4; index < permuted.length; index++) {
                    // Chars from position 4 onward are XORed with one of the first four chars,
                    // cycling through positions 0 to 3, and with (i - 4) * keyValue. For example,
                    // position 6 uses char 2 and 2 * keyValue.
                    permuted[index] = (char) (permuted[index] ^ permuted[index % 4] ^ (index - 4) * keyValue);
                }
                return new String(permuted, 4, permuted.length - 4);
            }
        });
    }
}
