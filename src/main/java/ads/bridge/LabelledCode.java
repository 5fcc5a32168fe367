/*
 * Pairs a text label with an integer code. create returns null unless SettingsHolder reports debug
 * mode, so callers must cope with null. decode deciphers text through XteaDecipher, using the four
 * static key chars.
 */
package ads.bridge;

public final class LabelledCode {
    public static char keyFour = '\ue09a';
    public static char keyOne = '\u17b6';
    public static char keyThree = '\ubf50';
    public static char keyTwo = '\uecea';
    public String label;
    public int code;

    public LabelledCode(String label2, int code2) {
        this.label = label2;
        this.code = code2;
    }

    public static LabelledCode create(String label2, int code2) {
        if (SettingsHolder.getInstance().isDebug()) {
            return new LabelledCode(label2, code2);
        }
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Joins the label, a decoded separator and the code into one string.
        String str = this.label + decode("").intern() + this.code;
        return str;
    }

    public final int getCode() {
        return this.code;
    }

    // Deciphers the text two chars at a time; the first decoded char holds the text length.
    public static String decode(String str) {
        char[] chars;
        if (str == null) {
            chars = null;
        } else {
            chars = str.toCharArray();
        }
        // The shared block array is reused for each pair. Every pair is read at i and i+1, so the
        // input length must be even. The result skips index 0 and takes as many chars as that
        // index holds.
        char[] decoded = new char[chars.length];
        char[] block = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            block[0] = chars[i];
            int next = i + 1;
            block[1] = chars[next];
            XteaDecipher.decipherBlock(block, keyOne, keyTwo, keyThree, keyFour);
            decoded[i] = block[0];
            decoded[next] = block[1];
        }
        char length = decoded[0];
        return new String(decoded, 1, length);
    }
}
