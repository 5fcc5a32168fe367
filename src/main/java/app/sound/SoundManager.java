/*
 * Plays the game's sounds: short effects go through a SoundPool loaded once at construction, while
 * longer tracks each get a lazily created MediaPlayer kept in its own field. The constructor runs
 * initAudio, initSoundPool and loadSounds in that order, so focus is requested and the music
 * stream volume is read before the pool exists. fade() fades a player in or out with a
 * VolumeShaper where supported and with a 50 ms Timer otherwise. A finished fade-out ends in
 * releasePlayer, which stops the player and clears the field that referenced it, so the next
 * getter builds a fresh one.
 */
package app.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.media.VolumeShaper;

import androidx.annotation.RawRes;
import androidx.media.AudioAttributesCompat;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import show.tenten.R;

import app.helpers.Capabilities;
import app.settings.AppSettings;

import timber.log.Timber;

public class SoundManager implements AudioManager.OnAudioFocusChangeListener, SoundPlayer {

    //================================================================================
    // Static Fields
    //================================================================================

    public static final int[] SOUND_RES_IDS = new int[]{
            R.raw.sound_name_check,
            R.raw.sound_btn,
            R.raw.sound_game_round_click,
            R.raw.sound_game_heartbeat,
            R.raw.sound_game_correct,
            R.raw.sound_game_not_correct,
            R.raw.sound_box_stars,
            R.raw.sound_box_glow,
            R.raw.sound_game_chat
    };

    //================================================================================
    // Members
    //================================================================================

    public final Context context;

    /**
     * Null when Capabilities.hasAudioAttributes() is false; every pool call checks for that and
     * then does nothing.
     */
    public SoundPool soundPool;

    /**
     * Holds what focusHelper.requestFocus returned at setup; onAudioFocusChange sets it back to
     * false on gain and on permanent loss.
     */
    public boolean mPlayOnAudioFocus = false;
    public AudioManager audioManager;
    public AudioFocusHelper focusHelper;
    public AudioFocusConfig focusConfig;

    /**
     * Raw STREAM_MUSIC index and its maximum, read once in initAudio; applyVolume hands their
     * ratio to setBaseVolume, for example 7 of 15 gives about 0.47.
     */
    public float streamVolume;
    public float maxVolume;
    /**
     * Left and right gain passed to soundPool.play for every effect.
     */
    public float volume;

    public MediaPlayer roundAnimationPlayer;

    // players
    public MediaPlayer pendingPlayer;
    public MediaPlayer settingsPlayer;
    public MediaPlayer highscorePlayer;
    public MediaPlayer roundPlayer;
    public MediaPlayer lobbyPlayer;
    public MediaPlayer startPlayer;
    public MediaPlayer heartPlayer;
    public MediaPlayer readyPlayer;
    public MediaPlayer nextPlayer;
    public MediaPlayer specialPlayer;
    public MediaPlayer starPlayer;
    public MediaPlayer endPlayer;
    public MediaPlayer jackpotPlayer;
    public MediaPlayer finalRoundPlayer;
    public MediaPlayer extraLifePlayer;

    /**
     * Maps a raw resource id from SOUND_RES_IDS to the id SoundPool assigned when that load
     * completed; a resource with no entry is not played.
     */
    public HashMap<Integer, Integer> soundIdMap = new HashMap<>();
    /**
     * Per-player fade state: the shaper is reused across fade calls, and the timer is either a
     * pending release or a stepping fade; stopFade removes both.
     */
    public HashMap<MediaPlayer, VolumeShaper> volumeShapers = new HashMap<>();
    public HashMap<MediaPlayer, Timer> fadeTimers = new HashMap<>();

    //================================================================================
    // Constructors
    //================================================================================

    public SoundManager(Context context) {
        // Order matters: initAudio sets up focus and volume, and loadSounds returns early unless
        // initSoundPool has already created a pool.
        this.context = context;
        initAudio(context);
        initSoundPool();
        loadSounds(context);
    }

    //================================================================================
    // Interface
    //================================================================================

    public void playSound(int soundResId) {
        playSoundById(soundResId);
    }

    //================================================================================
    // Sound Player
    //================================================================================

