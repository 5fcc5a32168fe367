// Stand-in for FirebaseUI's sign-in screen (com.firebase.ui.auth.KickoffActivity): shows nothing and reaches no
// service; it signs in the one local account (uid "local-player", "Local Player", through the first configured
// provider) and finishes with RESULT_OK and the IdpResponse that IdpResponse.fromResultIntent reads.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

public class KickoffActivity extends Activity {

    static final String EXTRA_PROVIDER = "com.firebase.ui.auth.stand_in.sign_in_provider";

    public static final String LOCAL_UID = "local-player";
    public static final String LOCAL_NAME = "Local Player";
    public static final String LOCAL_EMAIL = "player@localhost";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String provider = getIntent().getStringExtra(EXTRA_PROVIDER);
        if (provider == null) {
            provider = AuthUI.EMAIL_PROVIDER;
        }
        FirebaseAuth.getInstance().signInLocalAccount(LOCAL_UID, LOCAL_NAME, LOCAL_EMAIL, provider);
        setResult(RESULT_OK, new IdpResponse(provider, LOCAL_EMAIL, null).toIntent());
        finish();
    }
}
