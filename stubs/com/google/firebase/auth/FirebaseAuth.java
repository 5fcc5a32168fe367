// Stand-in for com.google.firebase.auth.FirebaseAuth: no sign-in service is reached. FirebaseUI's sign-in stand-in
// (com.firebase.ui.auth.KickoffActivity) signs in one local account through signInLocalAccount; the account is kept
// in the app's SharedPreferences ("firebase_auth_stand_in") so it survives a restart, and signOut() clears it.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;
    private boolean loaded;

    /**
     * This succeeds even when no FirebaseApp is set up, unlike the real getInstance, which throws
     * IllegalStateException. In that case prefs() gives null, so no account is loaded or saved.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        if (!loaded) {
            SharedPreferences prefs = prefs();
            if (prefs != null && prefs.getString("uid", null) != null) {
                currentUser = new FirebaseUser(prefs.getString("uid", null), prefs.getString("displayName", null),
                        prefs.getString("email", null), prefs.getString("providerId", null));
            }
            loaded = true;
        }
        return currentUser;
    }

    /** Stand-in only (no counterpart in the real SDK): signs the local account in, as the sign-in screen does. */
    public synchronized FirebaseUser signInLocalAccount(String uid, String displayName, String email, String providerId) {
        currentUser = new FirebaseUser(uid, displayName, email, providerId);
        loaded = true;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("uid", uid).putString("displayName", displayName)
                    .putString("email", email).putString("providerId", providerId).apply();
        }
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
        loaded = true;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    private static SharedPreferences prefs() {
        try {
            return FirebaseApp.getInstance().getApplicationContext()
                    .getSharedPreferences("firebase_auth_stand_in", Context.MODE_PRIVATE);
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
