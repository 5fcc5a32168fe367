package ads.bridge;

/**
 * Steps a key stream over an encoded char block.
 * This copy's string tables are empty (the first commit left them so) and no decoder is
 * provided for them, so every call fails.
 */
public final class KeyStream {
    private KeyStream() {
    }

    public static void advance(char[] block, char[] key, int rounds) {
        throw new UnsupportedOperationException("KeyStream: encoded strings are not available");
    }
}
