/*
 * Wraps the system AudioManager to request focus from an AudioFocusConfig, choosing the request
 * call by SDK level. createListener only records a listener in a field. requestFocus takes its
 * listener from the config, not from that field.
 */
package app.sound;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

/**
 * Requests audio focus with an AudioFocusConfig: through AudioFocusRequest on API 26 and later,
 * and through the stream-based call before that.
 */
public class AudioFocusHelper {

    public final AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener listener;

    public AudioFocusHelper(Context context) {
        // A null service makes requestFocus return false without asking for focus.
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The listener is handed back unchanged, so abandoning focus with the same listener matches
     * the request.
     */
    public AudioManager.OnAudioFocusChangeListener createListener(AudioManager.OnAudioFocusChangeListener listener) {
        this.listener = listener;
        return listener;
    }

    /**
     * True when focus was granted at once; a delayed grant arrives later through the listener.
     */
    @SuppressWarnings("deprecation")
    public boolean requestFocus(AudioFocusConfig config) {
        if (audioManager == null) {
            return false;
        }
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, the config builds the whole AudioFocusRequest.
            result = audioManager.requestAudioFocus(config.buildFocusRequest());
        } else {
            // Before API 26, focus is requested for the music stream using the config's listener
            // and gain type.
            result = audioManager.requestAudioFocus(config.getFocusChangeListener(),
                    AudioManager.STREAM_MUSIC, config.getFocusGain());
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
