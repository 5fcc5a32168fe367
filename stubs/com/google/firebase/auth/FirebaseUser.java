// Stand-in for com.google.firebase.auth.FirebaseUser: the one local account of the Auth stand-in.
package com.google.firebase.auth;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {

    private final String uid;
    private final String displayName;
    private final String email;
    private final String providerId;

    FirebaseUser(String uid, String displayName, String email, String providerId) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.providerId = providerId;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public Uri getPhotoUrl() {
        return null;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getPhoneNumber() {
        return null;
    }

    /**
     * Always false here, whatever way the account signed in.
     */
    public boolean isAnonymous() {
        return false;
    }

    /** The sign-in provider the account came through (e.g. "password"). */
    public List<? extends UserInfo> getProviderData() {
        FirebaseUser self = this;
        // Holds only one entry, with the provider given at sign-in, where the real list can hold
        // one per linked provider.
        return Collections.singletonList(new UserInfo() {
            @Override
            public String getUid() {
                return uid;
            }

            @Override
            public String getProviderId() {
                return providerId;
            }

            @Override
            public String getDisplayName() {
                return displayName;
            }

            @Override
            public Uri getPhotoUrl() {
                return self.getPhotoUrl();
            }

            @Override
            public String getEmail() {
                return email;
            }

            @Override
            public String getPhoneNumber() {
                return null;
            }
        });
    }
}
