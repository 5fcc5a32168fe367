/*
 * Adapts a Fyber (Inneractive) banner to Google Mobile Ads custom-event mediation. requestBannerAd
 * reads a spot id and keywords from the server JSON, merges them with the request keywords and an
 * optional zip code, then creates a fresh ad spot with a view unit controller and requests an ad.
 * The request listener turns a successful load into a RelativeLayout passed to onAdLoaded, and
 * maps SDK error codes to AdRequest error codes. The events listener forwards clicks and browser
 * or external-app events to the mediation listener. mOpenedExternalApp links
 * onAdWillOpenExternalApp with onResume, so returning from another app reports the ad as closed.
 */
package show.tenten.ads.fyber;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUserConfig;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.util.Set;

import org.json.JSONObject;

public class InneractiveBannerForGoogle implements CustomEventBanner {
    public static final String TAG = "InneractiveBannerForGoogle";

    /**
     * Used when the server JSON has no spotID; if this value is empty as well, the request fails
     * as invalid.
     */
    public static String SAMPLE_BANNER_SPOT_ID = "YOUR_SPOT_ID";

    public static final InneractiveMediationName MEDIATOR_NAME = InneractiveMediationName.ADMOB;

    /**
     * Replaced on each request and released in onDestroy; the request listener compares incoming
     * spots against it.
     */
    public InneractiveAdSpot mBannerSpot;
    public InneractiveAdViewEventsListener mAdListener;
    /**
     * Set when the ad opens another app, and cleared when the close event fires or on destroy;
     * onResume reads it.
     */
    public Boolean mOpenedExternalApp = false;

    @Override
    public void onDestroy() {
        Log.d(TAG, "Banner - destroy");
        if (mBannerSpot != null) {
            // Destroying the spot and dropping the listener lets a later request start from a
            // clean state.
            mBannerSpot.destroy();
            mBannerSpot = null;
        }
        if (mAdListener != null) {
            mAdListener = null;
        }
        mOpenedExternalApp = false;
    }

    @Override
    public void onPause() {
        Log.d(TAG, "Banner - onPause");
    }

    @Override
    public void onResume() {
        Log.d(TAG, "Banner - onResume");
        // Calls the events listener directly with a null spot, so the mediation listener gets
        // onAdClosed and the flag resets when the user returns.
        if (mOpenedExternalApp && mAdListener != null) {
            mAdListener.onAdWillCloseInternalBrowser(null);
        }
    }

