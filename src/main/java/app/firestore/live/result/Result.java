/*
 * Carries the outcome of a live-data load as an immutable pair of value and error, with guarded
 * getters and alias accessors.
 */
package app.firestore.live.result;

/**
 * Holds either a value or an error; callers check isSuccessful before reading.
 */
public final class Result<T> {

    public final T value;
    public final Exception error;

    public Result(T value) {
        this(value,null);
    }

    public Result(Exception error) {
        this(null, error);
    }

    public Result(T value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public T getValue() {
        if (error != null) {
            throw new IllegalStateException("error is not null. Call isSuccessful() first.");
        }
        return value;
    }

    public Exception getError() {
        // Reading the error is refused whenever a value is present, even if both were set.
        if (value != null) {
            throw new IllegalStateException("winners is not null. Call isSuccessful() first.");
        }
        return error;
    }

    /**
     * A null value counts as failure even without an error, so a Result built from a null model is
     * not successful.
     */
    public boolean isSuccessful() {
        return value != null && error == null;
    }

    public boolean isSuccess() {
        return isSuccessful();
    }

    public T getData() {
        return getValue();
    }

}
