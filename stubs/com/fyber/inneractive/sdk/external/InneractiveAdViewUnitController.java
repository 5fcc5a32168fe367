// Stand-in for the Fyber (Inneractive) Marketplace SDK's InneractiveAdViewUnitController: shows a
// banner in the given layout; here a plain placeholder (one solid shape with the word "Ad").
package com.fyber.inneractive.sdk.external;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class InneractiveAdViewUnitController implements InneractiveUnitController {
    private InneractiveAdViewEventsListener eventsListener;

    /**
     * The listener is stored but never called here, whereas the SDK's controller reports the
     * banner's events through it.
     */
    public void setEventsListener(InneractiveAdViewEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    public void bindView(ViewGroup layout) {
        TextView placeholder = new TextView(layout.getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(66, 133, 244));
        placeholder.setGravity(Gravity.CENTER);
        layout.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
