// Stand-in for the Fyber (Inneractive) Marketplace SDK's InneractiveErrorCode: why an ad request
// failed.
package com.fyber.inneractive.sdk.external;

/**
 * Only three of the SDK's error codes exist here.
 */
public enum InneractiveErrorCode {
    NO_FILL,
    CONNECTION_ERROR,
    CONNECTION_TIMEOUT
}
