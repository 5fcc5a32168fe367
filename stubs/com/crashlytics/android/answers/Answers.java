// Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers analytics): every event is only logged.
package com.crashlytics.android.answers;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;

public class Answers {

    private static final String TAG = "AnswersStandIn";
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    /** The application context (FirebaseApp's), or null before the app has initialised Firebase. */
    public Context getContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    private void log(AnswersEvent<?> event) {
        Log.d(TAG, String.valueOf(event));
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    public void logLogin(LoginEvent event) {
        log(event);
    }

    public void logPurchase(PurchaseEvent event) {
        log(event);
    }

    public void logRating(RatingEvent event) {
        log(event);
    }

    public void logShare(ShareEvent event) {
        log(event);
    }

    public void logAddToCart(AddToCartEvent event) {
        log(event);
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        log(event);
    }
}
