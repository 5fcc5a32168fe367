/*
 * Reacts to layout changes on a view. Each change asks the adapter to collect the target's views.
 * When any are found, it hands them to AdapterBase.attachViews and reports the first one through
 * onViewAttached. If the adapter's settings are no longer enabled, the listener unregisters itself
 * from the target's view, but the current event is still processed. Any failure is caught and
 * logged through ErrorReporter, with messages from decodeIntArray.
 */
package ads.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * OnLayoutChangeListener that collects the target's views through its
 * {@link AdapterBase} on every layout change and reports them as attached.
 * Removes itself from the view once the adapter's settings are not enabled.
 */
public final class ViewAttachListener implements View.OnLayoutChangeListener {
    public AdapterBase adapter;
    public Object target;
    public static int seed;
    public static int indexState = 1;

    public static int[] keyTable = {
    };

    public ViewAttachListener(final AdapterBase adapter, final Object target) {
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        try {
            final List<Object> eventList = new ArrayList<Object>();
            this.adapter.collectViews(this.target, eventList);

            // Nothing happens when the adapter collects no views.
            if ((eventList.size() > 0) == true) {
                indexState = (seed + 45) % 128;
                final View targetView = this.adapter.findView(this.target);
                if (targetView != null) {
                    final int next = seed + 69;
                    indexState = next % 128;
                    if (next % 2 == 0) {
                        AdapterBase.BaseConfig.isEnabled(AdapterBase.getSettingsOf(this.adapter));
                        throw null;
                    } else if (!AdapterBase.BaseConfig.isEnabled(AdapterBase.getSettingsOf(this.adapter))) {
                        targetView.removeOnLayoutChangeListener(this);
                    }
                }
                AdapterBase.attachViews(this.adapter, this.target, eventList);
                // Only the first collected view is reported, together with an empty JSON object.
                this.adapter.onViewAttached(new JSONObject(), eventList.get(0), this.target);
            }
        } catch (final Throwable e) {
            ErrorReporter.logError(decodeIntArray(new int[]{}, 26).intern(),
                    decodeIntArray(new int[]{}, 23).intern()
                    , e, false);
        }
    }

    // Splits each pair of ints into four chars and deciphers them block by block.
    public static String decodeIntArray(final int[] data, final int length) {
        seed = (indexState + 103) % 128;
        final char[] block = new char[4];
        // Each int yields two chars, so the buffer holds twice as many chars as there are ints;
        // data must have even length because each step reads data[i + 1].
        final char[] chars = new char[data.length << 1];
        // The cipher gets a copy of keyTable, so anything it does to its key array leaves the
        // static table as it was.
        final int[] key = keyTable.clone();
        for (int i = 0; i < data.length; i += 2) {
            seed = (indexState + 29) % 128;
            // Takes the high 16 bits, then the low 16 bits, of each int; for example 0x00410042
            // gives the chars 0x41 and 0x42 before deciphering.
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockCipher2.cipherBlock(block, key, false);
            final int offset = i << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
        }
        // length may trim the tail of the last block, but must not exceed twice data.length or the
        // String constructor throws.
        return new String(chars, 0, length);
    }
}
