/*
 * Holds the settings for an audio-focus request and turns them into a framework AudioFocusRequest.
 * The nested Builder collects the gain type, a change listener with the handler it runs on,
 * attributes and two flags, and build() copies them into the final fields of a new instance.
 * buildFocusRequest() then passes those fields to AudioFocusRequest.Builder, adding attributes and
 * the listener only when they were set. The getters expose the same values, with the attributes
 * available both as the compat wrapper and as the unwrapped framework object.
 */
package app.sound;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.media.AudioAttributesCompat;

@SuppressWarnings("unused")
public class AudioFocusConfig {

    //================================================================================
    // Builder
    //================================================================================

    public static final class Builder {

        //================================================================================
        // Members
        //================================================================================

        public int focusGain;
        /**
         * Receives focus changes; when null, buildFocusRequest sets no listener at all.
         */
        public AudioManager.OnAudioFocusChangeListener focusChangeListener;
        /**
         * Handler on which the focus listener is called; the setters only ever assign it together
         * with the listener.
         */
        public Handler handler;
        public AudioAttributesCompat audioAttributesCompat;
        public boolean willPauseWhenDucked;
        public boolean acceptsDelayedFocusGain;

        //================================================================================
        // Constructors
        //================================================================================

        public Builder(int focusGain) {
            // The value goes to AudioFocusRequest.Builder as its focus gain type, for example
            // AudioManager.AUDIOFOCUS_GAIN.
            this.focusGain = focusGain;
        }

        //================================================================================
        // Setup
        //================================================================================

        public Builder setFocusChangeListener(@NonNull final AudioManager.OnAudioFocusChangeListener l) {
            // Delivery defaults to the main looper, so focus callbacks reach the listener on the
            // UI thread.
            return setFocusChangeListenerAndHandler(l, new Handler(Looper.getMainLooper()));
        }

        public Builder setFocusChangeListenerAndHandler(@NonNull final AudioManager.OnAudioFocusChangeListener l, @NonNull final Handler handler) {
            this.focusChangeListener = l;
            this.handler = handler;
            return this;
        }

        /**
         * Null is accepted and leaves the resulting request without attributes in
         * buildFocusRequest().
         */
        public Builder setAudioAttributes(final AudioAttributesCompat audioAttributes) {
            this.audioAttributesCompat = audioAttributes;
            return this;
        }

        /**
         * When true, a request may be answered with a delayed grant, and the focus then arrives
         * later through the listener.
         */
        public Builder setAcceptsDelayedFocusGain(final boolean acceptsDelayedFocusGain) {
            this.acceptsDelayedFocusGain = acceptsDelayedFocusGain;
            return this;
        }

        /**
         * Each call makes a new config from the current field values, so one Builder can produce
         * several configs.
         */
        public AudioFocusConfig build() {
            return new AudioFocusConfig(focusGain,
                    focusChangeListener,
                    handler,
                    audioAttributesCompat,
                    willPauseWhenDucked,
                    acceptsDelayedFocusGain);
        }
    }

    //================================================================================
    // Members
    //================================================================================

    public final int focusGain;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;
    public final Handler handler;
    public final AudioAttributesCompat audioAttributesCompat;
    public final boolean willPauseWhenDucked;
    public final boolean acceptsDelayedFocusGain;

    //================================================================================
    // Accessors
    //================================================================================

    public boolean getAcceptsDelayedFocusGain() {
        return acceptsDelayedFocusGain;
    }

    /**
     * Unwraps the compat wrapper into the framework AudioAttributes it holds, and returns null
     * when no attributes were set.
     */
    public AudioAttributes getAudioAttributes() {
        return audioAttributesCompat != null
                ? (AudioAttributes)audioAttributesCompat.unwrap() : null;
    }

    public AudioAttributesCompat getAudioAttributesCompat() {
        return audioAttributesCompat;
    }

    /**
     * Builds a new AudioFocusRequest on each call. Attributes and the listener are added only when
     * non-null, so a missing one leaves the framework default in place. When a listener is
     * present, handler must be non-null, because AudioFocusRequest.Builder rejects a null handler.
     */
    public AudioFocusRequest buildFocusRequest() {
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(focusGain)
                .setAcceptsDelayedFocusGain(acceptsDelayedFocusGain)
                .setWillPauseWhenDucked(willPauseWhenDucked);
        if (audioAttributesCompat != null) {
            builder.setAudioAttributes(getAudioAttributes());
        }
        if (focusChangeListener != null) {
            builder.setOnAudioFocusChangeListener(focusChangeListener, handler);
        }
        return builder.build();
    }

    public int getFocusGain() {
        return focusGain;
    }

    public AudioManager.OnAudioFocusChangeListener getFocusChangeListener() {
        return focusChangeListener;
    }

    public boolean getWillPauseWhenDucked() {
        return willPauseWhenDucked;
    }

    //================================================================================
    // Constructors
    //================================================================================

    public AudioFocusConfig(int focusGain,
                            AudioManager.OnAudioFocusChangeListener focusChangeListener,
                            Handler handler,
                            AudioAttributesCompat audioAttributesCompat,
                            boolean willPauseWhenDucked,
                            boolean acceptsDelayedFocusGain
    ) {
        // Arguments are stored as given, without checks; a null listener or null attributes are
        // allowed and skipped later by buildFocusRequest.
        this.focusGain = focusGain;
        this.focusChangeListener = focusChangeListener;
        this.handler = handler;
        this.audioAttributesCompat = audioAttributesCompat;
        this.willPauseWhenDucked = willPauseWhenDucked;
        this.acceptsDelayedFocusGain = acceptsDelayedFocusGain;
    }
}
