/*
 * A Resolver whose compute ignores its scope and router and returns a new activated Variant built
 * from null on each call. toString returns text decoded by this class's decodeString. That method
 * works like ClickListenerWrapper's: each char pair goes through XteaDecipher, and the first
 * decoded char gives the text length. Here the four key chars are this class's own.
 */
package ads.bridge;

public final class KeyedCodec extends Resolver {
    public static char keyA = '\u308f';
    public static char keyB = '\u401f';
    public static char keyC = '\u84f6';
    public static char keyD = '\u9083';
    public static int nextCounter;
    public static int totalCounter = 1;

    @Override
    public final Variant compute(Scope scope, AdEventRouter routerService) {
        // Each call builds its own Variant, so no two callers share one result object.
        Variant variant = new Variant(null);
        variant.activate();
        int lastCounter = totalCounter + 91;
        nextCounter = lastCounter % 128;
        int i = lastCounter % 2;
        return variant;
    }

    @Override
    public final String toString() {
        int i = nextCounter + 69;
        totalCounter = i % 128;
        String decodeString;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            decodeString = decodeString("").intern();
            // always throws NullPointerException
            int nullLength = ((Object[]) null).length;
        } else {
            decodeString = decodeString("").intern();
        }
        return decodeString;
    }

    /**
     * Needs a non-null input of even length, and a decoded first char no greater than the input
     * length minus one. Because keyA to keyD differ from the keys in ClickListenerWrapper, the
     * same input decodes to different text in each class.
     */
    public static String decodeString(String encoded) {
        Object source = encoded;
        int lastCounter = totalCounter + 1;
        nextCounter = lastCounter % 128;
        if ((lastCounter % 2 != 0 ? 63 : 31) != 63) {
            if ((encoded != null ? 0 : 1) == 0) {
                source = encoded.toCharArray();
            }
        } else {
            // always throws NullPointerException
            int nullLength = ((Object[]) null).length;
            if (encoded != null) {
                source = encoded.toCharArray();
            }
        }
        char[] array = (char[]) source;
        char[] decoded = new char[array.length];
        // The buffer is reused for every pair and deciphered in place, so its contents are copied
        // into decoded before the next pair overwrites them.
        char[] reused = new char[2];
        for (int i = 0; i < array.length; i += 2) {
            int nextCounter2 = nextCounter + 17;
            totalCounter = nextCounter2 % 128;
            int i3 = nextCounter2 % 2;
            reused[0] = array[i];
            int i2 = i + 1;
            reused[1] = array[i2];
            XteaDecipher.decipherBlock(reused, keyA, keyB, keyC, keyD);
            decoded[i] = reused[0];
            decoded[i2] = reused[1];
        }
        // the first decoded char holds the text length
        return new String(decoded, 1, decoded[0]);
    }
}
