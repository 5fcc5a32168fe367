// Stand-in for the Fyber (Inneractive) Marketplace SDK's InneractiveUserConfig: user targeting of
// an ad request.
package com.fyber.inneractive.sdk.external;

public class InneractiveUserConfig {
    private String zipCode;

    public InneractiveUserConfig setZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }
}
