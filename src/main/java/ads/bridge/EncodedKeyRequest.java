/*
 * Expression node that, when computed, looks up a value in the router's store and wraps whatever
 * comes back in a Variant. The lookup key is the normalized key formatted with a string from
 * decodeWith. Equality, hash and text depend only on that normalized key. The static seeds and
 * counters are shared by all instances: compute, equals, hashCode, toString and decodeWith all
 * advance the counters, and decodeWith also reads the seeds.
 */
package ads.bridge;

public final class EncodedKeyRequest extends ExpressionNode {
    /**
     * Shared seeds that decodeWith XORs into every output char, along with the evolving key state.
     */
    public static long seedLong;
    public static int seedInt;
    public static char xorSeed = '\uf84b';
    /**
     * Shared counters; each method advances one or both, and the parity of the new value picks
     * between branches.
     */
    public static int opCounter = 0;
    public static int opCounter2 = 1;
    /**
     * Key after StringUtils2.normalize; it is the only state that equals, hashCode and toString
     * consult.
     */
    public String encodedKey;
    public EncodedKeyRequest(String key, LabelledCode labelledCode) {
        super(labelledCode);
        this.encodedKey = StringUtils2.normalize(key);
    }
    @Override
    public final Variant compute(Scope scope, AdEventRouter adEventRouter) {
        // The scope argument is not used; only the router's store and the formatted key decide the
        // result.
        Variant variant = new Variant(adEventRouter.getStore().lookup(StringUtils2.format(this.encodedKey, decodeWith("", '\u1374', 0, "", "").intern())));
        int i;
        // Advances the shared counter, and its parity then selects the return path; the Variant
        // built above is the value returned.
        int i2 = opCounter + 1;
        opCounter2 = i2 % 128;
        if (i2 % 2 == 0) {
            i = '&';
        } else {
            i = '4';
        }
        if (i == '4') {
            return variant;
        }
        int length = ((Object[]) null).length;
        return variant;
    }
    @Override
    public final boolean equals(Object obj) {
        int i = opCounter2 + 109;
        opCounter = i % 128;
        boolean z = true;
        // Identity returns true before any field is compared.
        if (this == obj) {
            int i2 = opCounter2 + 121;
            opCounter = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
            }
            return true;
        } else if ((obj != null ? '\\' : '0') != '\\' || EncodedKeyRequest.class != obj.getClass()) {
            return false;
        } else {
            EncodedKeyRequest encodedKeyRequest = (EncodedKeyRequest) obj;
            String str = this.encodedKey;
            String str2 = encodedKeyRequest.encodedKey;
            // Two non-null keys compare with String.equals.
            if (str != null) {
                if (!str.equals(str2)) {
                    z = false;
                }
                return z;
            } else if (str2 != null) {
                return false;
            } else {
                // When both keys are null, the result follows the parity of the advanced counter:
                // true when it is even.
                int i3 = opCounter2 + 25;
                opCounter = i3 % 128;
                return i3 % 2 == 0;
            }
        }
    }
    @Override
    public final int hashCode() {
        int i;
        int i2 = opCounter + 35;
        opCounter2 = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            if (this.encodedKey != null) {
                i = 1;
            } else {
                i = 0;
            }
            if (i == 0) {
                return 0;
            }
        } else if (this.encodedKey == null) {
            return 0;
        }
        int i3 = opCounter + 91;
        opCounter2 = i3 % 128;
        if (i3 % 2 == 0) {
            int hashCode = this.encodedKey.hashCode();
            int i4 = 15 / 0;
            return hashCode;
        }
        return this.encodedKey.hashCode();
    }
    @Override
    public final String toString() {
        int i = opCounter + 119;
        opCounter2 = i % 128;
        // The text form is the normalized key itself.
        String str = this.encodedKey;
        int i2 = opCounter + 45;
        opCounter2 = i2 % 128;
        return str;
    }
    /**
     * Deciphers cipherText one char at a time. keyOne is XORed into char 0 of a copy of keyThree,
     * and keyTwo is added to char 2 of a copy of keyFour. At each index, CharMixer.mix updates
     * both copies before the char is used. So keyThree must have at least four chars and keyFour
     * at least three.
     */
    public static String decodeWith(String cipherText, char keyOne, int keyTwo, String keyThree, String keyFour) {
        char[] keyFourChars;
        int i = opCounter2 + 95;
        opCounter = i % 128;
        char[] keyThreeChars = null;
        if (keyFour != null) {
            keyFourChars = keyFour.toCharArray();
            int i2 = opCounter + 85;
            opCounter2 = i2 % 128;
        } else {
            keyFourChars = null;
        }
        if (keyThree != null) {
            int i3 = opCounter + 111;
            opCounter2 = i3 % 128;
            if (i3 % 2 == 0) {
                keyThreeChars = keyThree.toCharArray();
                ((Object) null).hashCode();
            } else {
                keyThreeChars = keyThree.toCharArray();
            }
        }
        char[] cipherChars = null;
        if ((cipherText != null ? 1 : 0) != 0) {
            int i4 = opCounter + 15;
            opCounter2 = i4 % 128;
            cipherChars = cipherText.toCharArray();
        }
        // Working copies, so the per-position mixing never writes into the arrays taken from the
        // arguments.
        char[] keyThreeState = (char[]) keyThreeChars.clone();
        char[] keyFourState = (char[]) keyFourChars.clone();
        keyThreeState[0] = (char) (keyThreeState[0] ^ keyOne);
        keyFourState[2] = (char) (keyFourState[2] + keyTwo);
        int length = cipherChars.length;
        char[] plainChars = new char[length];
        for (int i5 = 0; i5 < length; i5++) {
            int i6 = opCounter2 + 49;
            opCounter = i6 % 128;
            CharMixer.mix(keyThreeState, keyFourState, i5);
            // Index i uses keyThreeState[(i+3)%4], so index 0 reads slot 3, index 1 reads slot 0,
            // and index 5 reads slot 0 again. The long XOR is cast to char, which keeps only the
            // low 16 bits.
            plainChars[i5] = (char) (int) (cipherChars[i5] ^ keyThreeState[(i5 + 3) % 4] ^ seedLong ^ seedInt ^ xorSeed);
        }
        return new String(plainChars);
    }
}
