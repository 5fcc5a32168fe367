// Stand-in for com.google.firebase.firestore.FieldValue: sentinels the in-memory store resolves when it applies a write.
package com.google.firebase.firestore;

public abstract class FieldValue {

    FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return new ServerTimestampValue();
    }

    public static FieldValue delete() {
        return new DeleteValue();
    }

    public static FieldValue increment(long l) {
        return new IncrementValue(l);
    }

    public static FieldValue increment(double d) {
        return new IncrementValue(d);
    }

    static final class ServerTimestampValue extends FieldValue {
    }

    static final class DeleteValue extends FieldValue {
    }

    static final class IncrementValue extends FieldValue {
        final Number operand;

        IncrementValue(Number operand) {
            this.operand = operand;
        }
    }
}
