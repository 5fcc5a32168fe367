// Stand-in for the IBAN library nl.garvelink.iban (not served): thrown by IBAN.parse.
package nl.garvelink.iban;

public class WrongChecksumException extends IllegalArgumentException {

    private final String failedInput;

    public WrongChecksumException(String failedInput) {
        super("Wrong check digits in IBAN " + failedInput);
        this.failedInput = failedInput;
    }

    public String getFailedInput() {
        return failedInput;
    }
}
