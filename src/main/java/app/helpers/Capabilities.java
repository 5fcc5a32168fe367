/*
 * Answers, from the running SDK level alone, whether each platform feature the app relies on is
 * available. Callers branch on one named check instead of comparing version codes themselves. Each
 * check is a fixed minimum-level comparison. The API 21 checks always agree with each other, and
 * so do the API 26 checks.
 */
package app.helpers;

import android.os.Build;

/**
 * Which platform features the running Android version offers.
 */
public final class Capabilities {

    private Capabilities() {
    }

    /** AnimatedStateListDrawable (API 21) drives the custom progress animation. */
    public static boolean usesCustomProgressAnimation() {
        // True from level 21 up, e.g. true on 21 and false on 19.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Animatable2 callbacks on AnimatedVectorDrawable (API 23). */
    public static boolean supportsAnimationCallbacks() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** MediaPlayer info events such as the start of video rendering (API 17). */
    public static boolean supportsMediaPlayerInfo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /** AudioAttributes for SoundPool and MediaPlayer (API 21). */
    public static boolean hasAudioAttributes() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** VolumeShaper fades on MediaPlayer (API 26). */
    public static boolean hasVolumeShaper() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Intent.createChooser with a result IntentSender (API 22). */
    public static boolean supportsChooserCallback() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /** Notification channels (API 26). */
    public static boolean hasNotificationChannels() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
