// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException: the error the Firestore stand-in reports (with its gRPC-style code).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    /**
     * Codes 4, 8, 11 to 13, 15 and 16 of the real enum have no constant here.
     */
    public enum Code {
        OK(0),
        CANCELLED(1),
        UNKNOWN(2),
        INVALID_ARGUMENT(3),
        NOT_FOUND(5),
        ALREADY_EXISTS(6),
        PERMISSION_DENIED(7),
        FAILED_PRECONDITION(9),
        ABORTED(10),
        UNAVAILABLE(14);

        private final int value;

        Code(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
