// Stand-in for the IBAN library nl.garvelink.iban (not served): thrown by IBAN.parse.
package nl.garvelink.iban;

public class UnknownCountryCodeException extends IllegalArgumentException {

    private final String failedInput;

    public UnknownCountryCodeException(String failedInput) {
        super("Unknown country code in IBAN " + failedInput);
        this.failedInput = failedInput;
    }

    public String getFailedInput() {
        return failedInput;
    }
}
