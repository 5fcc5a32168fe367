// Stand-in for the Fyber (Inneractive) Marketplace SDK's IAConfigManager, the SDK's remote
// configuration. No configuration is fetched here, so no spot is known to support native ads and
// native video is off.
package com.fyber.inneractive.sdk.config;

public class IAConfigManager {
    private static final RequestConfig REQUEST_CONFIG = new RequestConfig();

    public static boolean supportsNative(String spotId) {
        return false;
    }

    public static boolean isNativeVideoEnabled() {
        return false;
    }

    public static RequestConfig getRequestConfig() {
        return REQUEST_CONFIG;
    }

    /** The settings ad requests are sent with. */
    public static class RequestConfig {
    }
}
