// Stand-in for Google Mobile Ads (play-services-ads) com.google.android.gms.ads.AdActivity: shows a
// plain placeholder in place of an interstitial or rewarded video ad (one solid shape, the word
// "Ad" and a close action). It must be declared in the app manifest.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdActivity extends Activity {

    /** What the showing ad hears of its placeholder screen. */
    public interface Callbacks {
        void onOpened();

        /** watched is true when the close action was used, false when the screen was backed out of. */
        void onClosed(boolean watched);
    }

    static Callbacks pending;

    private Callbacks callbacks;

    /**
     * The SDK's AdActivity has no such method. Here the ad classes start it themselves and hand
     * over their callbacks through the static pending field, so a second start before onCreate
     * replaces the first callbacks.
     */
    public static void start(Context context, Callbacks callbacks) {
        pending = callbacks;
        Intent intent = new Intent(context, AdActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbacks = pending;
        pending = null;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.rgb(66, 133, 244));
        View box = new View(this);
        box.setBackground(shape);
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        root.addView(box, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        TextView label = new TextView(this);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        root.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView close = new TextView(this);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setTextSize(18);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> close(true));
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        setContentView(root);
        if (callbacks != null) {
            callbacks.onOpened();
        }
    }

    @Override
    public void onBackPressed() {
        close(false);
    }

    private void close(boolean watched) {
        Callbacks done = callbacks;
        callbacks = null;
        if (done != null) {
            done.onClosed(watched);
        }
        finish();
    }
}
