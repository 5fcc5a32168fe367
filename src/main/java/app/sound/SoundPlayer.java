/*
 * Minimal playback control for a sound source: play, stop, pause, a volume setting and a playing
 * check.
 */
package app.sound;

public interface SoundPlayer {

    //================================================================================
    // Control
    //================================================================================

    void play();

    /**
     * SoundManager implements this the same way as pause(), keeping its streams resumable.
     */
    void stop();

    void pause();

    //================================================================================
    // Settings
    //================================================================================

    void setVolume(float volume);

    //================================================================================
    // State
    //================================================================================

    boolean isPlaying();

}
