/*
 * Maps an integer hash to one of four colours and matching chat-head drawables. Every array is
 * indexed through the same modulo function, so a given hash always picks the same position in each
 * array. A user's colour and heads stay in step as long as the arrays keep the same length.
 */
package app.helpers;

import android.graphics.Color;

import show.tenten.R;

/**
 * The colour and avatar placeholder given to a user. A user is identified by a hash (usually of
 * the name), so the same user always looks the same.
 */
public final class ChatStyles {

    /**
     * The three arrays are read in parallel. Keep their lengths equal so that one hash selects
     * matching entries.
     */
    public static final int[] CHAT_COLORS = {
            R.color.pastelGreen,
            R.color.pastelPurple,
            R.color.pastelRed,
            R.color.pastelYellow,
    };

    public static final int[] CHAT_HEADS = {
            R.drawable.chat_head_1,
            R.drawable.chat_head_2,
            R.drawable.chat_head_3,
            R.drawable.chat_head_4,
    };

    public static final int[] CHAT_HEADS_WHITE = {
            R.drawable.chat_head_white_1,
            R.drawable.chat_head_white_2,
            R.drawable.chat_head_white_3,
            R.drawable.chat_head_white_4,
    };

    private ChatStyles() {
    }

    /** A colour resource id. */
    public static int getChatColor(int hash) {
        return CHAT_COLORS[index(hash, CHAT_COLORS.length)];
    }

    /** A drawable resource id. */
    public static int getChatHead(int hash) {
        return CHAT_HEADS[index(hash, CHAT_HEADS.length)];
    }

    /** A drawable resource id. */
    public static int getChatHeadWhite(int hash) {
        return CHAT_HEADS_WHITE[index(hash, CHAT_HEADS_WHITE.length)];
    }

    /** The colour with its alpha replaced (0..255). */
    public static int withAlpha(int color, int alpha) {
        // Only the alpha byte changes, e.g. 0xFF336699 with alpha 128 gives 0x80336699.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Java's % keeps the sign of the dividend. For hash -7 and size 4: -7 % 4 = -3, plus 4 gives
     * 1, and 1 % 4 = 1. The sum cannot overflow because the remainder is smaller than size in
     * magnitude. size must be positive.
     */
    private static int index(int hash, int size) {
        // Negative hashes are common, so the remainder is made non-negative.
        return ((hash % size) + size) % size;
    }
}
