// Stand-in for com.firebase.ui.auth.FirebaseUiException: a sign-in failure with its ErrorCodes value.
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {

    private final int errorCode;

    public FirebaseUiException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
