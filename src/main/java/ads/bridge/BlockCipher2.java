/*
 * Declares a four-char block cipher step keyed by an int schedule. Its only method throws
 * UnsupportedOperationException on every call, whatever arguments it is given.
 */
package ads.bridge;

/**
 * Ciphers a block of four chars of an encoded string in place with an int key schedule.
 * This copy's string tables are empty (the first commit left them so) and no decoder is
 * provided for them, so every call fails.
 */
public final class BlockCipher2 {
    private BlockCipher2() {
    }

    public static void cipherBlock(char[] block, int[] key, boolean encrypt) {
        throw new UnsupportedOperationException("BlockCipher2: encoded strings are not available");
    }
}
