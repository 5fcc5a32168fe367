// Stand-in for the IBAN library nl.garvelink.iban (not served): thrown by IBAN.parse.
package nl.garvelink.iban;

public class WrongLengthException extends IllegalArgumentException {

    private final String failedInput;

    public WrongLengthException(String failedInput) {
        super("Wrong length for IBAN " + failedInput);
        this.failedInput = failedInput;
    }

    public String getFailedInput() {
        return failedInput;
    }
}
