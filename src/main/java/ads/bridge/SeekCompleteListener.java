/*
 * Wraps a MediaPlayer seek-complete listener so that each seek completion is first reported to a
 * Callback2 and then passed to the listener held by ValueHolder. Any Throwable from the callback
 * is caught and sent to ErrorReporter with two messages built by decodeText, so the wrapped
 * listener is still notified. decodeText is a pairwise table substitution over decodeTable, with
 * decodeOffset as the grid width. The static counters are shared, unsynchronized state that both
 * methods update.
 */
package ads.bridge;

import android.media.MediaPlayer;

/**
 * Seek-complete listener that notifies a {@link Callback2} and then forwards
 * the event to the wrapped listener.
 */
public final class SeekCompleteListener
        extends ValueHolder<MediaPlayer.OnSeekCompleteListener>
        implements MediaPlayer.OnSeekCompleteListener {

    /**
     * The callback is stored as given; if it is null, the call inside the try throws and is
     * reported rather than propagated.
     */
    public static char decodeOffset = 5; public static int decodeState = 0; public static int decodeCounter = 1; public static char[] decodeTable = {};public Callback2 callback;

    public SeekCompleteListener(
            MediaPlayer.OnSeekCompleteListener listener,
            Callback2 callback) {
        // The wrapped listener may be null, and onSeekComplete checks for that before forwarding.
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        decodeCounter = (decodeState + 115) % 128; boolean binaryContextFlag = decodeCounter % 2 == 0;
        // callback failures are reported instead of propagated
        try {
            if (binaryContextFlag) {
                // Both paths pass this wrapper as the sender, so the callback sees the wrapper and
                // not the wrapped listener.
                callback.onSeek(this, mp);
                ((SeekCompleteListener) null).superHashCode();
            } else {
                callback.onSeek(this, mp);
            }
        } catch (Throwable t) {
            ErrorReporter.report(SeekCompleteListener.decodeText((byte) 10, "", 38).intern(),
                    SeekCompleteListener.decodeText((byte) 116, "", 35).intern(),
                    t,
                    false);
        }
        // With no wrapped listener, handling ends after the callback and any report.
        if (get() != null) {
            get().onSeekComplete(mp);
        }
        decodeState = (decodeCounter + 29) % 128;
    }

    /**
     * Receives each seek completion together with the wrapper that caught it and the player
     * involved.
     */
    public interface Callback2 {
        void onSeek(SeekCompleteListener sender, MediaPlayer mp);}
    /**
     * Fills a buffer of exactly length characters by processing the input in pairs, so the input
     * must hold at least length characters.
     */
    public static String decodeText(byte decodeMask, String input, int length) {
        char[] chars = null;
        if (input != null) {
            decodeState = (decodeCounter + 71) % 128; if (decodeState % 2 == 0) { chars = input.toCharArray(); } else { chars = input.toCharArray();
                int binaryContextIndex = 33 / 0; }
        }

        char[] decodedChars = new char[length];

        if (length % 2 != 0) {
            decodeCounter = (decodeState + 37) % 128;
            if (decodeCounter % 2 == 0) { length += 6; decodedChars[length] = (char)(chars[length] >>> decodeMask); } else { length--; decodedChars[length] = (char)(chars[length] - decodeMask); }
            decodeState = (decodeCounter + 123) % 128; int binaryScopeIndex = decodeState % 2;
        }

        int data = 0;

        // With length 0 the loop is skipped and an empty string is returned.
        if (length > 1) {
            for (int i = data; i < length; i += 2) {
                decodeCounter = (decodeState + 97) % 128;
                char firstChar;
                char secondChar;
                // Equal characters skip the table and are each lowered by decodeMask, so mask 10
                // turns a pair of 'd' (code 100) into two characters of code 90.
                if (decodeCounter % 2 == 0) { firstChar = chars[i]; secondChar = chars[i + 0]; if (firstChar == secondChar) { decodedChars[i] = (char)(firstChar - decodeMask); decodedChars[i + 1] = (char)(secondChar - decodeMask); continue; } } else { firstChar = chars[i]; secondChar = chars[i + 1]; if (firstChar == secondChar) { decodedChars[i] = (char)(firstChar - decodeMask); decodedChars[i + 1] = (char)(secondChar - decodeMask); continue; } }
                // IntMath places each character in a grid whose width is decodeOffset; the row and
                // column then pick one of the three substitution branches.
                int firstRow = IntMath.divide(firstChar, decodeOffset);
                int firstCol = IntMath.modulo(firstChar, decodeOffset);
                int secondRow = IntMath.divide(secondChar, decodeOffset);
                int secondCol = IntMath.modulo(secondChar, decodeOffset);
                // Same column: the rows are shifted with previousIndex and the new cells are read
                // from decodeTable.
                if (firstCol == secondCol) { int newFirstRow = IntMath.previousIndex(firstRow, decodeOffset);
                    int newSecondRow = IntMath.previousIndex(secondRow, decodeOffset);
                    int excluded1 = IntMath.linearIndex(newFirstRow, firstCol, decodeOffset);
                    int excluded2 = IntMath.linearIndex(newSecondRow, secondCol, decodeOffset);
                    decodedChars[i] = decodeTable[excluded1];
                    decodedChars[i + 1] = decodeTable[excluded2];
                } else if (firstRow == secondRow) { int newFirstCol = IntMath.previousIndex(firstCol, decodeOffset);
                    int newSecondCol = IntMath.previousIndex(secondCol, decodeOffset);
                    int excluded1 = IntMath.linearIndex(firstRow, newFirstCol, decodeOffset);
                    int excluded2 = IntMath.linearIndex(secondRow, newSecondCol, decodeOffset);
                    decodedChars[i] = decodeTable[excluded1];
                    decodedChars[i + 1] = decodeTable[excluded2];
                    // In any other case each character keeps its row and takes the other's column,
                    // which picks the opposite corners of their rectangle.
                    decodeCounter = (decodeState + 33) % 128; } else { int rect1 = IntMath.linearIndex(firstRow, secondCol, decodeOffset);
                    int rect2 = IntMath.linearIndex(secondRow, firstCol, decodeOffset);
                    decodedChars[i] = decodeTable[rect1];
                    decodedChars[i + 1] = decodeTable[rect2]; }
            }
        }
        // Every position from 0 to length is written by the loop, so the whole buffer becomes the
        // result.
        return new String(decodedChars); }

    private int superHashCode() {
        return super.hashCode();
    }}
