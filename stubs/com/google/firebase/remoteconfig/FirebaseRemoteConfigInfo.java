// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo.
package com.google.firebase.remoteconfig;

/**
 * Firebase's info also has getLastFetchStatus(), which this interface lacks.
 */
public interface FirebaseRemoteConfigInfo {
    long getFetchTimeMillis();

    FirebaseRemoteConfigSettings getConfigSettings();
}
