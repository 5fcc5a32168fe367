package ads.bridge;

import android.view.View;

import java.nio.charset.StandardCharsets;

/**
 * Layout change listener attached to children of a {@link android.view.ViewGroup}.
 * Forwards their layout changes to its {@link ScrollEvent.ChildViewWatcher}.
 */
public final class ChildLayoutListener
        implements View.OnLayoutChangeListener {

    public static char[] keyTable35 = new char[]{};

    public ScrollEvent.ChildViewWatcher watcher;

    public ChildLayoutListener(ScrollEvent.ChildViewWatcher watcher) {
        this.watcher = watcher;
    }

    // Decodes an obfuscated string taken from the key table.
    public static String decryptText(
            String s, int[] entries, boolean flag) {
        byte[] arrOfByte = null;
        if ((s !=
             null ? 55 : 35) == 55) {
            arrOfByte = s.getBytes(StandardCharsets.ISO_8859_1);
        }
        int n = entries[0];
        int i = entries[1];
        int j = 3;
        int k = entries[j];
        char[] arrayOfChar1 = keyTable35;
        char[] arrayOfChar2 = new char[i];
        System.arraycopy(arrayOfChar1, n, arrayOfChar2, 0, i);
        char[] arrayOfChar3;
        if (arrOfByte != null) {
            arrayOfChar3 = new char[i];
            int m = 0;
            for (int i1 = 0; (i1 < i ? 119 : 3) == 119; i1 += 1) {
                if ((arrOfByte[i1] != 1 ? 29 : 7) ==
                    29) {
                    arrayOfChar3[i1] = ((char) ((arrayOfChar2[i1] << 1) -
                                                       m));
                } else {
                    arrayOfChar3[i1] = ((char) ((arrayOfChar2[i1] << 1) +
                                                       1 -
                                                       m));
                }
                m = arrayOfChar3[i1];
            }
        } else {
            arrayOfChar3 = arrayOfChar2;
        }
        if (k > 0) {
            arrayOfChar2 = new char[i];
            System.arraycopy(arrayOfChar3, 0,
                             arrayOfChar2, 0, i);
            int i2 = i -
                     k;
            System.arraycopy(arrayOfChar2, 0,
                             arrayOfChar3, i2, k);
            System.arraycopy(arrayOfChar2, k, arrayOfChar3, 0, i2);
        }
        char[] arrayOfChar4;
        if (flag) {
            int i3 = 0;
            arrayOfChar4 = new char[i];
            while ((i3 < i ? 103 : 27) == 103) {
                arrayOfChar4[i3] = ((char) arrayOfChar3[(i -
                                                                 i3 +
                                                                 -1)]);
                i3 += 1;
            }
        } else {

            arrayOfChar4 = arrayOfChar3;
        }
        int i4;
        if (entries[2] > 0) {
            i4 = 0;
            while ((i4 < i ? 28 : 123) == 28) {
                arrayOfChar4[i4] -= entries[2];
                i4 += 1;
            }
        }
        return new String(arrayOfChar4);
    }

    @Override
    public final void onLayoutChange(
            View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            watcher.notifyTrackers(view);
        } catch (Throwable e) {
            ErrorReporter.report(
                    decryptText("", new int[]{}, false).intern(),
                    decryptText("", new int[]{}, true).intern(),
                    e, false);
        }
    }
}
