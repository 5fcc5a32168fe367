// Stand-in for the IBAN library nl.garvelink.iban (not served): IBAN length per country and SEPA
// membership, for the SEPA countries and a few others.
package nl.garvelink.iban;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CountryCodes {

    private static final Map<String, Integer> LENGTHS = new HashMap<>();
    private static final Set<String> SEPA = new HashSet<>();

    private static void sepa(String country, int length) {
        LENGTHS.put(country, length);
        SEPA.add(country);
    }

    static {
        // Only these countries are listed, so for any other IBAN country the library knows,
        // isKnownCountryCode gives false and getLengthForCountryCode -1 here.
        sepa("AD", 24); sepa("AT", 20); sepa("BE", 16); sepa("BG", 22); sepa("CH", 21);
        sepa("CY", 28); sepa("CZ", 24); sepa("DE", 22); sepa("DK", 18); sepa("EE", 20);
        sepa("ES", 24); sepa("FI", 18); sepa("FR", 27); sepa("GB", 22); sepa("GI", 23);
        sepa("GR", 27); sepa("HR", 21); sepa("HU", 28); sepa("IE", 22); sepa("IS", 26);
        sepa("IT", 27); sepa("LI", 21); sepa("LT", 20); sepa("LU", 20); sepa("LV", 21);
        sepa("MC", 27); sepa("MT", 31); sepa("NL", 18); sepa("NO", 15); sepa("PL", 28);
        sepa("PT", 25); sepa("RO", 24); sepa("SE", 24); sepa("SI", 19); sepa("SK", 24);
        sepa("SM", 27); sepa("VA", 22);
        // IBAN countries outside SEPA
        LENGTHS.put("AE", 23); LENGTHS.put("BR", 29); LENGTHS.put("IL", 23);
        LENGTHS.put("SA", 24); LENGTHS.put("TR", 26);
    }

    private CountryCodes() {
    }

    public static boolean isKnownCountryCode(String countryCode) {
        return LENGTHS.containsKey(countryCode);
    }

    /** The IBAN length for the country, or -1 when the country is unknown. */
    public static int getLengthForCountryCode(String countryCode) {
        Integer length = LENGTHS.get(countryCode);
        return length == null ? -1 : length;
    }

    public static boolean isSEPACountry(String countryCode) {
        return SEPA.contains(countryCode);
    }
}
