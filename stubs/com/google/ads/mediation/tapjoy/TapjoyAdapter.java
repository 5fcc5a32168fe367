// Stand-in for the Google AdMob mediation adapter for Tapjoy (com.google.ads.mediation:tapjoy): the
// adapter class that network extras are keyed by, and their builder.
package com.google.ads.mediation.tapjoy;

import android.os.Bundle;

public class TapjoyAdapter {
    public static class TapjoyExtrasBundleBuilder {
        private boolean debug;

        public TapjoyExtrasBundleBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putBoolean("enable_debug", debug);
            return extras;
        }
    }
}
