// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.IViewAdListener (not served):
// ad callbacks for an ad View shown in an Activity.
package com.soomla.traceback;

import android.app.Activity;
import android.view.View;

public interface IViewAdListener extends IAdListener<View, Activity> {
}
