/*
 * Has one static method with a block-and-key signature that always throws
 * UnsupportedOperationException, so any caller fails at that point. The class cannot be
 * instantiated.
 */
package ads.bridge;

/**
 * Deciphers a block of two chars of an encoded string in place with a four-char key.
 * This copy's string tables are empty (the first commit left them so) and no decoder is
 * provided for them, so every call fails.
 */
public final class XteaDecipher {
    private XteaDecipher() {
    }

    public static void decipherBlock(char[] block, char k0, char k1, char k2, char k3) {
        throw new UnsupportedOperationException("XteaDecipher: encoded strings are not available");
    }
}
