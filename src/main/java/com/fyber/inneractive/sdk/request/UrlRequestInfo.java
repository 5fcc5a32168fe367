/*
 * Carries the request configuration, fixed at construction, and a nativeRequest string that stays
 * null until code sets it for a native ad.
 */
package com.fyber.inneractive.sdk.request;

import com.fyber.inneractive.sdk.config.IAConfigManager;

/**
 * An ad request sent to the ad server URL, with the native request JSON when the ad is native.
 */
public class UrlRequestInfo extends RequestInfo {
    public final IAConfigManager.RequestConfig requestConfig;
    public String nativeRequest;

    public UrlRequestInfo(IAConfigManager.RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }
}
