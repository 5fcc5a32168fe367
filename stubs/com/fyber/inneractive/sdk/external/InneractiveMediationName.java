// Stand-in for the Fyber (Inneractive) Marketplace SDK's InneractiveMediationName: the mediation a
// spot is loaded through.
package com.fyber.inneractive.sdk.external;

public enum InneractiveMediationName {
    ADMOB,
    DFP
}
