// Stand-in for the Fyber (Inneractive) Marketplace SDK's InneractiveAdSpot: loads the ad of one
// spot and hands it to its unit controller.
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdSpot {
    void setMediationName(InneractiveMediationName mediationName);

    void addUnitController(InneractiveUnitController unitController);

    InneractiveUnitController getSelectedUnitController();

    void setRequestListener(RequestListener listener);

    void requestAd(InneractiveAdRequest request);

    void destroy();

    interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode);
    }
}
