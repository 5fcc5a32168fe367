// Stand-in for the Fyber (Inneractive) Marketplace SDK's InneractiveAdRequest: one ad request for
// a spot, with its targeting and the unit config selected for it.
package com.fyber.inneractive.sdk.external;

import com.fyber.inneractive.sdk.config.UnitConfig;

public class InneractiveAdRequest {
    private final String spotId;
    private String keywords;
    private InneractiveUserConfig userParams;
    private UnitConfig selectedUnitConfig;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }

    public String getSpotId() {
        return spotId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setUserParams(InneractiveUserConfig userParams) {
        this.userParams = userParams;
    }

    public void setSelectedUnitConfig(UnitConfig unitConfig) {
        this.selectedUnitConfig = unitConfig;
    }

    public UnitConfig getSelectedUnitConfig() {
        return selectedUnitConfig;
    }
}
