/*
 * Wraps an Android click listener so that each click goes first to a ClickHandler callback and
 * then to the wrapped listener, if there is one. The callback runs inside a catch-all, so a
 * failure there is passed to ErrorReporter and the wrapped listener still runs. decodeString turns
 * stored char pairs into text by running each pair through XteaDecipher with this class's four key
 * chars.
 */
package ads.bridge;

import android.view.View;

public final class ClickListenerWrapper extends ValueHolder<View.OnClickListener> implements View.OnClickListener {
    public static char keyC = '\u4ff4';
    public static char keyD = '\ub5b2';
    public static char keyE = '\uda79';
    public static char keyF = '\ufcda';
    public static int nextCounter;
    public static int totalCounter = 1;
    /**
     * Called before the wrapped listener on each click; a null handler throws inside the try, so
     * the throw is reported like any other handler failure.
     */
    public ClickHandler handler;

    public interface ClickHandler {
        void onWrappedClick(ClickListenerWrapper clickListenerWrapper, View view);
    }

    public ClickListenerWrapper(View.OnClickListener eventHandler, ClickHandler handler) {
        super(eventHandler);
        this.handler = handler;
    }

    /**
     * Input must have an even length, or reading array[i + 1] runs past the end. After
     * deciphering, decoded[0] must be at most the input length minus one, or the String
     * constructor throws.
     */
    public static String decodeString(String encoded) {
        int lastCounter = nextCounter + 15;
        totalCounter = lastCounter % 128;
        int i1 = lastCounter % 2;
        char[] array = (encoded != null ? (char) 5 : (char) 30) == 5 ? encoded.toCharArray() : null;
        char[] decoded = new char[array.length];
        // One two-char buffer is deciphered in place for every pair, so each result is copied out
        // before the next pair overwrites it.
        char[] reused = new char[2];
        for (int i = 0; (i < array.length ? 87 : 97) != 97; i += 2) {
            int lastCounter2 = nextCounter + 11;
            totalCounter = lastCounter2 % 128;
            int i3 = lastCounter2 % 2;
            reused[0] = array[i];
            int i2 = i + 1;
            reused[1] = array[i2];
            XteaDecipher.decipherBlock(reused, keyC, keyD, keyE, keyF);
            decoded[i] = reused[0];
            decoded[i2] = reused[1];
        }
        // the first decoded char holds the text length
        return new String(decoded, 1, decoded[0]);
    }

    @Override
    public final void onClick(View v) {
        try {
            this.handler.onWrappedClick(this, v);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString("").intern(), decodeString("").intern(), t, false);
        }
        // When no listener was wrapped, only the handler sees the click.
        if ((get() != null ? '?' : 'Y') == '?') {
            nextCounter = (totalCounter + 43) % 128;
            int i = nextCounter % 2;
            get().onClick(v);
            int lastCounter = nextCounter + 97;
            totalCounter = lastCounter % 128;
            if (lastCounter % 2 == 0) {
            }
        }
    }
}
