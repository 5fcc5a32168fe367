// Stand-in for the IBAN library nl.garvelink.iban (not served). Parses and validates IBANs for real:
// country code and length from the CountryCodes table, characters, and the ISO 7064 mod-97 check.
package nl.garvelink.iban;

public final class IBAN {

    private final String value;

    private IBAN(String value) {
        this.value = value;
    }

    /**
     * Parses an IBAN in plain or formatted (space separated) form and confirms its check digits.
     *
     * @throws UnknownCountryCodeException when the country is not in the table
     * @throws WrongLengthException        when the length does not fit the country
     * @throws WrongChecksumException      when the mod-97 check fails
     * @throws IllegalArgumentException    when the input is null, too short or holds other characters
     */
    public static IBAN parse(String input) {
        if (input == null) {
            throw new IllegalArgumentException("Input is null");
        }
        String plain = input.replace(" ", "").toUpperCase(java.util.Locale.ROOT);
        if (plain.length() < 5) {
            throw new WrongLengthException(plain);
        }
        String country = plain.substring(0, 2);
        int expected = CountryCodes.getLengthForCountryCode(country);
        // An IBAN of a country missing from the CountryCodes table is refused here, even where the
        // library, which covers the IBAN registry's countries, would accept it.
        if (expected < 0) {
            throw new UnknownCountryCodeException(plain);
        }
        if (plain.length() != expected) {
            throw new WrongLengthException(plain);
        }
        for (int i = 0; i < plain.length(); i++) {
            char c = plain.charAt(i);
            boolean letter = c >= 'A' && c <= 'Z';
            boolean digit = c >= '0' && c <= '9';
            if ((i < 2 && !letter) || (i >= 2 && i < 4 && !digit) || (!letter && !digit)) {
                throw new IllegalArgumentException("Invalid character at position " + i + ": " + plain);
            }
        }
        if (Modulo97.checksum(plain) != 1) {
            throw new WrongChecksumException(plain);
        }
        return new IBAN(plain);
    }

    /** Same as parse. */
    public static IBAN valueOf(String input) {
        return parse(input);
    }

    public String getCountryCode() {
        return value.substring(0, 2);
    }

    public String getCheckDigits() {
        return value.substring(2, 4);
    }

    public String getBBAN() {
        return value.substring(4);
    }

    public boolean isSEPA() {
        return CountryCodes.isSEPACountry(getCountryCode());
    }

    public String toPlainString() {
        return value;
    }

    /** The IBAN in groups of four characters separated by spaces. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(value.length() + value.length() / 4);
        for (int i = 0; i < value.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(value.charAt(i));
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IBAN && value.equals(((IBAN) obj).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
