// Stand-in for com.firebase.ui.auth.IdpResponse: the sign-in result that KickoffActivity (the sign-in stand-in)
// returns in its result Intent.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    private static final String EXTRA_PROVIDER = "com.firebase.ui.auth.stand_in.provider";
    private static final String EXTRA_EMAIL = "com.firebase.ui.auth.stand_in.email";
    private static final String EXTRA_ERROR = "com.firebase.ui.auth.stand_in.error";

    private final String providerType;
    private final String email;
    private final FirebaseUiException error;

    IdpResponse(String providerType, String email, FirebaseUiException error) {
        this.providerType = providerType;
        this.email = email;
        this.error = error;
    }

    /** The response in a result Intent, or null when there is none (the user backed out). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_PROVIDER)) {
            return null;
        }
        int code = resultIntent.getIntExtra(EXTRA_ERROR, -1);
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_PROVIDER), resultIntent.getStringExtra(EXTRA_EMAIL),
                code < 0 ? null : new FirebaseUiException(code, "sign-in failed"));
    }

    public Intent toIntent() {
        return new Intent().putExtra(EXTRA_PROVIDER, providerType).putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_ERROR, error == null ? -1 : error.getErrorCode());
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public String getProviderType() {
        return providerType;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Always false; FirebaseUI reports whether sign-in created the account.
     */
    public boolean isNewUser() {
        return false;
    }

    public FirebaseUiException getError() {
        return error;
    }

    @Override
    public String toString() {
        return "IdpResponse{provider=" + providerType + ", email=" + email + ", error=" + error + "}";
    }
}
