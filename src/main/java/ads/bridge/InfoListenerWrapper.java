/*
 * Wraps a MediaPlayer info listener so that each info event goes to a callback first and then to
 * the wrapped listener. If the callback throws, ErrorReporter gets two strings built by decodeText
 * and the throwable, and delegation still runs. decodeText rebuilds a string from a static table:
 * each character is the previous one plus a table delta, with the deltas read downward through the
 * table.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class InfoListenerWrapper extends ValueHolder<MediaPlayer.OnInfoListener>
implements MediaPlayer.OnInfoListener {

    public OnInfoCallback callback;
    
    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener , OnInfoCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            this.callback.onInfoReceived(this, mediaPlayer, what, extra);
        } catch (Throwable e) {
            ErrorReporter.report(decodeText(1009443984, (short)0, (byte)-72, -19, 1025619822).intern(), decodeText(1009444014, (short)0, (byte) 21, -19, 1025619808).intern(), e, false);
        }
        // The callback's return value is ignored. The result comes from the wrapped listener, or
        // is false when no listener is held.
        if (get() != null) {
            return get().onInfo(mediaPlayer, what, extra);
        }
        return false;
    }

    public static short[] shortTable;
    public static int offsetBase = 18;
    public static byte[] byteTable = {};
    public static int keyBase = -1009443984;
    public static int charOffset = -1025619739;

    public static String decodeText(int key, short shiftShort, byte chunkKey, int inputLength, int charBase) {
        StringBuilder sb = new StringBuilder();
        // With offsetBase 18, the inputLength of -19 used above gives -1, which makes the length
        // come from the table.
        int position = inputLength + offsetBase;
        // a length of -1 means the real length is read from the table
        boolean lengthFromTable = position == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                position = (byte) (byteTable[keyBase + key] + offsetBase);
            } else {
                position = (short) (shortTable[keyBase + key] + offsetBase);
            }
        }
        if (position > 0) {
            // The deltas are read from this highest index downward.
            int index = key + position - 2 + keyBase + (lengthFromTable ? 1 : 0);
            // The first character comes only from charBase plus charOffset and uses no table
            // entry.
            char previous = (char) (charBase + charOffset);
            sb.append(previous);

            for (int step = 1; step < position; step++) {
                short delta;
                if (byteTable != null) {
                    delta = (byte) (byteTable[index--] + shiftShort);
                } else {
                    delta = (short) (shortTable[index--] + shiftShort);
                }
                // Each table value, shifted by shiftShort, is XORed with chunkKey and added to the
                // previous character, so every character depends on all earlier ones.
                previous += delta ^ chunkKey;
                sb.append(previous);
            }
        }
        return sb.toString();
    }

    /**
     * Invoked on every info event before delegation. onInfo does not use its boolean result.
     */
    public static interface OnInfoCallback {

        public boolean onInfoReceived(InfoListenerWrapper wrapper, MediaPlayer mp, int what, int extra);
    }
}