    @Override
    public void play() {
        Timber.w("play");
        // Resumes every stream the pool paused with autoPause; nothing happens when no pool
        // exists.
        if (soundPool != null) {
            soundPool.autoResume();
        }
    }

    @Override
    public void stop() {
        // Pauses the same way as pause(); autoPause leaves the streams resumable, so a later
        // play() continues them.
        Timber.w("stop");
        if (soundPool != null) {
            soundPool.autoPause();
        }
    }

    //================================================================================
    // Lifecycle
    //================================================================================

    @Override
    public void pause() {
        Timber.w("pause");
        if (soundPool != null) {
            soundPool.autoPause();
        }
    }

    //================================================================================
    // Settings
    //================================================================================

    @Override
    public void setVolume(float volume) {
        setBaseVolume(volume);
    }

    //================================================================================
    // State
    //================================================================================

    @Override
    public boolean isPlaying() {
        return true;
    }

    //================================================================================
    // Internal
    //================================================================================

    public final void initAudio(Context context) {

        // Game usage with music content, the same pairing used for the SoundPool and for every
        // MediaPlayer.
        AudioAttributesCompat compat = new AudioAttributesCompat.Builder()
                .setUsage(AudioAttributesCompat.USAGE_GAME)
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                .build();

        // Without an AudioManager no focus is requested, and both streamVolume and maxVolume stay
        // at 0.
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            focusHelper = new AudioFocusHelper(context);
            // Requests full gain with delayed grants allowed. The listener comes from focusHelper
            // wrapping this manager, and by the Builder's default it runs on the main looper.
            focusConfig = new AudioFocusConfig.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(compat)
                    .setAcceptsDelayedFocusGain(true)
                    .setFocusChangeListener(focusHelper.createListener(this))
                    .build();

            // A failing request is only logged, leaving mPlayOnAudioFocus false so construction
            // still continues.
            try {
                mPlayOnAudioFocus = focusHelper.requestFocus(focusConfig);
            } catch (Exception e) {
                Timber.e(e);
            }

            streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            applyVolume();
        }
        Timber.d("setup sound config to: actVolume:"
                + streamVolume + " maxVolume:" + maxVolume + " volume:" + volume);
    }

    /**
     * Does nothing for a player with no fade state, since both removals then return null. Shapers
     * are only looked up where VolumeShaper is available, because none are created otherwise.
     */
    public final void stopFade(MediaPlayer player) {

        // shapes
        if (isAudioAvailable()) {
            VolumeShaper shaper = volumeShapers.remove(player);
            if (shaper != null) {
                // close() frees the shaper, so a later fade() on this player creates a new one.
                shaper.close();
            }
        }

        // timers
        Timer timer = fadeTimers.remove(player);
        if (timer != null) {
            // Cancelling drops a pending release or stops a stepping fade before it changes the
            // player again.
            timer.cancel();
        }
    }

    public final void initSoundPool() {
        if (Capabilities.hasAudioAttributes()) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            // At most four effects sound at once; beyond that, the pool decides by priority
            // whether to stop an existing stream or skip the new one.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(4)
                    .setAudioAttributes(attributes)
                    .build();
        }
    }

    public final void loadSounds(Context context) {
        if (soundPool == null) {
            return;
        }

        // sounds are mapped in the order their loading completes
        final int[] ids = new int[]{0};
        // Registered before any load starts, so no completion is missed. ids[0] is a counter the
        // lambda can change; it only advances on status 0, so after a failed load the next success
        // takes the same slot.
        soundPool.setOnLoadCompleteListener((__, soundId, status) -> {
            if (status == 0) {
                soundIdMap.put(SOUND_RES_IDS[ids[0]], soundId);
                ids[0] += 1;

                Timber.d("sound loaded: %s", soundId);
            }
        });

        for (int i = 0; i < SOUND_RES_IDS.length; i++) {
            int soundResId = SOUND_RES_IDS[i];

            Timber.d("sound init: %s", SOUND_RES_IDS[i]);
            try {
                // A load that throws is logged, and the loop continues with the next resource.
                soundPool.load(context, soundResId, 1);
            } catch (Exception e) {
                Timber.e(e, "Failed to initialize sound");
            }
        }

        Timber.d("init sounds: %s", SOUND_RES_IDS.length);
    }

    /**
     * Takes a raw resource id, not a pool id; soundIdMap turns it into the loaded sound id.
     * Nothing plays when sound is off in AppSettings, when no pool exists, or before that sound
     * has finished loading.
     */
    public final void playSoundById(int soundResId) {
        Timber.d("playSound: " + soundResId + " mPlayOnAudioFocus: "
                + mPlayOnAudioFocus + " isSoundEnabled: " + isSoundEnabled());

        if (!isSoundEnabled()) {
            return;
        }

        if (soundPool == null) {
            return;
        }

        Integer soundId = soundIdMap.get(soundResId);
        if (soundId != null) {
            // Same volume on both channels, priority 1, no loop (0) and normal playback rate 1f.
            soundPool.play(soundId, volume, volume, 1, 0, 1f);
        } else {
            Timber.w("play sound not found: " + soundResId);
        }
    }

    public final boolean isSoundEnabled() {
        return AppSettings.soundEnabled.get();
    }

    public final MediaPlayer createPlayer(Context context, @RawRes int resId) {
        return createPlayer(context, resId, false);
    }

    /**
     * Returns null when the descriptor cannot be opened or any setup step throws. With autoPlay
     * the player is prepared synchronously and releases itself through releasePlayer on
     * completion; without it the player comes back unprepared, so the caller must prepare it
     * before start().
     */
    public final MediaPlayer createPlayer(Context context, @RawRes int resId, boolean autoPlay) {
        MediaPlayer player = null;
        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
            if (afd == null) return null;

            player = new MediaPlayer();
            if (Capabilities.hasAudioAttributes()) {

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                player.setAudioAttributes(audioAttributes);

                if (audioManager != null) {
                    // Each player gets a freshly generated session id, separate from the other
                    // players.
                    int audioSessionId = audioManager.generateAudioSessionId();
                    player.setAudioSessionId(audioSessionId);
                }
            }
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Closing right after setDataSource is allowed, because MediaPlayer keeps its own
            // reference to the descriptor.
            afd.close();

            // config
            player.setOnErrorListener((mp, what, extra) -> {
                Timber.w("onError MediaPlayer " + what + " " + extra);
                return false;
            });

            if (autoPlay) {
                player.setOnPreparedListener(mp -> Timber.d("onPrepared: %s", mp.getDuration()));
                player.setOnCompletionListener(this::releasePlayer);

                // Blocking prepare: when this returns, the player is ready to start.
                player.prepare();
            }

        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
        return player;
    }


    /**
     * VolumeShaper support decides which path fade() and stopFade() take.
     */
    public final boolean isAudioAvailable() {
        return Capabilities.hasVolumeShaper();
    }

    public final void applyVolume() {
        setBaseVolume(streamVolume / maxVolume);
    }

    public final float getVolume() {
        return volume;
    }

    public final void setBaseVolume(float volume) {
        this.volume = volume;

        this.volume = 1f;
    }

    /**
     * Accepts null. stopFade runs first, so no timer or shaper acts on the player after release,
     * and then the else-if chain clears the one field that held it. This may run on a fade Timer
     * thread. getWonPlayer and getExtraLifePlayer share extraLifePlayer, so releasing either
     * clears that field.
     */
    public void releasePlayer(MediaPlayer releasePlayer) {
        stopFade(releasePlayer);

        if (releasePlayer != null) {
            try {
                releasePlayer.stop();
                releasePlayer.release();
            } catch (Exception ignore) {
            }

            // lobby
            if (releasePlayer == lobbyPlayer) {
                lobbyPlayer = null;
            }

            // round
            else if (releasePlayer == roundPlayer) {
                roundPlayer = null;
            }

            // start
            else if (releasePlayer == startPlayer) {
                startPlayer = null;
            }

            // final round
            else if (releasePlayer == finalRoundPlayer) {
                finalRoundPlayer = null;
            }

            // highscore
            else if (releasePlayer == highscorePlayer) {
                highscorePlayer = null;
            }

            // round animation
            else if (releasePlayer == roundAnimationPlayer) {
                roundAnimationPlayer = null;
            }

            // end
            else if (releasePlayer == endPlayer) {
                endPlayer = null;
            }

            // pending
            else if (releasePlayer == pendingPlayer) {
                pendingPlayer = null;
            }

            // settings
            else if (releasePlayer == settingsPlayer) {
                settingsPlayer = null;
            }

            // jackpot
            else if (releasePlayer == jackpotPlayer) {
                jackpotPlayer = null;
            }
            else if (releasePlayer == nextPlayer) {
                nextPlayer = null;
            }

            // extra life / won
            else if (releasePlayer == extraLifePlayer) {
                extraLifePlayer = null;
            }

            // star
            else if (releasePlayer == starPlayer) {
                starPlayer = null;
            }

            // ready
            else if (releasePlayer == readyPlayer) {
                readyPlayer = null;
            }

            else if (releasePlayer == heartPlayer) {
                heartPlayer = null;
            }
            else if (releasePlayer == specialPlayer) {
                specialPlayer = null;
            }
        }
    }

    //================================================================================
    // Sound
    //================================================================================

    public void fade(final MediaPlayer player, final boolean fadeIn) {
        // Null players are ignored. With VolumeShaper the fade takes 1200 ms, and a fade-out
        // releases the player when it ends. Otherwise a Timer moves the volume by 1/24 every 50
        // ms, so a full ramp takes roughly 1.2 s, about the same as the shaper.
        if (player == null) return;

        // The log reads the session id; if that throws, the fade stops here before anything is
        // changed.
        try {
            Timber.i("fade: " + player.getAudioSessionId()
                    + " _fadeIn:" + fadeIn);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(e);
            return;
        }

        // fade with a volume shaper
        if (isAudioAvailable()) {

            // stop fade timers
            Timer fadeTimer = fadeTimers.remove(player);
            // A new fade cancels any pending release, so fading back in during a fade-out keeps
            // the player.
            if (fadeTimer != null) {
                fadeTimer.cancel();
            }

            VolumeShaper volumeShaper = volumeShapers.get(player);
            if (volumeShaper == null) {
                // Used as both the times and the volumes: the curve goes from volume 0 at the
                // start to 1 at the end of the 1200 ms duration.
                float[] volumeArray = new float[]{0.0f, 1.0f};

                // create
                volumeShaper = player.createVolumeShaper(
                        new VolumeShaper.Configuration.Builder()
                                .setDuration(1200L)
                                .setCurve(volumeArray, volumeArray)
                                .setInterpolatorType(VolumeShaper.Configuration.INTERPOLATOR_TYPE_CUBIC_MONOTONIC)
                                .build()
                );

                // Stored so the next call reuses this shaper, which lets REVERSE ramp down the
                // same curve that PLAY ran.
                volumeShapers.put(player, volumeShaper);
            }

            // play
            if (fadeIn) {
                try {
                    // PLAY runs the curve forward, ramping the volume from 0 to 1 over 1200 ms.
                    volumeShaper.apply(VolumeShaper.Operation.PLAY);
                } catch (Exception e) {
                    Timber.e(e);
                }
                player.start();
            }

            // reverse
            else {
                try {
                    // REVERSE runs the same curve backwards, down to volume 0.
                    volumeShaper.apply(VolumeShaper.Operation.REVERSE);
                } catch (Exception e) {
                    Timber.e(e);
                }

                // Daemon timer, so it does not keep the process alive; its delay equals the shaper
                // duration, so the release comes once the ramp reaches 0.
                Timer releaseTimer = new Timer(true);
                TimerTask fadeTask = new TimerTask() {
                    @Override
                    public void run() {
                        releasePlayer(player);
                    }
                };

                fadeTimers.put(player, releaseTimer);

                releaseTimer.schedule(fadeTask,
                        1200L);
            }
        }

        // fade in timer steps
        else {

            // stop fade timers
            Timer runningTimer = fadeTimers.remove(player);
            if (runningTimer != null) {
                runningTimer.cancel();
            }

            // 24 steps from 0 to 1 at 50 ms each; a fade-in goes 0, 0.042, 0.083 and so on,
            // reaching 1 after about 1.2 s.
            final float step = 1f / 24;
            // One-element array so the TimerTask can update the running level.
            final float[] volume = new float[]{fadeIn ? 0 : 1};

            // Sets the starting level before start(), so a fade-in does not begin at full volume.
            player.setVolume(volume[0], volume[0]);

            Timer fadeTimer = new Timer(true);
            TimerTask fadeTask = new TimerTask() {
                @Override
                public void run() {
                    Timber.d("fade: " + fadeIn
                            + " FADE_INTERVAL: 50 vol: " + volume[0]
                    );

                    try {
                        // Each tick applies the current level first and only then checks for the
                        // end and steps. A fade-in clamps to exactly 1 and stops; a fade-out
                        // clamps to 0, stops and releases the player.
                        player.setVolume(volume[0], volume[0]);

                        if (fadeIn) {
                            if (volume[0] >= 1f) {
                                player.setVolume(1f, 1f);
                                fadeTimer.cancel();
                                fadeTimer.purge();
                            }
                        } else {
                            // 0f: not audible

                            if (volume[0] <= 0f) {
                                player.setVolume(0f, 0f);
                                fadeTimer.cancel();
                                fadeTimer.purge();
                                releasePlayer(player);
                            }
                        }

                        volume[0] = volume[0] + (fadeIn
                                ? step : -step);

                    } catch (IllegalStateException e) {
                        Timber.e(e);
                    }
                }
            };
            this.fadeTimers.put(player, fadeTimer);
            fadeTimer.schedule(fadeTask,
                    50L,
                    50L
            );

            try {
                // Playback starts after the timer is scheduled; a start that throws is logged
                // while the timer keeps adjusting the volume.
                player.start();
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Each getter creates its player only while the field is null and keeps it until releasePlayer
     * clears it. Players created with autoPlay true are prepared at once, and the rest come back
     * unprepared. If creation fails, null is returned and the next call tries again.
     */
    public MediaPlayer getLobbyPlayer() {
        if (lobbyPlayer == null) {
            lobbyPlayer = createPlayer(context, R.raw.sound_lobby, true);
            if (lobbyPlayer != null) {
                // While looping, the completion listener does not fire, so this player lasts until
                // it is released.
                lobbyPlayer.setLooping(true);
            }
        }
        return lobbyPlayer;
    }

    public MediaPlayer getHighscorePlayer() {
        if (highscorePlayer == null) {
            highscorePlayer = createPlayer(context, R.raw.sound_highscore, true);
            if (highscorePlayer != null) {
                highscorePlayer.setLooping(true);
            }
        }
        return highscorePlayer;
    }

    public MediaPlayer getPendingPlayer() {
        if (pendingPlayer == null) {
            pendingPlayer = createPlayer(context, R.raw.sound_game_pending, true);
            if (pendingPlayer != null) {
                pendingPlayer.setLooping(true);
            }
        }
        return pendingPlayer;
    }

    public MediaPlayer getSettingsPlayer() {
        if (settingsPlayer == null) {
            settingsPlayer = createPlayer(context, R.raw.sound_settings, true);
            if (settingsPlayer != null) {
                settingsPlayer.setLooping(true);
            }
        }
        return settingsPlayer;
    }

    public MediaPlayer getRoundAnimationPlayer() {
        if (roundAnimationPlayer == null) {
            roundAnimationPlayer = createPlayer(context, R.raw.sound_game_round_animation);
        }
        return roundAnimationPlayer;
    }

    public MediaPlayer getRoundPlayer() {
        if (roundPlayer == null) {
            roundPlayer = createPlayer(context, R.raw.sound_game_round);
        }
        return roundPlayer;
    }

    public MediaPlayer getStartPlayer() {
        if (startPlayer == null) {
            startPlayer = createPlayer(context, R.raw.sound_game_start);
        }
        return startPlayer;
    }

    public MediaPlayer getHeartPlayer() {
        if (heartPlayer == null) {
            heartPlayer = createPlayer(context, R.raw.sound_box_heart);
        }
        return heartPlayer;
    }

    public MediaPlayer getReadyPlayer() {
        if (readyPlayer == null) {
            readyPlayer = createPlayer(context, R.raw.sound_box_ready, true);
            if (readyPlayer != null) {
                readyPlayer.setLooping(true);
            }
        }
        return readyPlayer;
    }

    public MediaPlayer getSpecialPlayer() {
        if (specialPlayer == null) {
            specialPlayer = createPlayer(context, R.raw.sound_box_special);
        }
        return specialPlayer;
    }

    public MediaPlayer getStarPlayer() {
        if (starPlayer == null) {
            starPlayer = createPlayer(context, R.raw.sound_box_star);
        }
        return starPlayer;
    }

    public MediaPlayer getExtraLifePlayer() {
        if (extraLifePlayer == null) {
            extraLifePlayer = createPlayer(context, R.raw.sound_game_extra_life, true);
        }
        return extraLifePlayer;
    }

    public MediaPlayer getJackpotPlayer() {
        if (jackpotPlayer == null) {
            jackpotPlayer = createPlayer(context, R.raw.sound_game_jackpot);
        }
        return jackpotPlayer;
    }


    public MediaPlayer getNextPlayer() {
        if (nextPlayer == null) {
            nextPlayer = createPlayer(context, R.raw.sound_game_next);
        }
        return nextPlayer;
    }


    /**
     * Shares the extraLifePlayer field, so whichever of this and getExtraLifePlayer runs first
     * decides the sound both return until that player is released.
     */
    public MediaPlayer getWonPlayer() {
        if (extraLifePlayer == null) {
            extraLifePlayer = createPlayer(context, R.raw.sound_game_won, true);
        }
        return extraLifePlayer;
    }

    public MediaPlayer getFinalRoundPlayer() {
        if (finalRoundPlayer == null) {
            finalRoundPlayer = createPlayer(context, R.raw.sound_game_final_round);
        }
        return finalRoundPlayer;
    }

    public MediaPlayer getEndPlayer() {
        if (endPlayer == null) {
            endPlayer = createPlayer(context, R.raw.sound_game_end);
        }
        return endPlayer;
    }


    //================================================================================
    // OnAudioFocusChangeListener
    //================================================================================

    @SuppressWarnings("deprecation")
    @Override
    public void onAudioFocusChange(int focusChange) {
        // GAIN resumes the pool streams paused by autoPause and reapplies the volume; no case
        // touches the MediaPlayers.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // resume playback
                if (soundPool != null) soundPool.autoResume();
                mPlayOnAudioFocus = false;
                applyVolume();
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                // abandon focus
                if (audioManager != null) {
                    // Permanent loss gives up focus through the listener-based call, then pauses
                    // the pool so that a later gain can resume it.
                    audioManager.abandonAudioFocus(this);
                }
                mPlayOnAudioFocus = false;
                // stop playback
                if (soundPool != null) soundPool.autoPause();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // pause playback
                if (soundPool != null) soundPool.autoPause();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                setVolume(getVolume() / 2f);
                break;
        }
    }

    //================================================================================
    // Players
    //================================================================================

    public void stopGameRoundSound() {
        // Stops and releases the round player; when none exists, releasePlayer finds nothing to
        // do.
        Timber.d("stopGameRoundSound: %s", roundPlayer);
        releasePlayer(roundPlayer);
    }

    public void stopReadyPlayer() {
        releasePlayer(readyPlayer);
    }

    public void stopPendingPlayer() {
        releasePlayer(pendingPlayer);
    }

    /**
     * Returns the current lobby player without creating one, or null when none exists.
     */
    public MediaPlayer getCurrentLobbyPlayer() {
        return lobbyPlayer;
    }

    public MediaPlayer getCurrentHighscorePlayer() {
        return highscorePlayer;
    }

    //================================================================================
    // Sound effects
    //================================================================================

    public void playCheckSound() {
        // Each effect method plays one entry of SOUND_RES_IDS through the pool, with the same
        // checks as playSoundById.
        playSoundById(R.raw.sound_name_check);
    }

    public void playBoxStarsSound() {
        playSoundById(R.raw.sound_box_stars);
    }

    public void playBoxGlowSound() {
        playSoundById(R.raw.sound_box_glow);
    }

    public void playHeartbeatSound() {
        playSoundById(R.raw.sound_game_heartbeat);
    }

    public void playRoundClickSound() {
        playSoundById(R.raw.sound_game_round_click);
    }

    public void playBtnSound() {
        playSoundById(R.raw.sound_btn);
    }

    public void playGameChatSound() {
        playSoundById(R.raw.sound_game_chat);
    }
}
