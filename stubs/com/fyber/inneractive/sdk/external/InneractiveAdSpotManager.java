// Stand-in for the Fyber (Inneractive) Marketplace SDK's InneractiveAdSpotManager. Its spots do not
// reach an ad server: a request succeeds on the main looper, and the spot's first unit controller
// shows a plain placeholder banner.
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InneractiveAdSpotManager {
    private static final InneractiveAdSpotManager INSTANCE = new InneractiveAdSpotManager();

    public static InneractiveAdSpotManager get() {
        return INSTANCE;
    }

    public InneractiveAdSpot createSpot() {
        return new Spot();
    }

    private static final class Spot implements InneractiveAdSpot {
        private final List<InneractiveUnitController> unitControllers = new ArrayList<>();
        private InneractiveMediationName mediationName;
        private RequestListener requestListener;
        private boolean destroyed;

        @Override
        public void setMediationName(InneractiveMediationName mediationName) {
            this.mediationName = mediationName;
        }

        @Override
        public void addUnitController(InneractiveUnitController unitController) {
            unitControllers.add(unitController);
        }

        @Override
        public InneractiveUnitController getSelectedUnitController() {
            return unitControllers.isEmpty() ? null : unitControllers.get(0);
        }

        @Override
        public void setRequestListener(RequestListener listener) {
            this.requestListener = listener;
        }

        @Override
        public void requestAd(InneractiveAdRequest request) {
            // Ignores the request: the result depends only on whether a unit controller was added
            // (NO_FILL when none), whereas the SDK fetches an ad for the request's spot.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (destroyed || requestListener == null) {
                    return;
                }
                if (getSelectedUnitController() == null) {
                    requestListener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.NO_FILL);
                } else {
                    requestListener.onInneractiveSuccessfulAdRequest(this);
                }
            });
        }

        @Override
        public void destroy() {
            destroyed = true;
            requestListener = null;
            unitControllers.clear();
        }
    }
}