    @Override
    public void requestBannerAd(final Context context, final CustomEventBannerListener customEventListener, String serverParameter, AdSize adSizeFromRequest, final MediationAdRequest adRequest, final Bundle customEventExtras) {

        // Only the ADMOB and DFP mediation names are accepted; any other value fails as an invalid
        // request.
        if (MEDIATOR_NAME == null || (MEDIATOR_NAME != InneractiveMediationName.ADMOB && MEDIATOR_NAME != InneractiveMediationName.DFP)) {
            Log.i(TAG, "IABannerForAdmob - you must set mediation name");
            customEventListener.onAdFailedToLoad(com.google.android.gms.ads.AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }

        // Parsing the incoming serverParameter(JSON) - contains the Fyber's spotID
        JSONObject json = null;
        // Null or malformed JSON leaves json null, so both values stay null and the fallback spot
        // id is used.
        try {
            json = serverParameter != null ? new JSONObject(serverParameter) : null;
        } catch (Exception e) {
            json = null;
        }

        String fyber_spotID = null;
        String fyber_keywords = null;
        if (json != null) {
            // optString returns an empty string for a missing key, and the isEmpty check below
            // treats that the same as null.
            fyber_spotID = json.optString("spotID");
            fyber_keywords = json.optString("keywords");
        }

        if (TextUtils.isEmpty(fyber_spotID)) {
            fyber_spotID = SAMPLE_BANNER_SPOT_ID;

            if (TextUtils.isEmpty(fyber_spotID)) {
                customEventListener.onAdFailedToLoad(com.google.android.gms.ads.AdRequest.ERROR_CODE_INVALID_REQUEST);
                return;
            }
        }

        // Use Admob's targeting keywords if available.
        StringBuilder builder = new StringBuilder();
        // Request keywords are joined with commas; for example, keywords a and b become a,b in the
        // set's iteration order.
        if (adRequest != null) {
            Set<String> keywords = adRequest.getKeywords();
            if (keywords != null) {
                for (String keyword : keywords) {
                    if (builder.length() > 0) builder.append(",");
                    builder.append(keyword);
                }
            }
        }

        // Use Admob's location information if available.
        String zipCode = null;
        // Only the zipCode extra is read; without extras the user config gets a null zip code.
        if (customEventExtras != null) zipCode = customEventExtras.getString("zipCode");

        // Init & request Banner
        if (mBannerSpot != null) mBannerSpot.destroy();
        mBannerSpot = InneractiveAdSpotManager.get().createSpot();
        mBannerSpot.setMediationName(MEDIATOR_NAME);
        final InneractiveAdViewUnitController unitController = new InneractiveAdViewUnitController();
        mBannerSpot.addUnitController(unitController);
        InneractiveAdRequest fyber_request = new InneractiveAdRequest(fyber_spotID);
        InneractiveUserConfig config = new InneractiveUserConfig().setZipCode(zipCode);
        fyber_request.setUserParams(config);

        // Use the keywords from Fyber server as well.
        if (!TextUtils.isEmpty(fyber_keywords)) {
            // Server keywords are appended after the request keywords; for example, a,b plus
            // server c gives a,b,c.
            if (builder.length() > 0) builder.append(",");
            builder.append(fyber_keywords);
        }

        // If the builder is populated - use it.
        if (builder.length() > 0) {
            fyber_request.setKeywords(builder.toString());
        }

        mBannerSpot.setRequestListener(new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
                // A response for a spot that has since been replaced is ignored, so a stale load
                // never reaches the mediation listener.
                if (adSpot != mBannerSpot) {
                    Log.d(TAG, "Wrong Banner Spot: Received - " + adSpot + ", Actual - " + mBannerSpot);
                    return;
                }

                RelativeLayout mBannerLayout = new RelativeLayout(context);
                // The selected controller is cast to the view type, which is the only kind added
                // to this spot; binding it to the new layout renders the banner there.
                final InneractiveAdViewUnitController unitController = (InneractiveAdViewUnitController) mBannerSpot.getSelectedUnitController();
                mAdListener = new InneractiveAdViewEventsListener() {
                    @Override
                    public void onAdClicked(InneractiveAdSpot adSpot) {
                        // A single click is reported as both clicked and opened.
                        customEventListener.onAdClicked();
                        customEventListener.onAdOpened();
                    }

                    @Override
                    public void onAdCollapsed(InneractiveAdSpot adSpot) {
                        Log.d(TAG, "IABannerForAdmob - onAdCollapsed");
                    }

                    @Override
                    public void onAdEnteredErrorState(InneractiveAdSpot adSpot,
                                                      InneractiveUnitController.AdDisplayError error) {
                        Log.d(TAG, "IABannerForAdmob - onAdEnteredErrorState - " + error.getMessage());
                    }

                    @Override
                    public void onAdExpanded(InneractiveAdSpot adSpot) {
                        Log.d(TAG, "IABannerForAdmob - onAdExpanded");
                    }

                    @Override
                    public void onAdImpression(InneractiveAdSpot adSpot) {
                        Log.d(TAG, "IABannerForAdmob - onAdImpression");
                    }

                    @Override
                    public void onAdResized(InneractiveAdSpot adSpot) {
                        Log.d(TAG, "IABannerForAdmob - onAdResized");
                    }

                    @Override
                    public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
                        Log.d(TAG, "IABannerForAdmob - inneractiveInternalBrowserDismissed");
                        // Pairs with the opened report sent on click, and clears the external-app
                        // flag.
                        customEventListener.onAdClosed();
                        mOpenedExternalApp = false;
                    }

                    @Override
                    public void onAdWillOpenExternalApp(InneractiveAdSpot adspot) {
                        Log.d(TAG, "IABannerForAdmob - inneractiveAdWillOpenExternalApp");
                        // Leaving the app is reported now, and the matching close comes from
                        // onResume.
                        customEventListener.onAdLeftApplication();
                        mOpenedExternalApp = true;
                    }
                };
                unitController.setEventsListener(mAdListener);
                // Display the Ad
                unitController.bindView(mBannerLayout);
                customEventListener.onAdLoaded(mBannerLayout);
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode) {
                Log.d(TAG, "Failed loading Banner! with error: " + errorCode);
                // Connection errors and timeouts map to a network error, NO_FILL maps to no fill,
                // and every other code maps to an internal error.
                if (errorCode == InneractiveErrorCode.CONNECTION_ERROR || errorCode == InneractiveErrorCode.CONNECTION_TIMEOUT) {
                    customEventListener.onAdFailedToLoad(com.google.android.gms.ads.AdRequest.ERROR_CODE_NETWORK_ERROR);
                } else if (errorCode == InneractiveErrorCode.NO_FILL) {
                    customEventListener.onAdFailedToLoad(com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL);
                } else customEventListener.onAdFailedToLoad(com.google.android.gms.ads.AdRequest.ERROR_CODE_INTERNAL_ERROR);

            }
        });

        // The outcome arrives later through the request listener set above.
        mBannerSpot.requestAd(fyber_request);
    }

}
