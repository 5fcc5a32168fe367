// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.ViewFilter (not served).
package com.soomla.traceback;

import android.view.View;

public interface ViewFilter {
    boolean shouldKeep(View view);
}
