package com.fyber.inneractive.sdk.request;

/**
 * What an AdRequestHandler builds to send one ad request.
 */
public abstract class RequestInfo {
}
