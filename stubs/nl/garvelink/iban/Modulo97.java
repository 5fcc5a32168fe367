// Stand-in for the IBAN library nl.garvelink.iban (not served): the ISO 7064 mod 97-10 check.
package nl.garvelink.iban;

public final class Modulo97 {

    private Modulo97() {
    }

    /**
     * The remainder of the IBAN (first four characters moved to the end, letters as 10..35) divided
     * by 97; a valid IBAN gives 1.
     */
    public static int checksum(String plainIban) {
        String rearranged = plainIban.substring(4) + plainIban.substring(0, 4);
        int remainder = 0;
        for (int i = 0; i < rearranged.length(); i++) {
            int v = Character.digit(rearranged.charAt(i), 36);
            if (v < 0) {
                throw new IllegalArgumentException("Invalid character: " + rearranged.charAt(i));
            }
            remainder = v < 10 ? (remainder * 10 + v) % 97 : (remainder * 100 + v) % 97;
        }
        return remainder;
    }
}
