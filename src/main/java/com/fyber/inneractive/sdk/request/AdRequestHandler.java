/*
 * Base for handlers that each claim some ad requests through canHandle and build the RequestInfo
 * to send. By default, appendNativeRequest ignores the request and returns a fresh
 * createRequestInfo() result, and isPreloadable returns true. Subclasses override either one.
 */
package com.fyber.inneractive.sdk.request;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;

/**
 * Builds the request for the ad requests it can handle; the request pipeline picks the handler
 * through canHandle.
 */
public abstract class AdRequestHandler {
    public abstract boolean canHandle(InneractiveAdRequest adRequest);

    public abstract RequestInfo createRequestInfo();

    /**
     * The plain request of the ad; handlers add their format's part to it.
     */
    public RequestInfo appendNativeRequest(InneractiveAdRequest adRequest) {
        return createRequestInfo();
    }

    public boolean isPreloadable() {
        return true;
    }
}
