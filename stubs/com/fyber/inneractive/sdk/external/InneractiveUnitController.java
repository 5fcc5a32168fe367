// Stand-in for the Fyber (Inneractive) Marketplace SDK's InneractiveUnitController: what shows the
// ad of a spot.
package com.fyber.inneractive.sdk.external;

public interface InneractiveUnitController {
    class AdDisplayError extends Exception {
        public AdDisplayError(String message) {
            super(message);
        }
    }
}
